package app.di;

/**
 * AppModule
 *
 * Dependency wiring: holds the module that registers all repository
 * singletons (see {@link ModuleDefinitions}).
 */
public final class AppModule {

    public static final fr.a_2 getModule() {
        return module;
    }

    /**
     * Built once when AppModule is initialised, from ModuleDefinitions.INSTANCE. getModule always
     * returns this same instance.
     */
    private static final fr.a_2 module = lr.b_2.b(false, false, ModuleDefinitions.INSTANCE, 3, null);
}
