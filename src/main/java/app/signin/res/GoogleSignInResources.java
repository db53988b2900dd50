/*
 * Declares only public static final int constants, one for each sign-in button or icon resource
 * name, in a final class that cannot be subclassed. As compile-time constants they can appear in
 * switch cases and annotations, and code that uses one must be recompiled to see a changed value.
 */
package app.signin.res;

final public class GoogleSignInResources {

    /**
     * The nineteen common_ values run consecutively from 2131230870 to 2131230888, in declaration
     * order.
     */
    public static final int common_full_open_on_phone = 2131230870;

    public static final int common_google_signin_btn_icon_dark = 2131230871;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230872;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230873;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230874;

    public static final int common_google_signin_btn_icon_disabled = 2131230875;

    public static final int common_google_signin_btn_icon_light = 2131230876;

    public static final int common_google_signin_btn_icon_light_focused = 2131230877;

    public static final int common_google_signin_btn_icon_light_normal = 2131230878;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131230879;

    public static final int common_google_signin_btn_text_dark = 2131230880;

    public static final int common_google_signin_btn_text_dark_focused = 2131230881;

    public static final int common_google_signin_btn_text_dark_normal = 2131230882;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131230883;

    public static final int common_google_signin_btn_text_disabled = 2131230884;

    public static final int common_google_signin_btn_text_light = 2131230885;

    public static final int common_google_signin_btn_text_light_focused = 2131230886;

    public static final int common_google_signin_btn_text_light_normal = 2131230887;

    public static final int common_google_signin_btn_text_light_normal_background = 2131230888;

    /**
     * Numbering jumps here, so this pair's values cannot be derived from the button constants by
     * counting on.
     */
    public static final int googleg_disabled_color_18 = 2131230911;

    public static final int googleg_standard_color_18 = 2131230912;
}
