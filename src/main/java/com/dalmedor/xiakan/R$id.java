package com.dalmedor.xiakan;

/**
 * View IDs share the prefix 0x7F0A and must be unique only within a layout hierarchy passed to
 * findViewById. The same name can be reused across layouts.
 */
public final class R$id {
    /**
     * IDs sort by name, so camelCase names such as awaitReceive come before lowercase ones like
     * banner only when their letters compare lower.
     */
    public static final int awaitReceive = 2131230861;
    public static final int banner = 2131230863;
    public static final int bottom = 2131230880;
    public static final int bottomTag = 2131230885;
    public static final int btn_ad = 2131230903;
    public static final int btn_auto = 2131230904;
    public static final int btn_del = 2131230905;
    public static final int btn_login = 2131230909;
    public static final int btn_login_off = 2131230910;
    public static final int btn_open = 2131230911;
    public static final int btn_pay = 2131230912;
    public static final int btn_personal = 2131230913;
    public static final int btn_use_goon = 2131230918;
    /**
     * checkbox and is_check_box are different IDs. A lookup with one never finds a view declared
     * with the other.
     */
    public static final int checkbox = 2131230940;
    public static final int clKeepTime = 2131230949;
    public static final int close = 2131230955;
    public static final int closeTime = 2131230956;
    /**
     * col1, col_1 and colbb are all distinct IDs despite similar names. findViewById returns null
     * if the layout declares a different one.
     */
    public static final int col1 = 2131230958;
    public static final int col3 = 2131230959;
    public static final int col_1 = 2131230960;
    public static final int col_about_us = 2131230961;
    public static final int col_help = 2131230962;
    public static final int col_kefu = 2131230963;
    public static final int col_sys_setting = 2131230964;
    public static final int col_top = 2131230965;
    public static final int col_watch_record = 2131230966;
    public static final int col_wechat = 2131230967;
    public static final int colbb = 2131230968;
    public static final int constraint = 2131230978;
    public static final int constraint_about_us = 2131230980;
    public static final int constraint_clear_cache = 2131230981;
    public static final int constraint_info = 2131230982;
    public static final int constraint_layout1 = 2131230983;
    public static final int constraint_layout2 = 2131230984;
    public static final int constraint_layout3 = 2131230985;
    public static final int constraint_layout4 = 2131230986;
    public static final int constraint_layout_title = 2131230987;
    public static final int constraint_sign_in = 2131230988;
    /**
     * constraint_varsion and constraint_version_set are two IDs. Spelling must match the layout
     * exactly for lookup to succeed.
     */
    public static final int constraint_varsion = 2131230989;
    public static final int constraint_version_set = 2131230990;
    public static final int container = 2131230991;
    public static final int customProgressBar = 2131231007;
    public static final int edit_code = 2131231051;
    public static final int edit_content = 2131231052;
    public static final int edit_phone = 2131231053;
    public static final int empty_icon = 2131231056;
    public static final int empty_text_title = 2131231057;
    public static final int exit = 2131231064;
    public static final int fl_fragment_container = 2131231078;
    public static final int flexboxLayout = 2131231081;
    public static final int flow_layout = 2131231084;
    public static final int frm_bg = 2131231087;
    public static final int frm_bottom = 2131231088;
    public static final int frm_container = 2131231089;
    public static final int frm_fee = 2131231090;
    public static final int frm_top = 2131231091;
    public static final int his_layout = 2131231109;
    public static final int horizontal = 2131231113;
    /**
     * hot_recyclerview and hotrecyclerview are separate IDs. Mixing them up yields a null view.
     */
    public static final int hot_recyclerview = 2131231115;
    public static final int hotrecyclerview = 2131231116;
    public static final int img1 = 2131231126;
    public static final int img2 = 2131231127;
    public static final int imgIndicator = 2131231128;
    public static final int img_add = 2131231129;
    public static final int img_back = 2131231130;
    public static final int img_backgroud = 2131231131;
    public static final int img_delete = 2131231132;
    public static final int img_edit = 2131231136;
    public static final int img_like = 2131231137;
    public static final int img_logo = 2131231138;
    public static final int img_phone = 2131231139;
    public static final int img_play = 2131231140;
    public static final int img_reccomend = 2131231141;
    public static final int img_search = 2131231143;
    public static final int img_share = 2131231144;
    public static final int img_video = 2131231146;
    public static final int img_voice = 2131231147;
    public static final int img_zan = 2131231148;
    public static final int invisible_footer = 2131231154;
    public static final int is_check_box = 2131231156;
    /**
     * iv through iv5 are distinct IDs in sequence. Their numbers are names only, not positions in
     * a list.
     */
    public static final int iv = 2131231165;
    public static final int iv1 = 2131231166;
    public static final int iv2 = 2131231167;
    public static final int iv3 = 2131231168;
    public static final int iv4 = 2131231169;
    public static final int iv5 = 2131231170;
    /**
     * iv_Search and iv_search differ only in case. Resource names are case-sensitive, so they are
     * two IDs.
     */
    public static final int iv_Search = 2131231171;
    public static final int iv_arrow = 2131231173;
    public static final int iv_arrow1 = 2131231174;
    public static final int iv_arrow2 = 2131231175;
    public static final int iv_back = 2131231176;
    public static final int iv_benefit = 2131231177;
    public static final int iv_bg = 2131231178;
    public static final int iv_bind_phone = 2131231179;
    public static final int iv_city = 2131231180;
    public static final int iv_close = 2131231181;
    public static final int iv_copy = 2131231182;
    public static final int iv_cover = 2131231183;
    public static final int iv_cover1 = 2131231184;
    public static final int iv_cover2 = 2131231185;
    public static final int iv_cover3 = 2131231186;
    public static final int iv_head = 2131231188;
    public static final int iv_home = 2131231189;
    public static final int iv_icon = 2131231190;
    public static final int iv_ktjl_bg = 2131231191;
    public static final int iv_line = 2131231192;
    public static final int iv_logo = 2131231202;
    public static final int iv_mine = 2131231203;
    public static final int iv_play = 2131231205;
    public static final int iv_receive = 2131231207;
    public static final int iv_red_package = 2131231208;
    public static final int iv_right_arrow = 2131231209;
    public static final int iv_search = 2131231210;
    public static final int iv_select = 2131231211;
    public static final int iv_setting = 2131231212;
    public static final int iv_status = 2131231213;
    public static final int iv_top = 2131231215;
    public static final int iv_top_icon = 2131231216;
    public static final int iv_tq = 2131231217;
    public static final int iv_txbg = 2131231218;
    public static final int iv_unluck = 2131231219;
    public static final int iv_vip = 2131231220;
    public static final int iv_vip_logo = 2131231221;
    public static final int iv_wechat_bind_status = 2131231222;
    /**
     * IDs jump from 2131231223 to 2131231875. The range in between has no field in this class.
     */
    public static final int iv_withdraw = 2131231223;
    /**
     * The layout_extend_tab_ IDs are likely looked up inside layout_extentd_tab. Renaming either
     * side breaks the match.
     */
    public static final int layout_extend_tab_indicator = 2131231875;
    public static final int layout_extend_tab_tv_content = 2131231876;
    public static final int layout_pass_view = 2131231878;
    public static final int layout_phone = 2131231879;
    public static final int layout_selections = 2131231880;
    public static final int layout_speed_play = 2131231881;
    public static final int like_recyclerview = 2131231886;
    public static final int lin = 2131231887;
    public static final int lin_ad = 2131231888;
    public static final int lin_like = 2131231889;
    public static final int lin_money = 2131231890;
    public static final int lin_pay = 2131231891;
    public static final int lin_play_again = 2131231892;
    public static final int lin_share = 2131231893;
    public static final int lin_success = 2131231894;
    public static final int lin_tt = 2131231895;
    public static final int lin_zan = 2131231896;
    public static final int linear = 2131231900;
    public static final int linear1 = 2131231901;
    public static final int linear2 = 2131231902;
    public static final int linear3 = 2131231903;
    public static final int ll_main = 2131231910;
    public static final int nestedScrollView = 2131231990;
    /**
     * none, normal, horizontal and vertical are view IDs here. They are not enum values of any
     * attribute.
     */
    public static final int none = 2131231996;
    public static final int normal = 2131231997;
    public static final int pwd_view = 2131232051;
    public static final int rec_sign_in = 2131232064;
    public static final int rec_task = 2131232065;
    public static final int recycler = 2131232068;
    public static final int recycler_withdraw = 2131232069;
    public static final int recyclerview = 2131232070;
    public static final int refresh_layout = 2131232071;
    public static final int rel_root = 2131232072;
    public static final int relative_speed = 2131232073;
    public static final int relative_vip = 2131232074;
    public static final int rewardTypeIcon = 2131232080;
    public static final int rlTitle = 2131232110;
    public static final int root = 2131232111;
    /**
     * scrool, serch_recyclerview and shapConstraint are spelled as declared. Correcting the
     * spelling here alone breaks the layout link.
     */
    public static final int scrool = 2131232130;
    public static final int search_layout = 2131232138;
    public static final int search_no_data = 2131232140;
    public static final int serch_recyclerview = 2131232148;
    public static final int shapConstraint = 2131232150;
    public static final int shapLinear = 2131232151;
    public static final int super_short_video_view_play_fragment = 2131232218;
    public static final int tab_layout = 2131232222;
    public static final int timeBg = 2131232260;
    public static final int title = 2131232261;
    public static final int to_weixin = 2131232267;
    public static final int top = 2131232270;
    public static final int triangle = 2131232285;
    /**
     * tv1 to tv11 sort as strings: tv1, tv10, tv11, tv2. That is why tv10 has a lower ID than tv2.
     */
    public static final int tv1 = 2131232303;
    public static final int tv10 = 2131232304;
    public static final int tv11 = 2131232305;
    public static final int tv2 = 2131232306;
    public static final int tv3 = 2131232307;
    public static final int tv4 = 2131232308;
    public static final int tv5 = 2131232309;
    public static final int tv6 = 2131232310;
    public static final int tv7 = 2131232311;
    public static final int tv8 = 2131232312;
    public static final int tv9 = 2131232313;
    public static final int tvTitle = 2131232314;
    /**
     * tv_ is a valid resource name, ending in an underscore.
     */
    public static final int tv_ = 2131232315;
    public static final int tv_1 = 2131232316;
    public static final int tv_2 = 2131232317;
    public static final int tv_4 = 2131232318;
    public static final int tv_about_us = 2131232319;
    public static final int tv_account = 2131232320;
    public static final int tv_ad_expoisd = 2131232321;
    public static final int tv_agreement = 2131232322;
    public static final int tv_all = 2131232323;
    public static final int tv_app_version = 2131232328;
    public static final int tv_benefit = 2131232329;
    public static final int tv_bg = 2131232330;
    public static final int tv_cache = 2131232331;
    public static final int tv_cancel = 2131232332;
    public static final int tv_cancel_logoff = 2131232333;
    public static final int tv_check = 2131232334;
    public static final int tv_city = 2131232335;
    public static final int tv_close = 2131232336;
    /**
     * tv_cofirm and tv_confirm are two separate IDs. A layout using one is not found by a lookup
     * for the other.
     */
    public static final int tv_cofirm = 2131232337;
    public static final int tv_coin = 2131232338;
    public static final int tv_coin_number = 2131232339;
    /**
     * Same spelling rule as tv_cofirm: only the exact declared name resolves.
     */
    public static final int tv_confirm = 2131232340;
    public static final int tv_consume = 2131232341;
    public static final int tv_content = 2131232342;
    public static final int tv_count = 2131232343;
    public static final int tv_day = 2131232344;
    public static final int tv_deregister = 2131232345;
    public static final int tv_desc = 2131232346;
    public static final int tv_describe = 2131232347;
    public static final int tv_edit = 2131232349;
    public static final int tv_expose = 2131232351;
    public static final int tv_follow = 2131232352;
    /**
     * tv_follwo_count is spelled as declared in its layout.
     */
    public static final int tv_follwo_count = 2131232353;
    public static final int tv_get_code = 2131232354;
    public static final int tv_h = 2131232356;
    public static final int tv_help = 2131232357;
    public static final int tv_home = 2131232358;
    public static final int tv_hot = 2131232359;
    public static final int tv_i_know = 2131232360;
    public static final int tv_jbsy = 2131232361;
    public static final int tv_jbsy_value = 2131232362;
    public static final int tv_jinb = 2131232363;
    public static final int tv_ktjl = 2131232364;
    public static final int tv_like_count = 2131232365;
    public static final int tv_log_out = 2131232369;
    public static final int tv_logoff = 2131232370;
    public static final int tv_logoff_time = 2131232371;
    public static final int tv_logout = 2131232372;
    public static final int tv_lv = 2131232373;
    public static final int tv_mine = 2131232374;
    public static final int tv_money = 2131232375;
    public static final int tv_money1 = 2131232376;
    public static final int tv_money_number = 2131232377;
    public static final int tv_name = 2131232378;
    public static final int tv_next = 2131232379;
    public static final int tv_nick = 2131232380;
    public static final int tv_now = 2131232381;
    public static final int tv_num = 2131232382;
    public static final int tv_number = 2131232383;
    public static final int tv_number1 = 2131232384;
    public static final int tv_old_money = 2131232385;
    public static final int tv_open_vip = 2131232386;
    public static final int tv_order = 2131232387;
    public static final int tv_pay = 2131232388;
    public static final int tv_pay_time = 2131232389;
    public static final int tv_privacy_policy = 2131232392;
    public static final int tv_pro = 2131232393;
    public static final int tv_qb = 2131232395;
    public static final int tv_qbje = 2131232396;
    public static final int tv_qbje_value = 2131232397;
    public static final int tv_qdljb = 2131232398;
    public static final int tv_ratio = 2131232399;
    public static final int tv_ratio1 = 2131232400;
    public static final int tv_recharge = 2131232401;
    public static final int tv_remain = 2131232402;
    public static final int tv_second = 2131232403;
    public static final int tv_select_num = 2131232404;
    public static final int tv_share_count = 2131232405;
    public static final int tv_sign_in = 2131232406;
    public static final int tv_sign_task = 2131232407;
    public static final int tv_speed = 2131232409;
    public static final int tv_state = 2131232410;
    public static final int tv_status = 2131232411;
    public static final int tv_sum = 2131232412;
    public static final int tv_sum_count = 2131232413;
    public static final int tv_tag = 2131232415;
    public static final int tv_tags = 2131232416;
    public static final int tv_time = 2131232417;
    public static final int tv_tip = 2131232418;
    public static final int tv_title = 2131232419;
    public static final int tv_title1 = 2131232420;
    public static final int tv_title2 = 2131232421;
    public static final int tv_title3 = 2131232422;
    public static final int tv_tixian = 2131232423;
    public static final int tv_top = 2131232426;
    public static final int tv_total_episodes = 2131232427;
    public static final int tv_tq = 2131232428;
    public static final int tv_triple_speed = 2131232429;
    public static final int tv_tui_progress_time = 2131232430;
    public static final int tv_tx = 2131232431;
    public static final int tv_tx1 = 2131232432;
    public static final int tv_txtj = 2131232433;
    public static final int tv_type = 2131232434;
    public static final int tv_unit = 2131232435;
    public static final int tv_user_again = 2131232436;
    public static final int tv_version = 2131232438;
    public static final int tv_vip_desc = 2131232439;
    public static final int tv_vip_status = 2131232440;
    public static final int tv_vip_time = 2131232441;
    public static final int tv_wechat = 2131232442;
    public static final int tv_zan_count = 2131232443;
    public static final int underline = 2131232469;
    public static final int vertical = 2131232479;
    public static final int view = 2131232482;
    /**
     * viewPager and view_pager are distinct IDs.
     */
    public static final int viewPager = 2131232483;
    public static final int view_bottom = 2131232484;
    public static final int view_help = 2131232488;
    public static final int view_line = 2131232489;
    public static final int view_line1 = 2131232490;
    public static final int view_pager = 2131232492;
    public static final int view_play = 2131232493;
    public static final int view_tx = 2131232501;
    public static final int vsb_tui_video_progress = 2131232504;
    public static final int watchAdProgressBar = 2131232505;
    /**
     * webView is the last view ID here. Each view ID points into the app's resource table and
     * holds no view state itself.
     */
    public static final int webView = 2131232507;
}
