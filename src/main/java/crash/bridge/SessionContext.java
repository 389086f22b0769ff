package crash.bridge;

/**
 * The caller's session context, passed through to the native component.
 */
public class SessionContext {
}
