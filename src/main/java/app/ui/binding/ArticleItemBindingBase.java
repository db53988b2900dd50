/*
 * Holds the view references and the bound ArticleItem for ArticleItemBinding. The subclass passes
 * the views in from its mapped array and does all the rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_main.article.ArticleItem;

public abstract class ArticleItemBindingBase extends ViewDataBinding {
  /**
   * Set by the subclass's setItem and read in its executeBindings; null until then.
   */
  protected ArticleItem item;
  public final LinearLayout rootLayout;
  public final TextView titleView;
  public final TextView subtitleView;
  public final RelativeLayout articleBackground;

  protected ArticleItemBindingBase(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayout rootLayout,
      TextView titleView,
      TextView subtitleView,
      ImageView iconView,
      RelativeLayout itemBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.articleBackground = itemBackground;
  }

  /**
   * Returns the item last passed to setItem, or null if none has been.
   */
  public ArticleItem getItem() {
    return item;
  }
}
