/*
 * Swallows repeat clicks: onClick forwards to onSingleClick only when more than interval
 * milliseconds have passed since the last forwarded click.
 */
package app.ui;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public int interval = 1000; // 毫秒
    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > interval) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
