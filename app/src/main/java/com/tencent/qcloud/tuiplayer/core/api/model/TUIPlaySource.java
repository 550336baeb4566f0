/*
 * Holds an opaque extra-info object and a deprecated view-type code for a play source, and pushes
 * info changes to the single observer registered through attachView. setExtInfoAndNotify stores
 * the new object first and then calls onExtInfoChanged with this source.
 */
package com.tencent.qcloud.tuiplayer.core.api.model;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuiplayer.core.model.ITUISourceObserver;
import com.tencent.qcloud.tuiplayer.core.model.ITUIVideoSourceDelegate;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

public class TUIPlaySource implements ITUIVideoSourceDelegate, Cloneable {
    private static final String TAG = "TUIPlaySource";

    @Deprecated
    public int extViewType = -1;
    public Object extInfo = new Object();

    /**
     * Only one observer is kept; each attachView call replaces the previous one.
     */
    private ITUISourceObserver mObserver;

    @Override
    public void attachView(ITUISourceObserver view) {
        TUIPlayerLog.i(TAG, "attachView:" + view);
        this.mObserver = view;
    }

    public Object getExtInfo() {
        return extInfo;
    }

    public int getExtViewType() {
        return extViewType;
    }

    public void setExtInfoAndNotify(Object extInfo) {
        this.extInfo = extInfo;
        TUIPlayerLog.i(TAG, "setExtInfoAndNotify:" + extInfo);

        // Read once into a local so the null check and the call use the same reference.
        ITUISourceObserver observer = mObserver;
        if (observer != null) {
            observer.onExtInfoChanged(this);
        }
    }

    public void setExtViewType(int extViewType) {
        this.extViewType = extViewType;
    }

    @Override
    @NonNull
    public TUIPlaySource clone() {
        try {
            // Object.clone copies fields by reference, so the copy shares extInfo and the attached
            // observer with this source.
            return (TUIPlaySource) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException("clone failed, source:" + this + ",error: " + e);
        }
    }
}
