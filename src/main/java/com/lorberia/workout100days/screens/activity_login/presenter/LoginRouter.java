/*
 * Navigation contract for the login screen: close it, or move on to the next screen.
 */
package com.lorberia.workout100days.screens.activity_login.presenter;

public interface LoginRouter {

    void closeScreen();

    void next();
}
