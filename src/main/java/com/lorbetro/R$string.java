/*
 * Maps string resource names to fixed int IDs, one public constant per name, with no methods and
 * no state beyond those constants. A caller passes a value such as app_name (2131165332) to the
 * Android platform's string lookups, such as Context.getString(int), and gets back the text for
 * the current configuration; the text itself is not held here. Every number from 2131165184
 * through 2131165742 is used by exactly one field, so no two names share an ID. Declaration order
 * follows name groups rather than numeric order, so neighbouring lines can be far apart in value.
 */
package com.lorbetro;

/**
 * The class is final, so it cannot be subclassed, and it holds only constants. Its name contains a
 * dollar sign, which Java allows in identifiers, so source that imports or qualifies these fields
 * must spell it R$string exactly.
 */
public final class R$string {

    /**
     * The first run climbs by one from this field's 2131165184 to abc_toolbar_collapse_description
     * at 2131165202, then goes on at day_picker_description with 2131165203. Passing any of these
     * to a platform string lookup returns the localized text. An int with no packaged resource
     * behind it makes Resources.getString throw Resources.NotFoundException.
     */
    public static final int abc_action_bar_home_description = 2131165184;
    public static final int abc_action_bar_home_description_format = 2131165185;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
    public static final int abc_action_bar_up_description = 2131165187;
    public static final int abc_action_menu_overflow_description = 2131165188;
    public static final int abc_action_mode_done = 2131165189;
    public static final int abc_activity_chooser_view_see_all = 2131165190;
    public static final int abc_activitychooserview_choose_application = 2131165191;
    public static final int abc_capital_off = 2131165192;
    public static final int abc_capital_on = 2131165193;
    public static final int abc_search_hint = 2131165194;
    public static final int abc_searchview_description_clear = 2131165195;
    public static final int abc_searchview_description_query = 2131165196;
    public static final int abc_searchview_description_search = 2131165197;
    public static final int abc_searchview_description_submit = 2131165198;
    public static final int abc_searchview_description_voice = 2131165199;
    public static final int abc_shareactionprovider_share_with = 2131165200;
    public static final int abc_shareactionprovider_share_with_application = 2131165201;
    public static final int abc_toolbar_collapse_description = 2131165202;
    /**
     * character_counter_pattern sits here by name but holds 2131165358, far above its neighbours.
     * That value fills the one-number hole between change_the_username (2131165357) and check_data
     * (2131165359) further down. Code that walks the fields in declaration order and expects
     * rising values will meet this jump.
     */
    public static final int character_counter_pattern = 2131165358;
    /**
     * Values resume here at 2131165203 and rise by one to year_picker_description at 2131165214.
     * With the lines above, this block covers 2131165184 to 2131165214, plus the one outlier
     * 2131165358.
     */
    public static final int day_picker_description = 2131165203;
    public static final int deleted_key = 2131165204;
    public static final int done_label = 2131165205;
    public static final int hour_picker_description = 2131165206;
    public static final int item_is_selected = 2131165207;
    public static final int minute_picker_description = 2131165208;
    public static final int select_day = 2131165209;
    public static final int select_hours = 2131165210;
    public static final int select_minutes = 2131165211;
    public static final int select_year = 2131165212;
    public static final int status_bar_notification_info_overflow = 2131165213;
    /**
     * year_picker_description ends the first run at 2131165214. The next number, 2131165215, is
     * not on the following line; it is held by the first field of the block declared after
     * list_remark.
     */
    public static final int year_picker_description = 2131165214;

