package com.dalmedor.xiakanupdate;

/**
 * View IDs used by the update dialog. Each value must match the id declared in the layout
 * resources, or lookups fail.
 */
public final class R$id {
    public static final int btn_update = 2131230917;
    public static final int ib_close = 2131231117;
    public static final int iv = 2131231165;
    public static final int iv_bg = 2131231178;
    public static final int iv_new_version = 2131231204;
    public static final int np_bar = 2131232005;
    public static final int scrollView = 2131232128;
    public static final int shapConstraint = 2131232150;
    public static final int tv_description = 2131232348;
    public static final int tv_title = 2131232419;
    public static final int tv_verions = 2131232437;
}
