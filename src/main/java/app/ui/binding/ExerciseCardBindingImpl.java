/*
 * Binds a TrainingTypeItem to the exercise card. setItem stores the item and marks it dirty, and
 * ViewDataBinding later calls executeBindings, which copies the item's title and image resource
 * into the views. A click on the action button goes to onItemClick, which calls performClick on
 * the current item. A long of dirty bits records what must be rebound: 0x1 for a new item and 0x2
 * for a full rebind. The setters and executeBindings share it and touch it only while synchronized
 * on the binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorberia.workout100days.utils.bindings.ImageViewBindingsKt;
import app.ui.listeners.ClickListener;
import com.lorberia.workout100days.screens.activity_edit_training.items.TrainingTypeItem;

public class ExerciseCardBindingImpl extends ExerciseCardBinding implements ClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Starts with every bit set, but the constructor's invalidateAll then replaces the value with
   * 0x2.
   */
  private long mDirtyFlags = -1L;
  private final View.OnClickListener mCallback1;

  public ExerciseCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects four views into an array by index: 0 is the row container, 1 the action
    // button, 2 the icon and 3 the title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ExerciseCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        );
    this.actionButton.setTag(null);
    this.rowContainer.setTag(null);
    this.titleText.setTag(null);
    this.iconImage.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 1);
    // Forces a first full bind, so the listener is attached even if setItem is never called; with
    // no item the title becomes null and the image resource 0.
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
      setItem((TrainingTypeItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(TrainingTypeItem Item) {
    this.mItem = Item;
    // Only the item bit is added, so the next bind refreshes the title and icon but does not set
    // the click listener again.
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
    java.lang.String itemTitle = null;
    TrainingTypeItem item = mItem;
    int itemImageResource = 0;

    // Mask 0x3 matches either a new item or a full rebind. A null item leaves the title null and
    // the image resource 0.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
          // read item.imageResource
          itemImageResource = item.getImageResource();
        }
    }
    // The listener is set only on a full rebind. For example, flags 0x1 after setItem skip this
    // step, while flags 0x2 after invalidateAll run it.
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, itemTitle);
      ImageViewBindingsKt.setImageViewResource(this.iconImage, itemImageResource);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    TrainingTypeItem item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = (item) != (null);
    // A click while no item is bound is ignored.
    if (itemJavaLangObjectNull) {
      item.performClick();
    }
  }
}
