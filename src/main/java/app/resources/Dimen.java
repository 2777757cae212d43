/*
 * Holds a flat table of named int values: each is a public static final field, with no methods and
 * no instance state. Most fields get their value where they are declared, while fifteen are left
 * blank and get theirs in the static initializer at the end of the class. Read in declaration
 * order, the values rise strictly from first field to last, so no two fields share a value.
 * Callers only read fields; no call order is needed beyond the class being initialized, which Java
 * does before the first read of any blank field.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed. Every member is static, so an instance made through the
 * default constructor would carry nothing of use.
 */
public final class Dimen {
    /**
     * A field with a constant initializer like this one is a compile-time constant in Java.
     * Classes that read it get the number copied into their own bytecode, so a changed value here
     * only reaches them after they are recompiled too.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070004;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070005;
    public static final int abc_action_bar_default_height_material = 0x7f070006;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070007;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070008;
    public static final int abc_action_bar_elevation_material = 0x7f070009;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000a;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000b;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000c;
    /**
     * Declared without a value and assigned once in the static block below. It is therefore not a
     * compile-time constant: readers fetch it at run time, and it cannot serve as a switch case
     * label. Giving it an inline value would change both of these.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070010;
    public static final int abc_action_button_min_height_material = 0x7f070011;
    public static final int abc_action_button_min_width_material = 0x7f070012;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070013;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070014;
    public static final int abc_alert_dialog_button_dimen = 0x7f070015;
    public static final int abc_button_inset_horizontal_material = 0x7f070016;
    public static final int abc_button_inset_vertical_material = 0x7f070017;
    public static final int abc_button_padding_horizontal_material = 0x7f070018;
    public static final int abc_button_padding_vertical_material = 0x7f070019;
    /**
     * Blank like the pair above. Its value, 0x7f07001a, fills the slot between 0x7f070019 on the
     * line before and 0x7f07001c two lines down.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 0x7f07001c;
    public static final int abc_control_inset_material = 0x7f07001d;
    public static final int abc_control_padding_material = 0x7f07001e;
    public static final int abc_dialog_corner_radius_material = 0x7f07001f;
    public static final int abc_dialog_fixed_height_major = 0x7f070020;
    public static final int abc_dialog_fixed_height_minor = 0x7f070021;
    public static final int abc_dialog_fixed_width_major = 0x7f070022;
    public static final int abc_dialog_fixed_width_minor = 0x7f070023;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070024;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070025;
    public static final int abc_dialog_min_width_major = 0x7f070026;
    public static final int abc_dialog_min_width_minor = 0x7f070027;
    public static final int abc_dialog_padding_material = 0x7f070028;
    public static final int abc_dialog_padding_top_material = 0x7f070029;
    public static final int abc_dialog_title_divider_material = 0x7f07002a;
    public static final int abc_disabled_alpha_material_dark = 0x7f07002b;
    public static final int abc_disabled_alpha_material_light = 0x7f07002c;
    /**
     * Blank final, assigned in the static block. Its value keeps the run between 0x7f07002c and
     * 0x7f07002f unbroken.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002f;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070030;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070031;
    public static final int abc_edit_text_inset_top_material = 0x7f070032;
    public static final int abc_floating_window_z = 0x7f070033;
    public static final int abc_list_item_height_large_material = 0x7f070034;
    public static final int abc_list_item_height_material = 0x7f070035;
    public static final int abc_list_item_height_small_material = 0x7f070036;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070037;
    public static final int abc_panel_menu_list_width = 0x7f070038;
    public static final int abc_progress_bar_height_material = 0x7f070039;
    /**
     * Blank final pair, set in the static block to 0x7f07003a and 0x7f07003b, just after
     * 0x7f070039 above.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 0x7f07003c;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003d;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003e;
    /**
     * Three blank finals, set in the static block to 0x7f07003f, 0x7f070040 and 0x7f070041,
     * between 0x7f07003e and the 0x7f070042 that follows.
     */
    public static final int abc_star_big;
    public static final int abc_star_medium;
    public static final int abc_star_small;
    public static final int abc_switch_padding = 0x7f070042;
    public static final int abc_text_size_body_1_material = 0x7f070043;
    public static final int abc_text_size_body_2_material = 0x7f070044;
    public static final int abc_text_size_button_material = 0x7f070045;
    public static final int abc_text_size_caption_material = 0x7f070046;
    public static final int abc_text_size_display_1_material = 0x7f070047;
    public static final int abc_text_size_display_2_material = 0x7f070048;
    public static final int abc_text_size_display_3_material = 0x7f070049;
    public static final int abc_text_size_display_4_material = 0x7f07004a;
    public static final int abc_text_size_headline_material = 0x7f07004b;
    public static final int abc_text_size_large_material = 0x7f07004c;
    public static final int abc_text_size_medium_material = 0x7f07004d;
    public static final int abc_text_size_menu_header_material = 0x7f07004e;
    public static final int abc_text_size_menu_material = 0x7f07004f;
    public static final int abc_text_size_small_material = 0x7f070050;
    public static final int abc_text_size_subhead_material = 0x7f070051;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070052;
    public static final int abc_text_size_title_material = 0x7f070053;
    public static final int abc_text_size_title_material_toolbar = 0x7f070054;
    /**
     * The numbering is not contiguous: it jumps from 0x7f070054 to 0x7f07005e here. A value cannot
     * be worked out from a field's position or by counting lines.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f07005e;
    public static final int compat_button_inset_vertical_material = 0x7f07005f;
    public static final int compat_button_padding_horizontal_material = 0x7f070060;
    public static final int compat_button_padding_vertical_material = 0x7f070061;
    public static final int compat_control_corner_material = 0x7f070062;
    public static final int compat_notification_large_icon_max_height = 0x7f070063;
    public static final int compat_notification_large_icon_max_width = 0x7f070064;
    /**
     * Another jump, from 0x7f070064 to 0x7f0700aa. Ascending order still holds across the gap.
     */
    public static final int disabled_alpha_material_dark = 0x7f0700aa;
    public static final int disabled_alpha_material_light = 0x7f0700ab;
    public static final int highlight_alpha_material_colored = 0x7f0700b9;
    public static final int highlight_alpha_material_dark = 0x7f0700ba;
    public static final int highlight_alpha_material_light = 0x7f0700bb;
    public static final int hint_alpha_material_dark = 0x7f0700bc;
    public static final int hint_alpha_material_light = 0x7f0700bd;
    public static final int hint_pressed_alpha_material_dark = 0x7f0700be;
    public static final int hint_pressed_alpha_material_light = 0x7f0700bf;
    /**
     * The values jump from 0x7f0700bf to 0x7f0701b9 at this group.
     */
    public static final int notification_action_icon_size = 0x7f0701b9;
    public static final int notification_action_text_size = 0x7f0701ba;
    public static final int notification_big_circle_margin = 0x7f0701bb;
    public static final int notification_content_margin_start = 0x7f0701bc;
    public static final int notification_large_icon_height = 0x7f0701bd;
    public static final int notification_large_icon_width = 0x7f0701be;
    public static final int notification_main_column_padding_top = 0x7f0701bf;
    /**
     * 0x7f0701c0 is skipped between the previous field and this one, so even within one name group
     * the values can have holes.
     */
    public static final int notification_media_narrow_margin = 0x7f0701c1;
    public static final int notification_right_icon_size = 0x7f0701c2;
    public static final int notification_right_side_padding_top = 0x7f0701c3;
    public static final int notification_small_icon_background_padding = 0x7f0701c4;
    public static final int notification_small_icon_size_as_large = 0x7f0701c5;
    public static final int notification_subtext_size = 0x7f0701c6;
    /**
     * 0x7f0701c7 is skipped here, as 0x7f0701c0 was above.
     */
    public static final int notification_top_pad = 0x7f0701c8;
    public static final int notification_top_pad_large_text = 0x7f0701c9;
    public static final int tooltip_corner_radius = 0x7f0701f3;
    public static final int tooltip_horizontal_padding = 0x7f0701f4;
    public static final int tooltip_margin = 0x7f0701f5;
    /**
     * Blank final pair. They are set to 0x7f0701f6 and 0x7f0701f7, which sit between the inline
     * 0x7f0701f5 above and 0x7f0701f8 below.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 0x7f0701f8;
    /**
     * The last two fields are blank. They are set to 0x7f0701f9 and 0x7f0701fa, after the final
     * inline value 0x7f0701f8.
     */
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        abc_action_bar_stacked_max_height = 0x7f07000d;
        abc_action_bar_stacked_tab_max_width = 0x7f07000e;
        abc_cascading_menus_min_smallest_width = 0x7f07001a;
        abc_config_prefDialogWidth = 0x7f07001b;
        abc_dropdownitem_icon_width = 0x7f07002d;
        abc_dropdownitem_text_padding_left = 0x7f07002e;
        abc_search_view_preferred_height = 0x7f07003a;
        abc_search_view_preferred_width = 0x7f07003b;
        // These three consecutive values fill the gap left between the inline 0x7f07003e and
        // 0x7f070042.
        abc_star_big = 0x7f07003f;
        abc_star_medium = 0x7f070040;
        abc_star_small = 0x7f070041;
        // These four interleave with the inline 0x7f0701f8. Two fall before it and two after, so
        // moving a value inline or out of this block does not change the order.
        tooltip_precise_anchor_extra_offset = 0x7f0701f6;
        tooltip_precise_anchor_threshold = 0x7f0701f7;
        tooltip_y_offset_non_touch = 0x7f0701f9;
        // After this last assignment all fifteen blank fields hold their values. Only then can any
        // code outside the class read them.
        tooltip_y_offset_touch = 0x7f0701fa;
    }
}
