/*
 * Receives a LoginAction; LoginNavigatorDelegate implements it by opening the matching screen.
 */
package com.lorberia.workout100days.screens.activity_login;

public interface LoginActionHandler {

    void handleAction(LoginAction action);

}
