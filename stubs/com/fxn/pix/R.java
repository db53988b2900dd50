/*
 * Stand-in for com.fxn.pix.R, the resource class of the Pix image-picker library (not served by
 * Maven Central): the gallery rows that app/ui/gallery inflates from it. The layouts are in the
 * app's res, so the ids are the app's.
 */
package com.fxn.pix;

public final class R {

    public static final class layout {
        public static final int header_row = com.lorberia.workout100days.R.layout.header_row;
        public static final int main_image = com.lorberia.workout100days.R.layout.main_image;
        public static final int inital_image = com.lorberia.workout100days.R.layout.inital_image;
    }

    public static final class id {
        public static final int header = com.lorberia.workout100days.R.id.header;
        public static final int preview = com.lorberia.workout100days.R.id.preview;
        public static final int selection = com.lorberia.workout100days.R.id.selection;
    }
}
