package com.milavia.tv.fsnet;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An observer that only takes the items; release() stops the stream it is subscribed to, e.g.
 * when its screen goes away.
 */
public abstract class FSDisposableConsumer<T> implements Observer<T> {

    private Disposable mDisposable;

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public void release() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
