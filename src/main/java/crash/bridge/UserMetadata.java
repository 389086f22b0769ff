package crash.bridge;

/**
 * The caller's user metadata.
 */
public class UserMetadata {
}
