/*
 * Empty type; LoginModule.bindRouter exposes LoginPresenterImpl under it.
 */
package com.lorberia.workout100days.screens.activity_login;

public interface LoginRouter {
}
