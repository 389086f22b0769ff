package s3;

/**
 * The caller's session context, passed through to the native component.
 */
public class g0_2 {
}
