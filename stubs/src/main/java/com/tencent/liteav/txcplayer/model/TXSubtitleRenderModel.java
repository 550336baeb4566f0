/* Stand-in for LiteAV's TXSubtitleRenderModel (not served): only used as a type. */
package com.tencent.liteav.txcplayer.model;

public class TXSubtitleRenderModel {
}
