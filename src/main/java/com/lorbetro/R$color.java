/*
 * Maps 274 color names to int resource identifiers, each a compile-time constant that code passes
 * where a color resource id is expected, so the color itself is looked up at run time rather than
 * stored here. Every value has the same upper half, 0x7f0d, and differs only in its lower 16 bits.
 * Those lower bits form two unbroken runs, 0x0000 to 0x00f8 and 0x00f9 to 0x0111. Within each run
 * the names climb alphabetically with the number, and the two runs are merged into one
 * alphabetical list. There is no state, method or call order; callers read the fields directly.
 */
package com.lorbetro;

/**
 * Declared final with no explicit constructor, so it cannot be subclassed, though the implicit
 * public constructor still allows instances, which carry nothing since every member is static. The
 * dollar sign is an ordinary identifier character here, so Java source names this top-level type
 * R$color. Each field is static final and initialized with a literal, so javac copies its value
 * into every class that reads it. Editing a number here therefore leaves already-compiled callers
 * holding the old one until they are rebuilt.
 */
public final class R$color {
    /**
     * First entry of the second run: low half 0x00f9, one past window_background at 0x00f8, which
     * ends the first run. Here alphabetical position and numeric order disagree, so sorting the
     * fields by name does not sort them by id.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d00f9;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0d00fa;
    public static final int abc_btn_colored_borderless_text_material = 0x7f0d00fb;
    public static final int abc_color_highlight_material = 0x7f0d00fc;
    /**
     * Holds 0x0000, the lowest id in the class. It is the first name alphabetically within the
     * first run, which is why the abc_ entries listed above it carry higher numbers from the
     * second run.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0d0000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0d00fd;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0d00fe;
    public static final int abc_primary_text_material_dark = 0x7f0d00ff;
    public static final int abc_primary_text_material_light = 0x7f0d0100;
    /**
     * abc_search_url_text sits in the second run at 0x0101, while the _normal, _pressed and
     * _selected names below it hold 0x0001 to 0x0003 in the first run. A shared prefix does not
     * imply adjacent ids.
     */
    public static final int abc_search_url_text = 0x7f0d0101;
    public static final int abc_search_url_text_normal = 0x7f0d0001;
    public static final int abc_search_url_text_pressed = 0x7f0d0002;
    public static final int abc_search_url_text_selected = 0x7f0d0003;
    public static final int abc_secondary_text_material_dark = 0x7f0d0102;
    public static final int abc_secondary_text_material_light = 0x7f0d0103;
    public static final int abc_tint_btn_checkable = 0x7f0d0104;
    public static final int abc_tint_default = 0x7f0d0105;
    public static final int abc_tint_edittext = 0x7f0d0106;
    public static final int abc_tint_seek_thumb = 0x7f0d0107;
    public static final int abc_tint_spinner = 0x7f0d0108;
    public static final int abc_tint_switch_thumb = 0x7f0d0109;
    public static final int abc_tint_switch_track = 0x7f0d010a;
    /**
     * Continues the first run at 0x0004, straight after abc_search_url_text_selected at 0x0003,
     * and skips every abc_ name that belongs to the second run.
     */
    public static final int about_text_color = 0x7f0d0004;
    public static final int accent_material_dark = 0x7f0d0005;
    public static final int accent_material_light = 0x7f0d0006;
    public static final int actionbar_opacity = 0x7f0d0007;
    /**
     * alph_90_white (0x0008) and alpht_90_white (0x0011) are distinct fields with distinct ids,
     * and each must be referenced exactly as spelled.
     */
    public static final int alph_90_white = 0x7f0d0008;
    public static final int alpha_gray = 0x7f0d0009;
    public static final int alpht_10_white = 0x7f0d000a;
    public static final int alpht_30_white = 0x7f0d000b;
    public static final int alpht_40_white = 0x7f0d000c;
    public static final int alpht_50_white = 0x7f0d000d;
    public static final int alpht_60_white = 0x7f0d000e;
    public static final int alpht_70_white = 0x7f0d000f;
    public static final int alpht_80_white = 0x7f0d0010;
    public static final int alpht_90_white = 0x7f0d0011;
    public static final int ampm_text_color = 0x7f0d0012;
    public static final int app_start_bg = 0x7f0d0013;
    public static final int app_start_button_pressed = 0x7f0d0014;
    public static final int background_floating_material_dark = 0x7f0d0015;
    public static final int background_floating_material_light = 0x7f0d0016;
    public static final int background_material_dark = 0x7f0d0017;
    public static final int background_material_light = 0x7f0d0018;
    public static final int background_tab_pressed = 0x7f0d0019;
    public static final int badge_green = 0x7f0d001a;
    public static final int badge_red = 0x7f0d001b;
    public static final int bg_touch = 0x7f0d001c;
    /**
     * Worked example: black is 0x7f0d001d, whose low half 0x001d is 29. Because the first run is
     * contiguous from abc_input_method_navigation_guard at 0, black is the thirtieth name of that
     * run.
     */
    public static final int black = 0x7f0d001d;
    public static final int blue = 0x7f0d001e;
    public static final int bright_foreground_disabled_material_dark = 0x7f0d001f;
    public static final int bright_foreground_disabled_material_light = 0x7f0d0020;
    public static final int bright_foreground_inverse_material_dark = 0x7f0d0021;
    public static final int bright_foreground_inverse_material_light = 0x7f0d0022;
    public static final int bright_foreground_material_dark = 0x7f0d0023;
    public static final int bright_foreground_material_light = 0x7f0d0024;
    /**
     * bt_inventroy_green, bt_inventroy_grey and inventroy_background are referenced only by these
     * exact spellings, and they hold first-run ids 0x0025, 0x0026 and 0x0082.
     */
    public static final int bt_inventroy_green = 0x7f0d0025;
    public static final int bt_inventroy_grey = 0x7f0d0026;
    public static final int button_material_dark = 0x7f0d0027;
    public static final int button_material_light = 0x7f0d0028;
    public static final int calendar_header = 0x7f0d0029;
    public static final int card_spearte_line = 0x7f0d002a;
    public static final int chat_sys = 0x7f0d002b;
    public static final int chat_time_line = 0x7f0d002c;
    public static final int circle_3_transparent = 0x7f0d002d;
    public static final int circle_5_transparent = 0x7f0d002e;
    public static final int circle_6_transparent = 0x7f0d002f;
    public static final int circle_background = 0x7f0d0030;
    public static final int column_background = 0x7f0d0031;
    public static final int comment_chat_time = 0x7f0d0032;
    public static final int comment_child_bg = 0x7f0d0033;
    public static final int comment_child_pressed = 0x7f0d0034;
    public static final int comment_parent_pressed = 0x7f0d0035;
    public static final int comment_tool_bar = 0x7f0d0036;
    /**
     * The text after common_ has no link to the value. common_00966E holds 0x7f0d0037, an
     * identifier that follows its neighbours in the first run, so the name must not be read as the
     * field's value.
     */
    public static final int common_00966E = 0x7f0d0037;
    public static final int common_04FF7F = 0x7f0d0038;
    public static final int common_303030 = 0x7f0d0039;
    public static final int common_353535 = 0x7f0d003a;
    public static final int common_3A = 0x7f0d003b;
    public static final int common_3CB477 = 0x7f0d003c;
    public static final int common_3CB478 = 0x7f0d003d;
    public static final int common_4A90E2 = 0x7f0d003e;
    public static final int common_4BC38C = 0x7f0d003f;
    public static final int common_4C4C4C = 0x7f0d0040;
    public static final int common_4D4D4D = 0x7f0d0041;
    /**
     * common_50000000 and common_50FFFFFF take consecutive ids 0x0042 and 0x0043. Like every field
     * here, each one is a lookup key and not a packed color.
     */
    public static final int common_50000000 = 0x7f0d0042;
    public static final int common_50FFFFFF = 0x7f0d0043;
    public static final int common_58852 = 0x7f0d0044;
    public static final int common_666666 = 0x7f0d0045;
    public static final int common_6A6A6A = 0x7f0d0046;
    public static final int common_707070 = 0x7f0d0047;
    public static final int common_76CAA0 = 0x7f0d0048;
    public static final int common_888888 = 0x7f0d0049;
    public static final int common_8AD2AE = 0x7f0d004a;
    public static final int common_90FFFFFF = 0x7f0d004b;
    public static final int common_999999 = 0x7f0d004c;
    public static final int common_9E9E9E = 0x7f0d004d;
    public static final int common_A0DABD = 0x7f0d004e;
    public static final int common_B2B2B2 = 0x7f0d004f;
    public static final int common_BEBEBE = 0x7f0d0050;
    public static final int common_C8C8C8 = 0x7f0d0051;
    public static final int common_DCDCDC = 0x7f0d0052;
    public static final int common_EBF7F1 = 0x7f0d0053;
    public static final int common_F16161 = 0x7f0d0054;
    public static final int common_F3F4F5 = 0x7f0d0055;
    public static final int common_FAAF50 = 0x7f0d0056;
    public static final int common_FAFAFA = 0x7f0d0057;
    public static final int common_FF515163 = 0x7f0d0058;
    public static final int common_FFE6E6E6 = 0x7f0d0059;
    public static final int common_FFFFFF = 0x7f0d005a;
    public static final int common_background = 0x7f0d005b;
    public static final int count_bg = 0x7f0d005c;
    public static final int create_now = 0x7f0d005d;
    public static final int darker_blue = 0x7f0d005e;
    /**
     * date_picker_selector jumps to 0x010b in the second run, while date_picker_text_normal below
     * it continues the first run at 0x005f. Code that compares ids or ranges over them must not
     * assume that alphabetically adjacent names are numerically adjacent.
     */
    public static final int date_picker_selector = 0x7f0d010b;
    public static final int date_picker_text_normal = 0x7f0d005f;
    public static final int date_picker_view_animator = 0x7f0d0060;
    public static final int date_picker_year_selector = 0x7f0d010c;
    public static final int design_fab_shadow_end_color = 0x7f0d0061;
    public static final int design_fab_shadow_mid_color = 0x7f0d0062;
    public static final int design_fab_shadow_start_color = 0x7f0d0063;
    public static final int design_fab_stroke_end_inner_color = 0x7f0d0064;
    public static final int design_fab_stroke_end_outer_color = 0x7f0d0065;
    public static final int design_fab_stroke_top_inner_color = 0x7f0d0066;
    public static final int design_fab_stroke_top_outer_color = 0x7f0d0067;
    public static final int design_snackbar_background_color = 0x7f0d0068;
    public static final int design_textinput_error_color_dark = 0x7f0d0069;
    public static final int design_textinput_error_color_light = 0x7f0d006a;
    public static final int dim_foreground_disabled_material_dark = 0x7f0d006b;
    public static final int dim_foreground_disabled_material_light = 0x7f0d006c;
    public static final int dim_foreground_material_dark = 0x7f0d006d;
    public static final int dim_foreground_material_light = 0x7f0d006e;
    /**
     * Same split as the date picker entries: done_text_color is in the second run at 0x010d, but
     * its _disabled and _normal variants hold first-run ids 0x006f and 0x0070.
     */
    public static final int done_text_color = 0x7f0d010d;
    public static final int done_text_color_disabled = 0x7f0d006f;
    public static final int done_text_color_normal = 0x7f0d0070;
    public static final int drawer_menu_item_background_normal = 0x7f0d0071;
    public static final int drawer_menu_item_background_pressed = 0x7f0d0072;
    public static final int drawer_menu_item_black_background_normal = 0x7f0d0073;
    public static final int drawer_menu_item_gray_background_normal = 0x7f0d0074;
    public static final int edit_text = 0x7f0d0075;
    public static final int foreground_material_dark = 0x7f0d0076;
    public static final int foreground_material_light = 0x7f0d0077;
    public static final int guide_btn_normal = 0x7f0d0078;
    public static final int guide_btn_pressed = 0x7f0d0079;
    public static final int guide_tv_selected = 0x7f0d007a;
    public static final int guide_tv_unselected = 0x7f0d007b;
    public static final int highlighted_text_material_dark = 0x7f0d007c;
    public static final int highlighted_text_material_light = 0x7f0d007d;
    public static final int hint_foreground_material_dark = 0x7f0d007e;
    public static final int hint_foreground_material_light = 0x7f0d007f;
    public static final int icon_bgcolor = 0x7f0d0080;
    public static final int icon_side = 0x7f0d0081;
    public static final int inventroy_background = 0x7f0d0082;
    public static final int light_gray = 0x7f0d0083;
    public static final int lightest_gray = 0x7f0d0084;
    public static final int line_background = 0x7f0d0085;
    public static final int line_green_transparent = 0x7f0d0086;
    public static final int line_orange_transparent = 0x7f0d0087;
    public static final int list_divider_color = 0x7f0d0088;
    public static final int list_item_background_normal = 0x7f0d0089;
    public static final int list_item_background_pressed = 0x7f0d008a;
    public static final int list_item_name = 0x7f0d008b;
    public static final int listname_label = 0x7f0d008c;
    public static final int listname_must = 0x7f0d008d;
    public static final int login_btn_normal = 0x7f0d008e;
    public static final int login_btn_pressed = 0x7f0d008f;
    public static final int login_btn_text = 0x7f0d0090;
    public static final int logout_normal = 0x7f0d0091;
    public static final int logout_pressed = 0x7f0d0092;
    public static final int main_background = 0x7f0d0093;
    public static final int main_black = 0x7f0d0094;
    public static final int main_blue_back = 0x7f0d0095;
    public static final int main_gray = 0x7f0d0096;
    public static final int mask = 0x7f0d0097;
    public static final int material_blue_grey_800 = 0x7f0d0098;
    public static final int material_blue_grey_900 = 0x7f0d0099;
    public static final int material_blue_grey_950 = 0x7f0d009a;
    public static final int material_deep_teal_200 = 0x7f0d009b;
    public static final int material_deep_teal_500 = 0x7f0d009c;
    public static final int material_grey_100 = 0x7f0d009d;
    public static final int material_grey_300 = 0x7f0d009e;
    public static final int material_grey_50 = 0x7f0d009f;
    public static final int material_grey_600 = 0x7f0d00a0;
    public static final int material_grey_800 = 0x7f0d00a1;
    public static final int material_grey_850 = 0x7f0d00a2;
    public static final int material_grey_900 = 0x7f0d00a3;
    public static final int menu_background = 0x7f0d00a4;
    public static final int my_green = 0x7f0d00a5;
    public static final int my_item_addInList = 0x7f0d00a6;
    public static final int my_item_remove = 0x7f0d00a7;
    /**
     * nine, six and three hold 0x7f0d00a8, 0x7f0d00cc and 0x7f0d00e7. These are identifiers like
     * every other field, not the numbers their names spell.
     */
    public static final int nine = 0x7f0d00a8;
    public static final int numbers_text_color = 0x7f0d00a9;
    /**
     * Takes second-run id 0x010e, between done_text_color at 0x010d and switch_thumb_material_dark
     * at 0x010f, although alphabetically it sits among first-run names.
     */
    public static final int pingji_pinpai_title = 0x7f0d010e;
    public static final int primary = 0x7f0d00aa;
    public static final int primary_alpha = 0x7f0d00ab;
    public static final int primary_dark = 0x7f0d00ac;
    public static final int primary_dark_material_dark = 0x7f0d00ad;
    public static final int primary_dark_material_light = 0x7f0d00ae;
    public static final int primary_material_dark = 0x7f0d00af;
    public static final int primary_material_light = 0x7f0d00b0;
    public static final int primary_text_default_material_dark = 0x7f0d00b1;
    public static final int primary_text_default_material_light = 0x7f0d00b2;
    public static final int primary_text_disabled_material_dark = 0x7f0d00b3;
    public static final int primary_text_disabled_material_light = 0x7f0d00b4;
    public static final int product_img_bg = 0x7f0d00b5;
    /**
     * The six product_level_ entries hold consecutive ids 0x00b6 to 0x00bb. A caller could map a
     * level n from 1 to 6 to 0x7f0d00b5 + n, but that holds only while these values stay as shown,
     * so indexing through the fields themselves survives renumbering.
     */
    public static final int product_level_1 = 0x7f0d00b6;
    public static final int product_level_2 = 0x7f0d00b7;
    public static final int product_level_3 = 0x7f0d00b8;
    public static final int product_level_4 = 0x7f0d00b9;
    public static final int product_level_5 = 0x7f0d00ba;
    public static final int product_level_6 = 0x7f0d00bb;
    public static final int pugnotification_background = 0x7f0d00bc;
    public static final int pugnotification_color_white = 0x7f0d00bd;
    public static final int recommend_text_fenzi = 0x7f0d00be;
    public static final int red = 0x7f0d00bf;
    public static final int red_bubble = 0x7f0d00c0;
    public static final int red_light = 0x7f0d00c1;
    public static final int reddish_orange = 0x7f0d00c2;
    public static final int redish_orange_fill = 0x7f0d00c3;
    public static final int reply_background = 0x7f0d00c4;
    public static final int ripple_material_dark = 0x7f0d00c5;
    public static final int ripple_material_light = 0x7f0d00c6;
    public static final int secondary_text_default_material_dark = 0x7f0d00c7;
    public static final int secondary_text_default_material_light = 0x7f0d00c8;
    public static final int secondary_text_disabled_material_dark = 0x7f0d00c9;
    public static final int secondary_text_disabled_material_light = 0x7f0d00ca;
    public static final int shadow = 0x7f0d00cb;
    public static final int six = 0x7f0d00cc;
    public static final int span_name = 0x7f0d00cd;
    public static final int span_reply = 0x7f0d00ce;
    public static final int split_line = 0x7f0d00cf;
    public static final int statebar_color = 0x7f0d00d0;
    public static final int status_bar_color = 0x7f0d00d1;
    public static final int switch_thumb_disabled_material_dark = 0x7f0d00d2;
    public static final int switch_thumb_disabled_material_light = 0x7f0d00d3;
    /**
     * switch_thumb_material_dark and _light take second-run ids 0x010f and 0x0110, while the
     * _disabled_ and _normal_ variants around them take first-run ids 0x00d2 to 0x00d5.
     */
    public static final int switch_thumb_material_dark = 0x7f0d010f;
    public static final int switch_thumb_material_light = 0x7f0d0110;
    public static final int switch_thumb_normal_material_dark = 0x7f0d00d4;
    public static final int switch_thumb_normal_material_light = 0x7f0d00d5;
    public static final int tab_selected = 0x7f0d00d6;
    public static final int tab_unselected = 0x7f0d00d7;
    public static final int text_addInList = 0x7f0d00d8;
    public static final int text_author = 0x7f0d00d9;
    public static final int text_back = 0x7f0d00da;
    public static final int text_color_save = 0x7f0d00db;
    public static final int text_color_save_pressed = 0x7f0d00dc;
    public static final int text_comment_content = 0x7f0d00dd;
    public static final int text_dark = 0x7f0d00de;
    public static final int text_green = 0x7f0d00df;
    public static final int text_grey = 0x7f0d00e0;
    public static final int text_hint = 0x7f0d00e1;
    public static final int text_lead = 0x7f0d00e2;
    public static final int text_light = 0x7f0d00e3;
    public static final int text_menu_tag = 0x7f0d00e4;
    public static final int text_summary = 0x7f0d00e5;
    public static final int text_tag = 0x7f0d00e6;
    public static final int three = 0x7f0d00e7;
    public static final int titlebar_color = 0x7f0d00e8;
    public static final int tool_bg = 0x7f0d00e9;
    /**
     * transparent and the four names after it hold the consecutive ids 0x00ea to 0x00ee. Each is a
     * separate entry; none aliases another, and no two fields in the class share a value.
     */
    public static final int transparent = 0x7f0d00ea;
    public static final int transparent_background = 0x7f0d00eb;
    public static final int transparent_background2 = 0x7f0d00ec;
    public static final int transparent_bg = 0x7f0d00ed;
    public static final int transparent_black = 0x7f0d00ee;
    public static final int ui_dialog_divider = 0x7f0d00ef;
    public static final int ui_dialog_list_text = 0x7f0d00f0;
    public static final int user_center_bg = 0x7f0d00f1;
    public static final int view_line = 0x7f0d00f2;
    public static final int viewfinder_border = 0x7f0d00f3;
    public static final int viewfinder_laser = 0x7f0d00f4;
    public static final int viewfinder_mask = 0x7f0d00f5;
    /**
     * Highest id in the class, 0x7f0d0111, closing the second run of 25 entries that began at
     * 0x00f9. Code that stores this literal instead of reading the field would miss any change to
     * the number here.
     */
    public static final int viewpage_selector_slide_title = 0x7f0d0111;
    /**
     * white at 0x00f6, white40 at 0x00f7 and window_background at 0x00f8 close the first run of
     * 249 entries. That run ends exactly one below the second run's start, so the two runs leave
     * no gap and do not overlap.
     */
    public static final int white = 0x7f0d00f6;
    public static final int white40 = 0x7f0d00f7;
    public static final int window_background = 0x7f0d00f8;
}
