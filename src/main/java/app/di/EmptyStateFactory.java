/*
 * Koin definition that returns a new theme.ThemeStore from its no-argument constructor, reading
 * neither the scope nor the parameters. ModuleDeclarations registers it under the ThemeStore
 * class.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



final class EmptyStateFactory extends Lambda<theme.ThemeStore>
        implements Function2<Scope, ParametersHolder, theme.ThemeStore> {

    public static final EmptyStateFactory instance = new EmptyStateFactory();

    @Override
    public final theme.ThemeStore invoke(Scope $receiver, ParametersHolder it) {
        return new theme.ThemeStore();
    }

    EmptyStateFactory() {
        super(2);
    }
}