    /**
     * The twelve font-family names take 2131165309 through 2131165320. They are string resources,
     * so a lookup returns text, and turning that text into a typeface is up to the caller.
     * about_detail, two lines down, continues at 2131165321, so this block and the next form one
     * unbroken numeric range.
     */
    public static final int abc_font_family_body_1_material = 2131165309;
    public static final int abc_font_family_body_2_material = 2131165310;
    public static final int abc_font_family_button_material = 2131165311;
    public static final int abc_font_family_caption_material = 2131165312;
    public static final int abc_font_family_display_1_material = 2131165313;
    public static final int abc_font_family_display_2_material = 2131165314;
    public static final int abc_font_family_display_3_material = 2131165315;
    public static final int abc_font_family_display_4_material = 2131165316;
    public static final int abc_font_family_headline_material = 2131165317;
    public static final int abc_font_family_menu_material = 2131165318;
    public static final int abc_font_family_subhead_material = 2131165319;
    public static final int abc_font_family_title_material = 2131165320;
    /**
     * From about_detail (2131165321) to list_remark (2131165453) each value is one above the one
     * before, except after change_the_username, whose successor value lives on
     * character_counter_pattern. Worked check: 2131165321 to 2131165453 spans 133 numbers.
     * Removing 2131165358 leaves 132, one for each field from this line to list_remark.
     */
    public static final int about_detail = 2131165321;
    public static final int about_lorbetro = 2131165322;
    public static final int action_settings = 2131165323;
    public static final int add_desc = 2131165324;
    public static final int add_favorite_faile = 2131165325;
    public static final int add_favorite_success = 2131165326;
    public static final int add_new_goods = 2131165327;
    public static final int add_shoplist = 2131165328;
    public static final int address = 2131165329;
    /**
     * ampm_circle_radius_multiplier, circle_radius_multiplier and its 24HourMode twin, the
     * numbers_ and text_size_ multipliers, and selection_radius_multiplier are all declared in
     * this string class. A lookup with any of them therefore returns text, and getting a numeric
     * value out of it is left to the caller.
     */
    public static final int ampm_circle_radius_multiplier = 2131165330;
    public static final int answer_count = 2131165331;
    /**
     * app_name is a constant variable, a static final int with a literal initializer. Classes that
     * use it embed the number 2131165332 itself rather than reading this field at run time. A
     * changed number here reaches them only when they are rebuilt. The same holds for every field
     * in the class, and it is also what lets these names serve as switch case labels.
     */
    public static final int app_name = 2131165332;
    /**
     * app_name_en has its own ID, 2131165333, one above app_name. The two are separate resources,
     * so editing the text behind one leaves the other unchanged.
     */
    public static final int app_name_en = 2131165333;
    public static final int appbar_scrolling_view_behavior = 2131165334;
    public static final int article_no_exists = 2131165335;
    public static final int auth_failed = 2131165336;
    public static final int author = 2131165337;
    public static final int bind_my_phone = 2131165338;
    public static final int bind_phone = 2131165339;
    public static final int bind_success = 2131165340;
    public static final int birthday = 2131165341;
    public static final int birthday_hint = 2131165342;
    public static final int bottom_sheet_behavior = 2131165343;
    public static final int brand = 2131165344;
    public static final int branding_wall = 2131165345;
    public static final int btnwanttice = 2131165346;
    public static final int buy_introduction = 2131165347;
    public static final int buy_time = 2131165348;
    public static final int cancel = 2131165349;
    public static final int category = 2131165350;
    public static final int category_beauty = 2131165351;
    public static final int category_food = 2131165352;
    public static final int category_latest = 2131165353;
    public static final int category_live = 2131165354;
    public static final int category_mother = 2131165355;
    public static final int chang_username = 2131165356;
    public static final int change_the_username = 2131165357;
    public static final int check_data = 2131165359;
    public static final int check_up = 2131165360;
    public static final int check_update = 2131165361;
    public static final int checked_newersion = 2131165362;
    public static final int china86 = 2131165363;
    public static final int choose_list = 2131165364;
    public static final int choose_operation = 2131165365;
    public static final int choose_picture = 2131165366;
    public static final int circle_radius_multiplier = 2131165367;
    public static final int circle_radius_multiplier_24HourMode = 2131165368;
    public static final int city = 2131165369;
    public static final int collect = 2131165370;
    public static final int comment = 2131165371;
    public static final int comment_blog = 2131165372;
    public static final int comment_count = 2131165373;
    public static final int comment_empty = 2131165374;
    public static final int comment_publish_faile = 2131165375;
    public static final int comment_publish_success = 2131165376;
    public static final int comment_publishing = 2131165377;
    public static final int complete = 2131165378;
    public static final int copy_image_link = 2131165379;
    public static final int copy_to_board = 2131165380;
    public static final int create_list_now = 2131165381;
    public static final int createnewList = 2131165382;
    public static final int default_person_desc = 2131165383;
    public static final int default_self_intro = 2131165384;
    public static final int default_summary = 2131165385;
    public static final int del_favorite_faile = 2131165386;
    public static final int del_favorite_success = 2131165387;
    public static final int description = 2131165388;
    /**
     * detail_level_desc_1 to detail_level_desc_3 take 2131165389 to 2131165391. They are three
     * separate constants; nothing in the class ties a level number to one of them.
     */
    public static final int detail_level_desc_1 = 2131165389;
    public static final int detail_level_desc_2 = 2131165390;
    public static final int detail_level_desc_3 = 2131165391;
    public static final int detail_menu_favorite = 2131165392;
    public static final int detail_menu_for_report = 2131165393;
    public static final int detail_menu_for_share = 2131165394;
    public static final int detail_menu_unfavorite = 2131165395;
    public static final int edit = 2131165396;
    public static final int email_hint = 2131165397;
    public static final int email_setting = 2131165398;
    public static final int empty = 2131165399;
    public static final int empty_btn_hint = 2131165400;
    public static final int error_loading = 2131165401;
    public static final int error_show_image = 2131165402;
    public static final int error_update_user_bg = 2131165403;
    public static final int error_update_user_icon = 2131165404;
    public static final int error_update_user_name = 2131165405;
    public static final int error_upload = 2131165406;
    public static final int error_view_click_to_refresh = 2131165407;
    public static final int error_view_load = 2131165408;
    public static final int error_view_load_error_click_to_refresh = 2131165409;
    public static final int error_view_loading = 2131165410;
    public static final int error_view_network_error_click_to_refresh = 2131165411;
    public static final int error_view_no_data = 2131165412;
    public static final int everyone_search = 2131165413;
    public static final int find_my_pd = 2131165414;
    /**
     * firstFragmentCategory_id (2131165415) and fourthFragmentCategory_id (2131165416) are string
     * resources despite the _id suffix, so they are read with string lookups.
     * secondFragmentCategory_id (2131165559) and thirdFragmentCategory_id (2131165675) are
     * declared in later blocks and do not follow on from these numbers.
     */
    public static final int firstFragmentCategory_id = 2131165415;
    public static final int fourthFragmentCategory_id = 2131165416;
    public static final int generic_error = 2131165417;
    public static final int generic_server_down = 2131165418;
    public static final int generic_server_timeout = 2131165419;
    public static final int german_publisher = 2131165420;
    public static final int get_the_num = 2131165421;
    public static final int go_back = 2131165422;
    public static final int goods = 2131165423;
    public static final int hello_blank_fragment = 2131165424;
    public static final int hello_world = 2131165425;
    public static final int hint_password = 2131165426;
    public static final int hint_repassword = 2131165427;
    public static final int hint_username = 2131165428;
    public static final int input_comfirm = 2131165429;
    public static final int input_new_password = 2131165430;
    public static final int input_your_phone_num = 2131165431;
    public static final int input_your_yanzhengma = 2131165432;
    public static final int inputbarcode = 2131165433;
    public static final int instapager_login_html = 2131165434;
    public static final int internetDisable = 2131165435;
    public static final int label = 2131165436;
    /**
     * level_1 to level_6 hold consecutive values 2131165437 to 2131165442. The class offers no
     * array or method that maps a level number to its field, so any such mapping lives with the
     * caller, not in this file.
     */
    public static final int level_1 = 2131165437;
    public static final int level_2 = 2131165438;
    public static final int level_3 = 2131165439;
    public static final int level_4 = 2131165440;
    public static final int level_5 = 2131165441;
    public static final int level_6 = 2131165442;
    public static final int level_desc = 2131165443;
    public static final int list_complete = 2131165444;
    public static final int list_et_name = 2131165445;
    public static final int list_et_remark = 2131165446;
    public static final int list_item_goods = 2131165447;
    public static final int list_item_purchased = 2131165448;
    public static final int list_manager = 2131165449;
    public static final int list_name_label = 2131165450;
    public static final int list_name_must = 2131165451;
    public static final int list_name_not_must = 2131165452;
    /**
     * list_remark closes this run at 2131165453. The run picks up again at loading_footer with
     * 2131165454, after the block declared in between.
     */
    public static final int list_remark = 2131165453;

