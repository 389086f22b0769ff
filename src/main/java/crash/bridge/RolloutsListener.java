package crash.bridge;

import r3.l_2;

/**
 * Listens to rollout changes on behalf of the user metadata it was made for.
 */
public class RolloutsListener {
    final l_2 userMetadata;

    public RolloutsListener(l_2 userMetadata) {
        this.userMetadata = userMetadata;
    }
}
