/*
 * Implements a two-argument Koin definition that builds a new SplashViewModel on each invocation.
 * The lambda holds no state, so the static instance serves every lookup.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



/**
 * Builds a new SplashViewModel on every call and uses neither argument.
 */
final class SplashViewModelFactory extends Lambda<app.splash.SplashViewModel>
        implements Function2<Scope, ParametersHolder, app.splash.SplashViewModel> {

    /**
     * Stateless, so one instance can be shared wherever the definition is registered.
     */
    public static final SplashViewModelFactory instance = new SplashViewModelFactory();

    @Override
    public final app.splash.SplashViewModel invoke(Scope $receiver, ParametersHolder it) {
        return new app.splash.SplashViewModel();
    }

    SplashViewModelFactory() {
        // Passes the arity 2 that the Function2 interface implies.
        super(2);
    }
}
