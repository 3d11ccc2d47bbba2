/*
 * Part of the rxlife stand-in (see RxLife.java): a stream that is disposed when its lifecycle
 * owner is destroyed, so its observer hears nothing after that.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /** Call on the main thread, where the owner's lifecycle is watched. */
    public void subscribe(Observer<? super T> observer) {
        upstream.subscribe(new Observer<T>() {
            private Disposable disposable;
            /** Set once the owner is destroyed: nothing is passed on after that. */
            private boolean dropped;
            private final LifecycleEventObserver watcher = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dispose();
                }
            };

            private void dispose() {
                dropped = true;
                disposable.dispose();
                owner.getLifecycle().removeObserver(watcher);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    dropped = true;
                    d.dispose();
                    return;
                }
                owner.getLifecycle().addObserver(watcher);
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                if (!dropped) {
                    observer.onNext(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!dropped) {
                    owner.getLifecycle().removeObserver(watcher);
                    observer.onError(e);
                }
            }

            @Override
            public void onComplete() {
                if (!dropped) {
                    owner.getLifecycle().removeObserver(watcher);
                    observer.onComplete();
                }
            }
        });
    }
}
