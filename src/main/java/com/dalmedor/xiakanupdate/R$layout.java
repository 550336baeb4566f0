package com.dalmedor.xiakanupdate;

/**
 * Layout ID for the update dialog; must match the resource table.
 */
public final class R$layout {
    public static final int app_update_dialog_update = 2131427370;
}
