/*
 * Common view of a playable source used by the player core: a type, identifiers, download hints,
 * the wrapped model, and a hook that applies resolved file info to the source.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.common.anno.TUISourceDataType;

public interface PlaySourceInfo {
    @TUISourceDataType
    int getSourceType();

    String getFileId();

    String getUrl();

    float getPreDownloadSize();

    int getAppId();

    String getPSign();

    String getPlayKey();

    TUIPlaySource getModel();

    void applyFileInfo(TUIFileVideoInfo info);
}
