/*
 * Runs repeating or one-shot timers on the Android main thread through RxJava, and cancels them
 * when the lifecycle owner is destroyed. startInterval and startDelay each subscribe a new
 * Observable. In onSubscribe, each one disposes the previously held subscription and keeps the new
 * one, so each instance has at most one live timer. Ticks go to the optional OnTickListener. The
 * instance must be added as an observer to a lifecycle for the ON_DESTROY cleanup to run.
 */
package com.dalmedor.xiakan.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class RxTimer : LifecycleObserver {

    /**
     * Holds only the latest subscription: starting another one cancels the one before, and
     * disposeTimer cancels it.
     */
    private var disposable: Disposable? = null

    /**
     * This does nothing when no timer was started or the held one is already disposed.
     */
    fun disposeTimer() {
        disposable?.apply {
            if (!this.isDisposed) {
                dispose()
            }
        }
    }

    fun startInterval(period: Long, listener: OnTickListener?) {
        // The first tick arrives after one full period, with values counting up from 0. For
        // example, a period of 1000 gives 0 at 1 s and 1 at 2 s. observeOn moves the ticks from
        // RxJava's timer thread to the main thread.
        Observable.interval(period, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    disposeTimer()
                    disposable = d
                }

                override fun onNext(o: Any) {
                    // interval emits Long values, so this cast holds.
                    notifyTick(o as Long)
                }

                // The interval never completes on its own, so it runs until disposeTimer, a newer
                // start, or ON_DESTROY disposes it.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
                private fun notifyTick(time: Long) {
                    listener?.onTick(time)
                }
            })
    }

    fun startDelay(delay: Long, listener: OnTickListener?) {
        // Emits a single 0 after delay ms, then completes and disposes its own subscription.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                private var own: Disposable? = null

                override fun onSubscribe(d: Disposable) {
                    disposeTimer()
                    disposable = d
                    // `own` lets completion dispose this subscription only, leaving any newer
                    // timer stored in `disposable` running.
                    own = d
                }

                override fun onNext(o: Any) {
                    notifyTick(o as Long)
                }

                override fun onError(e: Throwable) {
                    own?.dispose()
                }

                override fun onComplete() {
                    own?.dispose()
                }

                private fun notifyTick(time: Long) {
                    listener?.onTick(time)
                }
            })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onOwnerDestory(owner: LifecycleOwner) {
        disposeTimer()
        // Removing the observer drops the lifecycle's reference to this timer once the owner is
        // destroyed.
        owner.lifecycle.removeObserver(this)
    }

    interface OnTickListener {
        fun onTick(time: Long)
    }
}
