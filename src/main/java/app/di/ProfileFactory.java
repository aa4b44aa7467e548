package app.di;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Creates a userprofile.ProfileStore from a UserRepository lookup and ignores the second argument.
 */
final class ProfileFactory extends Lambda<userprofile.ProfileStore>
        implements Function2<jr.Scope, gr.a_2, userprofile.ProfileStore> {

    public static final ProfileFactory instance = new ProfileFactory();

    @Override
    public final userprofile.ProfileStore invoke(jr.Scope $receiver, gr.a_2 it) {
        return new userprofile.ProfileStore(
            (app.repository.UserRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.UserRepository.class), null, null)
        );
    }

    ProfileFactory() {
        super(2);
    }
}
