/*
 * Koin definition that builds userprofile.ProfileStore from a UserRepository looked up in the
 * calling scope. It is registered under ProfileStore, and like AuthFactory it depends only on
 * UserRepository.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



final class ProfileFactory extends Lambda<userprofile.ProfileStore>
        implements Function2<Scope, ParametersHolder, userprofile.ProfileStore> {

    public static final ProfileFactory instance = new ProfileFactory();

    @Override
    public final userprofile.ProfileStore invoke(Scope $receiver, ParametersHolder it) {
        return new userprofile.ProfileStore(
            (app.repository.UserRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.UserRepository.class), null, null)
        );
    }

    ProfileFactory() {
        super(2);
    }
}
