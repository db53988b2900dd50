package app.training.log;

import app.activity.types.DayType;

/**
 * Switch table mapping day types to their branch indices.
 */
public final class ActivityStatusMapping {

    /**
     * Sized by DayType count; types not set below keep 0, while listed types map to 1 through 4.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[DayType.values().length];

    static {
        $EnumSwitchMapping$0[DayType.TRAINING.ordinal()] = 1;
        $EnumSwitchMapping$0[DayType.STRETCHING.ordinal()] = 2;
        $EnumSwitchMapping$0[DayType.REST.ordinal()] = 3;
        $EnumSwitchMapping$0[DayType.SICK.ordinal()] = 4;
    }
}
