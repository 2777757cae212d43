/*
 * Gives drawable resource names fixed int ids and holds no logic. Some ids are written into their
 * declarations. The rest are blank finals that the static block at the end fills in. In the abc_
 * group the two kinds alternate by name, so a name's id is found in whichever of the two places
 * assigns it. Across that group the ids rise by one in declaration order, from 0x7f080006 to
 * 0x7f080054, with no gaps.
 */
package app.resources;

/**
 * Holds integer ids for drawable resources. Every value shares the 0x7f08 type prefix, which sets
 * them apart from the 0x7f07 ids in Dimen. Ids must stay unique within this class.
 */
public final class Drawable {
    /**
     * Blank final, assigned only in the static block. Callers read it at run time rather than
     * inlining a copied value, and it cannot serve as a switch case label.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Initialized constants like this one are inlined into callers at compile time. Changing one
     * needs those callers rebuilt to take effect.
     */
    public static final int abc_action_bar_item_background_material = 0x7f080007;
    /**
     * Set to 0x7f080008 in the static block, one above the inline 0x7f080007 of the name before
     * it.
     */
    public static final int abc_btn_borderless_material;
    /**
     * Reading this or any other blank final from another class initializes Drawable and runs the
     * static block first. Reading an inline constant such as
     * abc_action_bar_item_background_material does not, since its value is already copied into the
     * caller.
     */
    public static final int abc_btn_check_material;
    /**
     * Gets 0x7f08000a from the static block, directly below the inline 0x7f08000b of
     * abc_btn_check_to_on_mtrl_000.
     */
    public static final int abc_btn_check_material_anim;
    /**
     * The numeric suffixes are part of the resource names, as in _000 and _015. They are not
     * derived from the id. Here both the suffixes and the ids are consecutive: 0x7f08000b and
     * 0x7f08000c.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
    /**
     * The static block resumes here with 0x7f08000d and 0x7f08000e, right after the inline
     * 0x7f08000c.
     */
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080012;
    /**
     * Ids 0x7f080011 to 0x7f080014 are assigned inline. The blank finals either side of them take
     * 0x7f08000f, 0x7f080010 and 0x7f080015 from the static block, so the full run stays
     * contiguous.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080014;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    /**
     * The inline 0x7f080018 lies between abc_cab_background_top_mtrl_alpha at 0x7f080017 and
     * abc_dialog_material_background at 0x7f080019, which are both static-block ids. An id moved
     * from one style of assignment to the other must keep its value, or the run gains a gap or a
     * duplicate.
     */
    public static final int abc_control_background_material = 0x7f080018;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material;
    /**
     * The inline pair 0x7f08001c and 0x7f08001d follows abc_ic_ab_back_material, which the static
     * block sets to 0x7f08001b.
     */
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001c;
    public static final int abc_ic_clear_material = 0x7f08001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 0x7f08001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 0x7f080022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 0x7f080026;
    public static final int abc_ic_voice_search_api_material = 0x7f080027;
    public static final int abc_item_background_holo_dark = 0x7f080028;
    public static final int abc_item_background_holo_light = 0x7f080029;
    public static final int abc_list_divider_material = 0x7f08002a;
    /**
     * This is the one static-block id between 0x7f080026 and 0x7f080035, and it fills 0x7f08002b.
     * Every other abc_ id in that range is inline.
     */
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 0x7f08002c;
    public static final int abc_list_longpressed_holo = 0x7f08002d;
    public static final int abc_list_pressed_holo_dark = 0x7f08002e;
    public static final int abc_list_pressed_holo_light = 0x7f08002f;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080031;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080033;
    public static final int abc_list_selector_holo_dark = 0x7f080034;
    public static final int abc_list_selector_holo_light = 0x7f080035;
    /**
     * This and the next four names take 0x7f080036 to 0x7f08003a from the static block. They fill
     * the space between the inline 0x7f080035 and 0x7f08003b.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003b;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003d;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003e;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08003f;
    /**
     * Starts ten static-block ids, 0x7f080040 to 0x7f080049, closed by the inline 0x7f08004a of
     * abc_tab_indicator_mtrl_alpha.
     */
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_star_black_48dp;
    public static final int abc_star_half_black_48dp;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004a;
    /**
     * Begins the last static-block run, nine ids from 0x7f08004b to 0x7f080053, ending just below
     * abc_vector_test.
     */
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl;
    public static final int abc_text_select_handle_middle_mtrl;
    public static final int abc_text_select_handle_right_mtrl;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * Last id of the abc_ group, 0x7f080054. The next name jumps to 0x7f080069.
     */
    public static final int abc_vector_test = 0x7f080054;
    /**
     * These come in four related ids each, the checked and unchecked state images plus one
     * drawable for each direction between them, at 0x7f080069 to 0x7f08006c.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080069;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08006a;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08006b;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08006c;
    /**
     * The ids skip from 0x7f08006c to 0x7f080073, and no field in this class holds the ones
     * between. The radio group repeats the checkbox pattern of two state images and two
     * transitions, at 0x7f080073 to 0x7f080076.
     */
    public static final int btn_radio_off_mtrl = 0x7f080073;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080074;
    public static final int btn_radio_on_mtrl = 0x7f080075;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080076;
    /**
     * Notification drawables hold consecutive ids from 0x7f0801fa to 0x7f080205. All of them are
     * inlined constants.
     */
    public static final int notification_action_background = 0x7f0801fa;
    public static final int notification_bg = 0x7f0801fb;
    public static final int notification_bg_low = 0x7f0801fc;
    public static final int notification_bg_low_normal = 0x7f0801fd;
    public static final int notification_bg_low_pressed = 0x7f0801fe;
    public static final int notification_bg_normal = 0x7f0801ff;
    public static final int notification_bg_normal_pressed = 0x7f080200;
    public static final int notification_icon_background = 0x7f080201;
    public static final int notification_template_icon_bg = 0x7f080202;
    public static final int notification_template_icon_low_bg = 0x7f080203;
    public static final int notification_tile_bg = 0x7f080204;
    public static final int notify_panel_notification_icon_bg = 0x7f080205;
    /**
     * The tooltip frames take 0x7f08029f and 0x7f0802a0, far above the notification run's last id,
     * 0x7f080205. Like every name after abc_vector_test, both are inline.
     */
    public static final int tooltip_frame_dark = 0x7f08029f;
    public static final int tooltip_frame_light = 0x7f0802a0;

