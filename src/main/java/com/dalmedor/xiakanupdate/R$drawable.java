package com.dalmedor.xiakanupdate;

/**
 * Drawable IDs for the update dialog; values must match the resource table.
 */
public final class R$drawable {
    public static final int app_update_dialog_default = 2131165270;
    public static final int huojian = 2131165395;
}
