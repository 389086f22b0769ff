package i4;

/**
 * A provider that may arrive later, handed in by the caller. a(handler) hands the provider to the
 * handler at once if it has arrived, else when it arrives.
 */
public interface a_2 {
    void a(Handler handler);

    interface Handler {
        void handle(b_2 provider);
    }
}
