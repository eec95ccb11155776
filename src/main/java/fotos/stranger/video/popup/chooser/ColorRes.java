/*
 * Holds public static final int constants named after colors, with no methods and no instance
 * state. Each initializer is a literal, so every field is a compile-time constant that javac
 * copies into each class that reads it. A changed value reaches those classes only after they are
 * recompiled. Fields are sorted by name in ASCII order, not by value, so look a value up by its
 * name and expect no numeric pattern down the list.
 */
package fotos.stranger.video.popup.chooser;

/**
 * Declared final so it can't be subclassed. It still has the implicit public constructor, but an
 * instance adds nothing because every member is static.
 */
public final class ColorRes {
    /**
     * This is first because uppercase letters sort before lowercase ones in ASCII. Later
     * capitalised names would also land ahead of the lowercase block.
     */
    public static final int Exit_Primary = 2131099750;
    public static final int abc_background_cache_hint_selector_material_dark = 2131099751;
    public static final int abc_background_cache_hint_selector_material_light = 2131099752;
    public static final int abc_color_highlight_material = 2131099753;
    public static final int abc_input_method_navigation_guard = 2131099691;
    public static final int abc_primary_text_disable_only_material_dark = 2131099754;
    public static final int abc_primary_text_disable_only_material_light = 2131099755;
    public static final int abc_primary_text_material_dark = 2131099756;
    public static final int abc_primary_text_material_light = 2131099757;
    /**
     * The unsuffixed name and its _normal, _pressed and _selected siblings are four separate
     * constants with unrelated values. A shared prefix implies no numeric link, so each must be
     * referenced by its full name.
     */
    public static final int abc_search_url_text = 2131099758;
    public static final int abc_search_url_text_normal = 2131099688;
    public static final int abc_search_url_text_pressed = 2131099690;
    public static final int abc_search_url_text_selected = 2131099689;
    public static final int abc_secondary_text_material_dark = 2131099759;
    public static final int abc_secondary_text_material_light = 2131099760;
    /**
     * In each _dark/_light pair the two fields hold different values, and neither order follows
     * the other. Swapping the suffix in a caller silently selects a different constant rather than
     * failing to compile.
     */
    public static final int accent_material_dark = 2131099705;
    public static final int accent_material_light = 2131099704;
    public static final int app_color = 2131099746;
    public static final int background_floating_material_dark = 2131099696;
    public static final int background_floating_material_light = 2131099697;
    public static final int background_material_dark = 2131099694;
    public static final int background_material_light = 2131099695;
    public static final int black = 2131099748;
    public static final int bright_foreground_disabled_material_dark = 2131099714;
    public static final int bright_foreground_disabled_material_light = 2131099715;
    public static final int bright_foreground_inverse_material_dark = 2131099716;
    public static final int bright_foreground_inverse_material_light = 2131099717;
    public static final int bright_foreground_material_dark = 2131099712;
    public static final int bright_foreground_material_light = 2131099713;
    public static final int button_material_dark = 2131099706;
    public static final int button_material_light = 2131099707;
    public static final int cardview_dark_background = 2131099649;
    public static final int cardview_light_background = 2131099648;
    public static final int cardview_shadow_end_color = 2131099651;
    public static final int cardview_shadow_start_color = 2131099650;
    public static final int common_action_bar_splitter = 2131099660;
    /**
     * The unsuffixed entry and its _default, _disabled, _focused and _pressed variants are
     * independent ints. Reordering or renaming one leaves the others untouched.
     */
    public static final int common_google_signin_btn_text_dark = 2131099761;
    public static final int common_google_signin_btn_text_dark_default = 2131099661;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099663;
    public static final int common_google_signin_btn_text_dark_focused = 2131099664;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099662;
    public static final int common_google_signin_btn_text_light = 2131099762;
    public static final int common_google_signin_btn_text_light_default = 2131099665;
    public static final int common_google_signin_btn_text_light_disabled = 2131099667;
    public static final int common_google_signin_btn_text_light_focused = 2131099668;
    public static final int common_google_signin_btn_text_light_pressed = 2131099666;
    public static final int common_plus_signin_btn_text_dark = 2131099763;
    public static final int common_plus_signin_btn_text_dark_default = 2131099652;
    public static final int common_plus_signin_btn_text_dark_disabled = 2131099654;
    public static final int common_plus_signin_btn_text_dark_focused = 2131099655;
    public static final int common_plus_signin_btn_text_dark_pressed = 2131099653;
    public static final int common_plus_signin_btn_text_light = 2131099764;
    public static final int common_plus_signin_btn_text_light_default = 2131099656;
    public static final int common_plus_signin_btn_text_light_disabled = 2131099658;
    public static final int common_plus_signin_btn_text_light_focused = 2131099659;
    public static final int common_plus_signin_btn_text_light_pressed = 2131099657;
    public static final int dim_foreground_disabled_material_dark = 2131099720;
    public static final int dim_foreground_disabled_material_light = 2131099721;
    public static final int dim_foreground_material_dark = 2131099718;
    public static final int dim_foreground_material_light = 2131099719;
    public static final int foreground_material_dark = 2131099692;
    public static final int foreground_material_light = 2131099693;
    public static final int highlighted_text_material_dark = 2131099724;
    public static final int highlighted_text_material_light = 2131099725;
    public static final int hint_foreground_material_dark = 2131099722;
    public static final int hint_foreground_material_light = 2131099723;
    /**
     * These numbered names sort character by character, so material_grey_50 comes after
     * material_grey_300 below. Don't read list position as numeric order.
     */
    public static final int material_blue_grey_800 = 2131099743;
    public static final int material_blue_grey_900 = 2131099744;
    public static final int material_blue_grey_950 = 2131099745;
    public static final int material_deep_teal_200 = 2131099741;
    public static final int material_deep_teal_500 = 2131099742;
    public static final int material_grey_100 = 2131099739;
    public static final int material_grey_300 = 2131099738;
    public static final int material_grey_50 = 2131099740;
    public static final int material_grey_600 = 2131099737;
    public static final int material_grey_800 = 2131099736;
    public static final int material_grey_850 = 2131099735;
    public static final int material_grey_900 = 2131099734;
    /**
     * A field with this exact name also exists in DimenRes with a different value. Callers must
     * qualify it with the class name, or a static import of both classes becomes ambiguous.
     */
    public static final int place_autocomplete_prediction_primary_text = 2131099671;
    public static final int place_autocomplete_prediction_primary_text_highlight = 2131099672;
    public static final int place_autocomplete_prediction_secondary_text = 2131099673;
    public static final int place_autocomplete_search_hint = 2131099670;
    public static final int place_autocomplete_search_text = 2131099669;
    public static final int place_autocomplete_separator = 2131099674;
    public static final int primary_dark_material_dark = 2131099700;
    public static final int primary_dark_material_light = 2131099701;
    public static final int primary_material_dark = 2131099698;
    public static final int primary_material_light = 2131099699;
    public static final int primary_text_default_material_dark = 2131099728;
    public static final int primary_text_default_material_light = 2131099726;
    public static final int primary_text_disabled_material_dark = 2131099732;
    public static final int primary_text_disabled_material_light = 2131099730;
    public static final int ripple_material_dark = 2131099702;
    public static final int ripple_material_light = 2131099703;
    public static final int secondary_text_default_material_dark = 2131099729;
    public static final int secondary_text_default_material_light = 2131099727;
    public static final int secondary_text_disabled_material_dark = 2131099733;
    public static final int secondary_text_disabled_material_light = 2131099731;
    /**
     * Both the plain switch_thumb_*_material_* names and the _disabled and _normal variants exist
     * as distinct constants. Check the full suffix when referencing one.
     */
    public static final int switch_thumb_disabled_material_dark = 2131099710;
    public static final int switch_thumb_disabled_material_light = 2131099711;
    public static final int switch_thumb_material_dark = 2131099765;
    public static final int switch_thumb_material_light = 2131099766;
    public static final int switch_thumb_normal_material_dark = 2131099708;
    public static final int switch_thumb_normal_material_light = 2131099709;
    public static final int transpernt = 2131099747;
    /**
     * The wallet_* names use holo_dark/holo_light suffixes rather than material_*, and not every
     * combination exists. For example, there is a holo_light primary text entry but no holo_dark
     * one.
     */
    public static final int wallet_bright_foreground_disabled_holo_light = 2131099680;
    public static final int wallet_bright_foreground_holo_dark = 2131099675;
    public static final int wallet_bright_foreground_holo_light = 2131099681;
    public static final int wallet_dim_foreground_disabled_holo_dark = 2131099677;
    public static final int wallet_dim_foreground_holo_dark = 2131099676;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131099679;
    public static final int wallet_dim_foreground_inverse_holo_dark = 2131099678;
    public static final int wallet_highlighted_text_holo_dark = 2131099685;
    public static final int wallet_highlighted_text_holo_light = 2131099684;
    public static final int wallet_hint_foreground_holo_dark = 2131099683;
    public static final int wallet_hint_foreground_holo_light = 2131099682;
    public static final int wallet_holo_blue_light = 2131099686;
    public static final int wallet_link_text_light = 2131099687;
    public static final int wallet_primary_text_holo_light = 2131099767;
    public static final int wallet_secondary_text_holo_dark = 2131099768;
    /**
     * This is last in ASCII order. A new lowercase name that sorts after it should follow it to
     * keep lookup by name predictable.
     */
    public static final int white = 2131099749;
}
