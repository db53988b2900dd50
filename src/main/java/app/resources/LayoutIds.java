/*
 * Holds named int constants for layouts in the same form as the drawable constants. They are
 * compile-time values inlined into any reading class, ascend in declaration order and never
 * repeat.
 */
package app.resources;

/**
 * Class containing the layout resource ids of the support library
 */
@SuppressWarnings("unused")
public final class LayoutIds {
    /**
     * Values rise by one from 2131492864 here to 2131492891 on abc_tooltip, 28 fields in all. For
     * example, abc_action_menu_layout at 2131492867 is the fourth field, since 2131492867 -
     * 2131492864 = 3.
     */
    public static final int abc_action_bar_title_item = 2131492864;

    public static final int abc_action_bar_up_container = 2131492865;

    public static final int abc_action_menu_item_layout = 2131492866;

    public static final int abc_action_menu_layout = 2131492867;

    public static final int abc_action_mode_bar = 2131492868;

    public static final int abc_action_mode_close_item_material = 2131492869;

    public static final int abc_activity_chooser_view = 2131492870;

    public static final int abc_activity_chooser_view_list_item = 2131492871;

    public static final int abc_alert_dialog_button_bar_material = 2131492872;

    public static final int abc_alert_dialog_material = 2131492873;

    public static final int abc_alert_dialog_title_material = 2131492874;

    public static final int abc_cascading_menu_item_layout = 2131492875;

    public static final int abc_dialog_title_material = 2131492876;

    public static final int abc_expanded_menu_layout = 2131492877;

    public static final int abc_list_menu_item_checkbox = 2131492878;

    public static final int abc_list_menu_item_icon = 2131492879;

    public static final int abc_list_menu_item_layout = 2131492880;

    public static final int abc_list_menu_item_radio = 2131492881;

    public static final int abc_popup_menu_header_item_layout = 2131492882;

    public static final int abc_popup_menu_item_layout = 2131492883;

    public static final int abc_screen_content_include = 2131492884;

    public static final int abc_screen_simple = 2131492885;

    public static final int abc_screen_simple_overlay_action_mode = 2131492886;

    public static final int abc_screen_toolbar = 2131492887;

    public static final int abc_search_dropdown_item_icons_2line = 2131492888;

    public static final int abc_search_view = 2131492889;

    public static final int abc_select_dialog_material = 2131492890;

    public static final int abc_tooltip = 2131492891;

    /**
     * After abc_tooltip the values turn sparse: 2131492911 follows 2131492891, a gap of 20. Later
     * gaps of 77, 7, 4 and 20 separate small runs, so no id from here on can be derived from a
     * neighbour's value.
     */
    public static final int custom_dialog = 2131492911;

    public static final int notification_action = 2131492988;

    public static final int notification_action_tombstone = 2131492989;

    public static final int notification_template_custom_big = 2131492996;

    public static final int notification_template_icon_group = 2131492997;

    public static final int notification_template_part_chronometer = 2131493001;

    public static final int notification_template_part_time = 2131493002;

    public static final int select_dialog_item_material = 2131493022;

    public static final int select_dialog_multichoice_material = 2131493023;

    public static final int select_dialog_singlechoice_material = 2131493024;

    /**
     * This is the final and largest value, 2131493026, two above 2131493024. The value 2131493025
     * between them is not assigned in this class.
     */
    public static final int support_simple_spinner_dropdown_item = 2131493026;
}
