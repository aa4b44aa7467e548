package app.di;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Creates a CategoriesViewModel from a single LanguageRepository lookup and ignores the second
 * argument.
 */
final class CategoriesFactory extends Lambda<com.jalvenex.ui.categories.CategoriesViewModel>
        implements Function2<jr.Scope, gr.a_2, com.jalvenex.ui.categories.CategoriesViewModel> {

    public static final CategoriesFactory instance = new CategoriesFactory();

    @Override
    public final com.jalvenex.ui.categories.CategoriesViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        return new com.jalvenex.ui.categories.CategoriesViewModel(
            (app.repository.LanguageRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.LanguageRepository.class), null, null)
        );
    }

    CategoriesFactory() {
        super(2);
    }
}
