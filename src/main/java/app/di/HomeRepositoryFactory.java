package app.di;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Produces a LanguageViewModel, despite the factory's name, from two lookups; the second argument
 * is ignored.
 */
final class HomeRepositoryFactory extends Lambda<ui.language.LanguageViewModel>
        implements Function2<jr.Scope, gr.a_2, ui.language.LanguageViewModel> {

    public static final HomeRepositoryFactory instance = new HomeRepositoryFactory();

    @Override
    public final ui.language.LanguageViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        // Argument order matters here: UserRepository comes first and LanguageRepository second.
        return new ui.language.LanguageViewModel(
            (app.repository.UserRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.UserRepository.class), null, null),
            (app.repository.LanguageRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.LanguageRepository.class), null, null)
        );
    }

    HomeRepositoryFactory() {
        super(2);
    }
}
