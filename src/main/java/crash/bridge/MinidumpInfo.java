package crash.bridge;

/**
 * The caller's minidump information of a native session.
 */
public class MinidumpInfo {
}
