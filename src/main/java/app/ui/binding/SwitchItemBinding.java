/*
 * Binds a settings switch row: the view model's checked state drives the switch, its text fills
 * the label, and user toggles are sent back through the view model's toggle method. setViewModel
 * sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings applies checked state and text on
 * either bit, and attaches the checked-change listener only on bit 0x2. Flag reads and writes
 * happen under synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.CheckedChangeListener;

import com.lorberia.workout100days.screens.activity_main.settings.items.SettingsSwitchItem;

public class SwitchItemBinding extends SwitchItemBaseBinding implements CheckedChangeListener.CheckedChangeCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public SwitchItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three tagged views fill the slots: 0 is the row layout, 1 the label, 2 the switch.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Switch) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.switchView.setTag(null);
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        this.checkedChangeListener = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    // Callback Implementations
    @Override
    public final void onItemChecked(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SettingsSwitchItem viewModel = this.viewModel;


        // A toggle with no view model set is ignored; otherwise the new checked value, not the
        // previous one, goes to toggle.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.toggle(callbackArg_1);
        }
    }
    public void setViewModel(SettingsSwitchItem viewModel) {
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
            setViewModel((SettingsSwitchItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so field changes never trigger a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setViewModel during the pass is kept for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        SettingsSwitchItem viewModel = this.viewModel;
        java.lang.String viewModelText = null;
        // boolean
        boolean viewModelIsChecked = false;

        // With a null view model the switch is set unchecked and the label text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



            if (viewModel != null) {
                // read viewModel.isChecked
                viewModelIsChecked = viewModel.isChecked();
                // read viewModel.text
                viewModelText = viewModel.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // In the first pass this runs before the listener below is attached, so applying the
            // initial state cannot call toggle.
            CompoundButtonBindingAdapter.setChecked(this.switchView, viewModelIsChecked);
            TextViewBindingAdapter.setText(this.labelText, viewModelText);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Passing null as the second listener means only the checked-change listener is
            // installed.
            CompoundButtonBindingAdapter.setListeners(this.switchView, this.checkedChangeListener, null);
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
