/*
 * Koin definition that returns a new preferences.PreferencesStore from its no-argument constructor
 * on every call, reading neither the scope nor the parameters. ModuleDeclarations registers it
 * under the PreferencesStore class.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



final class PreferencesFactory extends Lambda<preferences.PreferencesStore>
        implements Function2<Scope, ParametersHolder, preferences.PreferencesStore> {

    public static final PreferencesFactory instance = new PreferencesFactory();

    @Override
    public final preferences.PreferencesStore invoke(Scope $receiver, ParametersHolder it) {
        return new preferences.PreferencesStore();
    }

    PreferencesFactory() {
        super(2);
    }
}
