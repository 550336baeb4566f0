package com.dalmedor.xiakan;

/**
 * Layout IDs share the prefix 0x7F0D. Inflating with an ID from another type throws
 * Resources.NotFoundException.
 */
public final class R$layout {
    public static final int activity_activation_record = 2131427356;
    public static final int activity_edit = 2131427358;
    public static final int activity_income_record = 2131427360;
    public static final int activity_login = 2131427361;
    public static final int activity_main = 2131427362;
    public static final int activity_member_center = 2131427363;
    public static final int activity_splash = 2131427365;
    public static final int activity_withdrawal_results = 2131427369;
    public static final int dialog_bind_phone = 2131427393;
    public static final int dialog_common = 2131427394;
    public static final int dialog_common_vertical = 2131427396;
    public static final int dialog_first_add_movie = 2131427399;
    public static final int dialog_jiesuo_success = 2131427400;
    public static final int dialog_look_video_reward = 2131427401;
    public static final int dialog_look_video_reward_again = 2131427402;
    public static final int dialog_one_common = 2131427403;
    public static final int dialog_one_common_vertical = 2131427404;
    public static final int dialog_open_box = 2131427405;
    public static final int dialog_rule_private = 2131427406;
    public static final int dialog_share = 2131427407;
    public static final int dialog_sliding_bottom_sheet = 2131427408;
    public static final int dialog_triple_speed = 2131427409;
    public static final int episode_list_dialog = 2131427410;
    public static final int fragment_history = 2131427412;
    public static final int fragment_income_record = 2131427413;
    public static final int fragment_layout_benefit = 2131427414;
    public static final int fragment_layout_home = 2131427415;
    public static final int fragment_layout_like = 2131427416;
    /**
     * fragment_layout_mine, mine1 and mine2 are three separate layouts. Each inflation must pick
     * the intended one.
     */
    public static final int fragment_layout_mine = 2131427417;
    public static final int fragment_layout_mine1 = 2131427418;
    public static final int fragment_layout_mine2 = 2131427419;
    public static final int fragment_layout_mine_like = 2131427420;
    public static final int fragment_layout_playhouse = 2131427421;
    public static final int fragment_layout_recommend = 2131427422;
    /**
     * h5_activity sorts after fragment_* because names compare character by character.
     */
    public static final int h5_activity = 2131427424;
    public static final int item_income_record = 2131427428;
    public static final int item_tag = 2131427429;
    /**
     * IDs jump from 2131427429 to 2131427598. The range in between has no field in this class.
     */
    public static final int layout_about_us_activity = 2131427598;
    public static final int layout_auto_imageview = 2131427599;
    public static final int layout_benefit_sign_in_item = 2131427600;
    public static final int layout_benefit_task_item = 2131427601;
    /**
     * layout_bnefit_item and layout_vip_charge_frgment are spelled as their files are named.
     * Renaming the file changes this field name.
     */
    public static final int layout_bnefit_item = 2131427602;
    public static final int layout_category_normal_view = 2131427603;
    public static final int layout_charge_record_activity = 2131427604;
    public static final int layout_choice_item3 = 2131427605;
    public static final int layout_coin_charge_fragment = 2131427606;
    public static final int layout_coin_charge_item = 2131427607;
    public static final int layout_consume_record_item = 2131427608;
    public static final int layout_empty = 2131427624;
    public static final int layout_empty_like = 2131427625;
    public static final int layout_empty_pay_list = 2131427626;
    public static final int layout_episode_item = 2131427627;
    /**
     * layout_extentd_tab is the file name as spelled. It hosts views with the layout_extend_tab_
     * IDs.
     */
    public static final int layout_extentd_tab = 2131427628;
    public static final int layout_history_item = 2131427629;
    public static final int layout_hot_rec_item = 2131427630;
    public static final int layout_like1_item = 2131427632;
    public static final int layout_like_detail_activity = 2131427633;
    public static final int layout_like_item = 2131427634;
    /**
     * layout_lke_rec_item is distinct from layout_like_item and layout_like1_item.
     */
    public static final int layout_lke_rec_item = 2131427635;
    public static final int layout_login_off_activity = 2131427636;
    public static final int layout_money_remain_activity = 2131427637;
    public static final int layout_normal_category_fragment = 2131427638;
    public static final int layout_normal_category_item = 2131427639;
    /**
     * layout_reccommend_view is spelled as its file; the field and file names must stay in step.
     */
    public static final int layout_reccommend_view = 2131427641;
    public static final int layout_recharge_activity = 2131427642;
    public static final int layout_recharge_goods_item = 2131427643;
    public static final int layout_recharge_logs_item = 2131427644;
    public static final int layout_recharge_record_item = 2131427645;
    public static final int layout_rules_item = 2131427651;
    public static final int layout_search_activity = 2131427652;
    public static final int layout_search_item = 2131427653;
    public static final int layout_setting_activity = 2131427654;
    public static final int layout_system_setting_activity = 2131427655;
    public static final int layout_triple_speed_item = 2131427665;
    public static final int layout_video_detail_item = 2131427666;
    public static final int layout_video_detail_view = 2131427667;
    public static final int layout_video_item = 2131427668;
    public static final int layout_vip_charge_frgment = 2131427669;
    public static final int layout_vip_charge_item = 2131427670;
    public static final int layout_wallet_activity = 2131427671;
    public static final int layout_watch_record_activity = 2131427672;
    public static final int layout_watch_record_item = 2131427673;
    /**
     * player_video_info_layer and later layouts sit far after 2131427673, past entries with no
     * field here.
     */
    public static final int player_video_info_layer = 2131427737;
    public static final int tag_tv = 2131427747;
    public static final int view_hot_list_header = 2131427800;
}