    static {
        // Runs once, at class initialization. Every blank final declared above must be assigned
        // here exactly once, and the compiler rejects a missing or repeated assignment. The values
        // must not repeat any inline id in this class.
        abc_ab_share_pack_mtrl_alpha = 0x7f080006;
        // Values here rise in the order of the declarations. 0x7f080007 is skipped because
        // abc_action_bar_item_background_material holds it inline.
        abc_btn_borderless_material = 0x7f080008;
        abc_btn_check_material = 0x7f080009;
        abc_btn_check_material_anim = 0x7f08000a;
        abc_btn_colored_material = 0x7f08000d;
        abc_btn_default_mtrl_shape = 0x7f08000e;
        abc_btn_radio_material = 0x7f08000f;
        abc_btn_radio_material_anim = 0x7f080010;
        abc_cab_background_internal_bg = 0x7f080015;
        abc_cab_background_top_material = 0x7f080016;
        abc_cab_background_top_mtrl_alpha = 0x7f080017;
        abc_dialog_material_background = 0x7f080019;
        abc_edit_text_material = 0x7f08001a;
        abc_ic_ab_back_material = 0x7f08001b;
        // 0x7f08001e falls between the inline 0x7f08001d and 0x7f08001f, which keeps id order the
        // same as declaration order for the abc_ic_ names.
        abc_ic_commit_search_api_mtrl_alpha = 0x7f08001e;
        abc_ic_menu_copy_mtrl_am_alpha = 0x7f080020;
        abc_ic_menu_cut_mtrl_alpha = 0x7f080021;
        abc_ic_menu_paste_mtrl_am_alpha = 0x7f080023;
        abc_ic_menu_selectall_mtrl_alpha = 0x7f080024;
        abc_ic_menu_share_mtrl_alpha = 0x7f080025;
        abc_list_divider_mtrl_alpha = 0x7f08002b;
        abc_menu_hardkey_panel_mtrl_mult = 0x7f080036;
        abc_popup_background_mtrl_mult = 0x7f080037;
        abc_ratingbar_indicator_material = 0x7f080038;
        abc_ratingbar_material = 0x7f080039;
        abc_ratingbar_small_material = 0x7f08003a;
        // Picks up at 0x7f080040, after the five inline scrubber ids 0x7f08003b to 0x7f08003f.
        abc_seekbar_thumb_material = 0x7f080040;
        abc_seekbar_tick_mark_material = 0x7f080041;
        abc_seekbar_track_material = 0x7f080042;
        abc_spinner_mtrl_am_alpha = 0x7f080043;
        abc_spinner_textfield_background_material = 0x7f080044;
        abc_star_black_48dp = 0x7f080045;
        abc_star_half_black_48dp = 0x7f080046;
        abc_switch_thumb_material = 0x7f080047;
        abc_switch_track_mtrl_alpha = 0x7f080048;
        abc_tab_indicator_material = 0x7f080049;
        // 0x7f08004a is passed over because abc_tab_indicator_mtrl_alpha holds it inline.
        abc_text_cursor_material = 0x7f08004b;
        abc_text_select_handle_left_mtrl = 0x7f08004c;
        abc_text_select_handle_middle_mtrl = 0x7f08004d;
        abc_text_select_handle_right_mtrl = 0x7f08004e;
        abc_textfield_activated_mtrl_alpha = 0x7f08004f;
        abc_textfield_default_mtrl_alpha = 0x7f080050;
        abc_textfield_search_activated_mtrl_alpha = 0x7f080051;
        abc_textfield_search_default_mtrl_alpha = 0x7f080052;
        // This is the last value set here, 0x7f080053. The next id, 0x7f080054, is written into
        // the declaration of abc_vector_test.
        abc_textfield_search_material = 0x7f080053;
    }
}
