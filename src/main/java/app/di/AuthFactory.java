package app.di;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Creates an AuthStore from a UserRepository resolved through $receiver and ignores the second
 * argument.
 */
final class AuthFactory extends Lambda<app.state.mapping.AuthStore>
        implements Function2<jr.Scope, gr.a_2, app.state.mapping.AuthStore> {

    public static final AuthFactory instance = new AuthFactory();

    @Override
    public final app.state.mapping.AuthStore invoke(jr.Scope $receiver, gr.a_2 it) {
        return new app.state.mapping.AuthStore(
            (app.repository.UserRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.UserRepository.class), null, null)
        );
    }

    AuthFactory() {
        super(2);
    }
}