    /**
     * This block runs from 2131165215 here up to 2131165265 on its last line, directly after
     * year_picker_description's 2131165214 even though it is declared much later. Each name ending
     * in _client_inavailable sits right after the name it pairs with and takes the next number.
     */
    public static final int alipay = 2131165215;
    public static final int alipay_client_inavailable = 2131165216;
    public static final int bluetooth = 2131165217;
    public static final int douban = 2131165218;
    public static final int dropbox = 2131165219;
    public static final int email = 2131165220;
    public static final int evernote = 2131165221;
    public static final int facebook = 2131165222;
    public static final int facebookmessenger = 2131165223;
    public static final int flickr = 2131165224;
    public static final int foursquare = 2131165225;
    public static final int google_plus_client_inavailable = 2131165226;
    public static final int googleplus = 2131165227;
    public static final int instagram = 2131165228;
    public static final int instagram_client_inavailable = 2131165229;
    public static final int instapager_email_or_password_incorrect = 2131165230;
    public static final int instapaper = 2131165231;
    public static final int instapaper_email = 2131165232;
    public static final int instapaper_login = 2131165233;
    public static final int instapaper_logining = 2131165234;
    public static final int instapaper_pwd = 2131165235;
    public static final int kaixin = 2131165236;
    public static final int kakaostory = 2131165237;
    public static final int kakaostory_client_inavailable = 2131165238;
    public static final int kakaotalk = 2131165239;
    public static final int kakaotalk_client_inavailable = 2131165240;
    public static final int laiwang = 2131165241;
    public static final int laiwang_client_inavailable = 2131165242;
    public static final int laiwangmoments = 2131165243;
    public static final int line = 2131165244;
    public static final int line_client_inavailable = 2131165245;
    public static final int linkedin = 2131165246;
    /**
     * loading, at 2131165247, is a different resource from loading_footer (2131165454) and
     * loading_no_more (2131165455). The three IDs never coincide, so each text can change on its
     * own.
     */
    public static final int loading = 2131165247;
    public static final int mingdao = 2131165248;
    public static final int mingdao_share_content = 2131165249;
    public static final int neteasemicroblog = 2131165250;
    public static final int pinterest = 2131165251;
    public static final int pinterest_client_inavailable = 2131165252;
    public static final int pocket = 2131165253;
    public static final int qq = 2131165254;
    public static final int qq_client_inavailable = 2131165255;
    public static final int qzone = 2131165256;
    public static final int renren = 2131165257;
    public static final int share_to_mingdao = 2131165258;
    public static final int share_to_qq = 2131165259;
    public static final int share_to_qzone = 2131165260;
    public static final int share_to_qzone_default = 2131165261;
    public static final int shortmessage = 2131165262;
    public static final int sinaweibo = 2131165263;
    public static final int sohumicroblog = 2131165264;
    public static final int sohusuishenkan = 2131165265;

