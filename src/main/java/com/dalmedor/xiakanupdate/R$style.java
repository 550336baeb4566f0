package com.dalmedor.xiakanupdate;

/**
 * Theme IDs for the update screens; must match the resource table.
 */
public final class R$style {
    public static final int AppUpdate_DialogActivity = 2131755019;
    public static final int AppUpdate_UpdateDialog = 2131755020;
}
