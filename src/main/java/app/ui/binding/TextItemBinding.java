/*
 * Binds a divider row whose title shows the view model's text and is hidden when the view model
 * reports its text as hidden. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings reads both properties and writes text and visibility whenever either bit is
 * pending. No listeners or observed fields are involved.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorberia.workout100days.screens.activity_main.settings.items.DividerItem;

public class TextItemBinding extends TextItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout rootLayout;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two tagged views: slot 0 is the frame root, slot 1 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2, so the first pass binds text and visibility even before a view
        // model is set.
        invalidateAll();
    }

    public void setViewModel(DividerItem viewModel) {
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
        // Only variable id 1 is accepted; others return false.
        if (1 == variableId) {
            setViewModel((DividerItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so new changes during the pass are not erased.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // boolean
        boolean viewModelHideText = false;
        // int
        int viewModelHideTextViewGONEViewVISIBLE = 0;
        java.lang.String viewModelText = null;
        // viewModel
        DividerItem viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



            // A null view model leaves the text null and the hidden flag false, so the title is
            // shown empty.
            if (viewModel != null) {
                // read viewModel.textHidden
                viewModelHideText = viewModel.getTextHidden();
                // read viewModel.text
                viewModelText = viewModel.getText();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHideText) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read viewModel.textHidden ? @android:8 : @android:0
            viewModelHideTextViewGONEViewVISIBLE = ((viewModelHideText) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelText);
            // For example, textHidden true gives View.GONE, removing the title from the layout;
            // false gives View.VISIBLE.
            this.titleText.setVisibility(viewModelHideTextViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains, read under the same lock as the
        // writers.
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
