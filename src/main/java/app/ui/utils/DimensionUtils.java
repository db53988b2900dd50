package app.ui.utils;

import android.content.Context;
import android.content.res.Resources;

public final class DimensionUtils {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    private DimensionUtils() {
    }

    public static float dpToPixels(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
