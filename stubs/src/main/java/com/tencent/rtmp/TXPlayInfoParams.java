/* Stand-in for LiteAV's TXPlayInfoParams (not served): a url, or an app id with file id and sign. */
package com.tencent.rtmp;

public class TXPlayInfoParams {
    private final String url;
    private final String fileId;

    public TXPlayInfoParams(String url) {
        this.url = url;
        this.fileId = null;
    }

    /**
     * appId and pSign are dropped in this stub, while LiteAV keeps them for the request.
     */
    public TXPlayInfoParams(int appId, String fileId, String pSign) {
        this.url = null;
        this.fileId = fileId;
    }

    public String getUrl() {
        return url;
    }

    public String getFileId() {
        return fileId;
    }

    public void setMediaType(int type) {
    }
}
