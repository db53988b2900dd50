/*
 * Binds one UserTrainingItem presenter to a row with a label, a badge image and two clickable
 * icons. setPresenter marks bit 0x1 and invalidateAll marks 0x2; the full-refresh bit alone also
 * attaches the icon click listeners. executeBindings reads the presenter's title and image
 * resource and pushes them to label and badge. Clicks on endIcon and startIcon come back through
 * onItemClick with ids 1 and 2 and go to whichever presenter is current at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_edit_training.items.UserTrainingItem;

import app.ui.listeners.ClickListener;

public class ItemActionBinding extends SelectableItemBinding implements ClickListener.ClickCallback  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final RelativeLayout root;

  private long mDirtyFlags = -1L;

  /**
   * Each is constructed with this binding as callback and an id that onItemClick switches on: 1
   * for primary, 2 for secondary.
   */
  private final View.OnClickListener primaryClickListener;
  private final View.OnClickListener secondaryClickListener;

  public ItemActionBinding(DataBindingComponent _bindingComponent, View _root) {
    // mapBindings fills five slots: 0 root, 1 endIcon, 2 badge, 3 startIcon, 4 label.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
  }

  private ItemActionBinding(DataBindingComponent _bindingComponent, View _root,
                            Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (ImageView) _bindings[3], (ImageView) _bindings[1], (TextView) _bindings[4], (ImageView) _bindings[2]);
    this.startIcon.setTag(null);
    this.endIcon.setTag(null);
    this.root = (RelativeLayout) _bindings[0];
    this.root.setTag(null);
    this.label.setTag(null);
    this.badge.setTag(null);
    setRootTag(_root);

    // Built before invalidateAll so they exist when the first pass attaches them.
    primaryClickListener = new ClickListener(this, 1);
    secondaryClickListener = new ClickListener(this, 2);

    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full refresh; both masks used in executeBindings, 0x3 and 0x2, include it.
      mDirtyFlags = 2;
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

  public void setPresenter(UserTrainingItem presenter) {
    this.presenter = presenter;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setPresenter((UserTrainingItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String entityName = null;
    int entityResourceId = 0;
    UserTrainingItem entity = presenter;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null presenter the label gets a null title and the badge gets resource 0.
        if (entity != null) {
          // read entity.title
          entityName = entity.getTitle();
          // read entity.imageResource
          entityResourceId = entity.getImageResource();
        }
    }
    // Only a full refresh attaches the listeners; setPresenter alone (bit 0x1) skips this, which
    // works because onItemClick reads presenter when clicked.
    if ((dirtyFlags & 0x2L) != 0) {

      this.startIcon.setOnClickListener(secondaryClickListener);
      this.endIcon.setOnClickListener(primaryClickListener);
    }
    // Example: after setPresenter the flags are 0x1, so 0x1 & 0x3 updates label and badge while
    // 0x1 & 0x2 is zero and the listeners stay as they are.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, entityName);
      com.lorberia.workout100days.utils.bindings.ImageViewBindingsKt.setImageViewResource(this.badge, entityResourceId);
    }
  }

  @Override
  public final void onItemClick(int callbackId, View view) {
    // Unknown ids fall through, and a null presenter makes the click do nothing.
    switch (callbackId) {
      case 1: {
        boolean entityJavaLangObjectNull = (presenter) != (null);



        if (entityJavaLangObjectNull) {
          // Id 1 comes from the primary listener on endIcon.
          presenter.invokeAddClick();
        }
        break;
      }
      case 2: {
        boolean entityJavaLangObjectNull = (presenter) != (null);



        if (entityJavaLangObjectNull) {
          // Id 2 comes from the secondary listener on startIcon.
          presenter.invokeEditClick();
        }
        break;
      }
    }
  }
}
