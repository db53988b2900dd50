/*
 * Binding with no variables: it maps the root and three id-found views, and its binding pass only
 * clears the dirty flag. invalidateAll and hasPendingBindings work on a single bit, so a pending
 * state lasts only until the next executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.R;

public class TrainingTypeBinding2 extends TrainingTypeBaseBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 3 are found by view id; slot 0 is the root.
    sViewsWithIds.put(R.id.trainingTypeImage, 1);
    sViewsWithIds.put(R.id.trainingTypeTitle, 2);
    sViewsWithIds.put(R.id.trainingTypeCount, 3);
  }

  private final RelativeLayout root;

  private long mDirtyFlags = -1L;

  public TrainingTypeBinding2(DataBindingComponent _bindingComponent, View _root) {
    // Four slots: 0 root, 1 image, 2 title, 3 count.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
  }

  private TrainingTypeBinding2(DataBindingComponent _bindingComponent, View _root,
                               Object[] _bindings) {
    super(_bindingComponent, _root, 0
          , (TextView) _bindings[3], (ImageView) _bindings[1], (TextView) _bindings[2]);
    this.root = (RelativeLayout) _bindings[0];
    this.root.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because no variable sets its own.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts every id and value without storing anything, so callers are always told the variable
    // was set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag makes hasPendingBindings return false; there are no views to update.
      mDirtyFlags = 0;
    }
  }
}
