package com.dalmedor.xiakanupdate;

/**
 * String IDs shown during the update flow. A changed value points lookups at a different resource
 * or none, so keep them matching.
 */
public final class R$string {
    public static final int app_update_background_downloading = 2131689502;
    public static final int app_update_click_hint = 2131689503;
    public static final int app_update_continue_downloading = 2131689504;
    public static final int app_update_dialog_new = 2131689505;
    public static final int app_update_download_completed = 2131689506;
    public static final int app_update_download_error = 2131689507;
    public static final int app_update_latest_version = 2131689508;
    public static final int app_update_start_download = 2131689509;
    public static final int app_update_start_download_hint = 2131689510;
    public static final int app_update_start_downloading = 2131689511;
}
