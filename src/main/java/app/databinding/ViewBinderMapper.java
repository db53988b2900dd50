/*
 * Turns a layout resource id and an inflated root view into the matching generated
 * ViewDataBinding. A static SparseIntArray maps each registered R.layout id to a local code from 1
 * to 29, with no gaps. getDataBinder looks the id up and rejects an untagged root. It then
 * switches on the code and constructs the binding only when the root's tag equals the expected
 * layout/<name>_0 string, throwing otherwise. Unregistered ids yield null, and collectDependencies
 * names the data binding library's base-adapters mapper as a further mapper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.lorberia.workout100days.R;

import app.ui.binding.ArticleItemBinding;
import app.ui.binding.ButtonItemBinding;
import app.ui.binding.ChangeParametersBinding;
import app.ui.binding.EditTrainingBindingImpl;
import app.ui.binding.EditTrainingCountBinding;
import app.ui.binding.ExerciseCardBindingImpl;
import app.ui.binding.ExerciseItemBinding;
import app.ui.binding.ExerciseRowBindingImpl;
import app.ui.binding.FinishTrainingBinding;
import app.ui.binding.FragmentIntroBinding;
import app.ui.binding.FriendsCountBinding;
import app.ui.binding.ImageItemBinding;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.ItemActionBinding;
import app.ui.binding.ItemSettingsBinding;
import app.ui.binding.LoginActivityBindingImpl;
import app.ui.binding.MainFragmentBinding;
import app.ui.binding.RadioBindingImpl;
import app.ui.binding.RegistrationBinding;
import app.ui.binding.StringBinding;
import app.ui.binding.SummaryItemBinding;
import app.ui.binding.SwitchItemBinding;
import app.ui.binding.TextInputFieldBinding;
import app.ui.binding.TextItemBinding;
import app.ui.binding.TrainingBinding;
import app.ui.binding.TrainingCountBindingImpl;
import app.ui.binding.TrainingTypeBinding;
import app.ui.binding.TrainingTypeBinding2;
import app.ui.binding.VkLoginBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves bindings only for the 29 layouts registered in layoutIds; for any other layout id both
 * getDataBinder overloads return null.
 */
public class ViewBinderMapper extends DataBinderMapper {

  /**
   * Local codes run from 1 to 29 with no gaps, one per registered layout; none is 0 because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as an unregistered
   * layout.
   */
  private static final int LAYOUT_ACTIVITYVKLOGIN = 1;

  private static final int LAYOUT_FRAGMENTCHANGEPARAMETERS = 2;

  private static final int LAYOUT_FRAGMENTINTRO = 3;

  private static final int LAYOUT_FRAGMENTLOGIN = 4;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 5;

  private static final int LAYOUT_ITEMARTICLE = 6;

  private static final int LAYOUT_ITEMCHANGEPARAMETERS = 7;

  private static final int LAYOUT_ITEMCIRCLEROWEDITABLE = 8;

  private static final int LAYOUT_ITEMDAY = 9;

  private static final int LAYOUT_ITEMDIVIDER = 10;

  private static final int LAYOUT_ITEMDIVIDERGRAY = 11;

  private static final int LAYOUT_ITEMDIVIDERTHIN = 12;

  private static final int LAYOUT_ITEMEDITTRAININGDAYEDITABLE = 13;

  private static final int LAYOUT_ITEMEDITTRAININGDAYREMOVABLE = 14;

  private static final int LAYOUT_ITEMEDITTRAININGDAYTYPE = 15;

  private static final int LAYOUT_ITEMEDITABLEWITHPICTURE = 16;

  private static final int LAYOUT_ITEMEXECUTIONCIRCLE = 17;

  private static final int LAYOUT_ITEMEXECUTIONCIRCLEROW = 18;

  private static final int LAYOUT_ITEMEXECUTIONTRAININGROW = 19;

  private static final int LAYOUT_ITEMPROGRESS = 20;

  private static final int LAYOUT_ITEMSETTINGSBUTTON = 21;

  private static final int LAYOUT_ITEMSETTINGSFOOTER = 22;

  private static final int LAYOUT_ITEMSETTINGSSWITCH = 23;

  private static final int LAYOUT_ITEMSETTINGSUSERPROFILE = 24;

  private static final int LAYOUT_ITEMTITLEVALUE = 25;

  private static final int LAYOUT_ITEMTRAININGROW = 26;

  private static final int LAYOUT_ITEMTRAININGROWEDITABLE = 27;

  private static final int LAYOUT_PICKERITEM = 28;

  /**
   * The highest code, 29, equals the number of registered layouts and the initial capacity given
   * to layoutIds below.
   */
  private static final int LAYOUT_TRAININGITEMROW = 29;

