/*
 * Ties a rollouts listener to the user metadata given at construction, kept package-visible.
 */
package crash.bridge;

/**
 * Listens to rollout changes on behalf of the user metadata it was made for.
 */
public class RolloutsListener {
    final UserMetadata userMetadata;

    public RolloutsListener(UserMetadata userMetadata) {
        this.userMetadata = userMetadata;
    }
}
