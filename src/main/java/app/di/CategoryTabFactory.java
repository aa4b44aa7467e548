package app.di;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Creates the dashboard-tab CategoryViewModel from one CategoryRepository lookup and ignores the
 * second argument.
 */
final class CategoryTabFactory extends Lambda<com.jalvenex.ui.dashboard.tab.category.CategoryViewModel>
        implements Function2<jr.Scope, gr.a_2, com.jalvenex.ui.dashboard.tab.category.CategoryViewModel> {

    public static final CategoryTabFactory instance = new CategoryTabFactory();

    @Override
    public final com.jalvenex.ui.dashboard.tab.category.CategoryViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        return new com.jalvenex.ui.dashboard.tab.category.CategoryViewModel(
            (app.repository.CategoryRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.CategoryRepository.class), null, null)
        );
    }

    CategoryTabFactory() {
        super(2);
    }
}
