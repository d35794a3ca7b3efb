package com.milavia.tv.fsnet.subscriber;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The observer every client call subscribes with. A parsed entity arrives at onSuccess; a failed
 * request, an unparsable body or an error thrown along the chain arrives at onFailed. Both run on
 * the thread the chain observes on (the main thread for the clients). One subscriber may be
 * handed to several calls in turn.
 */
public abstract class FSSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailed(Throwable throwable);
}
