/*
 * Binds a RemovableTrainingDayItem to a row. setItem stores the item and flags it, and
 * executeBindings later writes the item's title and image resource into the views. A click on the
 * action button reaches onItemClick, which calls invokeDeleteClicked on the current item. Dirty
 * bits in mDirtyFlags are read and cleared under a lock on the binding: 0x1 marks a new item and
 * 0x2 marks invalidateAll, which also attaches the click listener. The drag handle is exposed to
 * callers but gets no binding here.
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

import com.lorberia.workout100days.R;
import com.lorberia.workout100days.utils.bindings.ImageViewBindingsKt;
import app.ui.listeners.ClickListener;
import com.lorberia.workout100days.screens.activity_edit_training.items.RemovableTrainingDayItem;

public class ExerciseRowBindingImpl extends ExerciseRowBinding implements ClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 4 of the mapped array is filled by looking up this id rather than a binding tag; the
    // constructor passes that view on as dragButton.
    sViewsWithIds.put(R.id.buttonDrag, 4);
  }
  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout rootView;
  private final View.OnClickListener mCallback2;

  public ExerciseRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Uses five slots: 0 is the root layout, 1 the action button, 2 the icon, 3 the title and 4
    // the drag handle.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ExerciseRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        );
    // Tags are cleared on the views that were located through binding tags. The drag handle, found
    // by id, is left untouched.
    this.actionButton.setTag(null);
    this.rootView = (RelativeLayout) bindings[0];
    this.rootView.setTag(null);
    this.titleText.setTag(null);
    this.iconImage.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 1);
    // Starts a full bind so the delete listener is attached before any item is set.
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
      setItem((RemovableTrainingDayItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(RemovableTrainingDayItem Item) {
    this.mItem = Item;
    // Adds only the item bit, so the listener is not set again on the next bind.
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
    RemovableTrainingDayItem item = mItem;
    int itemImageResource = 0;

    // Runs for a new item or a full rebind. A null item yields a null title and image resource 0.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
          // read item.imageResource
          itemImageResource = item.getImageResource();
        }
    }
    // Only bit 0x2 from invalidateAll attaches the listener again; setItem alone (flags 0x1) skips
    // this step.
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, itemTitle);
      ImageViewBindingsKt.setImageViewResource(this.iconImage, itemImageResource);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    RemovableTrainingDayItem item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = (item) != (null);
    // With no item bound, the delete click is dropped.
    if (itemJavaLangObjectNull) {
      item.invokeDeleteClicked();
    }
  }
}
