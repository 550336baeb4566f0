package com.dalmedor.xiakan;

/**
 * Drawable IDs share the prefix 0x7F08. Pass them to setImageResource or getDrawable, never use
 * them as bitmaps or colors.
 */
public final class R$drawable {
    /**
     * Gaps between neighbouring IDs, as from 2131165269 to 2131165375, are entries that have no
     * field here.
     */
    public static final int ad_video = 2131165269;
    public static final int chase_skit_progress_bar = 2131165375;
    public static final int coin_bg = 2131165380;
    public static final int dialog_share_back = 2131165387;
    public static final int ic_box_gif = 2131165397;
    public static final int ic_close3 = 2131165399;
    public static final int ic_default_head = 2131165400;
    public static final int ic_flow_gif = 2131165401;
    public static final int ic_like_normal = 2131165403;
    /**
     * ic_like_normal and ic_like_select are separate resources. A selector such as select_like can
     * switch between states without code swapping IDs.
     */
    public static final int ic_like_select = 2131165404;
    public static final int ic_mine_help = 2131165408;
    public static final int ic_mine_kefu = 2131165409;
    public static final int ic_mine_right = 2131165410;
    public static final int ic_mine_setting = 2131165411;
    public static final int ic_mine_us = 2131165412;
    public static final int ic_mine_video = 2131165413;
    public static final int ic_mine_vip_bg = 2131165414;
    public static final int ic_more = 2131165415;
    public static final int ic_play = 2131165420;
    public static final int ic_right = 2131165421;
    public static final int ic_right_1 = 2131165422;
    public static final int ic_setting_right_arrow = 2131165423;
    public static final int ic_speed_play1 = 2131165424;
    public static final int ic_splash_logo = 2131165425;
    public static final int ic_up_arrow = 2131165427;
    public static final int ic_vip_small = 2131165429;
    public static final int ic_weixin = 2131165430;
    /**
     * ic_zan_normal/ic_zan_select pair with select_zan, as the like icons pair with select_like.
     */
    public static final int ic_zan_normal = 2131165432;
    public static final int ic_zan_select = 2131165433;
    public static final int icon_ad = 2131165434;
    public static final int icon_ali = 2131165435;
    public static final int icon_back = 2131165436;
    public static final int icon_charge_empty = 2131165438;
    public static final int icon_check_no = 2131165439;
    public static final int icon_check_no2 = 2131165440;
    public static final int icon_check_yes = 2131165441;
    public static final int icon_check_yes2 = 2131165442;
    public static final int icon_delete = 2131165443;
    public static final int icon_empty_video = 2131165444;
    public static final int icon_follow = 2131165445;
    public static final int icon_has_follow = 2131165446;
    public static final int icon_loginoff_empty = 2131165447;
    public static final int icon_more = 2131165448;
    public static final int icon_phone = 2131165450;
    public static final int icon_pianyuan = 2131165451;
    public static final int icon_play_again = 2131165452;
    public static final int icon_playhouse_top_bg = 2131165453;
    public static final int icon_search = 2131165454;
    public static final int icon_switch_close = 2131165455;
    public static final int icon_switch_open = 2131165456;
    public static final int icon_video_fee = 2131165457;
    public static final int icon_video_reccomend = 2131165458;
    public static final int icon_voice_open = 2131165459;
    public static final int icon_wechat = 2131165460;
    /**
     * The jump from 2131165460 to 2131165699 means many drawable entries in between have no field
     * in this class.
     */
    public static final int left_to_right_alpha_gradient = 2131165699;
    public static final int main_bottom_select = 2131165711;
    public static final int main_select_benefit = 2131165712;
    public static final int main_select_city = 2131165713;
    public static final int main_select_home = 2131165714;
    public static final int main_select_mine = 2131165715;
    public static final int select_like = 2131165779;
    public static final int select_login_btn = 2131165780;
    public static final int select_zan = 2131165781;
    /**
     * selector_button and selector_button2 are separate IDs. Editing one resource does not affect
     * views using the other.
     */
    public static final int selector_button = 2131165782;
    public static final int selector_button2 = 2131165783;
    public static final int selector_checkbox = 2131165784;
    public static final int selector_checkbox2 = 2131165785;
    public static final int selector_switch = 2131165786;
    public static final int shape_bottom_bg1 = 2131165787;
    public static final int shape_button_enble = 2131165788;
    public static final int shape_button_enble2 = 2131165789;
    public static final int shape_button_unenble = 2131165790;
    public static final int shape_button_unenble2 = 2131165791;
    public static final int shape_cancle_bg = 2131165792;
    public static final int shape_coin_top_bg = 2131165793;
    public static final int shape_f0f0f0_3_bg = 2131165795;
    public static final int shape_f0f0f0_all_bg = 2131165796;
    public static final int shape_f5f5f5_3 = 2131165797;
    public static final int shape_f5f5f5_all_bg = 2131165798;
    public static final int shape_f8f8f8_top_bg = 2131165799;
    public static final int shape_ff6300_12 = 2131165800;
    public static final int shape_icon_tag = 2131165801;
    public static final int shape_mine_top_bg = 2131165802;
    public static final int shape_ok_bg = 2131165803;
    public static final int shape_recharge_top_bg = 2131165804;
    public static final int shape_select_charge_bg = 2131165805;
    public static final int shape_tab_bg = 2131165806;
    public static final int shape_top_1d1d1d_20 = 2131165807;
    public static final int shape_top_20 = 2131165808;
    public static final int shape_unselect_charge_bg = 2131165809;
    public static final int shape_vip_top_bg = 2131165811;
    public static final int shape_white_12 = 2131165812;
    public static final int shape_white_8 = 2131165813;
    public static final int shape_white_border_bg = 2131165814;
    public static final int shape_white_top_bg = 2131165815;
    /**
     * Names from a library prefix, like tuiplayer_, still get IDs in this app's 0x7F08 range,
     * because resources are merged into one table.
     */
    public static final int tuiplayer_shortvideo_thumb_view = 2131165859;
    public static final int vip_bg = 2131165875;
}
