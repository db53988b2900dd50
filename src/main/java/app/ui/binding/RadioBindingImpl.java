/*
 * Binds an ObservableItem to a radio button, so the checked state follows the item's checked
 * ObservableField and the button text follows the item's label. setViewModel sets bit 0x2,
 * invalidateAll sets 0x4, and a change reported by the observed checked field sets 0x1.
 * executeBindings takes and clears these bits under a lock and refreshes only what they cover. The
 * checked field is observed as local field 0, so each bind registers whichever field the current
 * item returns.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.base.state.ObservableItem;

public class RadioBindingImpl extends RadioBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout rootView;
  private final AppCompatRadioButton radioButton;

  public RadioBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Maps two views: 0 is the root LinearLayout and 1 the radio button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private RadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observed slot, which is used for the checked
    // field.
    super(bindingComponent, root, 1
        );
    this.rootView = (LinearLayout) bindings[0];
    this.rootView.setTag(null);
    this.radioButton = (AppCompatRadioButton) bindings[1];
    this.radioButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((ObservableItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ObservableItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is ever registered, so any other slot id is reported as not handled.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelChecked((ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelChecked(ObservableField<java.lang.Boolean> ViewModelChecked, int fieldId) {
    // Field id 0 is what a change to the ObservableField's whole value reports. Only that case
    // sets the checked bit and returns true, which asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelCheckedGet = null;
    boolean viewModelCheckedGetNull = false;
    java.lang.String viewModelLabel = null;
    ObservableItem viewModel = mViewModel;
    ObservableField<java.lang.Boolean> viewModelChecked = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGet = false;

    if ((dirtyFlags & 0x7L) != 0) {
        // The checked state comes from getChecked(); with no view model it is null.
        viewModelChecked = (viewModel != null) ? (viewModel.getChecked()) : (null);
        // Registering even a null field removes the listener from the previous item's field, so a
        // replaced item stops triggering rebinds.
        updateRegistration(0, viewModelChecked);
        if (viewModelChecked != null) {
            viewModelCheckedGet = viewModelChecked.get();
        }

        viewModelCheckedGetNull = ((viewModelCheckedGet) == (null));

        if((viewModelCheckedGetNull)) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }

        // The label is read again only when the item itself changed or on a full rebind; a change
        // to the checked field alone (flags 0x1) keeps the current text.
        if((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
          viewModelLabel = viewModel.getLabel();
        }
      }
    }
    // a missing value leaves the button unchecked
    if ((dirtyFlags & 0x7L) != 0 && !viewModelCheckedGetNull) {
        androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGet = viewModelCheckedGet;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // For example, an item whose checked field holds true gives setChecked(true), while a field
      // holding null, or no item at all, gives false.
      CompoundButtonBindingAdapter.setChecked(this.radioButton, androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGet);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.radioButton, viewModelLabel);
    }
  }
}
