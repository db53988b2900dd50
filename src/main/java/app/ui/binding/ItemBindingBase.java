/*
 * Abstract base for row bindings: it holds three shared views and the six bindable values, which
 * subclass setters write and subclass binding passes read. The four abstract setters let callers
 * set text, icon and click handling without knowing the concrete binding.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
  public final TextView subtitleView;

  public final ImageView iconView;

  public final ImageView leftImage;

  /**
   * Boxed so it can be null; the subclass binding pass reads null as false.
   */
  protected Boolean hideLayout;

  protected String title;

  protected String subtitle;

  protected Drawable icon;

  protected View.OnClickListener clickListener;

  protected Boolean hideIcon;

  protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, TextView subtitleView, LinearLayout root, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setIcon(Drawable icon);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
