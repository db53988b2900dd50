/*
 * Holds the views of one exercise card (a row container, an icon, a title and an action button)
 * together with the TrainingTypeItem the card shows. A subclass fills the views from the item and
 * reacts to clicks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_edit_training.items.TrainingTypeItem;

abstract public class ExerciseCardBinding extends ViewDataBinding {
  public final ImageView actionButton;

  public final RelativeLayout rowContainer;

  public final TextView titleText;

  public final ImageView iconImage;

  /**
   * The item the card currently shows. A subclass sets it and reads its title and image resource
   * from it, and it may be null.
   */
  protected TrainingTypeItem mItem;

  protected ExerciseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionButton, RelativeLayout rowContainer, TextView titleText,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rowContainer = rowContainer;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }
}
