package com.dalmedor.xiakan;

/**
 * Style IDs are passed to setTheme or dialog constructors. Theme_App_Launcher and AppTheme are
 * distinct.
 */
public final class R$style {
    public static final int AppTheme = 2131755018;
    public static final int Custom_Progress = 2131755292;
    public static final int Theme_App_Launcher = 2131755524;
}
