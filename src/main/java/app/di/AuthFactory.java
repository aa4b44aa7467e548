/*
 * Koin definition that builds an app.state.mapping.AuthStore around a UserRepository resolved from
 * the calling scope, and it never reads the parameters holder. ModuleDeclarations registers it
 * with Kind.Factory, so each lookup runs invoke again.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



final class AuthFactory extends Lambda<app.state.mapping.AuthStore>
        implements Function2<Scope, ParametersHolder, app.state.mapping.AuthStore> {

    public static final AuthFactory instance = new AuthFactory();

    @Override
    public final app.state.mapping.AuthStore invoke(Scope $receiver, ParametersHolder it) {
        return new app.state.mapping.AuthStore(
            (app.repository.UserRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.UserRepository.class), null, null)
        );
    }

    AuthFactory() {
        super(2);
    }
}
