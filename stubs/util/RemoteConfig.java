package util;

/**
 * Stand-in for the remote config server, which can't be reached here: every value is the
 * caller's default.
 */
public class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public int getInt(int defaultValue, String... keys) {
        return defaultValue;
    }
}
