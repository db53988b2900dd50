/*
 * View contract that shows progress, a plain message, or an error with a title and a message.
 */
package com.lorberia.workout100days.screens.activity_login.presenter;

public interface LoginView {
    void showProgress();

    void showMessage(String message);

    void showError(String title, String message);
}
