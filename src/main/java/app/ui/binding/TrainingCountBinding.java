/*
 * Holds the views of an editable training row: an icon, two text views, a count container with
 * reduce and increase buttons, and a status container. It also holds the TrainingRowEditableItem
 * that a subclass binds into those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_edit_training.items2.TrainingRowEditableItem;

abstract public class TrainingCountBinding extends ViewDataBinding {
  public final ImageView increaseButton;

  public final ImageView reduceButton;

  public final FrameLayout countContainer;

  public final FrameLayout statusContainer;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  /**
   * The item shown by the row, which getViewModel returns. It stays null until a subclass stores
   * one.
   */
  protected TrainingRowEditableItem mViewModel;

  protected TrainingCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView increaseButton, ImageView reduceButton, FrameLayout countContainer,
      FrameLayout statusContainer, LinearLayout buttonRow, TextView titleText, ImageView iconImage,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.increaseButton = increaseButton;
    this.reduceButton = reduceButton;
    this.countContainer = countContainer;
    this.statusContainer = statusContainer;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  public TrainingRowEditableItem getViewModel() {
    return mViewModel;
  }
}
