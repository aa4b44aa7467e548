/*
 * Koin definition registered under app.lorrino.LoginRepository. invoke requests the unqualified
 * LorriNoRepository definition from the scope and wraps it in a new LoginRepository. Because the
 * entry uses Kind.Factory, this repeats on every request.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



/**
 * Produces app.lorrino.LoginRepository from a LorriNoRepository lookup in $receiver;
 * the second argument is never read.
 */
final class LoginRepositoryFactory extends Lambda<app.lorrino.LoginRepository>
        implements Function2<Scope, ParametersHolder, app.lorrino.LoginRepository> {

    public static final LoginRepositoryFactory instance = new LoginRepositoryFactory();

    @Override
    public final app.lorrino.LoginRepository invoke(Scope $receiver, ParametersHolder it) {
        return new app.lorrino.LoginRepository(
            (app.lorrino.LorriNoRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.lorrino.LorriNoRepository.class), null, null)
        );
    }

    LoginRepositoryFactory() {
        // Arity 2 matches the scope and parameters arguments of Function2.
        super(2);
    }
}
