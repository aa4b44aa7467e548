package app.di;

import vm.Function2;

import wm.Lambda;

/**
 * Builds a new SplashViewModel on every call and uses neither argument.
 */
final class AnalyticsFactory extends Lambda<app.splash.SplashViewModel>
        implements Function2<jr.Scope, gr.a_2, app.splash.SplashViewModel> {

    public static final AnalyticsFactory instance = new AnalyticsFactory();

    @Override
    public final app.splash.SplashViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        return new app.splash.SplashViewModel();
    }

    AnalyticsFactory() {
        super(2);
    }
}
