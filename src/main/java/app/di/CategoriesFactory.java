/*
 * Koin definition that builds a com.jalvenex.ui.categories.CategoriesViewModel from a
 * LanguageRepository resolved in the calling scope. The lookup passes a null qualifier and null
 * parameters, so it resolves the unqualified LanguageRepository definition. The ParametersHolder
 * argument is ignored.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



final class CategoriesFactory extends Lambda<com.jalvenex.ui.categories.CategoriesViewModel>
        implements Function2<Scope, ParametersHolder, com.jalvenex.ui.categories.CategoriesViewModel> {

    public static final CategoriesFactory instance = new CategoriesFactory();

    @Override
    public final com.jalvenex.ui.categories.CategoriesViewModel invoke(Scope $receiver, ParametersHolder it) {
        return new com.jalvenex.ui.categories.CategoriesViewModel(
            (app.repository.LanguageRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.LanguageRepository.class), null, null)
        );
    }

    CategoriesFactory() {
        super(2);
    }
}
