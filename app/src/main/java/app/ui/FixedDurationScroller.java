/*
 * A Scroller whose startScroll calls always use the duration given at construction: both overloads
 * pass this.duration to the superclass, so any duration a caller supplies is ignored.
 */
package app.ui;

import android.content.Context;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
    public int duration ;
    
    public FixedDurationScroller(Context context,int duration) {
        super(context);
        this.duration = duration;
    }

    
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);

    }
}
