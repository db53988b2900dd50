/*
 * Abstract binding base for a layout driven by an ExecutionCircleRowItem. The constructor passes
 * the root view and field count up to ViewDataBinding and keeps four view references, storing the
 * view passed as leftButton in cancelButton. Subclasses assign mViewModel, and getViewModel
 * returns it as is, so it is null until one is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_edit_training.training_execution.items.ExecutionCircleRowItem;

public abstract class EditTrainingBinding extends ViewDataBinding
{

   public final ImageView loginButtonLeft;
   public final Button loginButtonRight;
   public final Button cancelButton;
   public final TextView titleText;

   /**
    * Written only by subclasses and read back by getViewModel and by subclass binding code.
    */
   protected ExecutionCircleRowItem mViewModel;

   protected EditTrainingBinding(Object        componentBinding,
                                 View          view,
                                 int           fieldCount,
                                 ImageView     loginButtonLeft,
                                 Button        loginButtonRight,
                                 Button        leftButton,
                                 TextView      titleText)
   {

      super(componentBinding, view, fieldCount);

      this.loginButtonLeft = loginButtonLeft;
      this.loginButtonRight = loginButtonRight;
      cancelButton = leftButton;
      this.titleText = titleText;

   }

   public ExecutionCircleRowItem getViewModel()
   {
      return mViewModel;
   }


}
