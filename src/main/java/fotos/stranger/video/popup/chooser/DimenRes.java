/*
 * Holds public static final int constants named after sizes, margins and layout dimensions, with
 * no methods and no instance state. Every initializer is a literal, so each field is a
 * compile-time constant that javac inlines into the classes that use it. Editing a value here
 * needs those classes recompiled to take effect. Fields are in ASCII name order, which interleaves
 * camelCase and snake_case names by their first characters.
 */
package fotos.stranger.video.popup.chooser;

/**
 * The class is final, and its implicit public constructor builds an object with no state. All use
 * goes through the static fields.
 */
public final class DimenRes {
    /**
     * The two capitalised names come first because uppercase sorts before lowercase in ASCII.
     */
    public static final int InappIconHeight = 2131165293;
    public static final int InappIconWidth = 2131165294;
    public static final int abc_action_bar_content_inset_material = 2131165240;
    public static final int abc_action_bar_default_height_material = 2131165239;
    public static final int abc_action_bar_default_padding_end_material = 2131165242;
    public static final int abc_action_bar_default_padding_start_material = 2131165241;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165243;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165248;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165247;
    public static final int abc_action_bar_progress_bar_size = 2131165205;
    public static final int abc_action_bar_stacked_max_height = 2131165204;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165203;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165245;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165244;
    public static final int abc_action_button_min_height_material = 2131165251;
    public static final int abc_action_button_min_width_material = 2131165250;
    public static final int abc_action_button_min_width_overflow_material = 2131165249;
    public static final int abc_alert_dialog_button_bar_height = 2131165229;
    public static final int abc_button_inset_horizontal_material = 2131165217;
    public static final int abc_button_inset_vertical_material = 2131165216;
    public static final int abc_button_padding_horizontal_material = 2131165219;
    public static final int abc_button_padding_vertical_material = 2131165218;
    public static final int abc_config_prefDialogWidth = 2131165202;
    public static final int abc_control_corner_material = 2131165222;
    public static final int abc_control_inset_material = 2131165220;
    public static final int abc_control_padding_material = 2131165221;
    public static final int abc_dialog_fixed_height_major = 2131165214;
    public static final int abc_dialog_fixed_height_minor = 2131165215;
    public static final int abc_dialog_fixed_width_major = 2131165212;
    public static final int abc_dialog_fixed_width_minor = 2131165213;
    public static final int abc_dialog_list_padding_vertical_material = 2131165230;
    public static final int abc_dialog_min_width_major = 2131165232;
    public static final int abc_dialog_min_width_minor = 2131165233;
    public static final int abc_dialog_padding_material = 2131165227;
    public static final int abc_dialog_padding_top_material = 2131165228;
    /**
     * These abc_disabled_alpha_* fields are separate from the disabled_alpha_material_* fields
     * further down, and the values differ. Both prefixes must be kept distinct when referencing
     * them.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165269;
    public static final int abc_disabled_alpha_material_light = 2131165268;
    public static final int abc_dropdownitem_icon_width = 2131165211;
    public static final int abc_dropdownitem_text_padding_left = 2131165209;
    public static final int abc_dropdownitem_text_padding_right = 2131165210;
    public static final int abc_edit_text_inset_bottom_material = 2131165225;
    public static final int abc_edit_text_inset_horizontal_material = 2131165223;
    public static final int abc_edit_text_inset_top_material = 2131165224;
    public static final int abc_floating_window_z = 2131165267;
    public static final int abc_list_item_padding_horizontal_material = 2131165246;
    public static final int abc_panel_menu_list_width = 2131165206;
    public static final int abc_search_view_preferred_width = 2131165208;
    public static final int abc_search_view_text_min_width = 2131165207;
    public static final int abc_seekbar_track_background_height_material = 2131165270;
    public static final int abc_seekbar_track_progress_height_material = 2131165271;
    public static final int abc_select_dialog_padding_start_material = 2131165231;
    public static final int abc_switch_padding = 2131165226;
    public static final int abc_text_size_body_1_material = 2131165261;
    public static final int abc_text_size_body_2_material = 2131165260;
    public static final int abc_text_size_button_material = 2131165263;
    public static final int abc_text_size_caption_material = 2131165262;
    public static final int abc_text_size_display_1_material = 2131165255;
    public static final int abc_text_size_display_2_material = 2131165254;
    public static final int abc_text_size_display_3_material = 2131165253;
    public static final int abc_text_size_display_4_material = 2131165252;
    public static final int abc_text_size_headline_material = 2131165256;
    public static final int abc_text_size_large_material = 2131165264;
    public static final int abc_text_size_medium_material = 2131165265;
    public static final int abc_text_size_menu_material = 2131165259;
    public static final int abc_text_size_small_material = 2131165266;
    public static final int abc_text_size_subhead_material = 2131165258;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165238;
    public static final int abc_text_size_title_material = 2131165257;
    public static final int abc_text_size_title_material_toolbar = 2131165237;
    /**
     * Here camelCase names such as actionBarHeight and activity_horizontal_margin mix, sorted only
     * by their characters. A name's style says nothing about its value range.
     */
    public static final int actionBarHeight = 2131165285;
    public static final int activity_horizontal_margin = 2131165272;
    public static final int activity_vertical_margin = 2131165273;
    public static final int appAdaptorHeight = 2131165288;
    public static final int appAdaptorImgHeight = 2131165291;
    public static final int appAdaptorImgWidth = 2131165292;
    public static final int appAdaptorWidth = 2131165289;
    public static final int appGridHeight = 2131165295;
    public static final int appLayoutMargin = 2131165284;
    public static final int appViewMidMargin = 2131165290;
    /**
     * The *_height and *_width partners, such as back, frd, play and shuffle, hold values that
     * aren't adjacent. Don't compute one from the other.
     */
    public static final int back_height = 2131165303;
    public static final int back_width = 2131165274;
    public static final int cardview_compat_inset_shadow = 2131165186;
    public static final int cardview_default_elevation = 2131165185;
    public static final int cardview_default_radius = 2131165184;
    public static final int disabled_alpha_material_dark = 2131165198;
    public static final int disabled_alpha_material_light = 2131165197;
    public static final int first_screen = 2131165279;
    public static final int frd_height = 2131165304;
    public static final int frd_width = 2131165275;
    public static final int fullscreen = 2131165320;
    /**
     * height_popup and popup_height are different constants with different values, as are
     * width_popup and popup_width. Swapping the word order in a caller picks the other value
     * without any compile error.
     */
    public static final int height_popup = 2131165278;
    public static final int highlight_alpha_material_colored = 2131165201;
    public static final int highlight_alpha_material_dark = 2131165200;
    public static final int highlight_alpha_material_light = 2131165199;
    public static final int lay_marg = 2131165311;
    public static final int lock_height = 2131165309;
    public static final int lock_width = 2131165308;
    public static final int mainButtonLayoutHeight = 2131165281;
    public static final int mainButtonLayoutWidth = 2131165282;
    public static final int mainButtonpadding = 2131165280;
    public static final int mainLayoutMargin = 2131165283;
    public static final int mainOptionbtnHeight = 2131165286;
    public static final int mainOptionbtnWidth = 2131165287;
    public static final int mainbtnImage = 2131165300;
    public static final int mainviewmargin = 2131165299;
    public static final int margin = 2131165310;
    public static final int notification_large_icon_height = 2131165235;
    public static final int notification_large_icon_width = 2131165234;
    public static final int notification_subtext_size = 2131165236;
    public static final int place_autocomplete_button_padding = 2131165187;
    public static final int place_autocomplete_powered_by_google_height = 2131165195;
    public static final int place_autocomplete_powered_by_google_start = 2131165196;
    public static final int place_autocomplete_prediction_height = 2131165190;
    public static final int place_autocomplete_prediction_horizontal_margin = 2131165191;
    /**
     * This name also appears in ColorRes with a different value. Qualify it with the class name
     * wherever both classes are in scope.
     */
    public static final int place_autocomplete_prediction_primary_text = 2131165192;
    public static final int place_autocomplete_prediction_secondary_text = 2131165193;
    public static final int place_autocomplete_progress_horizontal_margin = 2131165189;
    public static final int place_autocomplete_progress_size = 2131165188;
    public static final int place_autocomplete_separator_start = 2131165194;
    public static final int play_height = 2131165305;
    public static final int play_width = 2131165276;
    /**
     * This is the word-order twin of height_popup above, and its value differs.
     */
    public static final int popup_height = 2131165307;
    public static final int popup_width = 2131165302;
    public static final int shuffle_height = 2131165306;
    public static final int shuffle_width = 2131165301;
    public static final int speedIconHeight = 2131165296;
    public static final int speedIconWidth = 2131165297;
    /**
     * The tab_* names end in _h or _w. Sorting puts _h ahead of _w for the same stem, so each pair
     * reads height first.
     */
    public static final int tab_app_h = 2131165317;
    public static final int tab_app_w = 2131165316;
    public static final int tab_f_h = 2131165315;
    public static final int tab_f_w = 2131165314;
    public static final int tab_img_h = 2131165318;
    public static final int tab_img_w = 2131165319;
    public static final int tab_play_h = 2131165313;
    public static final int tab_play_w = 2131165312;
    public static final int tutorialImgHeight = 2131165298;
    /**
     * This is the word-order twin of popup_width, with its own value. It sorts last because 'w' is
     * the highest first letter here.
     */
    public static final int width_popup = 2131165277;
}
