/*
 * Binds six values (title, subtitle, icon drawable, click listener and two hide flags) onto a row
 * whose views are handed to the superclass constructor. Each setter stores its value, sets its own
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and touches only the views whose bit, or the full-refresh bit 0x40, is set.
 * setVariable routes numeric variable ids to the same setters, and the click listener reaches the
 * root view through one reusable ClickListenerWrapper.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.R;

public class FriendsCountBinding extends ItemBindingBase  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the view with id friendsCountLayout to slot 5 of the bindings array; the constructor
   * casts that slot to LinearLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.friendsCountLayout, 5);
  }


  private final RelativeLayout root;
  private final TextView titleView;

  /**
   * One bit per variable: 0x1 hideIcon, 0x2 subtitle, 0x4 icon, 0x8 title, 0x10 hideLayout, 0x20
   * clickListener, 0x40 full refresh; guarded by this object's monitor, and the initial -1 is
   * replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  /**
   * Created lazily in executeBindings and kept for the life of the binding.
   */
  private ClickListenerWrapper clickListenerWrapper;

  public FriendsCountBinding(DataBindingComponent _bindingComponent, View _root) {
    // mapBindings fills six slots: 0 root, 1 iconView, 2 titleView, 3 subtitleView, 4 leftImage, 5
    // the friendsCountLayout view.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
  }

  private FriendsCountBinding(DataBindingComponent _bindingComponent, View _root,
                              Object[] _bindings) {
    super(_bindingComponent, _root, 0
          , (ImageView) _bindings[4], (TextView) _bindings[3], (LinearLayout)_bindings[5], (ImageView) _bindings[1]);
    // leftImage, subtitleView and iconView are already assigned by the super call, so they can be
    // used here.
    this.leftImage.setTag(null);
    this.subtitleView.setTag(null);
    this.iconView.setTag(null);
    this.root = (RelativeLayout) _bindings[0];
    this.root.setTag(null);
    this.titleView = (TextView) _bindings[2];
    this.titleView.setTag(null);
    setRootTag(_root);
    // Sets only the 0x40 bit, so the first executeBindings pushes every value, nulls included, to
    // the views.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so this never asks for a rebind.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs because every mask tested in executeBindings includes 0x40, so
      // this bit alone refreshes all views.
      mDirtyFlags = 64;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while a setter or invalidateAll has marked work that executeBindings has not yet
      // consumed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void setHideLayout(Boolean hideLayout) {
    // 0x10 below makes the next pass recompute and apply only leftImage visibility.
    this.hideLayout = hideLayout;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    // The property id matches the id setVariable accepts for this value (3 for hideLayout).
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setIcon(Drawable icon) {
    this.icon = icon;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  public void setHideIcon(Boolean hideIcon) {
    this.hideIcon = hideIcon;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Unknown ids return false; a value of the wrong type fails its cast with ClassCastException.
    if (3 == variableId) {
      setHideLayout((Boolean) variable);
    }
    else if (10 == variableId) {
      setTitle((String) variable);
    }
    else if (12 == variableId) {
      setSubtitle((String) variable);
    }
    else if (2 == variableId) {
      setIcon((Drawable) variable);
    }
    else if (11 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (6 == variableId) {
      setHideIcon((Boolean) variable);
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
      // Reading and zeroing in one locked step means a setter that runs during this pass sets a
      // fresh bit that survives for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are copied to locals once so every view in this pass sees the same values.
    java.lang.Boolean hideIcon = this.hideIcon;
    java.lang.String subtitle = this.subtitle;
    ClickListenerWrapper clickListenerWrapped = null;
    android.graphics.drawable.Drawable icon = this.icon;
    java.lang.String title = this.title;
    java.lang.Boolean hideLayout = this.hideLayout;
    android.view.View.OnClickListener clickListener = this.clickListener;
    int iconVisibility = 0;
    int leftImageVisibility = 0;

    if ((dirtyFlags & 0x41L) != 0) {

        // safeUnbox treats a null Boolean as false, so hideIcon TRUE gives View.GONE while FALSE
        // or null gives View.VISIBLE.
        boolean hideIconValue = safeUnbox(hideIcon);
      if((dirtyFlags & 0x41L) != 0) {
        if(hideIconValue) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
        // read hideIcon ? View.GONE : View.VISIBLE
        iconVisibility = ((hideIconValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x50L) != 0) {

        // Same rule for hideLayout, which drives leftImage rather than the icon.
        boolean hideLayoutValue = safeUnbox(hideLayout);
      if((dirtyFlags & 0x50L) != 0) {
        if(hideLayoutValue) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }
        // read hideLayout ? View.GONE : View.VISIBLE
        leftImageVisibility = ((hideLayoutValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // With a null listener clickListenerWrapped stays null, so the later step removes the
        // root's click listener.
        if (clickListener != null) {
            // the wrapper is created once and reused for every new listener
            clickListenerWrapped = (((clickListenerWrapper == null) ? (clickListenerWrapper = new ClickListenerWrapper()) : (clickListenerWrapper)).wrap(clickListener));
        }
    }
    if ((dirtyFlags & 0x50L) != 0) {

      this.leftImage.setVisibility(leftImageVisibility);
    }
    // Example: setSubtitle sets 0x2; 0x2 & 0x42 is nonzero so the subtitle text is set, while
    // every other mask misses and those views are left alone.
    if ((dirtyFlags & 0x42L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
    if ((dirtyFlags & 0x44L) != 0) {

      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
    }
    if ((dirtyFlags & 0x41L) != 0) {

      this.iconView.setVisibility(iconVisibility);
    }
    if ((dirtyFlags & 0x60L) != 0) {

      // Runs when the listener changed or on a full refresh; a null value clears the listener.
      this.root.setOnClickListener(clickListenerWrapped);
    }
    if ((dirtyFlags & 0x48L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
  }
  /**
   * Forwards clicks to the most recently wrapped listener, so rewrapping swaps the target without
   * creating a new object.
   */
  public static class ClickListenerWrapper implements android.view.View.OnClickListener {
    private android.view.View.OnClickListener listener;

    public ClickListenerWrapper wrap(View.OnClickListener listener) {
        this.listener = listener;
        // Returns null for a null listener so the result can go straight to setOnClickListener and
        // clear it.
        return (listener == null) ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        // The binding installs this wrapper only after wrapping a non-null listener.
        this.listener.onClick(arg0);
    }
  }
}
