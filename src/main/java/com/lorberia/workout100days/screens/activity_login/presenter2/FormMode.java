/*
 * Enum of the two form modes, REGISTER and UPDATE, used as switch keys by ModeSwitchMaps and
 * RouteSwitchMaps.
 */
package com.lorberia.workout100days.screens.activity_login.presenter2;

public enum FormMode {
    REGISTER,
    UPDATE
}
