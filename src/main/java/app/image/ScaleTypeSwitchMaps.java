/*
 * Holds a lookup table from ImageScaling.ScaleType ordinals to switch case numbers: FIT_CENTER is
 * 1, CENTER_CROP is 2, and any other constant stays 0.
 */
package app.image;

public final class ScaleTypeSwitchMaps {
    // Case labels for ImageScaling.ScaleType ordinals
    public static final int[] $EnumSwitchMapping$0 = new int[ImageScaling.ScaleType.values().length];

    static {
        $EnumSwitchMapping$0[ImageScaling.ScaleType.FIT_CENTER.ordinal()] = 1;
        $EnumSwitchMapping$0[ImageScaling.ScaleType.CENTER_CROP.ordinal()] = 2;
    }
}
