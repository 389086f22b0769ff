/*
 * Defers attaching a rollouts listener, built around the given UserMetadata, until the Deferred
 * rollouts component is delivered, and then registers the listener with that component.
 */
package crash.bridge;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class UserRolloutsBridge {
    private final Deferred<RolloutsComponent> provider;

    public UserRolloutsBridge(Deferred<RolloutsComponent> provider) {
        this.provider = provider;
    }

    private static void onRegistration(RolloutsListener listener, Provider<RolloutsComponent> userRolloutsHandle) {
        userRolloutsHandle.get().registerRolloutsListener(listener);
    }

    public void registerUserMetadata(final UserMetadata userMetadata) {
        // Null metadata only logs a warning; no listener is created or queued.
        if (userMetadata == null) {
            CrashLogger.getLogger().warn("Didn't successfully register with UserMetadata for rollouts listener");
            return;
        }

        // Built before queuing, so the same listener instance is registered when the provider
        // fires.
        final RolloutsListener listener = new RolloutsListener(userMetadata);
        provider.whenAvailable(userRolloutsHandle -> onRegistration(listener, userRolloutsHandle));
    }
}
