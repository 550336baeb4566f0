/* Stand-in for LiteAV's TXSubtitleView (not served): only used as a type. */
package com.tencent.rtmp.ui;

public class TXSubtitleView {
}
