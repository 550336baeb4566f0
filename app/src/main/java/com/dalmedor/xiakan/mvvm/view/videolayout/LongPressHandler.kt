/*
 * Main-looper handler with no overrides, used to post and cancel the delayed long-press speed-up.
 */
package com.dalmedor.xiakan.mvvm.view.videolayout

import android.os.Handler
import android.os.Looper

class LongPressHandler(looper: Looper) : Handler(looper) {

}
