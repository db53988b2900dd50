/*
 * Three lookup tables that turn a FormMode ordinal into a case number for switch statements. In
 * all three, REGISTER maps to 1 and UPDATE maps to 2. Each array is sized by
 * FormMode.values().length. A constant added later keeps the default 0 in its slot and matches no
 * case until an entry is added.
 */
package com.lorberia.workout100days.screens.activity_login.presenter2;

public final class ModeSwitchMaps {
    public static final int[] $EnumSwitchMapping$0 = new int[FormMode.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Indexing by ordinal keeps the tables correct if the constants are reordered. For
        // example, UPDATE.ordinal() is 1 today, so slot 1 holds 2.
        $EnumSwitchMapping$0[FormMode.REGISTER.ordinal()] = 1;
        $EnumSwitchMapping$0[FormMode.UPDATE.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[FormMode.values().length];
        $EnumSwitchMapping$1[FormMode.REGISTER.ordinal()] = 1;
        $EnumSwitchMapping$1[FormMode.UPDATE.ordinal()] = 2;
        $EnumSwitchMapping$2 = new int[FormMode.values().length];
        $EnumSwitchMapping$2[FormMode.REGISTER.ordinal()] = 1;
        $EnumSwitchMapping$2[FormMode.UPDATE.ordinal()] = 2;
    }
}
