/*
 * Binds a RegistrationData view model to the registration screen, which is made of a coordinator
 * layout, nine included child bindings and some views found by id. Eight model observables are
 * registered as local fields 4, 5, 8, 9, 10, 12, 13 and 14. A change to any of them comes through
 * onFieldChange, sets one bit in dirtyFlags and requests a rebind. executeBindings rereads only
 * the marked values and writes them into the children. A full pass also sets fixed icons, titles,
 * hints and input types, and installs four listeners that copy edited text back into the model.
 */
package app.ui.binding;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import java.util.Date;

import app.model.City;
import app.model.Region;
import app.util.DateUtils;

import com.lorberia.workout100days.screens.activity_login.model.Gender;
import com.lorberia.workout100days.screens.activity_login.registration.RegistrationData;
import com.lorberia.workout100days.utils.bindings.NonNullObservableField;

public class RegistrationBinding extends LoginActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Each holds the inverse listener installed on its child at the last full pass, or null before
     * the first one. It is passed as the listener to replace on the next full pass.
     */
    private InverseBindingListener emailField;
    private InverseBindingListener loginField;
    private InverseBindingListener nameField;
    private InverseBindingListener passwordField;
    // Two-way bindings: write the edited text back into the view model.
    private ViewDataBinding.PropertyChangedInverseListener emailListener = new ViewDataBinding.PropertyChangedInverseListener(9) {
        @Override
        public void onChange() {
            String b = RegistrationBinding.this.leftItem.getText();
            RegistrationData registrationdata = RegistrationBinding.this.mViewModel;
            if (registrationdata != null) {
                ObservableField<String> email = registrationdata.getEmail();
                if (email != null)
                    email.set(b);
            }
        }
    };
    /**
     * Copies rightItem's text into the model's login field, with the same null handling.
     */
    private ViewDataBinding.PropertyChangedInverseListener loginListener = new ViewDataBinding.PropertyChangedInverseListener(9) {
        @Override
        public void onChange() {
            String b = RegistrationBinding.this.rightItem.getText();
            RegistrationData registrationdata = RegistrationBinding.this.mViewModel;
            if (registrationdata != null) {
                ObservableField<String> login = registrationdata.getLogin();
                if (login != null)
                    login.set(b);
            }
        }
    };
    /**
     * Copies topItem's text into the model's name field.
     */
    private ViewDataBinding.PropertyChangedInverseListener nameListener = new ViewDataBinding.PropertyChangedInverseListener(9) {
        @Override
        public void onChange() {
            String b = RegistrationBinding.this.topItem.getText();
            RegistrationData registrationdata = RegistrationBinding.this.mViewModel;
            if (registrationdata != null) {
                ObservableField<String> name = registrationdata.getName();
                if (name != null)
                    name.set(b);
            }
        }
    };
    /**
     * Copies bottomItem's text into the model's password field.
     */
    private ViewDataBinding.PropertyChangedInverseListener passwordListener = new ViewDataBinding.PropertyChangedInverseListener(9) {
        @Override
        public void onChange() {
            String b = RegistrationBinding.this.bottomItem.getText();
            RegistrationData registrationdata = RegistrationBinding.this.mViewModel;
            if (registrationdata != null) {
                ObservableField<String> password = registrationdata.getPassword();
                if (password != null)
                    password.set(b);
            }
        }
    };
    /**
     * Pending-change bits, read and cleared in executeBindings under this object's lock. 0x40000
     * means full invalidation and 0x20000 means a new view model. Each registered observable has
     * its own bit: 0x10 login, 0x20 email, 0x100 password, 0x200 birthdate, 0x400 gender, 0x1000
     * city, 0x2000 name and 0x4000 country.
     */
    private long dirtyFlags;

    static {
        // Seventeen binding slots. The LinearLayout in slot 1 holds nine included layouts whose
        // bindings fill slots 2 to 10 in the listed order: the divider goes to slot 2, the four
        // editable items to slots 3 to 6, and the four title-value items to slots 7 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{
                        "item_divider_gray", "item_editable_with_picture", "item_editable_with_picture", "item_editable_with_picture", "item_editable_with_picture", "item_title_value", "item_title_value", "item_title_value", "item_title_value"
                },
                new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10},
                new int[]{com.lorberia.workout100days.R.layout.item_divider_gray, com.lorberia.workout100days.R.layout.item_editable_with_picture, com.lorberia.workout100days.R.layout.item_editable_with_picture, com.lorberia.workout100days.R.layout.item_editable_with_picture, com.lorberia.workout100days.R.layout.item_editable_with_picture, com.lorberia.workout100days.R.layout.item_title_value, com.lorberia.workout100days.R.layout.item_title_value, com.lorberia.workout100days.R.layout.item_title_value, com.lorberia.workout100days.R.layout.item_title_value});
        // Views found by id fill slots 11 to 16; slot 0 is the root coordinator layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorberia.workout100days.R.id.toolbar, 11);
        sViewsWithIds.put(com.lorberia.workout100days.R.id.registrationScrollView, 12);
        sViewsWithIds.put(com.lorberia.workout100days.R.id.termsAndConditionsLayout, 13);
        sViewsWithIds.put(com.lorberia.workout100days.R.id.termsAndConditions, 14);
        sViewsWithIds.put(com.lorberia.workout100days.R.id.buttonDoRegister, 15);
        sViewsWithIds.put(com.lorberia.workout100days.R.id.progressBar, 16);
    }

    public RegistrationBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills the 17 slots described by sIncludes and sViewsWithIds, and the private
        // constructor then hands them to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private RegistrationBinding(DataBindingComponent bindingComponent, View view, Object aobj[]) {
        // Passes 17 as the local field count, matching ids 0 to 16 that onFieldChange dispatches
        // on. The order of the slot casts must follow the superclass constructor's parameter list.
        super(bindingComponent, view, 17, (ItemBindingBase) aobj[10], (Button) aobj[15], (ItemBindingBase) aobj[8], (CoordinatorLayout) aobj[0], (ItemBindingBase) aobj[7], (ItemBindingBase) aobj[9], (FrameLayout) aobj[16], (ScrollView) aobj[12], (StringBaseBinding) aobj[2], (TextView) aobj[14], (LinearLayout) aobj[13], (BaseInputFieldBinding) aobj[4], (BaseInputFieldBinding) aobj[3], (BaseInputFieldBinding) aobj[6], (BaseInputFieldBinding) aobj[5], (Toolbar) aobj[11]);
        // All bits are set at first; invalidateAll at the end replaces them with the single
        // full-invalidation bit.
        dirtyFlags = -1L;
        coordinatorLayout.setTag(null);
        rootLayout = (LinearLayout) aobj[1];
        // Clears the tags that let mapBindings find these views, now that fields hold them.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Local field 12 is the city observable registered in executeBindings. Bit 0x1000 makes the
     * next pass reread the city and update passwordInput's subtitle. Only fieldId 0 sets the bit;
     * any other id returns false and leaves the flags unchanged.
     */
    private boolean onChangeValidationState(ObservableField<City> city, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Field 9 is the birthdate observable; bit 0x200 refreshes usernameInput's subtitle.
     */
    private boolean onChangeBirthdate(NonNullObservableField<Date> nonnullobservablefield, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeBirthdateItem(BaseInputFieldBinding baseinputfieldbinding,
                                          int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeDividerItem(StringBaseBinding stringbasebinding, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeEmailItem(ItemBindingBase itembindingbase, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeCountryItem(BaseInputFieldBinding baseinputfieldbinding,
                                        int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Field 14 is the country observable obtained from getCountry; bit 0x4000 refreshes
     * emailInput's subtitle with the region name.
     */
    private boolean onChangeTermsText(ObservableField<Region> region, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeCityItem(ItemBindingBase itembindingbase, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Field 5 holds the email observable, so bit 0x20 rereads the email into leftItem's text.
     */
    private boolean onChangeLoginText(ObservableField<String> string, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeGenderItem(BaseInputFieldBinding baseinputfieldbinding,
                                       int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeNameItem(ItemBindingBase itembindingbase, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Field 10 is the gender observable; bit 0x400 refreshes extraInput's subtitle with the gender
     * title.
     */
    private boolean onChangeGenderOption(ObservableField<Gender> gender, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeLoginItem(BaseInputFieldBinding baseinputfieldbinding,
                                      int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePasswordItem(ItemBindingBase itembindingbase, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Field 4 holds the login observable, so bit 0x10 rereads the login into rightItem's text.
     */
    private boolean onChangeEmailText(ObservableField<String> string, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Field 13 holds the name observable, so bit 0x2000 rereads the name into topItem's text.
     */
    private boolean onChangeCountryText(ObservableField<String> string, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Field 8 holds the password observable, so bit 0x100 rereads the password into bottomItem's
     * text.
     */
    private boolean onChangeNameText(ObservableField<String> string, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 0x20000 is in every per-value mask in executeBindings. The next pass therefore rereads
     * all eight values from the new model and registers its observables in place of the old
     * model's. A null model makes each lookup yield null before the value is passed on.
     */
    @Override
    public void setViewModel(RegistrationData registrationdata) {
        mViewModel = registrationdata;
        synchronized (this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only variable id 1 is handled. The object must be a RegistrationData or the cast throws, and
     * other ids return false.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        boolean flag;
        if (1 == i) {
            setViewModel((RegistrationData) obj);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * Dispatches by local field id. Go by the ids passed to updateRegistration, not by the handler
     * names. For example, id 4 is registered with the login observable and is routed to
     * onChangeEmailText, which sets 0x10, the login bit. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        switch (i) {
            default:
                return false;
            case 0:
                return onChangeGenderItem((BaseInputFieldBinding) obj, j);
            case 1:
                return onChangeNameItem((ItemBindingBase) obj, j);
            case 2:
                return onChangePasswordItem((ItemBindingBase) obj, j);
            case 3:
                return onChangeEmailItem((ItemBindingBase) obj, j);
            case 4:
                return onChangeEmailText((ObservableField) obj, j);
            case 5:
                return onChangeLoginText((ObservableField) obj, j);
            case 6:
                return onChangeDividerItem((StringBaseBinding) obj, j);
            case 7:
                return onChangeCityItem((ItemBindingBase) obj, j);
            case 8:
                return onChangeNameText((ObservableField) obj, j);
            case 9:
                return onChangeBirthdate((NonNullObservableField) obj, j);
            case 10:
                return onChangeGenderOption((ObservableField) obj, j);
            case 11:
                return onChangeBirthdateItem((BaseInputFieldBinding) obj, j);
            case 12:
                return onChangeValidationState((ObservableField) obj, j);
            case 13:
                return onChangeCountryText((ObservableField) obj, j);
            case 14:
                return onChangeTermsText((ObservableField) obj, j);
            case 15:
                return onChangeCountryItem((BaseInputFieldBinding) obj, j);
            case 16:
                return onChangeLoginItem((BaseInputFieldBinding) obj, j);
        }
    }

    /**
     * Takes the pending bits, rereads each marked model value and registers its observable again,
     * then writes only the matching views. A full pass also sets fixed icons, titles, hints and
     * input types and installs the inverse listeners. Every pass ends by flushing the nine child
     * bindings.
     */
    @Override
    protected void executeBindings() {
        String s;
        String s1;
        String s2;
        String s3;
        String s4;
        String s5;
        String s6;
        String s7;
        long count;
        // Reads and clears under the lock. A change signalled after this point sets its bit again
        // and waits for the next pass.
        synchronized (this) {
            count = dirtyFlags;
            dirtyFlags = 0L;
        }
        RegistrationData registrationdata = mViewModel;
        // 0x67730 is the union of every bit tested below: 0x40000, 0x20000 and the eight value
        // bits. When none is set, the else branch only gives the strings definite values, since no
        // later block that reads them can run.
        if ((count & 0x67730L) != 0L) {
            ObservableField<String> login = null;
            String login_text = null;
            s = null;
            s1 = null;
            s2 = null;
            s3 = null;
            s4 = null;
            s5 = null;
            s6 = null;
            s7 = null;
            // 0x60010 is the full-pass bit, the new-model bit and the login bit combined. The
            // observable is registered as field 4 before it is read, so its later changes come
            // back through onFieldChange. A missing model or field leaves s3 null.
            if ((count & 0x60010L) != 0L) {
                if (registrationdata != null)
                    login = registrationdata.getLogin();
                updateRegistration(4, login);
                if (login != null)
                    login_text = login.get();
                s3 = login_text;
            }
            if ((count & 0x60020L) != 0L) {
                ObservableField<String> email = null;
                String email_text = null;
                if (registrationdata != null)
                    email = registrationdata.getEmail();
                updateRegistration(5, email);
                if (email != null)
                    email_text = email.get();
                s4 = email_text;
            }
            if ((count & 0x60100L) != 0L) {
                ObservableField<String> password = null;
                String password_text = null;
                if (registrationdata != null)
                    password = registrationdata.getPassword();
                updateRegistration(8, password);
                if (password != null)
                    password_text = password.get();
                s5 = password_text;
            }
            // Registers birthdate as field 9 and formats it as day, month and year. The date stays
            // null when the model or the field is missing.
            if ((count & 0x60200L) != 0L) {
                NonNullObservableField<Date> birthdate = null;
                Date date = null;
                if (registrationdata != null)
                    birthdate = registrationdata.getBirthdate();
                updateRegistration(9, birthdate);
                if (birthdate != null)
                    date = birthdate.get();
                s6 = DateUtils.INSTANCE.formatDayMonthYear(date);
            }
            // The gender label is null unless the model, the field and the value are all present.
            if ((count & 0x60400L) != 0L) {
                ObservableField<Gender> gender = null;
                Gender gender_value = null;
                String gender_label = null;
                if (registrationdata != null)
                    gender = registrationdata.getGender();
                updateRegistration(10, gender);
                if (gender != null)
                    gender_value = gender.get();
                if (gender_value != null)
                    gender_label = gender_value.getTitle();
                s7 = gender_label;
            }
            // The city name for passwordInput follows the same null chain and is registered as
            // field 12.
            if ((count & 0x61000L) != 0L) {
                ObservableField<City> citySingleEvent = null;
                City city_value = null;
                String city_name = null;
                if (registrationdata != null) {
                    citySingleEvent = registrationdata.getCity();
                }
                updateRegistration(12, citySingleEvent);
                if (citySingleEvent != null) {
                    city_value = citySingleEvent.get();
                }
                if (city_value != null) {
                    city_name = city_value.getName();
                }
                s = city_name;
            }
            if ((count & 0x62000L) != 0L) {
                ObservableField<String> name = null;
                String name_text = null;
                if (registrationdata != null)
                    name = registrationdata.getName();
                updateRegistration(13, name);
                if (name != null)
                    name_text = name.get();
                s1 = name_text;
            }
            // The country value comes from getCountry and is registered as field 14; its name
            // feeds emailInput.
            if ((count & 0x64000L) != 0L) {
                ObservableField<Region> terms = null;
                String region_name = null;
                Region region = null;
                if (registrationdata != null) {
                    terms = registrationdata.getCountry();
                }
                updateRegistration(14, terms);
                if (terms != null) {
                    region = terms.get();
                }
                if (region != null) {
                    region_name = region.getName();
                }
                s2 = region_name;
            }
        } else {
            s2 = s7 = s6 = s5 = s4 = s3 = s1 = s = null;
        }
        // Only a full invalidation sets these fixed properties. A new view model alone (0x20000)
        // leaves them and the listeners as they were.
        if ((count & 0x40000L) != 0L) {
            usernameInput.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), com.lorberia.workout100days.R.drawable.cake_variant));
            usernameInput.setTitle(getRoot().getResources().getString(com.lorberia.workout100days.R.string.registrationItemBirthdate));
            passwordInput.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), com.lorberia.workout100days.R.drawable.city));
            passwordInput.setTitle(getRoot().getResources().getString(com.lorberia.workout100days.R.string.city));
            emailInput.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), com.lorberia.workout100days.R.drawable.web));
            emailInput.setTitle(getRoot().getResources().getString(com.lorberia.workout100days.R.string.country));
            extraInput.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), com.lorberia.workout100days.R.drawable.gender_male_female));
            extraInput.setTitle(getRoot().getResources().getString(com.lorberia.workout100days.R.string.registrationItemGender));
            progressLayout.setText(getRoot().getResources().getString(com.lorberia.workout100days.R.string.registrationHeader));
            // Email keyboard. The name field below adds word capitalisation and the password field
            // a password variation, each combined with TYPE_CLASS_TEXT.
            leftItem.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            leftItem.setHint(getRoot().getResources().getString(com.lorberia.workout100days.R.string.registrationHintEmail));
            leftItem.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), com.lorberia.workout100days.R.drawable.ic_email));
            // Gives leftItem the email listener in place of the one stored in emailField; on the
            // first full pass the stored one is null.
            ViewDataBinding.setBindingInverseListener(leftItem, emailField, emailListener);
            rightItem.setInputType(InputType.TYPE_CLASS_TEXT);
            rightItem.setHint(getRoot().getResources().getString(com.lorberia.workout100days.R.string.registrationHintLogin));
            rightItem.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), com.lorberia.workout100days.R.drawable.account_outline));
            ViewDataBinding.setBindingInverseListener(rightItem, loginField, loginListener);
            topItem.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            topItem.setHint(getRoot().getResources().getString(com.lorberia.workout100days.R.string.registrationHintName));
            topItem.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), com.lorberia.workout100days.R.drawable.account_outline));
            ViewDataBinding.setBindingInverseListener(topItem, nameField, nameListener);
            bottomItem.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            bottomItem.setHint(getRoot().getResources().getString(com.lorberia.workout100days.R.string.registrationHintPassword));
            bottomItem.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), com.lorberia.workout100days.R.drawable.ic_lock_outline_black_24dp));
            ViewDataBinding.setBindingInverseListener(bottomItem, passwordField, passwordListener);
        }
        // Each write uses the same mask as its read above, so a view is written only with a
        // freshly read value. For example, with only 0x10 set, just rightItem.setText runs.
        if ((count & 0x60200L) != 0L) {
            usernameInput.setSubtitle(s6);
        }
        if ((count & 0x61000L) != 0L) {
            passwordInput.setSubtitle(s);
        }
        if ((count & 0x64000L) != 0L) {
            emailInput.setSubtitle(s2);
        }
        if ((count & 0x60400L) != 0L) {
            extraInput.setSubtitle(s7);
        }
        if ((count & 0x60020L) != 0L) {
            leftItem.setText(s4);
        }
        if ((count & 0x60010L) != 0L) {
            rightItem.setText(s3);
        }
        if ((count & 0x62000L) != 0L) {
            topItem.setText(s1);
        }
        if ((count & 0x60100L) != 0L) {
            bottomItem.setText(s5);
        }
        // Recorded after installation, so the next full pass passes these same listeners as the
        // ones to replace.
        if ((count & 0x40000L) != 0L) {
            emailField = emailListener;
            loginField = loginListener;
            nameField = nameListener;
            passwordField = passwordListener;
        }
        // Runs pending work on the included bindings now, so the values just set reach their views
        // in this same pass.
        ViewDataBinding.executeBindingsOn(progressLayout);
        ViewDataBinding.executeBindingsOn(rightItem);
        ViewDataBinding.executeBindingsOn(leftItem);
        ViewDataBinding.executeBindingsOn(bottomItem);
        ViewDataBinding.executeBindingsOn(topItem);
        ViewDataBinding.executeBindingsOn(emailInput);
        ViewDataBinding.executeBindingsOn(passwordInput);
        ViewDataBinding.executeBindingsOn(extraInput);
        ViewDataBinding.executeBindingsOn(usernameInput);
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any of the nine included bindings still has work queued.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        if (rightItem.hasPendingBindings()) {
            return true;
        }
        if (leftItem.hasPendingBindings()) {
            return true;
        }
        if (bottomItem.hasPendingBindings()) {
            return true;
        }
        if (topItem.hasPendingBindings()) {
            return true;
        }
        if (emailInput.hasPendingBindings()) {
            return true;
        }
        if (passwordInput.hasPendingBindings()) {
            return true;
        }
        if (extraInput.hasPendingBindings()) {
            return true;
        }
        if (usernameInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: 0x40000 is in every mask, so the next pass redoes
            // everything whatever the other bits were. The children are invalidated too before the
            // rebind is requested.
            dirtyFlags = 0x40000L;
        }
        progressLayout.invalidateAll();
        rightItem.invalidateAll();
        leftItem.invalidateAll();
        bottomItem.invalidateAll();
        topItem.invalidateAll();
        emailInput.invalidateAll();
        passwordInput.invalidateAll();
        extraInput.invalidateAll();
        usernameInput.invalidateAll();
        requestRebind();
    }
}
