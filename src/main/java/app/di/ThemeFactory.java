/*
 * Koin definition that returns a new profile.ProfileViewModel from its no-argument constructor,
 * using neither the scope nor the parameters. ModuleDeclarations registers it under the
 * ProfileViewModel class.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



final class ThemeFactory extends Lambda<profile.ProfileViewModel>
        implements Function2<Scope, ParametersHolder, profile.ProfileViewModel> {

    public static final ThemeFactory instance = new ThemeFactory();

    @Override
    public final profile.ProfileViewModel invoke(Scope $receiver, ParametersHolder it) {
        return new profile.ProfileViewModel();
    }

    ThemeFactory() {
        super(2);
    }
}
