/*
 * Screen view that also supplies a LoginAction through getInitialAction.
 */
package com.lorberia.workout100days.screens.activity_login;

import app.ui.base.ScreenView;

public interface LoginView extends ScreenView {

    LoginAction getInitialAction();

}
