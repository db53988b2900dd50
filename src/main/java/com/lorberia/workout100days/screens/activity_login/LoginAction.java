/*
 * Actions the login flow accepts; LoginNavigatorDelegate turns each into a screen change.
 */
package com.lorberia.workout100days.screens.activity_login;

public enum LoginAction {
    LOGIN,
    REGISTRATION,
}
