/*
 * Wraps a Single so a callback receives the Disposable before the downstream observer does. If the
 * callback throws, the upstream is disposed, the error goes downstream, and later signals are
 * dropped or sent to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class SingleDoOnSubscribe<T> extends Single<T> {
    public final SingleSource<T> source;
    public final Consumer<? super Disposable> onSubscribe;

    public SingleDoOnSubscribe(SingleSource<T> source, Consumer<? super Disposable> onSubscribe) {
        this.source = source;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new DoOnSubscribeSingleObserver<>(observer, onSubscribe));
    }

    public static final class DoOnSubscribeSingleObserver<T> implements SingleObserver<T> {
        public boolean done;
        public final SingleObserver<? super T> downstream;
        public final Consumer<? super Disposable> onSubscribe;

        public DoOnSubscribeSingleObserver(SingleObserver<? super T> actual, Consumer<? super Disposable> onSubscribe) {
            this.downstream = actual;
            this.onSubscribe = onSubscribe;
        }

        @Override
        public void onSubscribe(final Disposable d) {
            try {
                onSubscribe.accept(d);
            } catch (Throwable e) {
                // Fatal errors are rethrown; any other error ends the subscription here.
                Exceptions.throwIfFatal(e);
                done = true;
                d.dispose();
                // Gives downstream a disposable and then the error, since it never receives d.
                EmptyDisposable.error(e, downstream);
                return;
            }
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T t) {
            if (done) {
                return;
            }
            downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // Downstream already received an error from the failed callback, so a later error
                // goes to the global handler.
                RxJavaPlugins.onError(t);
            } else {
                downstream.onError(t);
            }
        }
    }
}
