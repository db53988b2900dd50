/*
 * Turns an inflated view and a layout resource id into the matching typed binding object for this
 * app's data-bound layouts. A static table converts each of 29 layout ids into a small case
 * number. getDataBinder switches on that number, checks that the root view's tag names the same
 * layout, and constructs that layout's binding class. Layout ids outside the table yield null.
 * collectDependencies lists the library's base-adapter mapper as the only dependency, and the
 * array overload validates a tag but never builds a binding.
 */
package com.lorberia.workout100days;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityVkLoginBinding;
import databinding.FragmentChangeParametersBinding;
import databinding.FragmentIntroBinding;
import databinding.FragmentLoginBinding;
import databinding.FragmentRegistrationBinding;
import databinding.ItemArticleBinding;
import databinding.ItemChangeParametersBinding;
import databinding.ItemCircleRowEditableBinding;
import databinding.ItemDayBinding;
import databinding.ItemDividerBinding;
import databinding.ItemDividerGrayBinding;
import databinding.ItemDividerThinBinding;
import databinding.ItemEditTrainingDayEditableBinding;
import databinding.ItemEditTrainingDayRemovableBinding;
import databinding.ItemEditTrainingDayTypeBinding;
import databinding.ItemEditableWithPictureBinding;
import databinding.ItemExecutionCircleBinding;
import databinding.ItemExecutionCircleRowBinding;
import databinding.ItemExecutionTrainingRowBinding;
import databinding.ItemProgressBinding;
import databinding.ItemSettingsButtonBinding;
import databinding.ItemSettingsFooterBinding;
import databinding.ItemSettingsPurchaseBinding;
import databinding.ItemSettingsSwitchBinding;
import databinding.ItemTitleValueBinding;
import databinding.ItemTrainingRowBinding;
import databinding.ItemTrainingRowEditableBinding;
import databinding.PickerItemBinding;
import databinding.TrainingItemRowBinding;

