/*
 * Binds a LoginData model to two nested input-field bindings in both directions: firstField holds
 * the username and secondField the password. From model to view, setViewModel, invalidateAll and
 * the registered ObservableFields set bits in mDirtyFlags, and executeBindings reads and clears
 * them to push text into the fields. From view to model, the two inverse listeners copy the
 * fields' text back into the same ObservableFields, whose change marks the matching bit again. The
 * first pass after invalidateAll also sets up input types, hints, icons and the inverse listeners.
 */
package app.ui.binding;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_login.model.LoginData;

public class LoginActivityBindingImpl extends FormBindingBase
{

   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;

   /**
    * The listeners attached in the previous setup pass, handed to setBindingInverseListener so
    * that it can replace them.
    */
   private InverseBindingListener oldUsernameCallback;
   private InverseBindingListener oldPasswordCallback;

   /**
    * Bits: 1 password observable, 2 password input binding, 4 username input binding, 8 username
    * observable, 16 view model set, 32 full invalidate.
    */
   private long mDirtyFlags = -1;
   private final LinearLayout contentLayout;

   static
   {
      // Eight binding slots. The layout at slot 1 includes two item_editable_with_picture layouts,
      // which become the nested bindings at slots 2 and 3. toolbar, loginButton,
      // forgotPasswordLink and progressBar are found by id into slots 4 to 7.
      sIncludes = new ViewDataBinding.IncludedLayouts(8);
      sIncludes.setIncludes(1, new String[]{"item_editable_with_picture", "item_editable_with_picture"}, new int[]{2, 3},
                  new int[]{R.layout.item_editable_with_picture, R.layout.item_editable_with_picture});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.toolbar, 4);
      sViewsWithIds.put(R.id.loginButton, 5);
      sViewsWithIds.put(R.id.forgotPasswordLink, 6);
      sViewsWithIds.put(R.id.progressBar, 7);
   }

   public LoginActivityBindingImpl(DataBindingComponent    bindingComponent,
                                   View                    root)
   {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   private LoginActivityBindingImpl(DataBindingComponent bindingComponent,
                                    View                         root,
                                    Object[]                     bindings)
   {
      // Field count 4 matches the local field ids 0 to 3 handled in onFieldChange; slot 0 is the
      // CoordinatorLayout root.
      super(bindingComponent,
            root,
            4,
            (CoordinatorLayout) bindings[0],
            (TextView) bindings[6],
            (Button) bindings[5],
            (BaseInputFieldBinding) bindings[2],
            (BaseInputFieldBinding) bindings[3],
            (LinearLayout) bindings[7],
            (Toolbar) bindings[4]);

      coordinatorLayout.setTag(null);
      contentLayout = (LinearLayout) bindings[1];
      contentLayout.setTag(null);

      setRootTag(root);

      invalidateAll();

   }

   @Override
   public boolean hasPendingBindings()
   {
      synchronized (this)
      {
         if (mDirtyFlags != 0)
         {
            return true;
         }
      }
      // The nested input bindings are checked too, so pending work in either field counts as
      // pending here.
      if (firstField.hasPendingBindings())
      {
         return true;
      }
      if (secondField.hasPendingBindings())
      {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll()
   {
      synchronized (this)
      {
         // Assigns only bit 32, which falls inside both text masks (49 and 56) and also triggers
         // the one-time setup; the nested bindings are invalidated as well.
         mDirtyFlags = 32L;
      }
      firstField.invalidateAll();
      secondField.invalidateAll();
      requestRebind();
   }

   private boolean onChangeUsername(ObservableField<String> field, int fieldId)
   {
      // Only a change reported with field id 0 marks the bit and returns true; any other property
      // id is ignored and triggers no rebind.
      if (fieldId == 0)
      {
         synchronized (this)
         {
            mDirtyFlags |= 8L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeUsernameInput(BaseInputFieldBinding input, int fieldId)
   {
      if (fieldId == 0)
      {
         synchronized (this)
         {
            mDirtyFlags |= 4L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangePassword(ObservableField<String> field, int fieldId)
   {
      if (fieldId == 0)
      {
         synchronized (this)
         {
            mDirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangePasswordInput(BaseInputFieldBinding input, int fieldId)
   {
      if (fieldId == 0)
      {
         synchronized (this)
         {
            mDirtyFlags |= 2L;
         }
         return true;
      }
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
   {
      switch (localFieldId)
      {
         case 0:
         {
            // Local ids follow the updateRegistration calls in executeBindings, with 0 for the
            // password observable and 3 for the username observable; 1 and 2 name the nested input
            // bindings.
            return onChangePassword((ObservableField<String>) object, fieldId);
         }
         case 1:
         {
            return onChangePasswordInput((BaseInputFieldBinding) object, fieldId);
         }
         case 2:
         {
            return onChangeUsernameInput((BaseInputFieldBinding) object, fieldId);
         }
         case 3:
         {
            return onChangeUsername((ObservableField<String>) object, fieldId);
         }
      }
      return false;
   }

   @Override
   public void setViewModel(LoginData viewModel)
   {
      // Bit 16 lies in both masks 49 and 56, so a new model rereads and re-registers both
      // observables without repeating the field setup.
      this.viewModel = viewModel;
      synchronized (this)
      {
         mDirtyFlags |= 16L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable)
   {
      boolean variableSet = true;
      if (1 == variableId)
      {
         setViewModel((LoginData) variable);
      } else
      {
         variableSet = false;
      }
      return variableSet;
   }

   @SuppressWarnings("unchecked")
   @Override
   protected void executeBindings()
   {
      long dirtyFlags;
      synchronized (this)
      {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }

      ObservableField<String> password = null;
      ObservableField<String> username = null;
      String editTextValueUsername=null;
      String editTextValuePassword = null;

      LoginData viewModel = this.viewModel;

      // Mask 57 is 49 or 56. For example, a typed password sets bit 1: 1 & 49 is nonzero but 1 &
      // 56 is zero, so only the password is reread.
      if ((dirtyFlags & 57L) != 0)
      {

         // reads the view model's observable fields and registers them for changes
         if ((dirtyFlags & 49L) != 0)
         {
            if (viewModel != null)
            {
               password = viewModel.getPassword();
            }
            // Registers the current observable at local id 0 and replaces the previous one; with a
            // null model nothing stays registered and the text stays null.
            updateRegistration(0, password);


            if (password != null)
            {
               editTextValuePassword = password.get();
            }
         }

         if ((dirtyFlags & 56L) != 0)
         {
            if (viewModel != null)
            {
               username = viewModel.getLogin();
            }
            // Same as for the password but at local id 3, so later username changes come back
            // through onChangeUsername.
            updateRegistration(3, username);


            if (username != null)
            {
               editTextValueUsername = username.get();

            }
         }
      }

      // one-time setup of both input fields after invalidateAll
      if ((dirtyFlags & 32L) != 0)
      {
         // The username field takes text with the email-address variation, while the password
         // field below uses the password variation.
         firstField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);


         {
            // Replaces the previously attached inverse listener with usernameCallback, so typed
            // text flows back into the model.
            ViewDataBinding.setBindingInverseListener(firstField, oldUsernameCallback, usernameCallback);
         }

         firstField.setHint(getRoot().getResources().getString(R.string.loginActivity_loginEditTextHint));
         firstField.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.account_outline));
         secondField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

         {
            ViewDataBinding.setBindingInverseListener(secondField, oldPasswordCallback, passwordCallback);
         }

         secondField.setHint(getRoot().getResources().getString(R.string.loginActivity_passwordEditTextHint));
         secondField.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.ic_lock_outline_black_24dp));
      }

      if ((dirtyFlags & 56L)!=0)
      {
         // Pushes the value read above, which is null when the model or its observable is missing.
         firstField.setText(editTextValueUsername);
      }

      if ((dirtyFlags & 49L)!=0)
      {
         secondField.setText(editTextValuePassword);
      }


      if ((dirtyFlags & 32L) != 0)
      {
         // Saved only after setup, so the next invalidateAll hands these exact listeners to
         // setBindingInverseListener for replacement.
         oldUsernameCallback = usernameCallback;
         oldPasswordCallback = passwordCallback;
      }

      // Runs the nested bindings' pending work now, so the text, hint and icon set above reach
      // their views in this same pass.
      ViewDataBinding.executeBindingsOn(firstField);
      ViewDataBinding.executeBindingsOn(secondField);

   }

   /**
    * Copies the password field's text into the model's password observable; when the model or the
    * observable is null, the text is dropped. If the value changes, the registered observable
    * reports back through onChangePassword and marks bit 1 for the next pass.
    */
   private ViewDataBinding.PropertyChangedInverseListener passwordCallback
            = new ViewDataBinding.PropertyChangedInverseListener(9)
   {
      @Override
      public void onChange()
      {
         String password = secondField.getText();

         LoginData viewModel = LoginActivityBindingImpl.this.viewModel;
         boolean viewModelIsNotNull = viewModel != null;
         if (viewModelIsNotNull)
         {
            ObservableField<String> passwordField = viewModel.getPassword();
            boolean passwordIsNotNull = passwordField != null;
            if (passwordIsNotNull)
            {
               passwordField.set(password);
            }
         }
      }
   };


   /**
    * Username counterpart of passwordCallback: it writes into the observable from getLogin and,
    * through onChangeUsername, marks bit 8.
    */
   private ViewDataBinding.PropertyChangedInverseListener usernameCallback
            = new ViewDataBinding.PropertyChangedInverseListener(9)
   {
      @Override
      public void onChange()
      {
         String username = firstField.getText();

         LoginData viewModel = LoginActivityBindingImpl.this.viewModel;
         boolean viewModelIsNotNull = viewModel != null;
         if (viewModelIsNotNull)
         {
            ObservableField<String> usernameField = viewModel.getLogin();
            boolean usernameIsNotNull = usernameField != null;
            if (usernameIsNotNull)
            {
               usernameField.set(username);
            }
         }
      }
   };

}
