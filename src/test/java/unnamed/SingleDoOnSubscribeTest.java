/*
 * Tests SingleDoOnSubscribe, a Single that runs a callback when subscribed, with RxJava's
 * TestObserver. The second test installs a global RxJavaPlugins error handler to catch signals
 * that can no longer be delivered; the @After reset removes it so it cannot leak into other tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SingleDoOnSubscribeTest {

    @After
    public void resetPlugins() {
        RxJavaPlugins.reset();
    }

    @Test
    public void runsTheCallbackBeforeTheValueArrives() {
        List<String> calls = new ArrayList<>();
        TestObserver<String> observer = new SingleDoOnSubscribe<String>(Single.just("frame"),
                d -> calls.add("subscribed")).test();
        observer.assertValue("frame");
        assertEquals(List.of("subscribed"), calls);
    }

    @Test
    public void aThrowingCallbackErrorsDownstreamAndDropsLaterSignals() {
        List<Throwable> undelivered = new ArrayList<>();
        // An error that arrives after the observer has already ended goes to this handler instead
        // of being thrown.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        IllegalStateException failure = new IllegalStateException("no camera");
        IllegalStateException late = new IllegalStateException("late error");
        Disposable upstream = Disposables.empty();
        // A source that ignores disposal: right after onSubscribe it sends a success and then an
        // error.
        SingleSource<String> source = o -> {
            o.onSubscribe(upstream);
            o.onSuccess("late");
            o.onError(late);
        };

        TestObserver<String> observer = new SingleDoOnSubscribe<String>(source, d -> {
            throw failure;
        }).test();

        // The callback's exception becomes the only terminal event: the upstream is disposed, the
        // late success is dropped silently, and the late error, with nowhere to go, reaches the
        // plugin handler.
        observer.assertError(failure).assertNoValues();
        assertTrue(upstream.isDisposed());
        assertEquals(List.of(late), undelivered);
    }
}
