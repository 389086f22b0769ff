package android.support.v4.media.session;

import crash.bridge.RolloutsListener;

/**
 * The rollouts component the caller's provider delivers: it registers rollouts listeners.
 */
public interface b_2 {
    void a(RolloutsListener listener);
}
