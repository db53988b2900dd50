/*
 * Two lookup tables that turn enum ordinals into switch case numbers. The FormMode table sets only
 * UPDATE to 1 and leaves REGISTER at 0, so REGISTER matches no case. The second table maps the
 * rxlifecycle FragmentEvent CREATE to 1 and CREATE_VIEW to 2. Every other event stays 0.
 */
package com.lorberia.workout100days.screens.activity_login.presenter2;

public final class RouteSwitchMaps {
    public static final int[] $EnumSwitchMapping$0 = new int[FormMode.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[FormMode.UPDATE.ordinal()] = 1;
        // Sized by FragmentEvent.values().length, so every event has a slot even though only two
        // are filled.
        $EnumSwitchMapping$1 = new int[com.trello.rxlifecycle3.android.FragmentEvent.values().length];
        $EnumSwitchMapping$1[com.trello.rxlifecycle3.android.FragmentEvent.CREATE.ordinal()] = 1;
        $EnumSwitchMapping$1[com.trello.rxlifecycle3.android.FragmentEvent.CREATE_VIEW.ordinal()] = 2;
    }

}
