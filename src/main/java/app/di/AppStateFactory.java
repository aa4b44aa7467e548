/*
 * Koin definition that builds a new app.ui.base.BaseViewModel with its no-argument constructor. It
 * reads neither the scope nor the parameters, and ModuleDeclarations registers it as a factory.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



final class AppStateFactory extends Lambda<app.ui.base.BaseViewModel>
        implements Function2<Scope, ParametersHolder, app.ui.base.BaseViewModel> {

    public static final AppStateFactory instance = new AppStateFactory();

    @Override
    public final app.ui.base.BaseViewModel invoke(Scope $receiver, ParametersHolder it) {
        return new app.ui.base.BaseViewModel();
    }

    AppStateFactory() {
        super(2);
    }
}
