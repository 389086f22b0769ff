/*
 * Wraps a native crash component that may arrive later through a Deferred provider. The
 * constructor registers a callback that stores the component in an AtomicReference once it is
 * delivered. Until then the query methods return empty answers: a no-op SessionFiles, and false
 * for readiness and session checks. openSession ignores the stored reference and queues its own
 * callback on the Deferred, so a session opened before the component exists is forwarded once the
 * provider delivers it.
 */
package crash.bridge;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public final class NativeCrashBridge implements NativeComponent {

    /**
     * Shared answer from getSessionFiles while no component is set; every getter on it returns
     * null, so callers must handle null files.
     */
    private static final SessionFiles EMPTY_FILES = new NoOpSessionFiles();

    /**
     * Stays null until the whenAvailable callback runs; AtomicReference makes the component set on
     * the callback's thread visible to readers on other threads.
     */
    private final AtomicReference<NativeComponent> nativeHandler = new AtomicReference<>(null);
    private final Deferred<NativeComponent> deferredProvider;

    public NativeCrashBridge(Deferred<NativeComponent> nativeCrashProvider) {
        deferredProvider = nativeCrashProvider;
        // Registering in the constructor means the reference is filled whenever the component is
        // delivered, with no later call needed.
        nativeCrashProvider.whenAvailable(nativeCrashHandle -> onNativeComponentReady(nativeCrashHandle));
    }

    private void onNativeComponentReady(Provider<NativeComponent> nativeCrashHandle) {
        CrashLogger.getLogger().debug("Crashlytics native component now available.");
        nativeHandler.set(nativeCrashHandle.get());
    }

    private static void forwardOpenSession(String sessionId, String appId, long timestamp, SessionContext context, Provider<NativeComponent> handle) {
        handle.get().openSession(sessionId, appId, timestamp, context);
    }

    @Override
    public SessionFiles getSessionFiles(String sessionId) {
        // Reads the reference once into a local, so the null check and the delegated call use the
        // same value even if the callback sets it in between.
        NativeComponent comp = nativeHandler.get();
        return comp == null ? EMPTY_FILES : comp.getSessionFiles(sessionId);
    }

    @Override
    public boolean isNativeReady() {
        NativeComponent comp = nativeHandler.get();
        return comp != null && comp.isNativeReady();
    }

    @Override
    public void openSession(final String sessionId, final String sessionIdRaw,
                            final long timestamp, final SessionContext context) {
        CrashLogger.getLogger().info("Deferring native open session: " + sessionId);
        // The lambda captures the arguments and replays the call on the real component when it is
        // available; the second argument ends up in forwardOpenSession's appId parameter.
        deferredProvider.whenAvailable(nativeCrashHandle ->
                forwardOpenSession(sessionId, sessionIdRaw, timestamp, context, nativeCrashHandle));
    }

    @Override
    public boolean hasSession(String sessionId) {
        NativeComponent comp = nativeHandler.get();
        return comp != null && comp.hasSession(sessionId);
    }

    private static final class NoOpSessionFiles implements SessionFiles {

        @Override
        public MinidumpInfo getMinidumpInfo() {
            return null;
        }

        @Override
        public File getAppInfoFile() {
            return null;
        }

        @Override
        public File getDeviceInfoFile() {
            return null;
        }

        @Override
        public File getOsInfoFile() {
            return null;
        }

        @Override
        public File getSessionFile() {
            return null;
        }

        @Override
        public File getBinaryImagesFile() {
            return null;
        }

        @Override
        public File getMetadataFile() {
            return null;
        }
    }
}
