package state;

/**
 * Whether a module of the SDK is switched on.
 */
public final class ModuleState {
    private final boolean enabled;

    public ModuleState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
