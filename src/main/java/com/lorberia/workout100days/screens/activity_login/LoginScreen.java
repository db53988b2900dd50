/*
 * Screen names LoginScreenFactory accepts; the constants mirror LoginAction one to one.
 */
package com.lorberia.workout100days.screens.activity_login;

public enum LoginScreen {
    LOGIN,
    REGISTRATION,
}
