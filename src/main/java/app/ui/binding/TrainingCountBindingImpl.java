/*
 * Binds a TrainingRowEditableItem to an editable row. setViewModel stores the item and flags it,
 * and executeBindings then copies its image resource, count string and title into the views. It
 * also shows or hides the count and status containers together from one flag. Bits in mDirtyFlags,
 * swapped out under a lock on the binding, say what to refresh: 0x1 after a new item and 0x2 after
 * invalidateAll, and either one triggers the same full update. The reduce and increase buttons get
 * no listener here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorberia.workout100days.R;
import com.lorberia.workout100days.utils.bindings.ImageViewBindingsKt;
import com.lorberia.workout100days.screens.activity_edit_training.items2.TrainingRowEditableItem;

public class TrainingCountBindingImpl extends TrainingCountBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These three views are located by id into slots 6 to 8 of the mapped array: slot 6 is the
    // button row, 7 the reduce button and 8 the increase button.
    sViewsWithIds.put(R.id.editTrainingCountContainer, 6);
    sViewsWithIds.put(R.id.buttonReduceCount, 7);
    sViewsWithIds.put(R.id.buttonIncreaseCount, 8);
  }
  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout rootView;

  public TrainingCountBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Uses nine slots. Besides the three found by id, 0 is the root, 1 the icon, 2 the subtitle, 3
    // the title, 4 the status container and 5 the count container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private TrainingCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (ImageView) bindings[7]
        , (FrameLayout) bindings[5]
        , (FrameLayout) bindings[4]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.countContainer.setTag(null);
    this.statusContainer.setTag(null);
    this.rootView = (RelativeLayout) bindings[0];
    this.rootView.setTag(null);
    this.titleText.setTag(null);
    this.iconImage.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // A first full bind runs even without an item, leaving both containers visible and the texts
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
      setViewModel((TrainingRowEditableItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(TrainingRowEditableItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelImageResource = 0;
    java.lang.String viewModelTitle = null;
    int viewModelCountControlsVisibility = 0;
    TrainingRowEditableItem viewModel = mViewModel;
    java.lang.String viewModelCountString = null;
    boolean viewModelCountControlsHidden = false;

    // With no item the defaults stand: hidden is false, so both containers stay VISIBLE, the texts
    // are null and the image resource is 0.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.imageResource
          viewModelImageResource = viewModel.getImageResource();
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
          // read viewModel.countString
          viewModelCountString = viewModel.getCountString();
          // read viewModel.countControlsHidden
          viewModelCountControlsHidden = viewModel.getCountControlsHidden();
        }

        if (viewModelCountControlsHidden) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }

        // read viewModel.countControlsHidden ? View.GONE : View.VISIBLE
        viewModelCountControlsVisibility = viewModelCountControlsHidden ? (View.GONE) : (View.VISIBLE);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Both containers share one visibility value. For example, countControlsHidden true gives
      // View.GONE to each, and false gives View.VISIBLE.
      this.countContainer.setVisibility(viewModelCountControlsVisibility);
      this.statusContainer.setVisibility(viewModelCountControlsVisibility);
      // The count string goes to titleText, and the item's title goes to subtitleText.
      TextViewBindingAdapter.setText(this.titleText, viewModelCountString);
      ImageViewBindingsKt.setImageViewResource(this.iconImage, viewModelImageResource);
      TextViewBindingAdapter.setText(this.subtitleText, viewModelTitle);
    }
  }
}
