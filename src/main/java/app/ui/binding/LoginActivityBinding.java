/*
 * Abstract base for a login or registration screen binding that holds a RegistrationData view
 * model and public references to its views and nested input bindings. The constructor stores each
 * reference and registers every nested binding as contained. This leaves only setViewModel and the
 * actual binding logic to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_login.registration.RegistrationData;

public abstract class LoginActivityBinding extends ViewDataBinding
{

   public final ItemBindingBase usernameInput;
   public final Button loginButton;
   public final ItemBindingBase passwordInput;
   public final CoordinatorLayout coordinatorLayout;
   public final ItemBindingBase emailInput;
   public final ItemBindingBase extraInput;
   public final StringBaseBinding progressLayout;
   public final TextView forgotPasswordLink;
   public final LinearLayout contentLayout;
   public final BaseInputFieldBinding leftItem;
   public final BaseInputFieldBinding rightItem;
   public final BaseInputFieldBinding topItem;
   public final BaseInputFieldBinding bottomItem;

   /**
    * Assigned by subclasses and returned unchanged by getViewModel.
    */
   protected RegistrationData mViewModel;

   /**
    * The FrameLayout progressLayout, the ScrollView contentLayout and the Toolbar arguments are
    * accepted but not stored. The public progressLayout and contentLayout fields are filled from
    * passwordInput2 and contentLayout2 instead.
    */
   protected LoginActivityBinding(Object            componentBinding,
                                  View              view,
                                  int               fieldCount,
                                  ItemBindingBase   usernameInput,
                                  Button            loginButton,
                                  ItemBindingBase   passwordInput,
                                  CoordinatorLayout coordinatorLayout,
                                  ItemBindingBase   emailInput,
                                  ItemBindingBase   extraInput,
                                  FrameLayout       progressLayout,
                                  ScrollView        contentLayout,
                                  StringBaseBinding passwordInput2,
                                  TextView          forgotPasswordLink,
                                  LinearLayout      contentLayout2,
                                  BaseInputFieldBinding        leftItem,
                                  BaseInputFieldBinding        rightItem,
                                  BaseInputFieldBinding        topItem,
                                  BaseInputFieldBinding        bottomItem,
                                  Toolbar           toolbar)
   {

      super(componentBinding, view, fieldCount);

      this.usernameInput = usernameInput;
      // setContainedBinding ties each nested binding to this one, so its rebind requests are
      // scheduled through this parent binding. Plain views such as loginButton and
      // forgotPasswordLink are stored without this step.
      setContainedBinding(this.usernameInput);
      this.loginButton = loginButton;
      this.passwordInput = passwordInput;
      setContainedBinding(this.passwordInput);
      this.coordinatorLayout = coordinatorLayout;
      this.emailInput = emailInput;
      setContainedBinding(this.emailInput);
      this.extraInput = extraInput;
      setContainedBinding(this.extraInput);
      // progressLayout is typed as a StringBaseBinding, so it takes passwordInput2 rather than the
      // FrameLayout argument of the same name.
      this.progressLayout = passwordInput2;
      setContainedBinding(this.progressLayout);
      this.forgotPasswordLink = forgotPasswordLink;
      this.contentLayout = contentLayout2;
      this.leftItem = leftItem;
      setContainedBinding(this.leftItem);
      this.rightItem = rightItem;
      setContainedBinding(this.rightItem);
      this.topItem = topItem;
      setContainedBinding(this.topItem);
      this.bottomItem = bottomItem;
      setContainedBinding(this.bottomItem);
   }

   /**
    * Left to subclasses, which decide how a new model is stored and rebound.
    */
   public abstract void setViewModel(RegistrationData viewModel);

   /**
    * Returns null until a subclass stores a model.
    */
   public RegistrationData getViewModel()
   {
      return mViewModel;
   }


}
