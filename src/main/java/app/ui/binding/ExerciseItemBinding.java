/*
 * Binds one ExecutionTrainingRowItem to a row with two texts and an icon, using the same dirty-bit
 * cycle as the article row. setItem or invalidateAll marks mDirtyFlags and requests a rebind, and
 * executeBindings snapshots the bits and writes the item's values. The view named title shows the
 * count string, while subtitle shows the item's title.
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

import com.lorberia.workout100days.screens.activity_edit_training.training_execution.items.ExecutionTrainingRowItem;
import com.lorberia.workout100days.utils.bindings.ImageViewBindingsKt;

public class ExerciseItemBinding extends ExerciseItemBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No views are looked up by id: all four slots that mapBindings fills are bound views, with the
   * root in slot 0.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Held here instead of in the base class; after construction only its tag is touched.
   */
  private final RelativeLayout rootLayout;

  public ExerciseItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ExerciseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    this.icon.setTag(null);
    this.subtitle.setTag(null);

    setRootTag(root);
    // Starts with bit 0x2 so the first pass writes the views even before setItem. A null item then
    // gives null texts and image resource 0.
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
      // Only variable id 1 is accepted. An object of the wrong type throws ClassCastException, and
      // other ids return false.
      if (1 == variableId) {
        setItem((ExecutionTrainingRowItem) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setItem(ExecutionTrainingRowItem Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears under the lock, so a setItem that runs at the same time marks bit 0x1 again
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    java.lang.String itemCountString = null;
    int itemImageResource = 0;
    com.lorberia.workout100days.screens.activity_edit_training.training_execution.items.ExecutionTrainingRowItem item = this.item;
    // All three values are read when either bit of 0x3 is set. The same mask guards the writes
    // below, so the views change only when the item or the whole binding changed.
    if ((dirtyFlags & 0x3L) != 0) {
          if (item != null) {
            // read item.title
            itemTitle = item.getTitle();
            // read item.countString
            itemCountString = item.getCountString();
            // read item.imageResource
            itemImageResource = item.getImageResource();
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.title, itemCountString);
      ImageViewBindingsKt.setImageViewResource(this.icon, (itemImageResource));
      TextViewBindingAdapter.setText(this.subtitle, itemTitle);
    }
  }
  // 0x1: item changed, 0x2: invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
