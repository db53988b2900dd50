/*
 * View-model contract for the profile form. It toggles loading, opens date, gender and goal
 * pickers, closes the screen, and submits RegistrationData as either a registration or a profile
 * update.
 */
package com.lorberia.workout100days.screens.activity_login.presenter2;

import com.lorberia.workout100days.screens.activity_login.registration.RegistrationData;

public interface ProfileView {
    void showLoading();

    void hideLoading();

    void showDatePicker();

    void showGenderPicker();

    void showGoalPicker();

    void closeScreen();

    void register(RegistrationData data);

    void updateProfile(RegistrationData data);
}
