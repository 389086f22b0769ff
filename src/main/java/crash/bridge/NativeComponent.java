/*
 * Declares what the native crash component offers: opening a session, checking that one exists,
 * fetching its files and reporting readiness.
 */
package crash.bridge;

/**
 * The native crash component: the files of a session, and whether native crash handling is ready.
 */
public interface NativeComponent {
    SessionFiles getSessionFiles(String sessionId);

    boolean isNativeReady();

    void openSession(String sessionId, String sessionIdRaw, long timestamp, SessionContext context);

    boolean hasSession(String sessionId);
}
