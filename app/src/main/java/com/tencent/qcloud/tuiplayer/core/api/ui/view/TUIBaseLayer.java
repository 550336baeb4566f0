package com.tencent.qcloud.tuiplayer.core.api.ui.view;

/**
 * The earlier name of TUIVodLayer, which app layers still extend.
 */
public abstract class TUIBaseLayer extends TUIVodLayer {
}