/**
 * Implements both DataBinderMapper lookups with no instance state, so every instance reads the
 * same static table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are the case numbers 1 to 29 used by the switch below; the
   * capacity of 29 equals the number of puts in the static block. Zero is never stored as a value,
   * because get returns 0 for a missing key and that is how unknown layouts are told apart.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(29);

  static {
    // Case numbers follow the order of these puts. Adding a layout means adding a put with the
    // next unused number, a matching case in getDataBinder and its binding import; without the
    // case, the new layout falls through to null.
    layoutCodes.put(com.lorberia.workout100days.R.layout.activity_vk_login, 1);
    layoutCodes.put(com.lorberia.workout100days.R.layout.fragment_change_parameters, 2);
    layoutCodes.put(com.lorberia.workout100days.R.layout.fragment_intro, 3);
    layoutCodes.put(com.lorberia.workout100days.R.layout.fragment_login, 4);
    layoutCodes.put(com.lorberia.workout100days.R.layout.fragment_registration, 5);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_article, 6);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_change_parameters, 7);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_circle_row_editable, 8);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_day, 9);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_divider, 10);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_divider_gray, 11);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_divider_thin, 12);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_edit_training_day_editable, 13);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_edit_training_day_removable, 14);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_edit_training_day_type, 15);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_editable_with_picture, 16);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_execution_circle, 17);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_execution_circle_row, 18);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_execution_training_row, 19);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_progress, 20);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_settings_button, 21);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_settings_footer, 22);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_settings_purchase, 23);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_settings_switch, 24);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_title_value, 25);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_training_row, 26);
    layoutCodes.put(com.lorberia.workout100days.R.layout.item_training_row_editable, 27);
    layoutCodes.put(com.lorberia.workout100days.R.layout.picker_item, 28);
    layoutCodes.put(com.lorberia.workout100days.R.layout.training_item_row, 29);
  }

  /**
   * Returns a fresh one-element list on each call, holding the base-adapter mapper from the data
   * binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for a single root view. Unknown layout ids give null, while a known id with
   * a missing or mismatched tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId was never put, so any id outside the table skips
    // the switch and reaches the final return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this table, so views of other
      // layouts are never inspected.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be checked, so this fails with a
      // RuntimeException rather than picking a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value stored in layoutCodes, 1 through 29, has its own
      // case, and each case either returns or throws.
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the literal keeps the check null-free, and any tag that is not a
          // String with exactly this text never matches. Example: R.layout.activity_vk_login maps
          // to 1, so the tag must be layout/activity_vk_login_0 to get an ActivityVkLoginBinding.
          if ("layout/activity_vk_login_0".equals(tag)) {
            return new ActivityVkLoginBinding(component, view);
          }
          // A tag mismatch for this layout is reported with the received tag appended, so the
          // message shows what the view actually carried.
          throw new IllegalArgumentException("The tag for activity_vk_login is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_change_parameters_0".equals(tag)) {
            return new FragmentChangeParametersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_parameters is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new FragmentRegistrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_article_0".equals(tag)) {
            return new ItemArticleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_change_parameters_0".equals(tag)) {
            return new ItemChangeParametersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_change_parameters is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_circle_row_editable_0".equals(tag)) {
            return new ItemCircleRowEditableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_row_editable is invalid. Received: " + tag);
        }
        // Worked case: R.layout.item_day is stored as 9, so getDataBinder(component, view,
        // R.layout.item_day) lands here. It returns an ItemDayBinding only when the tag is
        // layout/item_day_0; a tag such as layout/item_divider_0 throws below, even though that
        // layout is also in the table.
        case  9: {
          if ("layout/item_day_0".equals(tag)) {
            return new ItemDayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_divider_0".equals(tag)) {
            return new ItemDividerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_divider is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_divider_gray_0".equals(tag)) {
            return new ItemDividerGrayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_divider_gray is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_divider_thin_0".equals(tag)) {
            return new ItemDividerThinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_divider_thin is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_edit_training_day_editable_0".equals(tag)) {
            return new ItemEditTrainingDayEditableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_training_day_editable is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_edit_training_day_removable_0".equals(tag)) {
            return new ItemEditTrainingDayRemovableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_training_day_removable is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_edit_training_day_type_0".equals(tag)) {
            return new ItemEditTrainingDayTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_training_day_type is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_editable_with_picture_0".equals(tag)) {
            return new ItemEditableWithPictureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editable_with_picture is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_execution_circle_0".equals(tag)) {
            return new ItemExecutionCircleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_execution_circle is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_execution_circle_row_0".equals(tag)) {
            return new ItemExecutionCircleRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_execution_circle_row is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_execution_training_row_0".equals(tag)) {
            return new ItemExecutionTrainingRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_execution_training_row is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_progress_0".equals(tag)) {
            return new ItemProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_progress is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_settings_button_0".equals(tag)) {
            return new ItemSettingsButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_button is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_settings_footer_0".equals(tag)) {
            return new ItemSettingsFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_footer is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_settings_purchase_0".equals(tag)) {
            return new ItemSettingsPurchaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_purchase is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_settings_switch_0".equals(tag)) {
            return new ItemSettingsSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_switch is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_title_value_0".equals(tag)) {
            return new ItemTitleValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_value is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_training_row_0".equals(tag)) {
            return new ItemTrainingRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_training_row is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_training_row_editable_0".equals(tag)) {
            return new ItemTrainingRowEditableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_training_row_editable is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/picker_item_0".equals(tag)) {
            return new PickerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_item is invalid. Received: " + tag);
        }
        // The last entry, 29, matches the final put in the static block; a new layout would need
        // case 30 here and a put with 30 there.
        case  29: {
          if ("layout/training_item_row_0".equals(tag)) {
            return new TrainingItemRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for training_item_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup gave 0, meaning layoutId is not one of the 29 layouts in the table,
    // or when a stored number has no case.
    return null;
  }

  /**
   * Multi-view form. It returns null for a null or empty array and for unknown layouts; for known
   * layouts it checks only that views[0] has a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding first keeps views[0] below from failing on a null reference or an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view form, with 0 again meaning an unknown layout.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch here constructs a binding. Every call that does not throw ends with null, whether
    // the layout is known or not.
    return null;
  }
}
