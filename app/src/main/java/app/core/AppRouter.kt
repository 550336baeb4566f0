/*
 * Opens app screens by path through the RouteNavigator singleton. Each function builds a route
 * string, attaches any extras, and calls navigation() in one chained call, returning nothing to
 * the caller. The target screen must read extras under the same keys written here. Renaming a key
 * on only one side loses that value.
 */
package app.core

import router.RouteNavigator

object AppRouter {

    //首页
    fun navigateToMain() {
        RouteNavigator.getInstance().build("/home/MainActivity").navigation()
    }

    //搜索
    fun navigateToSearch() {
        RouteNavigator.getInstance().build("/home/SearchActivity").navigation()
    }

    //喜欢的剧集
    fun navigateToLikeDetail(showBottomDialog: Boolean, play_id: String, episode: Int) {
        // Passes three extras under the keys "play_id", "showBottomDialog" and "episode". Each key
        // must match what the receiving screen reads.
        RouteNavigator.getInstance().build("/home/LikeDetailActivity")
            .withString("play_id", play_id)
            .withBoolean("showBottomDialog", showBottomDialog)
            .withInt("episode", episode).navigation()
    }

    //钱包
    fun navigateToWallet() {
        RouteNavigator.getInstance().build("/home/WalletActivity").navigation()
    }

    //提现记录
    fun navigateToWithdrawalResults() {
        RouteNavigator.getInstance().build("/home/WithdrawalResultsActivity").navigation()
    }

    //收益记录
    fun navigateToIncomeRecord() {
        RouteNavigator.getInstance().build("/home/IncomeRecordActivity").navigation()
    }

    // 会员中心
    fun navigateToMemberCenter() {
        // Member center and activation record use the "/member_center" group, not "/home". The
        // group must match where those screens are registered.
        RouteNavigator.getInstance().build("/member_center/MemberCenterActivity").navigation()
    }

    //  充值记录
    fun navigateToChargeRecord() {
        RouteNavigator.getInstance().build("/home/ChargeRecordActivity").navigation()
    }

    //  激活记录
    fun navigateToActivationRecord() {
        RouteNavigator.getInstance().build("/member_center/ActivationRecordActivity").navigation()
    }

    //  关于我们
    fun navigateToAboutUs() {
        RouteNavigator.getInstance().build("/home/AboutUsActivity").navigation()
    }

    // 设置
    fun navigateToSetting() {
        RouteNavigator.getInstance().build("/home/SettingActivity").navigation()
    }

    //  登录页面
    fun navigateToLogin() {
        RouteNavigator.getInstance().build("/login/LoginActivity").navigation()
    }

    //  注销账号
    fun navigateToLoginOff() {
        RouteNavigator.getInstance().build("/home/LoginOffActivity").navigation()
    }

    // 编辑资料
    fun navigateToEditProfile(type: Int) {
        // The int goes under the key "type". Which values are valid is decided by the receiving
        // screen.
        RouteNavigator.getInstance().build("/mine/EditActivity")
            .withInt("type", type)
            .navigation()
    }

    //  网页
    fun navigateToWebPage(loadUrl: String, hasTitle: Int = 0, title: String = "") {
        // All three extras are always sent. A call with only a URL still delivers has_title 0 and
        // an empty title.
        RouteNavigator.getInstance().build("/web/H5Activity")
            .withString("load_web_url", loadUrl)
            .withInt("has_title", hasTitle)
            .withString("title", title)
            .navigation()
    }
}
