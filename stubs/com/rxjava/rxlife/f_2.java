/** Stand-in for RxLife's lifecycle-bound observable (RxLife not served): runs a call off the main thread. */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.Callable;

public final class f_2<T> {

    private final Callable<T> source;
    private final h_2 scope;

    public f_2(Callable<T> source, h_2 scope) {
        this.source = source;
        this.scope = scope;
    }

    /**
     * Runs the call on a new thread, then on the main thread delivers onNext and onComplete, or
     * onError; nothing is delivered once the observer is disposed or the owner is destroyed.
     */
    public void a(Observer<? super T> observer) {
        Disposable disposable = Disposable.empty();
        observer.onSubscribe(disposable);
        new Thread(() -> {
            try {
                T value = source.call();
                deliver(disposable, () -> {
                    observer.onNext(value);
                    observer.onComplete();
                });
            } catch (Exception e) {
                deliver(disposable, () -> observer.onError(e));
            }
        }).start();
    }

    private void deliver(Disposable disposable, Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!disposable.isDisposed()
                    && scope.owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                event.run();
            }
        });
    }
}
