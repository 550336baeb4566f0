/*
 * Chrome client for H5Activity that ignores received page titles.
 */
package com.dalmedor.xiakan.mvvm.view.h5

import android.webkit.WebChromeClient
import android.webkit.WebView

class H5ChromeClient : WebChromeClient() {

    override fun onReceivedTitle(view: WebView, title: String) {

    }
}
