package com.dalmedor.xiakan;

/**
 * Mipmap IDs share the prefix 0x7F0F and live in a separate type from drawables. ic_mine_setting
 * here is not R$drawable.ic_mine_setting.
 */
public final class R$mipmap {
    /**
     * First mipmap entry, 0x7F0F0000. IDs then rise by one per name in sorted order.
     */
    public static final int appc_ic_close_time = 2131492864;
    public static final int chase_skit_ic_tv_receive = 2131492865;
    public static final int ic_avatar_default = 2131492866;
    public static final int ic_benefit_box_no = 2131492867;
    public static final int ic_benefit_box_yes = 2131492868;
    public static final int ic_benefit_favorite = 2131492869;
    public static final int ic_benefit_open_permission = 2131492870;
    public static final int ic_benefit_phone = 2131492871;
    public static final int ic_benefit_red_package1 = 2131492872;
    public static final int ic_benefit_red_package2 = 2131492873;
    public static final int ic_benefit_red_package3 = 2131492874;
    public static final int ic_benefit_red_package4 = 2131492875;
    public static final int ic_benefit_right_white = 2131492876;
    public static final int ic_benefit_select = 2131492877;
    public static final int ic_benefit_share = 2131492878;
    public static final int ic_benefit_top_bg = 2131492879;
    public static final int ic_benefit_top_info = 2131492880;
    public static final int ic_benefit_unselect = 2131492881;
    public static final int ic_benefit_video = 2131492882;
    public static final int ic_bg_1 = 2131492883;
    public static final int ic_bind_phone = 2131492884;
    public static final int ic_bind_phone_bg = 2131492885;
    public static final int ic_bind_wechart = 2131492886;
    /**
     * ic_black_default_icon and ic_white_default_icon are separate images. Choose by background,
     * not by ID arithmetic.
     */
    public static final int ic_black_default_icon = 2131492887;
    public static final int ic_ckzj_right_arrow = 2131492888;
    public static final int ic_coin = 2131492889;
    public static final int ic_day_bottom_line = 2131492890;
    public static final int ic_dialog_close = 2131492891;
    public static final int ic_empty_no_pay = 2131492892;
    public static final int ic_home_cancel = 2131492893;
    public static final int ic_home_delect = 2131492894;
    public static final int ic_home_indicator = 2131492895;
    public static final int ic_home_select = 2131492896;
    public static final int ic_home_unselect = 2131492897;
    public static final int ic_hot = 2131492898;
    public static final int ic_hot_bg = 2131492899;
    public static final int ic_ktjl_left = 2131492900;
    public static final int ic_launch = 2131492901;
    public static final int ic_left = 2131492902;
    public static final int ic_like_zj = 2131492903;
    public static final int ic_member_center1 = 2131492904;
    public static final int ic_member_center_bg = 2131492905;
    public static final int ic_member_center_black_bg = 2131492906;
    public static final int ic_mine_copy = 2131492907;
    public static final int ic_mine_help_bg = 2131492908;
    public static final int ic_mine_select = 2131492909;
    /**
     * Same name as a drawable field but a different ID (2131492910 vs 2131165411), so the two are
     * not interchangeable.
     */
    public static final int ic_mine_setting = 2131492910;
    public static final int ic_mine_top_bg = 2131492911;
    public static final int ic_mine_top_bg1 = 2131492912;
    public static final int ic_mine_tx_bg = 2131492913;
    public static final int ic_mine_unselect = 2131492914;
    /**
     * Also distinct from R$drawable.ic_mine_vip_bg.
     */
    public static final int ic_mine_vip_bg = 2131492915;
    public static final int ic_mine_wechat = 2131492916;
    public static final int ic_not_satisfied = 2131492917;
    public static final int ic_open_box_top_icon = 2131492918;
    public static final int ic_play_house_indicator = 2131492919;
    public static final int ic_red_indicator = 2131492920;
    public static final int ic_red_maney_bg = 2131492921;
    public static final int ic_red_right_arrow = 2131492922;
    public static final int ic_right_white = 2131492923;
    public static final int ic_search_no_data = 2131492924;
    public static final int ic_share = 2131492925;
    public static final int ic_splash_bg1 = 2131492926;
    public static final int ic_theater_select = 2131492927;
    public static final int ic_theater_unselect = 2131492928;
    public static final int ic_top1 = 2131492929;
    public static final int ic_top2 = 2131492930;
    public static final int ic_top3 = 2131492931;
    public static final int ic_top_default = 2131492932;
    public static final int ic_triple_speed = 2131492933;
    public static final int ic_triple_speed_select = 2131492934;
    public static final int ic_tx_jt = 2131492935;
    public static final int ic_txtj = 2131492936;
    public static final int ic_unlock = 2131492937;
    public static final int ic_unlock_now = 2131492938;
    public static final int ic_unvip = 2131492939;
    public static final int ic_vip = 2131492940;
    public static final int ic_vip_bg = 2131492941;
    public static final int ic_vip_expired = 2131492942;
    public static final int ic_vip_in_effect = 2131492943;
    public static final int ic_vip_ktjl_bg = 2131492944;
    public static final int ic_vip_logo = 2131492945;
    public static final int ic_wallet_lv_bg = 2131492946;
    /**
     * Distinct from R$drawable.ic_wechat and icon_wechat; three different images.
     */
    public static final int ic_wechat = 2131492947;
    public static final int ic_white_default_icon = 2131492948;
    public static final int ic_withdraw = 2131492949;
    public static final int ic_withdrawal_results_ok = 2131492950;
    public static final int ic_yes_satisfied = 2131492951;
}
