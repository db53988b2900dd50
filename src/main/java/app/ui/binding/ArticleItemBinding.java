/*
 * Binds one ArticleItem to a list row: the title goes to titleView, the day text goes to
 * subtitleView, and dayNumberVisible decides whether subtitleView is shown. setItem and
 * invalidateAll only mark bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and pushes fresh values into the views. After construction, every read and
 * write of mDirtyFlags happens under this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_main.article.ArticleItem;

public class ArticleItemBinding extends ArticleItemBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Sends the two views that are found by id and never data-bound to slots 3 and 4 of the array
   * that mapBindings builds. Slots 0 to 2 hold the root, subtitle and title views that the
   * constructor receives.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recyclerItemBackground, 3);
    sViewsWithIds.put(R.id.iconOpenArticle, 4);
  }

  public ArticleItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks root and fills a five-slot array, which the private constructor splits
    // into the typed view fields.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (ImageView) bindings[4]
        , (RelativeLayout) bindings[3]
        );
    // Clears the tags that let mapBindings find these three views, now that fields hold them.
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);

    setRootTag(root);
    // Starting with bit 0x2 set makes the first executeBindings read the item even if setItem is
    // never called. With a null item, that pass writes null texts and hides subtitleView.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigning instead of OR-ing drops any pending 0x1 bit. Nothing is lost, because 0x2 alone
    // passes the 0x3 test in executeBindings.
    synchronized(this) {
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit means a pass is still owed, and executeBindings clears them all at once.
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
      // Only variable id 1 is handled. A value that is not an ArticleItem fails the cast with
      // ClassCastException, and other ids return false.
      if (1 == variableId) {
        setItem((ArticleItem) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setItem(ArticleItem Item) {
    // The field is written outside the lock and only the dirty bit is synchronized.
    // executeBindings reads this.item after taking its snapshot of the bits.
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
    // No observable fields are registered, so no outside change can dirty this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears under the lock. A setItem that lands after this point sets 0x1 again and is
    // handled by the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemDay = null;
    java.lang.String itemTitle = null;
    boolean itemDayNumberVisible = false;
    int atSubtitleviewVISIBILITYItemDayNumberVisibleVISIBLEVISIBLEGONE = 0;
    com.lorberia.workout100days.screens.activity_main.article.ArticleItem item = this.item;
    // 0x3 covers both an item change (0x1) and full invalidation (0x2). With a null item the
    // defaults stand: both texts are null and visibility is GONE. For example, dayNumberVisible
    // true gives View.VISIBLE, and false gives View.GONE, which also takes the subtitle out of the
    // layout.
    if ((dirtyFlags & 0x3L) != 0) {
          if (item != null) {
            // read item.dayNumberVisible
            itemDayNumberVisible = item.getDayNumberVisible();
            // read item.day
            itemDay = item.getDay();
            // read item.title
            itemTitle = item.getTitle();
          }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemDayNumberVisible) {
              dirtyFlags |= 0x8L;
        }
        else {
              dirtyFlags |= 0x4L;
        }
      }
          // read item.dayNumberVisible ? View.VISIBLE : View.GONE
          atSubtitleviewVISIBILITYItemDayNumberVisibleVISIBLEVISIBLEGONE = (itemDayNumberVisible) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, itemTitle);
      TextViewBindingAdapter.setText(this.subtitleView, itemDay);
      this.subtitleView.setVisibility(atSubtitleviewVISIBILITYItemDayNumberVisibleVISIBLEVISIBLEGONE);
    }
  }
  // 0x1: item changed, 0x2: invalidate all, 0x4/0x8: day number hidden/visible
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
