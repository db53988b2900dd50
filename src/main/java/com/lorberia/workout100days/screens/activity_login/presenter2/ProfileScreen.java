/*
 * Screen contract, extending ArticleView, for the profile form. It reports its FormMode and
 * current RegistrationData, toggles loading, and opens pickers that return the chosen value
 * through a callback. It also saves the collected fields. Callers pass a Function1 to each picker
 * and get the picked Date, Gender, Region or City back asynchronously instead of as a return
 * value.
 */
package com.lorberia.workout100days.screens.activity_login.presenter2;

import com.lorberia.workout100days.screens.activity_login.model.Gender;
import com.lorberia.workout100days.screens.activity_login.registration.RegistrationData;
import app.model.City;
import app.model.Region;
import app.ui.base.ArticleView;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ProfileScreen extends ArticleView {
    void closeScreen();

    FormMode getMode();

    RegistrationData getState();

    void hideLoading();

    /**
     * The callback returns Unit, so only the argument carries the result.
     */
    void pickBirthDate(Function1<? super Date, Unit> function1);

    void pickGender(Function1<? super Gender, Unit> function1);

    /**
     * Takes the current Region along with the callback.
     */
    void pickGoal(Region region, Function1<? super Region, Unit> function1);

    void pickValue(int i, City city, Function1<? super City, Unit> function1);

    /**
     * The parameter order is name, phone, email. RegistrationApi.updateUser and registerUser take
     * email before phone, so map the arguments explicitly.
     */
    void saveProfile(String name, String phone, String email, Region goal, City city, Gender gender, Date birthDate);

    void showLoading();
}
