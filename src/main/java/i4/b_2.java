package i4;

/**
 * A provider handed in by the caller; get() returns the component it provides.
 */
public interface b_2 {
    Object get();
}
