/*
 * Binds a profile row: the view model's username is shown in the label, its image URL is loaded
 * into the icon, and taps on the action button reach the view model's performClick. setViewModel
 * marks bit 0x1 dirty and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings later
 * consumes both bits: it attaches the click listener only under 0x2, and binds text and image
 * under either bit. Every flag read and write goes through synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.ClickListener;

import com.lorberia.workout100days.screens.activity_main.settings.items.SettingsUserProfileItem;
import com.lorberia.workout100days.utils.bindings.ImageViewBindingsKt;

public class ButtonItemBinding extends ButtonItemBaseBinding implements ClickListener.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout rootLayout;
    private final TextView labelText;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ButtonItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 4 tagged views of the inflated root into an array indexed by
        // tag number; with no includes and no id map, only tagged views are found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (ImageView) bindings[1]
        );
        // Each tag is cleared once its view is captured, releasing the tag that mapBindings used
        // for lookup.
        this.actionButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.iconView.setTag(null);
        // Ties this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Sets the flags to exactly 0x2, replacing the all-ones initial value; the 0x3 mask still
        // matches, so the first pass both attaches the listener and binds text and image.
        invalidateAll();
    }

    // Callback Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SettingsUserProfileItem viewModel = this.viewModel;


        // A tap that arrives while no view model is set is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.performClick();
        }
    }
    public void setViewModel(SettingsUserProfileItem viewModel) {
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
            setViewModel((SettingsUserProfileItem) variable);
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
        // Copy and clear under the lock, so a setViewModel that lands during binding sets a fresh
        // bit and triggers another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        // viewModel
        SettingsUserProfileItem viewModel = this.viewModel;
        java.lang.String viewModelUsername = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null view model the username and URL stay null, so the label is cleared and
            // loadImage receives null.
            if (viewModel != null) {
                // read viewModel.imageUrl
                viewModelImageUrl = viewModel.getImageUrl();
                // read viewModel.username
                viewModelUsername = viewModel.getUsername();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewModelUsername);
            ImageViewBindingsKt.loadImage(this.iconView, viewModelImageUrl);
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
