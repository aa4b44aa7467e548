/*
 * Koin definition for the dashboard category tab. It builds
 * com.jalvenex.ui.dashboard.tab.category.CategoryViewModel from a CategoryRepository, looked up in
 * the calling scope at the moment invoke runs.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



final class CategoryTabFactory extends Lambda<com.jalvenex.ui.dashboard.tab.category.CategoryViewModel>
        implements Function2<Scope, ParametersHolder, com.jalvenex.ui.dashboard.tab.category.CategoryViewModel> {

    public static final CategoryTabFactory instance = new CategoryTabFactory();

    @Override
    public final com.jalvenex.ui.dashboard.tab.category.CategoryViewModel invoke(Scope $receiver, ParametersHolder it) {
        return new com.jalvenex.ui.dashboard.tab.category.CategoryViewModel(
            (app.repository.CategoryRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.CategoryRepository.class), null, null)
        );
    }

    CategoryTabFactory() {
        // Arity 2 matches the two arguments of Function2, the scope and the parameters holder,
        // which Koin passes when it resolves this definition.
        super(2);
    }
}
