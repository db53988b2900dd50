/*
 * Abstract base holding the four views of a selectable row and the UserTrainingItem presenter; the
 * subclass constructor supplies the views and its setter fills presenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_edit_training.items.UserTrainingItem;

public abstract class SelectableItemBinding extends ViewDataBinding {

  public final ImageView startIcon;

  public final ImageView endIcon;

  public final ImageView badge;

  public final TextView label;

  /**
   * Read both in the binding pass and at click time, so it stays null until set.
   */
  protected UserTrainingItem presenter;

  protected SelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView startIcon, ImageView endIcon, TextView label, ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.label = label;
    this.badge = badge;
  }

}
