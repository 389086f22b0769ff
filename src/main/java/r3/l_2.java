package r3;

/**
 * The caller's user metadata.
 */
public class l_2 {
}
