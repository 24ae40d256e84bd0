/*
 * Test listener that records each reported event by name, in order, plus a helper that starts an
 * action and waits for it to end. run advances Robolectric's paused main looper so that delayed
 * resends fire. It polls every 10 ms until onSuccess or onError is recorded or 2 seconds of real
 * time pass.
 */
package com.pelnera.uc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalbevia.android.framework.action.BaseHttpAction;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Records what an action reports.
 */
public class RecordingListener implements BaseHttpAction.ActionListener {
    /**
     * A copy-on-write list, because the action can report from OkHttp's callback threads while run
     * reads the list on the test thread.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    /**
     * Starts the action, running the main looper (so the delayed retries) until a result or 2 s pass.
     */
    public static <A extends BaseHttpAction> List<String> run(A action, Consumer<A> start) throws InterruptedException {
        RecordingListener listener = new RecordingListener();
        action.setActionListener(listener);
        start.accept(action);
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end
                && !listener.events.contains("onSuccess") && !listener.events.contains("onError"); Thread.sleep(10)) {
            // Each turn advances the looper clock by 10 seconds, so any resend posted with a
            // shorter delay runs at once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        }
        return listener.events;
    }

    @Override
    public void onBegin() {
        events.add("onBegin");
    }

    @Override
    public void onSuccess() {
        events.add("onSuccess");
    }

    @Override
    public void onError() {
        events.add("onError");
    }
}