    /**
     * From loading_footer at 2131165454 the values rise by one to quick_login at 2131165537. The
     * next number, 2131165538, is held by radial_numbers_typeface at the bottom of the class.
     */
    public static final int loading_footer = 2131165454;
    public static final int loading_no_more = 2131165455;
    public static final int login = 2131165456;
    public static final int login_in = 2131165457;
    public static final int login_to_lorbetro = 2131165458;
    public static final int logout = 2131165459;
    public static final int look_detail_report = 2131165460;
    public static final int lookdetail = 2131165461;
    public static final int main_tab_about = 2131165462;
    public static final int main_tab_about_desc = 2131165463;
    public static final int main_tab_articles = 2131165464;
    public static final int main_tab_articles_desc = 2131165465;
    public static final int main_tab_chat = 2131165466;
    public static final int main_tab_chat_desc = 2131165467;
    public static final int main_tab_level = 2131165468;
    public static final int main_tab_level_desc = 2131165469;
    public static final int main_tab_search = 2131165470;
    public static final int main_tab_search_desc = 2131165471;
    public static final int main_tab_setting = 2131165472;
    public static final int main_tab_setting_desc = 2131165473;
    /**
     * me_tv_collect_num is a string resource (2131165474), read with string lookups rather than as
     * a view ID.
     */
    public static final int me_tv_collect_num = 2131165474;
    public static final int menu_setting = 2131165475;
    public static final int myShoppingList = 2131165476;
    public static final int my_birthday = 2131165477;
    public static final int my_category = 2131165478;
    public static final int my_error_view_no_data = 2131165479;
    public static final int my_infomation = 2131165480;
    public static final int my_information_unlogin_tips = 2131165481;
    public static final int my_item_addInList = 2131165482;
    public static final int my_item_remove = 2131165483;
    public static final int net_bad = 2131165484;
    public static final int news = 2131165485;
    public static final int news_with_color = 2131165486;
    public static final int next_step = 2131165487;
    public static final int no_check_data = 2131165488;
    public static final int no_detail_report = 2131165489;
    public static final int no_internet = 2131165490;
    public static final int no_network_connection = 2131165491;
    public static final int nomoredata = 2131165492;
    public static final int not_find_article = 2131165493;
    public static final int not_find_goods = 2131165494;
    public static final int not_find_report = 2131165495;
    public static final int nownolevel = 2131165496;
    public static final int nowtice = 2131165497;
    public static final int num_more = 2131165498;
    public static final int numbers_radius_multiplier_inner = 2131165499;
    public static final int numbers_radius_multiplier_normal = 2131165500;
    public static final int numbers_radius_multiplier_outer = 2131165501;
    /**
     * The lorbetro names take 2131165502 to 2131165505. They sit exactly between
     * numbers_radius_multiplier_outer (2131165501) and onekey_signup (2131165506) in the same
     * unbroken run.
     */
    public static final int lorbetro = 2131165502;
    public static final int lorbetro_protocol = 2131165503;
    public static final int lorbetro_publisher = 2131165504;
    public static final int lorbetro_rating_describe = 2131165505;
    public static final int onekey_signup = 2131165506;
    public static final int only_once = 2131165507;
    public static final int params_error = 2131165508;
    public static final int parsing_failed = 2131165509;
    public static final int permission_sd_card = 2131165510;
    public static final int person_description = 2131165511;
    public static final int phone_unbind = 2131165512;
    public static final int platform_copy_link = 2131165513;
    public static final int platform_more_option = 2131165514;
    public static final int platform_qq = 2131165515;
    public static final int platform_sina = 2131165516;
    public static final int please_input_num = 2131165517;
    public static final int post_answer = 2131165518;
    public static final int product_detail = 2131165519;
    public static final int product_detail_introduction = 2131165520;
    public static final int productmessage = 2131165521;
    public static final int progress_login = 2131165522;
    public static final int progress_register = 2131165523;
    public static final int progress_submit = 2131165524;
    public static final int progress_verify = 2131165525;
    public static final int publisher = 2131165526;
    public static final int publisher_test = 2131165527;
    /**
     * The eight pugnotification_ fields take 2131165528 through 2131165535 with no gaps.
     * quick_addNow follows at 2131165536.
     */
    public static final int pugnotification_key_voice_reply = 2131165528;
    public static final int pugnotification_label_voice_reply = 2131165529;
    public static final int pugnotification_text_description_image_background = 2131165530;
    public static final int pugnotification_text_description_image_icon = 2131165531;
    public static final int pugnotification_text_message = 2131165532;
    public static final int pugnotification_text_notification = 2131165533;
    public static final int pugnotification_text_notification_custom = 2131165534;
    public static final int pugnotification_text_title = 2131165535;
    public static final int quick_addNow = 2131165536;
    public static final int quick_login = 2131165537;
    /**
     * reconnect is 2131165539, two above quick_login's 2131165537, because radial_numbers_typeface
     * holds 2131165538.
     */
    public static final int reconnect = 2131165539;
    public static final int register = 2131165540;
    public static final int register_name_digits = 2131165541;
    public static final int register_now = 2131165542;
    public static final int related_youpin = 2131165543;
    public static final int relatedyoupin = 2131165544;
    public static final int reply = 2131165545;
    public static final int report = 2131165546;
    public static final int report_cause = 2131165547;
    public static final int report_desc = 2131165548;
    public static final int report_detail = 2131165549;
    public static final int report_trasition = 2131165550;
    public static final int report_with_color = 2131165551;
    /**
     * save is 2131165553, two above report_with_color's 2131165551, because sans_serif near the
     * bottom holds 2131165552.
     */
    public static final int save = 2131165553;
    public static final int say_something = 2131165554;
    public static final int search = 2131165555;
    public static final int search_head_hint = 2131165556;
    public static final int search_history = 2131165557;
    public static final int search_result = 2131165558;
    /**
     * secondFragmentCategory_id is a string resource at 2131165559. It is not adjacent to
     * firstFragmentCategory_id (2131165415), so the category IDs cannot be reached from one
     * another by arithmetic.
     */
    public static final int secondFragmentCategory_id = 2131165559;
    public static final int selection_radius_multiplier = 2131165560;
    public static final int send = 2131165561;
    public static final int send_yanzhengma = 2131165562;
    public static final int server_wrong = 2131165563;
    public static final int service = 2131165564;
    public static final int set_description = 2131165565;
    public static final int set_email = 2131165566;
    public static final int set_username = 2131165567;
    public static final int set_your_pd = 2131165568;
    public static final int share_email = 2131165569;
    public static final int share_qq = 2131165570;
    public static final int share_qq_zone = 2131165571;
    public static final int share_sina = 2131165572;
    public static final int share_title = 2131165573;
    public static final int share_wechat = 2131165574;
    public static final int share_wechat_friend = 2131165575;
    public static final int show_noData = 2131165576;
    public static final int single_brand = 2131165577;
    public static final int skip = 2131165578;
    public static final int special_topic = 2131165579;
    /**
     * src_name, at 2131165580, ends this run. The next number, 2131165581, starts the ssdk_ block
     * declared after youpin.
     */
    public static final int src_name = 2131165580;
    /**
     * The ssdk_recomm_ fields are declared here by name but numbered 2131165266 to 2131165282.
     * They follow directly on the block that ends at 2131165265, while src_name just above is
     * 2131165580 and success_update just below is 2131165667. Declaration order and numeric order
     * disagree here more than anywhere else in the class.
     */
    public static final int ssdk_recomm_app_friends_title = 2131165266;
    public static final int ssdk_recomm_click_for_more = 2131165267;
    public static final int ssdk_recomm_close = 2131165268;
    public static final int ssdk_recomm_download = 2131165269;
    public static final int ssdk_recomm_friends_sharing = 2131165270;
    /**
     * The four share_before_ entries, for date, hour, minute and second, hold 2131165271 to
     * 2131165274. Each is its own resource; the class gives no way to choose among them by unit.
     */
    public static final int ssdk_recomm_share_before_date = 2131165271;
    public static final int ssdk_recomm_share_before_hour = 2131165272;
    public static final int ssdk_recomm_share_before_minute = 2131165273;
    public static final int ssdk_recomm_share_before_second = 2131165274;
    public static final int ssdk_recomm_share_completed = 2131165275;
    public static final int ssdk_recomm_share_failed = 2131165276;
    public static final int ssdk_recomm_share_msg_link = 2131165277;
    public static final int ssdk_recomm_share_share_to_another_plats = 2131165278;
    public static final int ssdk_recomm_share_to = 2131165279;
    public static final int ssdk_recomm_today_news = 2131165280;
    public static final int ssdk_recomm_view_count = 2131165281;
    public static final int ssdk_recomm_webpage_def_title = 2131165282;
    /**
     * success_update opens the last run of main names, climbing from 2131165667 to youpin at
     * 2131165742, the largest value in the class. The numbers 2131165581 to 2131165666 between
     * src_name and here belong to the ssdk_ block and start_app, declared after this one.
     */
    public static final int success_update = 2131165667;
    public static final int sure = 2131165668;
    public static final int tab_level = 2131165669;
    public static final int text_createlist = 2131165670;
    public static final int text_save = 2131165671;
    public static final int text_size_multiplier_inner = 2131165672;
    public static final int text_size_multiplier_normal = 2131165673;
    public static final int text_size_multiplier_outer = 2131165674;
    public static final int thirdFragmentCategory_id = 2131165675;
    public static final int this_is_newversion = 2131165676;
    public static final int time_placeholder = 2131165677;
    public static final int time_separator = 2131165678;
    public static final int tip_cannot_collect_my_article = 2131165679;
    public static final int tip_comment_content_empty = 2131165680;
    public static final int tip_different_password = 2131165681;
    public static final int tip_different_username = 2131165682;
    public static final int tip_double_click_exit = 2131165683;
    public static final int tip_load_image_faile = 2131165684;
    public static final int tip_login_error_for_network = 2131165685;
    public static final int tip_no_detail_check_data = 2131165686;
    public static final int tip_no_detail_report = 2131165687;
    public static final int tip_no_internet = 2131165688;
    public static final int tip_no_sdcard_save_picture = 2131165689;
    public static final int tip_no_user_to_edit_background = 2131165690;
    public static final int tip_no_user_to_edit_icon = 2131165691;
    /**
     * The tip_ entries hold message texts as string resources. Rules their names mention, such as
     * a 64 length bound, are not enforced anywhere in this class.
     */
    public static final int tip_password_cannot_be_chinese = 2131165692;
    public static final int tip_password_cannot_be_empty = 2131165693;
    public static final int tip_password_length_within_64 = 2131165694;
    public static final int tip_please_input_city = 2131165695;
    public static final int tip_please_input_password = 2131165696;
    public static final int tip_please_input_username = 2131165697;
    public static final int tip_register_error_for_network = 2131165698;
    public static final int tip_save_image_faile = 2131165699;
    public static final int tip_save_image_success = 2131165700;
    public static final int tip_share_done = 2131165701;
    public static final int tip_start_share = 2131165702;
    public static final int tip_user_error_data = 2131165703;
    public static final int tip_username_cannot_be_chinese = 2131165704;
    public static final int tip_username_cannot_be_empty = 2131165705;
    public static final int tip_username_length_within_64 = 2131165706;
    /**
     * title_activity_ entries run from 2131165707 to 2131165712. Like every field here they are
     * plain ints, so a lookup with the wrong one raises no error and simply yields the other
     * resource's text.
     */
    public static final int title_activity_add_test = 2131165707;
    public static final int title_activity_choose_shopping_list = 2131165708;
    public static final int title_activity_find_my_pd = 2131165709;
    public static final int title_activity_login_new = 2131165710;
    public static final int title_activity_single_image_preview = 2131165711;
    public static final int title_activity_special_topic = 2131165712;
    public static final int tool_praise = 2131165713;
    public static final int total_level = 2131165714;
    public static final int transition_newshead = 2131165715;
    public static final int transition_product_img = 2131165716;
    public static final int tuiguang = 2131165717;
    public static final int tv_login_now = 2131165718;
    public static final int tv_pd_change = 2131165719;
    public static final int tv_setting = 2131165720;
    public static final int tv_shoppinglist_num = 2131165721;
    public static final int unlogin = 2131165722;
    public static final int unlogin_tip = 2131165723;
    public static final int upload_head_icon_message = 2131165724;
    public static final int uploading_user_bg = 2131165725;
    public static final int uploading_user_icon = 2131165726;
    public static final int username = 2131165727;
    public static final int username_set = 2131165728;
    public static final int verify_user = 2131165729;
    public static final int version_update = 2131165730;
    public static final int warning_right_num = 2131165731;
    public static final int warning_right_yanzhengma = 2131165732;
    public static final int welcome_to_ketang = 2131165733;
    public static final int yanzhengma = 2131165734;
    public static final int youcantice = 2131165735;
    public static final int youhastice = 2131165736;
    public static final int youke_hint_name = 2131165737;
    public static final int youke_hint_password = 2131165738;
    public static final int youke_name = 2131165739;
    public static final int youke_password = 2131165740;
    public static final int youke_version = 2131165741;
    /**
     * youpin, at 2131165742, is the highest value in the class. No field uses a number above it or
     * below 2131165184.
     */
    public static final int youpin = 2131165742;


