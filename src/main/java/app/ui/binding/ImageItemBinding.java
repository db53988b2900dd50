/*
 * Binds a footer row with one image: the view model's image resource id is applied to the icon
 * view. setViewModel and invalidateAll set dirty bits 0x1 and 0x2 under the instance lock and
 * request a rebind, and executeBindings consumes them. Both bits lead to the same image update,
 * because the test uses the combined mask 0x3. The binding has no listeners and watches no
 * observable fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_main.settings.items.SettingsFooterItem;
import com.lorberia.workout100days.utils.bindings.ImageViewBindingsKt;

public class ImageItemBinding extends ImageItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout rootLayout;
    private final ImageView iconView;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two views, the root layout and the icon, are collected into the bindings array by their
        // layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, which the 0x3 mask still matches, so the first pass applies the
        // image.
        invalidateAll();
    }

    public void setViewModel(SettingsFooterItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((SettingsFooterItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the field count passed up is 0, so a field
        // change never calls for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear together under the lock, so a concurrent setViewModel is not lost
            // between the read and the reset.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer viewModelImageResource = null;
        // viewModel
        SettingsFooterItem viewModel = this.viewModel;
        // int
        int viewModelImageResourceViewDataBindingSafeUnboxViewModelImageResource = 0;

        if ((dirtyFlags & 0x3L) != 0) {



            // safeUnbox turns a null Integer into 0, so a missing view model or a null resource
            // reaches setImageViewResource as 0.
            if (viewModel != null) {
                // read viewModel.imageResource
                viewModelImageResource = viewModel.getImageResource();
            }


            // read ViewDataBinding.safeUnbox(viewModel.imageResource)
            viewModelImageResourceViewDataBindingSafeUnboxViewModelImageResource = ViewDataBinding.safeUnbox(viewModelImageResource);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingsKt.setImageViewResource(this.iconView, viewModelImageResourceViewDataBindingSafeUnboxViewModelImageResource);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
