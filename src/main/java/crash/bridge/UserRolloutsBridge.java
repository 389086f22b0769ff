package crash.bridge;

import i4.b_2;

public class UserRolloutsBridge {
    private final i4.a_2 provider;

    public UserRolloutsBridge(i4.a_2 provider) {
        this.provider = provider;
    }

    private static void onRegistration(RolloutsListener listener, b_2 userRolloutsHandle) {
        ((android.support.v4.media.session.b_2) userRolloutsHandle.get()).a(listener);
    }

    /**
     * A null userMetadata only logs a warning; no listener is registered.
     */
    public void registerUserMetadata(final r3.l_2 userMetadata) {
        if (userMetadata == null) {
            CrashLogger.getLogger().warn("Didn't successfully register with UserMetadata for rollouts listener");
            return;
        }

        final RolloutsListener listener = new RolloutsListener(userMetadata);
        // Registration waits until the provider supplies the rollouts handle.
        provider.a(userRolloutsHandle -> onRegistration(listener, userRolloutsHandle));
    }
}