  /**
   * Keys are R.layout resource ids and values are the local codes above; it is filled once in the
   * static block and afterwards only read by the two getDataBinder overloads.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(29);

  static {
    // Each layout gets its own code, so the switch in getDataBinder has exactly one case per
    // entry; registering a layout needs a new constant, a put here and a matching case there, or
    // the lookup would succeed but no case would build a binding.
    layoutIds.put(R.layout.activity_vk_login, LAYOUT_ACTIVITYVKLOGIN);
    layoutIds.put(R.layout.fragment_change_parameters, LAYOUT_FRAGMENTCHANGEPARAMETERS);
    layoutIds.put(R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    layoutIds.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
    layoutIds.put(R.layout.item_change_parameters, LAYOUT_ITEMCHANGEPARAMETERS);
    layoutIds.put(R.layout.item_circle_row_editable, LAYOUT_ITEMCIRCLEROWEDITABLE);
    layoutIds.put(R.layout.item_day, LAYOUT_ITEMDAY);
    layoutIds.put(R.layout.item_divider, LAYOUT_ITEMDIVIDER);
    layoutIds.put(R.layout.item_divider_gray, LAYOUT_ITEMDIVIDERGRAY);
    layoutIds.put(R.layout.item_divider_thin, LAYOUT_ITEMDIVIDERTHIN);
    layoutIds.put(R.layout.item_edit_training_day_editable, LAYOUT_ITEMEDITTRAININGDAYEDITABLE);
    layoutIds.put(R.layout.item_edit_training_day_removable, LAYOUT_ITEMEDITTRAININGDAYREMOVABLE);
    layoutIds.put(R.layout.item_edit_training_day_type, LAYOUT_ITEMEDITTRAININGDAYTYPE);
    layoutIds.put(R.layout.item_editable_with_picture, LAYOUT_ITEMEDITABLEWITHPICTURE);
    layoutIds.put(R.layout.item_execution_circle, LAYOUT_ITEMEXECUTIONCIRCLE);
    layoutIds.put(R.layout.item_execution_circle_row, LAYOUT_ITEMEXECUTIONCIRCLEROW);
    layoutIds.put(R.layout.item_execution_training_row, LAYOUT_ITEMEXECUTIONTRAININGROW);
    layoutIds.put(R.layout.item_progress, LAYOUT_ITEMPROGRESS);
    layoutIds.put(R.layout.item_settings_button, LAYOUT_ITEMSETTINGSBUTTON);
    layoutIds.put(R.layout.item_settings_footer, LAYOUT_ITEMSETTINGSFOOTER);
    layoutIds.put(R.layout.item_settings_switch, LAYOUT_ITEMSETTINGSSWITCH);
    layoutIds.put(R.layout.item_settings_user_profile, LAYOUT_ITEMSETTINGSUSERPROFILE);
    layoutIds.put(R.layout.item_title_value, LAYOUT_ITEMTITLEVALUE);
    layoutIds.put(R.layout.item_training_row, LAYOUT_ITEMTRAININGROW);
    layoutIds.put(R.layout.item_training_row_editable, LAYOUT_ITEMTRAININGROWEDITABLE);
    layoutIds.put(R.layout.picker_item, LAYOUT_PICKERITEM);
    layoutIds.put(R.layout.training_item_row, LAYOUT_TRAININGITEMROW);
  }

  /**
   * Builds the binding for a single root view: translates layoutId to a local code, checks the
   * root's tag, and constructs the class chosen by the matching case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.item_day this yields 9; for an id never put into layoutIds it yields
    // 0, the test below fails and null is returned without reading the view at all.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered, so roots of unregistered
      // layouts may be untagged without any error.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag is treated as an error rather than a null
      // result, so the caller sees a RuntimeException instead of a missing binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag to one fixed string by calling equals on the literal, so a tag
      // that is not a String, or a String naming another layout, falls through to that case's
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        // Code 1; the layout name in the expected tag and in the error message is the same one
        // registered for this code in the static block.
        case  LAYOUT_ACTIVITYVKLOGIN: {
          if("layout/activity_vk_login_0".equals(tag)) {
            return new VkLoginBindingImpl(component, view);
          }
          // The message includes the received tag so a mismatch between the inflated view and the
          // layoutId passed in can be traced.
          throw new IllegalArgumentException("The tag for activity_vk_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPARAMETERS: {
          if("layout/fragment_change_parameters_0".equals(tag)) {
            return new ChangeParametersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_parameters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRO: {
          if("layout/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        // Code 4: the fragment_login layout is bound by LoginActivityBindingImpl, so the class to
        // construct follows the layout registered for the code, not the binding class's name.
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATION: {
          if("layout/fragment_registration_0".equals(tag)) {
            return new RegistrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        // Code 6; like every case, the binding is constructed from the same component and root
        // view that were passed in, with nothing else read from the view.
        case  LAYOUT_ITEMARTICLE: {
          if("layout/item_article_0".equals(tag)) {
            return new ArticleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANGEPARAMETERS: {
          if("layout/item_change_parameters_0".equals(tag)) {
            return new TextInputFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_change_parameters is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCLEROWEDITABLE: {
          if("layout/item_circle_row_editable_0".equals(tag)) {
            return new EditTrainingCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_row_editable is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.item_day gives code 9, the tag "layout/item_day_0"
        // matches and a new TrainingBinding is returned; a root tagged "layout/item_day_1" would
        // reach the throw below.
        case  LAYOUT_ITEMDAY: {
          if("layout/item_day_0".equals(tag)) {
            return new TrainingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day is invalid. Received: " + tag);
        }
        // Codes 10 to 12 are the three divider layouts; each expects its own tag and builds a
        // different binding class, so a root inflated from one cannot be bound with another's
        // layoutId.
        case  LAYOUT_ITEMDIVIDER: {
          if("layout/item_divider_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIVIDERGRAY: {
          if("layout/item_divider_gray_0".equals(tag)) {
            return new StringBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_divider_gray is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIVIDERTHIN: {
          if("layout/item_divider_thin_0".equals(tag)) {
            return new SummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_divider_thin is invalid. Received: " + tag);
        }
        // Codes 13 to 15 cover the three edit-training-day layouts, each checked against its own
        // tag before its binding is built.
        case  LAYOUT_ITEMEDITTRAININGDAYEDITABLE: {
          if("layout/item_edit_training_day_editable_0".equals(tag)) {
            return new ItemActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_training_day_editable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITTRAININGDAYREMOVABLE: {
          if("layout/item_edit_training_day_removable_0".equals(tag)) {
            return new ExerciseRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_training_day_removable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITTRAININGDAYTYPE: {
          if("layout/item_edit_training_day_type_0".equals(tag)) {
            return new ExerciseCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_training_day_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITABLEWITHPICTURE: {
          if("layout/item_editable_with_picture_0".equals(tag)) {
            return new InputFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editable_with_picture is invalid. Received: " + tag);
        }
        // Codes 17 and 18 keep separate tags, so a circle root passed with the row layout id fails
        // the equals test and throws.
        case  LAYOUT_ITEMEXECUTIONCIRCLE: {
          if("layout/item_execution_circle_0".equals(tag)) {
            return new FinishTrainingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_execution_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXECUTIONCIRCLEROW: {
          if("layout/item_execution_circle_row_0".equals(tag)) {
            return new EditTrainingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_execution_circle_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXECUTIONTRAININGROW: {
          if("layout/item_execution_training_row_0".equals(tag)) {
            return new ExerciseItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_execution_training_row is invalid. Received: " + tag);
        }
        // Code 20; a root tagged for any other layout, even a registered one, is rejected here
        // rather than redirected to that layout's case.
        case  LAYOUT_ITEMPROGRESS: {
          if("layout/item_progress_0".equals(tag)) {
            return new MainFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSBUTTON: {
          if("layout/item_settings_button_0".equals(tag)) {
            return new ItemSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSFOOTER: {
          if("layout/item_settings_footer_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSSWITCH: {
          if("layout/item_settings_switch_0".equals(tag)) {
            return new SwitchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_switch is invalid. Received: " + tag);
        }
        // Code 24, the last of the four settings layouts, codes 21 to 24, which are checked in the
        // same order they were registered.
        case  LAYOUT_ITEMSETTINGSUSERPROFILE: {
          if("layout/item_settings_user_profile_0".equals(tag)) {
            return new ButtonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLEVALUE: {
          if("layout/item_title_value_0".equals(tag)) {
            return new FriendsCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAININGROW: {
          if("layout/item_training_row_0".equals(tag)) {
            return new TrainingTypeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_training_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAININGROWEDITABLE: {
          if("layout/item_training_row_editable_0".equals(tag)) {
            return new TrainingCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_training_row_editable is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERITEM: {
          if("layout/picker_item_0".equals(tag)) {
            return new RadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_item is invalid. Received: " + tag);
        }
        // Code 29, the last registered layout; since every value stored in layoutIds has a case, a
        // registered id never leaves the switch without returning or throwing.
        case  LAYOUT_TRAININGITEMROW: {
          if("layout/training_item_row_0".equals(tag)) {
            return new TrainingTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for training_item_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from layoutIds, because every registered code returns a
    // binding or throws inside the switch.
    return null;
  }

  /**
   * Overload for a root given as an array of views; only the first element's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Null or empty input returns null before view[0] is indexed, so neither case can throw an
    // exception.
    if(view == null || view.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: a result of 0 means the layout is unregistered and
    // the tag is not read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view overload, a registered layout whose first view has no tag raises a
      // RuntimeException rather than returning null.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  /**
   * Creates a new one-element list and a new mapper on each call, naming the data binding
   * library's base-adapters mapper as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
