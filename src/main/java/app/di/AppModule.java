package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/**
 * AppModule
 *
 * Dependency wiring: holds the module that registers all repository
 * singletons (see {@link ModuleDefinitions}).
 */
public final class AppModule {

    public static final Module getModule() {
        return module;
    }

    /**
     * Built once when AppModule is initialised, from ModuleDefinitions.INSTANCE. getModule always
     * returns this same instance.
     */
    private static final Module module = ModuleDSLKt.module(false, false, ModuleDefinitions.INSTANCE);
}
