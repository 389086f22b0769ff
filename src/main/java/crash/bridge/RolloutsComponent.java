/*
 * Registers rollouts listeners with the caller's rollouts component.
 */
package crash.bridge;

/**
 * The rollouts component the caller's provider delivers: it registers rollouts listeners.
 */
public interface RolloutsComponent {
    void registerRolloutsListener(RolloutsListener listener);
}
