package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/**
 * Holds the module built from the definitions declared in {@link ModuleDeclarations}.
 */
public final class DependencyModules {

    /**
     * Built once when DependencyModules is initialized; getModule always returns this same
     * instance.
     */
    private static final Module module =
        ModuleDSLKt.module(false, false, ModuleDeclarations.instance);

    public static final Module getModule() {
        return module;
    }
}
