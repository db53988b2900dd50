/*
 * Holds the views of one removable exercise row (a drag handle, an action button, an icon and a
 * title) along with the RemovableTrainingDayItem the row shows. A subclass fills the views from
 * that item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_edit_training.items.RemovableTrainingDayItem;

abstract public class ExerciseRowBinding extends ViewDataBinding {
  public final ImageView dragButton;

  public final ImageView actionButton;

  public final TextView titleText;

  public final ImageView iconImage;

  /**
   * The row's current item, which a subclass sets and reads for the title, the icon and the delete
   * action. It may be null.
   */
  protected RemovableTrainingDayItem mItem;

  protected ExerciseRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dragButton, ImageView actionButton, TextView titleText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragButton = dragButton;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }
}
