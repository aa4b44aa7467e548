package app.di;

import vm.Function2;

import wm.Lambda;

/**
 * Builds a new BaseViewModel on every call and uses neither argument.
 */
final class AppStateFactory extends Lambda<app.ui.base.BaseViewModel>
        implements Function2<jr.Scope, gr.a_2, app.ui.base.BaseViewModel> {

    public static final AppStateFactory instance = new AppStateFactory();

    @Override
    public final app.ui.base.BaseViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        return new app.ui.base.BaseViewModel();
    }

    AppStateFactory() {
        // Arity 2 matches the two arguments of invoke.
        super(2);
    }
}