    /**
     * The ssdk_ block runs from 2131165581 to 2131165665 with no gaps, one above src_name
     * (2131165580). Many of its names repeat an unprefixed name declared elsewhere, yet each has
     * its own ID. For example, ssdk_email is 2131165586 while email is 2131165220. The two can
     * hold different text, so a caller must pick the one it means.
     */
    public static final int ssdk_alipay = 2131165581;
    public static final int ssdk_alipay_client_inavailable = 2131165582;
    public static final int ssdk_bluetooth = 2131165583;
    public static final int ssdk_douban = 2131165584;
    public static final int ssdk_dropbox = 2131165585;
    public static final int ssdk_email = 2131165586;
    public static final int ssdk_evernote = 2131165587;
    public static final int ssdk_facebook = 2131165588;
    public static final int ssdk_facebookmessenger = 2131165589;
    public static final int ssdk_facebookmessenger_client_inavailable = 2131165590;
    public static final int ssdk_flickr = 2131165591;
    public static final int ssdk_foursquare = 2131165592;
    public static final int ssdk_google_plus_client_inavailable = 2131165593;
    public static final int ssdk_googleplus = 2131165594;
    public static final int ssdk_instagram = 2131165595;
    public static final int ssdk_instagram_client_inavailable = 2131165596;
    public static final int ssdk_instapager_email_or_password_incorrect = 2131165597;
    /**
     * ssdk_instapager_login_html (2131165598) and instapager_login_html (2131165434) are separate
     * resources with unrelated numbers.
     */
    public static final int ssdk_instapager_login_html = 2131165598;
    public static final int ssdk_instapaper = 2131165599;
    public static final int ssdk_instapaper_email = 2131165600;
    public static final int ssdk_instapaper_login = 2131165601;
    public static final int ssdk_instapaper_logining = 2131165602;
    public static final int ssdk_instapaper_pwd = 2131165603;
    public static final int ssdk_kaixin = 2131165604;
    public static final int ssdk_kakaostory = 2131165605;
    public static final int ssdk_kakaostory_client_inavailable = 2131165606;
    public static final int ssdk_kakaotalk = 2131165607;
    public static final int ssdk_kakaotalk_client_inavailable = 2131165608;
    public static final int ssdk_laiwang = 2131165609;
    public static final int ssdk_laiwang_client_inavailable = 2131165610;
    public static final int ssdk_laiwangmoments = 2131165611;
    public static final int ssdk_line = 2131165612;
    public static final int ssdk_line_client_inavailable = 2131165613;
    public static final int ssdk_linkedin = 2131165614;
    public static final int ssdk_mingdao = 2131165615;
    public static final int ssdk_mingdao_share_content = 2131165616;
    public static final int ssdk_neteasemicroblog = 2131165617;
    /**
     * The ssdk_oks_ entries take 2131165618 to 2131165629 in one run. None of them has an oks_
     * twin without the ssdk_ prefix anywhere in this class.
     */
    public static final int ssdk_oks_cancel = 2131165618;
    public static final int ssdk_oks_confirm = 2131165619;
    public static final int ssdk_oks_contacts = 2131165620;
    public static final int ssdk_oks_multi_share = 2131165621;
    public static final int ssdk_oks_pull_to_refresh = 2131165622;
    public static final int ssdk_oks_refreshing = 2131165623;
    public static final int ssdk_oks_release_to_refresh = 2131165624;
    public static final int ssdk_oks_share = 2131165625;
    public static final int ssdk_oks_share_canceled = 2131165626;
    public static final int ssdk_oks_share_completed = 2131165627;
    public static final int ssdk_oks_share_failed = 2131165628;
    public static final int ssdk_oks_sharing = 2131165629;
    public static final int ssdk_pinterest = 2131165630;
    public static final int ssdk_pinterest_client_inavailable = 2131165631;
    public static final int ssdk_plurk = 2131165632;
    public static final int ssdk_pocket = 2131165633;
    public static final int ssdk_qq = 2131165634;
    public static final int ssdk_qq_client_inavailable = 2131165635;
    public static final int ssdk_qzone = 2131165636;
    public static final int ssdk_renren = 2131165637;
    public static final int ssdk_share_to_facebook = 2131165638;
    public static final int ssdk_share_to_googleplus = 2131165639;
    public static final int ssdk_share_to_mingdao = 2131165640;
    public static final int ssdk_share_to_qq = 2131165641;
    public static final int ssdk_share_to_qzone = 2131165642;
    public static final int ssdk_share_to_qzone_default = 2131165643;
    public static final int ssdk_shortmessage = 2131165644;
    public static final int ssdk_sinaweibo = 2131165645;
    public static final int ssdk_sohumicroblog = 2131165646;
    public static final int ssdk_sohusuishenkan = 2131165647;
    public static final int ssdk_tencentweibo = 2131165648;
    public static final int ssdk_tumblr = 2131165649;
    public static final int ssdk_twitter = 2131165650;
    public static final int ssdk_use_login_button = 2131165651;
    public static final int ssdk_vkontakte = 2131165652;
    public static final int ssdk_website = 2131165653;
    public static final int ssdk_wechat = 2131165654;
    public static final int ssdk_wechat_client_inavailable = 2131165655;
    public static final int ssdk_wechatfavorite = 2131165656;
    public static final int ssdk_wechatmoments = 2131165657;
    public static final int ssdk_weibo_oauth_regiseter = 2131165658;
    public static final int ssdk_weibo_upload_content = 2131165659;
    public static final int ssdk_whatsapp = 2131165660;
    public static final int ssdk_whatsapp_client_inavailable = 2131165661;
    public static final int ssdk_yixin = 2131165662;
    public static final int ssdk_yixin_client_inavailable = 2131165663;
    public static final int ssdk_yixinmoments = 2131165664;
    public static final int ssdk_youdao = 2131165665;
    /**
     * start_app, at 2131165666, fills the single number between ssdk_youdao (2131165665) and
     * success_update (2131165667). With it, the values from src_name through youpin form one
     * unbroken range.
     */
    public static final int start_app = 2131165666;
    /**
     * These unprefixed names continue the early sharing block. tencentweibo takes 2131165283,
     * right after the last ssdk_recomm_ value 2131165282, and the run ends at 2131165300 on
     * youdao.
     */
    public static final int tencentweibo = 2131165283;
    public static final int tumblr = 2131165284;
    public static final int twitter = 2131165285;
    public static final int use_login_button = 2131165286;
    public static final int vkontakte = 2131165287;
    public static final int website = 2131165288;
    public static final int wechat = 2131165289;
    public static final int wechat_client_inavailable = 2131165290;
    public static final int wechatfavorite = 2131165291;
    public static final int wechatmoments = 2131165292;
    public static final int weibo_oauth_regiseter = 2131165293;
    public static final int weibo_upload_content = 2131165294;
    public static final int whatsapp = 2131165295;
    public static final int whatsapp_client_inavailable = 2131165296;
    public static final int yixin = 2131165297;
    public static final int yixin_client_inavailable = 2131165298;
    public static final int yixinmoments = 2131165299;
    public static final int youdao = 2131165300;
    /**
     * day_of_week_label_typeface (2131165301) and the double-underscore group after it (2131165302
     * to 2131165308) bridge youdao's 2131165300 and the font-family block starting at 2131165309.
     */
    public static final int day_of_week_label_typeface = 2131165301;
    /**
     * Java permits identifiers that begin with underscores, so these seven fields compile as
     * written. Source referring to them must match the double underscore exactly.
     */
    public static final int __leak_canary_class_has_leaked = 2131165302;
    public static final int __leak_canary_display_activity_label = 2131165303;
    public static final int __leak_canary_leak_list_title = 2131165304;
    public static final int __leak_canary_notification_message = 2131165305;
    public static final int __leak_canary_share_heap_dump = 2131165306;
    public static final int __leak_canary_share_leak = 2131165307;
    public static final int __leak_canary_share_with = 2131165308;
    /**
     * radial_numbers_typeface holds 2131165538 and sans_serif holds 2131165552, the two numbers
     * missing from the run that starts at loading_footer. With them and
     * character_counter_pattern's 2131165358, every number from 2131165184 to 2131165742 is used
     * once.
     */
    public static final int radial_numbers_typeface = 2131165538;
    /**
     * sans_serif is a string ID, so a lookup returns text, not a typeface object. Turning that
     * text into a font is the caller's job.
     */
    public static final int sans_serif = 2131165552;
}
