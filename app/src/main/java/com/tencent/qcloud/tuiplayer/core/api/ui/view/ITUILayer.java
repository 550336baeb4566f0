/*
 * Base for page layers: the manager calls bindLayerManager, which stores it and builds the view
 * through createView, after which show, hidden and isShowing act on that view; before binding they
 * do nothing or report false.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * A layer drawn over a page; its manager creates its view and adds it to the page.
 */
public abstract class ITUILayer implements TUIVideoViewListener {
    protected TUILayerManger mLayerManger;
    private View mView;

    public abstract String tag();

    public abstract View createView(ViewGroup parent);

    /**
     * The cast is unchecked: asking for a type other than what createView returned fails with
     * ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView() {
        return (T) mView;
    }

    /**
     * Package-private so only classes in this package, such as TUILayerManger, can bind; a second
     * bind builds a new view and drops the old reference.
     */
    void bindLayerManager(TUILayerManger layerManger, ViewGroup parent) {
        mLayerManger = layerManger;
        mView = createView(parent);
    }

    public void show() {
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    public void hidden() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        return mView != null && mView.getVisibility() == View.VISIBLE;
    }

    public void unBindLayerManager() {
        mLayerManger = null;
    }

    @Override
    public void onShortVideoDestroyed() {
    }

    @Override
    public void onViewRecycled(TUIBaseVideoView videoView) {
    }
}
