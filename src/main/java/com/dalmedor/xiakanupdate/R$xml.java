package com.dalmedor.xiakanupdate;

/**
 * XML resource ID for the update file; must match the resource table.
 */
public final class R$xml {
    public static final int app_update_file = 2131886080;
}
