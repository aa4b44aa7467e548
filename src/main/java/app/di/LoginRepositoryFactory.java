package app.di;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Produces app.lorrino.LoginRepository from a LorriNoRepository lookup in $receiver;
 * the second argument is never read.
 */
final class LoginRepositoryFactory extends Lambda<app.lorrino.LoginRepository>
        implements Function2<jr.Scope, gr.a_2, app.lorrino.LoginRepository> {

    public static final LoginRepositoryFactory instance = new LoginRepositoryFactory();

    @Override
    public final app.lorrino.LoginRepository invoke(jr.Scope $receiver, gr.a_2 it) {
        return new app.lorrino.LoginRepository(
            (app.lorrino.LorriNoRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.lorrino.LorriNoRepository.class), null, null)
        );
    }

    LoginRepositoryFactory() {
        super(2);
    }
}
