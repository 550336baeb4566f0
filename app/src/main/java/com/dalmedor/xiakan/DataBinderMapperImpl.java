/*
 * Maps layout resource ids and root-view tags to binding classes for data binding. A layoutId
 * given to getDataBinder is first turned into a dense index from 1 to 44 through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that index picks the binding class, and the view's tag
 * must exactly equal the expected "layout/..._0" string before that binding is constructed.
 * getLayoutId works in the other direction, turning such a tag into a layout value through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The tables are filled in
 * static initializers, and collectDependencies lists two further mappers beside this one.
 */
package com.dalmedor.xiakan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper methods so that each one answers for the layouts in its
 * own tables and gives null or 0 for anything else, with no exception for an unknown layout id or
 * tag. Exceptions come only when a layout is recognised but its root view's tag is missing or
 * differs from the expected string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Dense index for each handled layout, numbered 1 to 44 with no gaps and 0 left unused. That
   * matters because SparseIntArray.get returns 0 for a missing key, so getDataBinder can treat any
   * result above 0 as a known layout. Adding a layout takes the next unused number, a put into
   * INTERNAL_LAYOUT_ID_LOOKUP, a switch case and a matching InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_ACTIVITYACTIVATIONRECORD = 1;
  
  private static final int LAYOUT_ACTIVITYEDIT = 2;
  
  private static final int LAYOUT_ACTIVITYINCOMERECORD = 3;
  
  private static final int LAYOUT_ACTIVITYLOGIN = 4;
  
  private static final int LAYOUT_ACTIVITYMAIN = 5;
  
  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 6;
  
  private static final int LAYOUT_ACTIVITYSPLASH = 7;
  
  private static final int LAYOUT_ACTIVITYWITHDRAWALRESULTS = 8;
  
  private static final int LAYOUT_DIALOGJIESUOSUCCESS = 9;
  
  private static final int LAYOUT_DIALOGLOOKVIDEOREWARD = 10;
  
  private static final int LAYOUT_DIALOGLOOKVIDEOREWARDAGAIN = 11;
  
  private static final int LAYOUT_DIALOGOPENBOX = 12;
  
  private static final int LAYOUT_DIALOGSLIDINGBOTTOMSHEET = 13;
  
  private static final int LAYOUT_FRAGMENTHISTORY = 14;
  
  private static final int LAYOUT_FRAGMENTINCOMERECORD = 15;
  
  private static final int LAYOUT_FRAGMENTLAYOUTBENEFIT = 16;
  
  private static final int LAYOUT_FRAGMENTLAYOUTHOME = 17;
  
  private static final int LAYOUT_FRAGMENTLAYOUTLIKE = 18;
  
  private static final int LAYOUT_FRAGMENTLAYOUTMINE = 19;
  
  /**
   * MINE, MINE1 and MINE2 are three separate indexes (19, 20, 21), each with its own tag and
   * binding class, so they must not be merged or reordered without updating both tables and the
   * switch.
   */
  private static final int LAYOUT_FRAGMENTLAYOUTMINE1 = 20;
  
  private static final int LAYOUT_FRAGMENTLAYOUTMINE2 = 21;
  
  private static final int LAYOUT_FRAGMENTLAYOUTMINELIKE = 22;
  
  private static final int LAYOUT_FRAGMENTLAYOUTPLAYHOUSE = 23;
  
  private static final int LAYOUT_FRAGMENTLAYOUTRECOMMEND = 24;
  
  private static final int LAYOUT_H5ACTIVITY = 25;
  
  private static final int LAYOUT_LAYOUTABOUTUSACTIVITY = 26;
  
  private static final int LAYOUT_LAYOUTCATEGORYNORMALVIEW = 27;
  
  private static final int LAYOUT_LAYOUTCHARGERECORDACTIVITY = 28;
  
  private static final int LAYOUT_LAYOUTCOINCHARGEFRAGMENT = 29;
  
  private static final int LAYOUT_LAYOUTLIKEDETAILACTIVITY = 30;
  
  private static final int LAYOUT_LAYOUTLOGINOFFACTIVITY = 31;
  
  private static final int LAYOUT_LAYOUTMONEYREMAINACTIVITY = 32;
  
  private static final int LAYOUT_LAYOUTNORMALCATEGORYFRAGMENT = 33;
  
  private static final int LAYOUT_LAYOUTRECCOMMENDVIEW = 34;
  
  private static final int LAYOUT_LAYOUTRECHARGEACTIVITY = 35;
  
  private static final int LAYOUT_LAYOUTSEARCHACTIVITY = 36;
  
  private static final int LAYOUT_LAYOUTSETTINGACTIVITY = 37;
  
  private static final int LAYOUT_LAYOUTSYSTEMSETTINGACTIVITY = 38;
  
  private static final int LAYOUT_LAYOUTVIDEODETAILVIEW = 39;
  
  private static final int LAYOUT_LAYOUTVIPCHARGEFRGMENT = 40;
  
  private static final int LAYOUT_LAYOUTWALLETACTIVITY = 41;
  
  private static final int LAYOUT_LAYOUTWATCHRECORDACTIVITY = 42;
  
  private static final int LAYOUT_PLAYERVIDEOINFOLAYER = 43;
  
  /**
   * Highest index, equal to the 44 used as the initial capacity of both lookup tables; going past
   * it still works, but the tables would then grow during static initialisation.
   */
  private static final int LAYOUT_VIEWHOTLISTHEADER = 44;
  
  /**
   * Translates the layoutId a caller passes into the dense index above. A capacity of 44 matches
   * the number of puts below, so the backing arrays need no growth while the static block runs.
   * Keys that are absent give 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);
  
  static {
    // Keys are inserted in ascending numeric order. SparseIntArray keeps its keys sorted and finds
    // them by binary search, so a lookup among 44 keys takes at most 6 comparisons. A second put
    // with the same key would replace the earlier value, so each key here has to be unique to keep
    // one layout per key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427356, LAYOUT_ACTIVITYACTIVATIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427358, LAYOUT_ACTIVITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427360, LAYOUT_ACTIVITYINCOMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427361, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427362, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427363, LAYOUT_ACTIVITYMEMBERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427365, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427369, LAYOUT_ACTIVITYWITHDRAWALRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427400, LAYOUT_DIALOGJIESUOSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427401, LAYOUT_DIALOGLOOKVIDEOREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427402, LAYOUT_DIALOGLOOKVIDEOREWARDAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427405, LAYOUT_DIALOGOPENBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427408, LAYOUT_DIALOGSLIDINGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427412, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427413, LAYOUT_FRAGMENTINCOMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427414, LAYOUT_FRAGMENTLAYOUTBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427415, LAYOUT_FRAGMENTLAYOUTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427416, LAYOUT_FRAGMENTLAYOUTLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427417, LAYOUT_FRAGMENTLAYOUTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427418, LAYOUT_FRAGMENTLAYOUTMINE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427419, LAYOUT_FRAGMENTLAYOUTMINE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427420, LAYOUT_FRAGMENTLAYOUTMINELIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427421, LAYOUT_FRAGMENTLAYOUTPLAYHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427422, LAYOUT_FRAGMENTLAYOUTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427424, LAYOUT_H5ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427598, LAYOUT_LAYOUTABOUTUSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427603, LAYOUT_LAYOUTCATEGORYNORMALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427604, LAYOUT_LAYOUTCHARGERECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427606, LAYOUT_LAYOUTCOINCHARGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427633, LAYOUT_LAYOUTLIKEDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427636, LAYOUT_LAYOUTLOGINOFFACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427637, LAYOUT_LAYOUTMONEYREMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427638, LAYOUT_LAYOUTNORMALCATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427641, LAYOUT_LAYOUTRECCOMMENDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427642, LAYOUT_LAYOUTRECHARGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427652, LAYOUT_LAYOUTSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427654, LAYOUT_LAYOUTSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427655, LAYOUT_LAYOUTSYSTEMSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427667, LAYOUT_LAYOUTVIDEODETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427669, LAYOUT_LAYOUTVIPCHARGEFRGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427671, LAYOUT_LAYOUTWALLETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427672, LAYOUT_LAYOUTWATCHRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427737, LAYOUT_PLAYERVIDEOINFOLAYER);
    // Last entry, index 44; every value put in this block lies between 1 and 44 and has its own
    // case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131427800, LAYOUT_VIEWHOTLISTHEADER);
  }

  /**
   * Returns a fresh ArrayList holding two newly constructed mappers on each call: the androidx
   * baseAdapters mapper first, then the DataBinderMapperImpl from the library base package. The
   * capacity of 2 matches the two adds. No state is shared between calls, so each call allocates
   * new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obririo.libbase.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. For example, layoutId 2131427361 is found in
   * INTERNAL_LAYOUT_ID_LOOKUP as 4, and the switch goes to LAYOUT_ACTIVITYLOGIN. If view.getTag()
   * equals "layout/activity_login_0", an ActivityLoginBindingImpl is then created from component
   * and view. A layoutId that is not a key gives 0, and the method returns null without reading
   * the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that is not present, which the positive test below
    // relies on to tell known layouts from unknown ones.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case. For a known layout, view must be non-null
      // because getTag is called on it directly.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException before the switch. That is
      // separate from the IllegalArgumentException thrown when a tag is present but does not
      // match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a string literal with the tag as the argument, so a tag that is
      // not a String never matches and reaches that case's exception. The comparison is exact and
      // case-sensitive. Each literal must stay identical to the key used for the same layout in
      // InnerLayoutIdLookup, or getLayoutId and getDataBinder would disagree about the tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTIVATIONRECORD: {
          // An exact match is required, so a tag of "layout/activity_activation_record_1" or
          // "Layout/activity_activation_record_0" skips the return and reaches the throw below.
          if("layout/activity_activation_record_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.ActivityActivationRecordBindingImpl(component, view);
          }
          // Every case either returns a binding or throws, so control never falls through into the
          // next case. The message appends the received tag through string concatenation, which
          // uses its toString.
          throw new IllegalArgumentException("The tag for activity_activation_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDIT: {
          if("layout/activity_edit_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.ActivityEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMERECORD: {
          if("layout/activity_income_record_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.ActivityIncomeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_income_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERCENTER: {
          if("layout/activity_member_center_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.ActivityMemberCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALRESULTS: {
          if("layout/activity_withdrawal_results_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.ActivityWithdrawalResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_results is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGJIESUOSUCCESS: {
          if("layout/dialog_jiesuo_success_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.DialogJiesuoSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_jiesuo_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOOKVIDEOREWARD: {
          if("layout/dialog_look_video_reward_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.DialogLookVideoRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_look_video_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOOKVIDEOREWARDAGAIN: {
          if("layout/dialog_look_video_reward_again_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.DialogLookVideoRewardAgainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_look_video_reward_again is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENBOX: {
          if("layout/dialog_open_box_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.DialogOpenBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_box is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSLIDINGBOTTOMSHEET: {
          if("layout/dialog_sliding_bottom_sheet_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.DialogSlidingBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sliding_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if("layout/fragment_history_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOMERECORD: {
          if("layout/fragment_income_record_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.FragmentIncomeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_income_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUTBENEFIT: {
          if("layout/fragment_layout_benefit_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.FragmentLayoutBenefitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout_benefit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUTHOME: {
          if("layout/fragment_layout_home_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.FragmentLayoutHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUTLIKE: {
          if("layout/fragment_layout_like_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.FragmentLayoutLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout_like is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUTMINE: {
          if("layout/fragment_layout_mine_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.FragmentLayoutMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout_mine is invalid. Received: " + tag);
        }
        // Because the comparison is exact, a tag for one of the similar mine layouts never
        // satisfies another: "layout/fragment_layout_mine_0" arriving with index 20 ends in this
        // case's exception.
        case  LAYOUT_FRAGMENTLAYOUTMINE1: {
          if("layout/fragment_layout_mine1_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.FragmentLayoutMine1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout_mine1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUTMINE2: {
          if("layout/fragment_layout_mine2_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.FragmentLayoutMine2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout_mine2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUTMINELIKE: {
          if("layout/fragment_layout_mine_like_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.FragmentLayoutMineLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout_mine_like is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUTPLAYHOUSE: {
          if("layout/fragment_layout_playhouse_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.FragmentLayoutPlayhouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout_playhouse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUTRECOMMEND: {
          if("layout/fragment_layout_recommend_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.FragmentLayoutRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_H5ACTIVITY: {
          if("layout/h5_activity_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.H5ActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for h5_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTABOUTUSACTIVITY: {
          if("layout/layout_about_us_activity_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.LayoutAboutUsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_about_us_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCATEGORYNORMALVIEW: {
          if("layout/layout_category_normal_view_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.LayoutCategoryNormalViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_category_normal_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHARGERECORDACTIVITY: {
          if("layout/layout_charge_record_activity_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.LayoutChargeRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_charge_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINCHARGEFRAGMENT: {
          if("layout/layout_coin_charge_fragment_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.LayoutCoinChargeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coin_charge_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIKEDETAILACTIVITY: {
          if("layout/layout_like_detail_activity_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.LayoutLikeDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_like_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGINOFFACTIVITY: {
          if("layout/layout_login_off_activity_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.LayoutLoginOffActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_off_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMONEYREMAINACTIVITY: {
          if("layout/layout_money_remain_activity_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.LayoutMoneyRemainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_money_remain_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNORMALCATEGORYFRAGMENT: {
          if("layout/layout_normal_category_fragment_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.LayoutNormalCategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_normal_category_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECCOMMENDVIEW: {
          if("layout/layout_reccommend_view_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.LayoutReccommendViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reccommend_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECHARGEACTIVITY: {
          if("layout/layout_recharge_activity_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.LayoutRechargeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recharge_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHACTIVITY: {
          if("layout/layout_search_activity_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.LayoutSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGACTIVITY: {
          if("layout/layout_setting_activity_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.LayoutSettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSYSTEMSETTINGACTIVITY: {
          if("layout/layout_system_setting_activity_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.LayoutSystemSettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_system_setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEODETAILVIEW: {
          if("layout/layout_video_detail_view_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.LayoutVideoDetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCHARGEFRGMENT: {
          if("layout/layout_vip_charge_frgment_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.LayoutVipChargeFrgmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_charge_frgment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWALLETACTIVITY: {
          if("layout/layout_wallet_activity_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.LayoutWalletActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wallet_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWATCHRECORDACTIVITY: {
          if("layout/layout_watch_record_activity_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.LayoutWatchRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_watch_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERVIDEOINFOLAYER: {
          if("layout/player_video_info_layer_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.PlayerVideoInfoLayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_video_info_layer is invalid. Received: " + tag);
        }
        // Last case, index 44; the case for a new layout goes after it, using the next index and a
        // literal matching its InnerLayoutIdLookup key.
        case  LAYOUT_VIEWHOTLISTHEADER: {
          if("layout/view_hot_list_header_0".equals(tag)) {
            return new com.dalmedor.xiakan.databinding.ViewHotListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hot_list_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup gives 0 for an unknown layoutId, or gives a positive index with no
    // case. Every index put above, 1 to 44, has a case that returns or throws.
    return null;
  }

  /**
   * Variant for a binding given several root views. A null or empty array gives null at once. For
   * a layoutId in the table, views[0] must carry a tag, or a RuntimeException is thrown. No
   * binding is constructed on any path: layoutId 2131427361 with a tagged first view still returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the table lookup, so an empty array never reaches views[0], which would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is examined, and getTag is called on it directly, so it has to be
      // non-null; later elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Common exit for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to the layout value stored in InnerLayoutIdLookup. For
   * example, "layout/activity_login_0" returns the value of R.layout.activity_login. An unknown
   * tag gives 0 because HashMap.get returns null and that is turned into 0 below.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null short-circuits to 0, the same result an unknown tag produces, without reading the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null test has to come
    // before the conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a BR id to its name through InnerBrLookup. Only id 0 is registered, giving "_all".
   * Any other id returns null, since SparseArray.get yields null for a missing key and nothing
   * substitutes a default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table of BR id names, with a capacity of 1 matching its single entry. Being a nested class, it
   * is initialised when sKeys is first read, which here is the first convertBrIdToString call.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the mapping from tag to layout value read by getLayoutId. Being a nested class, it is
   * initialised when getLayoutId first reads sKeys, not when the outer class loads. An initial
   * capacity of 44 makes HashMap use 64 buckets with a resize threshold of 64 × 0.75 = 48, so the
   * 44 puts below fit without rehashing.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Keys take the form "layout/<layout name>_0" and must equal, character for character, the
      // literal compared in the matching getDataBinder case. Values come from the R.layout fields
      // rather than written-out numbers.
      sKeys.put("layout/activity_activation_record_0", com.dalmedor.xiakan.R.layout.activity_activation_record);
      sKeys.put("layout/activity_edit_0", com.dalmedor.xiakan.R.layout.activity_edit);
      sKeys.put("layout/activity_income_record_0", com.dalmedor.xiakan.R.layout.activity_income_record);
      sKeys.put("layout/activity_login_0", com.dalmedor.xiakan.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.dalmedor.xiakan.R.layout.activity_main);
      sKeys.put("layout/activity_member_center_0", com.dalmedor.xiakan.R.layout.activity_member_center);
      sKeys.put("layout/activity_splash_0", com.dalmedor.xiakan.R.layout.activity_splash);
      sKeys.put("layout/activity_withdrawal_results_0", com.dalmedor.xiakan.R.layout.activity_withdrawal_results);
      sKeys.put("layout/dialog_jiesuo_success_0", com.dalmedor.xiakan.R.layout.dialog_jiesuo_success);
      sKeys.put("layout/dialog_look_video_reward_0", com.dalmedor.xiakan.R.layout.dialog_look_video_reward);
      sKeys.put("layout/dialog_look_video_reward_again_0", com.dalmedor.xiakan.R.layout.dialog_look_video_reward_again);
      sKeys.put("layout/dialog_open_box_0", com.dalmedor.xiakan.R.layout.dialog_open_box);
      sKeys.put("layout/dialog_sliding_bottom_sheet_0", com.dalmedor.xiakan.R.layout.dialog_sliding_bottom_sheet);
      sKeys.put("layout/fragment_history_0", com.dalmedor.xiakan.R.layout.fragment_history);
      sKeys.put("layout/fragment_income_record_0", com.dalmedor.xiakan.R.layout.fragment_income_record);
      sKeys.put("layout/fragment_layout_benefit_0", com.dalmedor.xiakan.R.layout.fragment_layout_benefit);
      sKeys.put("layout/fragment_layout_home_0", com.dalmedor.xiakan.R.layout.fragment_layout_home);
      sKeys.put("layout/fragment_layout_like_0", com.dalmedor.xiakan.R.layout.fragment_layout_like);
      sKeys.put("layout/fragment_layout_mine_0", com.dalmedor.xiakan.R.layout.fragment_layout_mine);
      sKeys.put("layout/fragment_layout_mine1_0", com.dalmedor.xiakan.R.layout.fragment_layout_mine1);
      sKeys.put("layout/fragment_layout_mine2_0", com.dalmedor.xiakan.R.layout.fragment_layout_mine2);
      sKeys.put("layout/fragment_layout_mine_like_0", com.dalmedor.xiakan.R.layout.fragment_layout_mine_like);
      sKeys.put("layout/fragment_layout_playhouse_0", com.dalmedor.xiakan.R.layout.fragment_layout_playhouse);
      sKeys.put("layout/fragment_layout_recommend_0", com.dalmedor.xiakan.R.layout.fragment_layout_recommend);
      sKeys.put("layout/h5_activity_0", com.dalmedor.xiakan.R.layout.h5_activity);
      sKeys.put("layout/layout_about_us_activity_0", com.dalmedor.xiakan.R.layout.layout_about_us_activity);
      sKeys.put("layout/layout_category_normal_view_0", com.dalmedor.xiakan.R.layout.layout_category_normal_view);
      sKeys.put("layout/layout_charge_record_activity_0", com.dalmedor.xiakan.R.layout.layout_charge_record_activity);
      sKeys.put("layout/layout_coin_charge_fragment_0", com.dalmedor.xiakan.R.layout.layout_coin_charge_fragment);
      sKeys.put("layout/layout_like_detail_activity_0", com.dalmedor.xiakan.R.layout.layout_like_detail_activity);
      sKeys.put("layout/layout_login_off_activity_0", com.dalmedor.xiakan.R.layout.layout_login_off_activity);
      sKeys.put("layout/layout_money_remain_activity_0", com.dalmedor.xiakan.R.layout.layout_money_remain_activity);
      sKeys.put("layout/layout_normal_category_fragment_0", com.dalmedor.xiakan.R.layout.layout_normal_category_fragment);
      sKeys.put("layout/layout_reccommend_view_0", com.dalmedor.xiakan.R.layout.layout_reccommend_view);
      sKeys.put("layout/layout_recharge_activity_0", com.dalmedor.xiakan.R.layout.layout_recharge_activity);
      sKeys.put("layout/layout_search_activity_0", com.dalmedor.xiakan.R.layout.layout_search_activity);
      sKeys.put("layout/layout_setting_activity_0", com.dalmedor.xiakan.R.layout.layout_setting_activity);
      sKeys.put("layout/layout_system_setting_activity_0", com.dalmedor.xiakan.R.layout.layout_system_setting_activity);
      sKeys.put("layout/layout_video_detail_view_0", com.dalmedor.xiakan.R.layout.layout_video_detail_view);
      sKeys.put("layout/layout_vip_charge_frgment_0", com.dalmedor.xiakan.R.layout.layout_vip_charge_frgment);
      sKeys.put("layout/layout_wallet_activity_0", com.dalmedor.xiakan.R.layout.layout_wallet_activity);
      sKeys.put("layout/layout_watch_record_activity_0", com.dalmedor.xiakan.R.layout.layout_watch_record_activity);
      sKeys.put("layout/player_video_info_layer_0", com.dalmedor.xiakan.R.layout.player_video_info_layer);
      // Final entry, the 44th, matching the map's initial capacity and the highest index handled
      // by the switch.
      sKeys.put("layout/view_hot_list_header_0", com.dalmedor.xiakan.R.layout.view_hot_list_header);
    }
  }
}
