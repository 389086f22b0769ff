/*
 * Checks the two crash bridges against a hand-made Deferred that delivers its component when the
 * test says so. Before delivery, the native bridge answers empty and replays session openings
 * later, and the rollouts bridge holds back its listener. After delivery, both forward to the
 * component.
 */
package crash.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BridgesTest {
    /** The caller's deferred provider: hands the provider over at once once delivered, else on delivery. */
    static class LateDeferred<T> implements Deferred<T> {
        /**
         * Package-visible so a test can check that no handler was queued.
         */
        final List<DeferredHandler<T>> waiting = new ArrayList<>();
        private Provider<T> provider;

        @Override
        public void whenAvailable(DeferredHandler<T> handler) {
            if (provider != null) {
                // After delivery, a handler runs at once instead of queuing.
                handler.handle(provider);
            } else {
                waiting.add(handler);
            }
        }

        void deliver(T component) {
            provider = () -> component;
            // Every queued handler runs with the same provider, then the queue is emptied so none
            // runs twice.
            for (DeferredHandler<T> handler : waiting) {
                handler.handle(provider);
            }
            waiting.clear();
        }
    }

    /** A native component with one open session, "s1", recording what was opened. */
    static class Component implements NativeComponent {
        /**
         * A dynamic proxy whose every getter answers null, so the test can compare it by identity
         * through assertSame.
         */
        final SessionFiles files = (SessionFiles) Proxy.newProxyInstance(SessionFiles.class.getClassLoader(),
                new Class<?>[] {SessionFiles.class}, (proxy, method, args) -> null);
        final List<String> opened = new ArrayList<>();

        @Override
        public SessionFiles getSessionFiles(String sessionId) {
            return files;
        }

        @Override
        public boolean isNativeReady() {
            return true;
        }

        @Override
        public void openSession(String sessionId, String sessionIdRaw, long timestamp, SessionContext context) {
            // Records each call as "id raw timestamp", e.g. "s1 raw 7".
            opened.add(sessionId + " " + sessionIdRaw + " " + timestamp);
        }

        @Override
        public boolean hasSession(String sessionId) {
            // Only s1 counts as an open session.
            return sessionId.equals("s1");
        }
    }

    /**
     * Before delivery, the bridge hands out files whose getters give null, reports not ready and
     * no session, and keeps the openSession call. Delivery replays that call, and later calls go
     * straight to the component.
     */
    @Test
    public void nativeBridgeAnswersEmptyUntilDeliveredThenForwards() {
        LateDeferred<NativeComponent> deferred = new LateDeferred<>();
        NativeCrashBridge bridge = new NativeCrashBridge(deferred);
        SessionFiles empty = bridge.getSessionFiles("s1");
        assertNull(empty.getSessionFile());
        assertNull(empty.getMinidumpInfo());
        assertFalse(bridge.isNativeReady());
        assertFalse(bridge.hasSession("s1"));
        bridge.openSession("s1", "raw", 7L, new SessionContext());

        Component component = new Component();
        deferred.deliver(component);
        assertEquals(List.of("s1 raw 7"), component.opened);
        assertSame(component.files, bridge.getSessionFiles("s1"));
        assertTrue(bridge.isNativeReady());
        assertTrue(bridge.hasSession("s1"));
        assertFalse(bridge.hasSession("s2"));
        bridge.openSession("s2", "raw2", 8L, new SessionContext());
        assertEquals(List.of("s1 raw 7", "s2 raw2 8"), component.opened);
    }

    /**
     * Null metadata is refused with a warning under CrashBridge and queues no handler. Real
     * metadata registers one listener carrying it as soon as the component arrives.
     */
    @Test
    public void rolloutsListenerIsRegisteredOnceTheComponentArrives() {
        LateDeferred<RolloutsComponent> deferred = new LateDeferred<>();
        UserRolloutsBridge bridge = new UserRolloutsBridge(deferred);
        bridge.registerUserMetadata(null);
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("CrashBridge").get(0).type);
        assertTrue(deferred.waiting.isEmpty());

        UserMetadata metadata = new UserMetadata();
        bridge.registerUserMetadata(metadata);
        List<RolloutsListener> registered = new ArrayList<>();
        // RolloutsComponent has one method, so the list's add serves as a component that collects
        // the registered listeners.
        deferred.deliver(registered::add);
        assertEquals(1, registered.size());
        assertSame(metadata, registered.get(0).userMetadata);
    }
}
