/*
 * Hosts a web page in a WebView that is built at runtime and placed inside the layout's webView
 * container, with an optional native title bar. initData sets up the view, ties page-load
 * callbacks to the loading dialog, loads loadWebUrl and registers a JavaScript bridge named
 * "android". Every native-to-page message goes through callJs, which uses toJsArgs and
 * isJsonString to build a "javascript:" call string and runs it on the WebView's thread. The back
 * button walks the WebView history, and onDestroy tears the view down and clears the reference.
 */
package com.dalmedor.xiakan.mvvm.view.h5

import android.graphics.Bitmap
import android.net.http.SslError
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.H5ActivityBinding
import com.dalmedor.xiakan.mvvm.viewmodel.H5ViewModel

import config.ActivityConfig
import widget.AppWebView

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.core.ClickGuard
import util.ImageSaver
import app.core.showErrorToast

@Route(path = "/web/H5Activity")
class H5Activity : BaseActivity<H5ActivityBinding>() {

    /**
     * Filled by ARouter from the route extra "title" and shown in tvTitle.
     */
    @Autowired(name = "title")
    @JvmField
    var pageTitle = ""

    @Autowired(name = "load_web_url")
    @JvmField
    var loadWebUrl = ""

    /**
     * 0 shows the native title bar; any other value hides it and makes the status bar transparent.
     */
    @Autowired(name = "has_title")
    @JvmField
    var hasTitle = 0

