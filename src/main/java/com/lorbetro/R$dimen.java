/*
 * Maps dimension resource names to int IDs in the standard Android resource ID layout, with no
 * methods and no state. Every value starts with 0x7f08: the high byte 0x7f is the package byte,
 * the next byte 0x08 is the type byte, and the low 16 bits are the entry index. Callers read the
 * constants directly, so there is no call order to respect. An ID carries no size of its own. The
 * measured value comes from the resource table at run time and can differ by device density and
 * configuration.
 */
package com.lorbetro;

/**
 * Each field is a static final int with a literal initializer, which makes it a compile-time
 * constant. The Java compiler copies such a value into every class that reads it, so changing a
 * number here does not reach callers that are already compiled until they are rebuilt. The class
 * is final and declares only static fields, so it is used only through those fields and never
 * through an instance.
 */
public final class R$dimen {
    /**
     * Fields are ordered by name, not by ID, so neighbouring lines need not hold neighbouring
     * indexes. This field holds entry 0x001b, while abc_action_bar_default_height_material, two
     * lines down, holds 0x0001.
     */
    public static final int abc_action_bar_content_inset_material=0x7f08001b;
    public static final int abc_action_bar_content_inset_with_nav=0x7f08001c;
    public static final int abc_action_bar_default_height_material=0x7f080001;
    public static final int abc_action_bar_default_padding_end_material=0x7f08001d;
    public static final int abc_action_bar_default_padding_start_material=0x7f08001e;
    public static final int abc_action_bar_icon_vertical_padding_material=0x7f080039;
    public static final int abc_action_bar_overflow_padding_end_material=0x7f08003a;
    public static final int abc_action_bar_overflow_padding_start_material=0x7f08003b;
    public static final int abc_action_bar_progress_bar_size=0x7f080002;
    public static final int abc_action_bar_stacked_max_height=0x7f08003c;
    public static final int abc_action_bar_stacked_tab_max_width=0x7f08003d;
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f08003e;
    public static final int abc_action_bar_subtitle_top_margin_material=0x7f08003f;
    public static final int abc_action_button_min_height_material=0x7f080040;
    public static final int abc_action_button_min_width_material=0x7f080041;
    public static final int abc_action_button_min_width_overflow_material=0x7f080042;
    /**
     * This field holds the lowest value in the table. 0x7f080000 splits into package 0x7f, type
     * 0x08 and entry 0x0000. Entry indexes here run from 0x0000 up to 0x00fb, held by youpin_width
     * at the end.
     */
    public static final int abc_alert_dialog_button_bar_height=0x7f080000;
    public static final int abc_button_inset_horizontal_material=0x7f080043;
    public static final int abc_button_inset_vertical_material=0x7f080044;
    public static final int abc_button_padding_horizontal_material=0x7f080045;
    public static final int abc_button_padding_vertical_material=0x7f080046;
    public static final int abc_cascading_menus_min_smallest_width=0x7f080047;
    public static final int abc_config_prefDialogWidth=0x7f08000a;
    public static final int abc_control_corner_material=0x7f080048;
    public static final int abc_control_inset_material=0x7f080049;
    public static final int abc_control_padding_material=0x7f08004a;
    public static final int abc_dialog_fixed_height_major=0x7f08000b;
    public static final int abc_dialog_fixed_height_minor=0x7f08000c;
    public static final int abc_dialog_fixed_width_major=0x7f08000d;
    public static final int abc_dialog_fixed_width_minor=0x7f08000e;
    public static final int abc_dialog_list_padding_vertical_material=0x7f08004b;
    public static final int abc_dialog_min_width_major=0x7f08000f;
    public static final int abc_dialog_min_width_minor=0x7f080010;
    public static final int abc_dialog_padding_material=0x7f08004c;
    public static final int abc_dialog_padding_top_material=0x7f08004d;
    public static final int abc_disabled_alpha_material_dark=0x7f08004e;
    public static final int abc_disabled_alpha_material_light=0x7f08004f;
    public static final int abc_dropdownitem_icon_width=0x7f080050;
    public static final int abc_dropdownitem_text_padding_left=0x7f080051;
    public static final int abc_dropdownitem_text_padding_right=0x7f080052;
    public static final int abc_edit_text_inset_bottom_material=0x7f080053;
    public static final int abc_edit_text_inset_horizontal_material=0x7f080054;
    public static final int abc_edit_text_inset_top_material=0x7f080055;
    public static final int abc_floating_window_z=0x7f080056;
    public static final int abc_list_item_padding_horizontal_material=0x7f080057;
    public static final int abc_panel_menu_list_width=0x7f080058;
    public static final int abc_progress_bar_height_material=0x7f080059;
    public static final int abc_search_view_preferred_height=0x7f08005a;
    public static final int abc_search_view_preferred_width=0x7f08005b;
    public static final int abc_seekbar_track_background_height_material=0x7f08005c;
    public static final int abc_seekbar_track_progress_height_material=0x7f08005d;
    public static final int abc_select_dialog_padding_start_material=0x7f08005e;
    public static final int abc_switch_padding=0x7f080037;
    public static final int abc_text_size_body_1_material=0x7f08005f;
    public static final int abc_text_size_body_2_material=0x7f080060;
    public static final int abc_text_size_button_material=0x7f080061;
    public static final int abc_text_size_caption_material=0x7f080062;
    public static final int abc_text_size_display_1_material=0x7f080063;
    public static final int abc_text_size_display_2_material=0x7f080064;
    public static final int abc_text_size_display_3_material=0x7f080065;
    public static final int abc_text_size_display_4_material=0x7f080066;
    public static final int abc_text_size_headline_material=0x7f080067;
    public static final int abc_text_size_large_material=0x7f080068;
    public static final int abc_text_size_medium_material=0x7f080069;
    public static final int abc_text_size_menu_header_material=0x7f08006a;
    public static final int abc_text_size_menu_material=0x7f08006b;
    public static final int abc_text_size_small_material=0x7f08006c;
    public static final int abc_text_size_subhead_material=0x7f08006d;
    /**
     * abc_text_size_subtitle_material_toolbar and abc_text_size_title_material_toolbar hold the
     * low entries 0x0003 and 0x0004. Alphabetically they sit among the other abc_text_size fields,
     * which take 0x005f to 0x006e. Code must refer to them by name and never assume related names
     * hold nearby values.
     */
    public static final int abc_text_size_subtitle_material_toolbar=0x7f080003;
    public static final int abc_text_size_title_material=0x7f08006e;
    public static final int abc_text_size_title_material_toolbar=0x7f080004;
    /**
     * activity_horizontal_margin holds 0x0038 and activity_vertical_margin holds 0x006f. Two names
     * that differ in a single word can therefore be far apart in ID, and no arithmetic on one
     * value yields the other.
     */
    public static final int activity_horizontal_margin=0x7f080038;
    public static final int activity_vertical_margin=0x7f08006f;
    public static final int ampm_label_size=0x7f080013;
    public static final int ampm_left_padding=0x7f080014;
    /**
     * Names mix camel case here and snake case elsewhere. Java identifiers are case-sensitive, so
     * a reference must match avatarSize exactly. Renaming a field here alone breaks every
     * reference to the old name.
     */
    public static final int avatarSize=0x7f080070;
    public static final int brand_wall_width=0x7f080071;
    public static final int date_picker_component_width=0x7f08001f;
    public static final int date_picker_header_height=0x7f080015;
    public static final int date_picker_header_text_size=0x7f080020;
    public static final int date_picker_view_animator_height=0x7f080011;
    public static final int day_number_select_circle_radius=0x7f080021;
    public static final int day_number_size=0x7f080022;
    public static final int def_height=0x7f080072;
    public static final int design_appbar_elevation=0x7f080073;
    public static final int design_bottom_sheet_modal_elevation=0x7f080074;
    public static final int design_bottom_sheet_modal_peek_height=0x7f080075;
    public static final int design_fab_border_width=0x7f080076;
    public static final int design_fab_elevation=0x7f080077;
    public static final int design_fab_image_size=0x7f080078;
    public static final int design_fab_size_mini=0x7f080079;
    public static final int design_fab_size_normal=0x7f08007a;
    public static final int design_fab_translation_z_pressed=0x7f08007b;
    public static final int design_navigation_elevation=0x7f08007c;
    public static final int design_navigation_icon_padding=0x7f08007d;
    public static final int design_navigation_icon_size=0x7f08007e;
    public static final int design_navigation_max_width=0x7f080023;
    public static final int design_navigation_padding_bottom=0x7f08007f;
    public static final int design_navigation_separator_vertical_padding=0x7f080080;
    public static final int design_snackbar_action_inline_max_width=0x7f080024;
    public static final int design_snackbar_background_corner_radius=0x7f080025;
    public static final int design_snackbar_elevation=0x7f080081;
    public static final int design_snackbar_extra_spacing_horizontal=0x7f080026;
    public static final int design_snackbar_max_width=0x7f080027;
    public static final int design_snackbar_min_width=0x7f080028;
    public static final int design_snackbar_padding_horizontal=0x7f080082;
    public static final int design_snackbar_padding_vertical=0x7f080083;
    public static final int design_snackbar_padding_vertical_2lines=0x7f080029;
    public static final int design_snackbar_text_size=0x7f080084;
    public static final int design_tab_max_width=0x7f080085;
    public static final int design_tab_scrollable_min_width=0x7f08002a;
    public static final int design_tab_text_size=0x7f080086;
    public static final int design_tab_text_size_2line=0x7f080087;
    public static final int dialog_height=0x7f080005;
    public static final int dialog_margin=0x7f080088;
    public static final int disabled_alpha_material_dark=0x7f080089;
    public static final int disabled_alpha_material_light=0x7f08008a;
    public static final int done_label_size=0x7f08008b;
    /**
     * The number in a name fixes nothing about the size. Reading dp_10 yields the ID 0x7f08008d,
     * not 10, and the measurement behind it is resolved from the resource table only through a
     * resource lookup. dp_066 likewise holds 0x7f08008c.
     */
    public static final int dp_066=0x7f08008c;
    public static final int dp_10=0x7f08008d;
    public static final int dp_14=0x7f08008e;
    public static final int dp_22=0x7f08008f;
    public static final int dp_36=0x7f080090;
    public static final int dp_4=0x7f080091;
    public static final int dp_40=0x7f080092;
    public static final int dp_60=0x7f080093;
    public static final int dp_72=0x7f080094;
    public static final int extra_time_label_margin=0x7f08002b;
    public static final int footer_height=0x7f080016;
    public static final int global_dialog_padding=0x7f080095;
    public static final int global_padding=0x7f080096;
    public static final int header_height=0x7f080017;
    public static final int highlight_alpha_material_colored=0x7f080097;
    public static final int highlight_alpha_material_dark=0x7f080098;
    public static final int highlight_alpha_material_light=0x7f080099;
    public static final int i_know_btn_height=0x7f08009a;
    public static final int i_know_btn_width=0x7f08009b;
    public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f08009c;
    public static final int item_touch_helper_swipe_escape_max_velocity=0x7f08009d;
    public static final int item_touch_helper_swipe_escape_velocity=0x7f08009e;
    /**
     * The ldrawer_ fields combine a snake-case prefix with camel-case suffixes such as barSize and
     * gapBetweenBars. These names must be written verbatim at each use, because the compiler
     * treats ldrawer_barsize as a different, undeclared name.
     */
    public static final int ldrawer_barSize=0x7f08009f;
    public static final int ldrawer_drawableSize=0x7f0800a0;
    public static final int ldrawer_gapBetweenBars=0x7f0800a1;
    public static final int ldrawer_middleBarArrowSize=0x7f0800a2;
    public static final int ldrawer_thickness=0x7f0800a3;
    public static final int ldrawer_topBottomBarArrowSize=0x7f0800a4;
    public static final int left_side_width=0x7f080006;
    public static final int max_width=0x7f0800a5;
    public static final int minimum_margin_sides=0x7f08002c;
    public static final int minimum_margin_top_bottom=0x7f08002d;
    public static final int month_day_label_text_size=0x7f08002e;
    public static final int month_label_size=0x7f08002f;
    public static final int month_list_item_header_height=0x7f080030;
    public static final int month_list_item_padding=0x7f080031;
    public static final int month_list_item_size=0x7f080032;
    public static final int month_select_circle_radius=0x7f080033;
    public static final int navigation_drawer_width=0x7f0800a6;
    public static final int news_detail_width=0x7f0800a7;
    public static final int news_width=0x7f0800a8;
    public static final int notification_large_icon_height=0x7f0800a9;
    public static final int notification_large_icon_width=0x7f0800aa;
    public static final int notification_subtext_size=0x7f0800ab;
    public static final int picker_dimen=0x7f080034;
    public static final int product_detail_toolbar_height=0x7f0800ac;
    public static final int product_grid_space=0x7f0800ad;
    public static final int products_width=0x7f0800ae;
    public static final int pugnotification_dimension_default=0x7f0800af;
    public static final int pugnotification_text_size_subtitle=0x7f0800b0;
    public static final int pugnotification_text_size_title=0x7f0800b1;
    public static final int red_bubble_size=0x7f0800b2;
    public static final int report_detail_width=0x7f0800b3;
    public static final int report_width=0x7f0800b4;
    /**
     * selected_calendar_layout_height holds 0x0012, while selected_date_day_size on the next line
     * holds 0x0007. Related names sorted together say nothing about the order of their entries.
     */
    public static final int selected_calendar_layout_height=0x7f080012;
    public static final int selected_date_day_size=0x7f080007;
    public static final int selected_date_month_size=0x7f080008;
    public static final int selected_date_year_size=0x7f080009;
    public static final int separator_padding=0x7f080018;
    public static final int smallSpace=0x7f0800b5;
    /**
     * The sp_ fields take consecutive entries 0x00b6, 0x00b7 and 0x00b8 in name order. Holding the
     * ID alone gives no text size; the caller still needs a resource lookup to turn 0x7f0800b6
     * into a measured value.
     */
    public static final int sp_12=0x7f0800b6;
    public static final int sp_14=0x7f0800b7;
    public static final int sp_16=0x7f0800b8;
    /**
     * The space_ fields are sorted as strings, not numbers, so space_1, space_10, space_100 and
     * space_11 come in that order. space_2 (0x00c5) follows space_19 (0x00c4), so a size sought by
     * its number must be found by its full name.
     */
    public static final int space_1=0x7f0800b9;
    public static final int space_10=0x7f0800ba;
    public static final int space_100=0x7f0800bb;
    public static final int space_11=0x7f0800bc;
    public static final int space_12=0x7f0800bd;
    public static final int space_13=0x7f0800be;
    public static final int space_14=0x7f0800bf;
    public static final int space_15=0x7f0800c0;
    public static final int space_16=0x7f0800c1;
    public static final int space_17=0x7f0800c2;
    public static final int space_18=0x7f0800c3;
    public static final int space_19=0x7f0800c4;
    public static final int space_2=0x7f0800c5;
    public static final int space_20=0x7f0800c6;
    public static final int space_21=0x7f0800c7;
    public static final int space_22=0x7f0800c8;
    public static final int space_23=0x7f0800c9;
    public static final int space_24=0x7f0800ca;
    public static final int space_25=0x7f0800cb;
    public static final int space_26=0x7f0800cc;
    public static final int space_27=0x7f0800cd;
    public static final int space_28=0x7f0800ce;
    public static final int space_29=0x7f0800cf;
    public static final int space_3=0x7f0800d0;
    public static final int space_30=0x7f0800d1;
    /**
     * The numbered series has gaps: after space_30 come space_35, space_4, space_49 and space_5.
     * No field space_31 to space_34 exists, so a reference to one fails at compile time rather
     * than at run time.
     */
    public static final int space_35=0x7f0800d2;
    public static final int space_4=0x7f0800d3;
    public static final int space_49=0x7f0800d4;
    public static final int space_5=0x7f0800d5;
    public static final int space_6=0x7f0800d6;
    public static final int space_60=0x7f0800d7;
    public static final int space_7=0x7f0800d8;
    public static final int space_8=0x7f0800d9;
    public static final int space_9=0x7f0800da;
    public static final int text_large_primary_size=0x7f0800db;
    public static final int text_large_secondary_size=0x7f0800dc;
    public static final int text_regular_primary_size=0x7f0800dd;
    /**
     * String ordering applies here too. text_size_10 through text_size_32 take entries 0x00de to
     * 0x00f4, and text_size_7, 8 and 9 follow at 0x00f5 to 0x00f7 because the character 7 sorts
     * after 3.
     */
    public static final int text_size_10=0x7f0800de;
    public static final int text_size_11=0x7f0800df;
    public static final int text_size_12=0x7f0800e0;
    public static final int text_size_13=0x7f0800e1;
    public static final int text_size_14=0x7f0800e2;
    public static final int text_size_15=0x7f0800e3;
    public static final int text_size_16=0x7f0800e4;
    public static final int text_size_17=0x7f0800e5;
    public static final int text_size_18=0x7f0800e6;
    public static final int text_size_19=0x7f0800e7;
    public static final int text_size_20=0x7f0800e8;
    public static final int text_size_21=0x7f0800e9;
    public static final int text_size_22=0x7f0800ea;
    public static final int text_size_23=0x7f0800eb;
    public static final int text_size_24=0x7f0800ec;
    public static final int text_size_25=0x7f0800ed;
    public static final int text_size_26=0x7f0800ee;
    public static final int text_size_27=0x7f0800ef;
    public static final int text_size_28=0x7f0800f0;
    public static final int text_size_29=0x7f0800f1;
    public static final int text_size_30=0x7f0800f2;
    public static final int text_size_31=0x7f0800f3;
    public static final int text_size_32=0x7f0800f4;
    public static final int text_size_7=0x7f0800f5;
    public static final int text_size_8=0x7f0800f6;
    public static final int text_size_9=0x7f0800f7;
    public static final int time_label_right_padding=0x7f080019;
    public static final int time_label_size=0x7f08001a;
    /**
     * Because each ID is a constant expression, it can serve as a case label in a switch over an
     * int. Two labels in one switch must hold different values, or the switch does not compile.
     */
    public static final int toolbar_height=0x7f0800f8;
    public static final int user_comment_width=0x7f0800f9;
    public static final int user_head_width=0x7f0800fa;
    public static final int year_label_height=0x7f080035;
    public static final int year_label_text_size=0x7f080036;
    /**
     * This is the last field by name and also holds the highest entry, 0x7f0800fb. The 252 fields
     * from abc_action_bar_content_inset_material down to here fit within the 252 indexes 0x0000 to
     * 0x00fb.
     */
    public static final int youpin_width=0x7f0800fb;
}
