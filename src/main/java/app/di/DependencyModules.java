package app.di;

/**
 * Holds the module built from the definitions declared in {@link ModuleDeclarations}.
 */
public final class DependencyModules {

    /**
     * Built once when DependencyModules is initialized; getModule always returns this same
     * instance.
     */
    private static final fr.Module module =
        lr.b_2.b(false, false, ModuleDeclarations.instance, 3, null);

    public static final fr.Module getModule() {
        return module;
    }
}
