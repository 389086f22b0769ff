package s3;

/**
 * The caller's native session data.
 */
public class f0_2 {
    /**
     * The caller's minidump information of a session.
     */
    public static class a_2 {
    }
}
