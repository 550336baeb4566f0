package com.dalmedor.xiakan;

/**
 * String IDs must be resolved with getString. Passing the int to a text setter that takes
 * CharSequence would show the number.
 */
public final class R$string {
    public static final int apk_name_m = 2131689500;
    public static final int app_name = 2131689501;
    /**
     * The message text comes from the string resource, not from this name.
     */
    public static final int esky_service_exception = 2131689525;
    public static final int network_error = 2131689662;
    public static final int notify_no_network = 2131689663;
    public static final int time_out_please_try_again_later = 2131689695;
}
