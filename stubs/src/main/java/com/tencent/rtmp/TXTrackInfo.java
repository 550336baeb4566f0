/* Stand-in for LiteAV's TXTrackInfo (not served): an audio or subtitle track. */
package com.tencent.rtmp;

public class TXTrackInfo {
}
