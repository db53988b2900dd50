package app.image;

/**
 * FIT_CENTER maps to 1 and CENTER_CROP to 2; any other ScaleType stays 0.
 */
public final class ScaleTypeSwitchMaps {
    // Case labels for ImageScaler.ScaleType ordinals
    public static final int[] $EnumSwitchMapping$0 = new int[ImageScaler.ScaleType.values().length];

    static {
        $EnumSwitchMapping$0[ImageScaler.ScaleType.FIT_CENTER.ordinal()] = 1;
        $EnumSwitchMapping$0[ImageScaler.ScaleType.CENTER_CROP.ordinal()] = 2;
    }
}