    /**
     * Created in initData and set back to null in onDestroy, so every later use goes through a
     * null check.
     */
    private var webView: AppWebView? = null
    private val viewModel: H5ViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.h5_activity
    }

    override fun initData() {
        binding.tvTitle.text = pageTitle
        if (hasTitle == 0) {
            binding.rlTitle.visibility = View.VISIBLE
            // Adds a top margin equal to the status bar height so the bar is not drawn beneath it.
            BarUtils.addMarginTopEqualStatusBarHeight(binding.rlTitle)
            BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.main_color))

        } else {
            BarUtils.setStatusBarColor(this, ColorUtils.getColor(android.R.color.transparent))
            binding.rlTitle.visibility = View.GONE
        }

        webView = AppWebView(this)
        webView?.let {
            it.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.transparent
                )
            ) //设置背景色  网页加载过程中，显示的背景颜色
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.webView.addView(it, lp)
            it.overScrollMode = View.OVER_SCROLL_ALWAYS //始终允许越界滚动效果
            it.isVerticalScrollBarEnabled = false
            it.isHorizontalScrollBarEnabled = false
            it.settings.layoutAlgorithm =
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            it.settings.loadWithOverviewMode =
                true //是否使用预览模式加载界面。即当HTML的宽度大于页面宽度时，会自动缩小以适应页面宽度显示
            it.settings.displayZoomControls = false //是否显示缩放按钮
            // Returning true consumes events with two or more pointers, so the WebView never
            // receives pinch gestures; single-finger events fall through to normal scrolling.
            it.setOnTouchListener { v, event ->
                if (event.pointerCount > 1) {
                    //多点触碰
                    true
                } else false

            }
            it.webViewClient = object : WebViewClient() {

                override fun onLoadResource(webView: WebView, s: String) {
                    super.onLoadResource(webView, s)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    //页面加载完毕
                    super.onPageFinished(view, url)
                    // Hides the loading dialog that onPageStarted showed, so each page start is
                    // paired with this dismissal.
                    dismissLoadingDialog()
                }

                override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
                    //页面开始加载
                    super.onPageStarted(view, s, bitmap)
                    showLoadingDialog()
                }

                override fun onReceivedSslError(
                    webView: WebView,
                    sslErrorHandler: SslErrorHandler,
                    sslError: SslError
                ) {
                    // Cancelling stops the load of any page whose certificate check fails, instead
                    // of going on.
                    sslErrorHandler.cancel()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    // Every navigation, including link clicks, loads in this same WebView rather
                    // than being handed to another app.
                    view.loadUrl(url)
                    return true
                }

            }
            it.webChromeClient = H5ChromeClient()
            it.loadUrl(loadWebUrl)
        }
        binding.ivBack.setOnClickListener { goBackOrFinish() }

        /**
         * 注意:选择的是 android.webkit
         */

        webView?.addJavascriptInterface(object {
            // The page calls these methods as window.android.<name>. They run on a WebView
            // background thread, which is why replies go through callJs and its post.
            @JavascriptInterface
            fun needFeedback() {
            }

            @JavascriptInterface
            fun H5GetVersion() {
                // Builds a nested reply in which "data" holds the parameters already serialized as
                // a JSON string, for example
                // {"apiName":"H5GetVersion","data":"{\"versionCode\":\"114\",...}"}.
                var parms = HashMap<String, String>()
                parms["versionCode"] = "114"
                parms["versionName"] = "1.1.4"
                parms["channel"] = "2"
                parms["pkgNameA"] = "com.dalmedor.xiakan"
                var dataMap = HashMap<String, String>()
                dataMap["apiName"] = "H5GetVersion"
                dataMap["data"] = GsonUtils.toJson(parms)
                var sendData = GsonUtils.toJson(dataMap)
                // The reply is valid JSON, so toJsArgs passes it to the page unquoted, as an
                // object literal.
                callJs("callH5", sendData)
            }

            @JavascriptInterface
            fun myFeedBack() {

            }
        }, "android")

        // Each value that headers emits is serialized and sent to the page's callH5 in the same
        // way.
        viewModel.headers.observe(this) {
            callJs("callH5", GsonUtils.toJson(it))
        }
    }

    override fun applyActivityConfig(activityConfig: ActivityConfig) {
        super.applyActivityConfig(activityConfig)
        // The activity draws its own rlTitle bar, so the base class title bar is switched off.
        activityConfig.setShowTitleBar(false)
    }

    /**
     * Joins the arguments with " , " and wraps any argument that isJsonString rejects in double
     * quotes; ("abc", "{\"a\":1}") gives "abc" , {"a":1}.
     */
    private fun toJsArgs(vararg args: String): String {
        val sb = StringBuilder()
        for (i in args.indices) {
            val param = args[i]
            if (!isJsonString(param)) {
                //如果不是json格式，手动添加 " "
                sb.append("\"").append(param).append("\"")
            } else {
                sb.append(param)
            }
            if (i != args.size - 1) {
                sb.append(" , ")
            }
        }
        return sb.toString()
    }

    private fun isJsonString(str: String): Boolean {
        // Empty input counts as not JSON, so it ends up in the call as "".
        if (TextUtils.isEmpty(str)) {
            return false
        }
        try {
            // A leading "[" selects the array parser and anything else the object parser; "[1,2]"
            // passes, while "abc" or "5" throws and returns false.
            if (str.startsWith("[")) {
                JSONArray(str)
            } else {
                JSONObject(str)
            }
            return true
        } catch (e: JSONException) {
        }
        return false
    }

    /**
     * callJs("callH5", "{\"k\":1}") builds javascript:callH5({"k":1}), and a call with no args
     * builds javascript:callH5().
     */
    fun callJs(function: String?, vararg args: String) {
        val sb = java.lang.StringBuilder()
        sb.append("javascript:$function")
        if (args.isEmpty()) {
            sb.append("()")
        } else {

            sb.append("(").append(toJsArgs(*args)).append(")")
        }
        // Posting moves evaluation onto the view's thread, which matters when the JavaScript
        // interface methods make the call; while webView is null nothing is sent.
        webView?.post {
            webView?.evaluateJavascript(sb.toString()) { }
        }
    }

    /**
     * Does nothing while webView is null. If there is history but the current URL equals
     * loadWebUrl, the activity closes instead of stepping further back.
     */
    override fun goBackOrFinish() {
        if (webView != null) {
            if (webView!!.canGoBack()) {
                if (webView?.url == loadWebUrl) {
                    finish()
                } else {
                    webView?.goBack()
                }
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.let {
            // Loads a blank page and clears history and cache before the view is detached and
            // destroyed; dropping the reference afterwards makes later callJs calls do nothing.
            it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            it.clearHistory()
            it.clearCache(true)

            (it.parent as ViewGroup).removeView(it)
            it.destroy()
            webView = null
        }
    }

    /**
     * Captures view as a bitmap and saves it under the current time in milliseconds plus ".jpg". A
     * null capture shows no message, and any exception shows the failure toast and logs its
     * message.
     */
    fun saveBitmap(view: View) {
        try {
            val bitmap: Bitmap? = ClickGuard.captureView(view)
            if (bitmap != null) {
                ImageSaver.saveImage(
                    this,
                    bitmap,
                    System.currentTimeMillis().toString() + ".jpg",
                    true
                )
                showErrorToast("保存成功")
            }
        } catch (e: Exception) {
            showErrorToast("保存失败")
            LogUtils.e("异常：" + e.message)
        }
    }
}
