package app.training.log;

import app.activity.types.ActivityType;

/**
 * Switch table mapping day types to their branch indices.
 */
public final class ActivityStatusMapping {

    /**
     * Sized by ActivityType count; types not set below keep 0, while listed types map to 1 through 4.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ActivityType.values().length];

    static {
        $EnumSwitchMapping$0[ActivityType.TRAINING.ordinal()] = 1;
        $EnumSwitchMapping$0[ActivityType.STRETCHING.ordinal()] = 2;
        $EnumSwitchMapping$0[ActivityType.REST.ordinal()] = 3;
        $EnumSwitchMapping$0[ActivityType.SICK.ordinal()] = 4;
    }
}
