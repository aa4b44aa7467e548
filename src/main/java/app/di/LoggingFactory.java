package app.di;

import app.api.ApiService;
import app.data.dao.CategoryDao;
import app.repository.CategoryRepository;

import vm.p_2;

import wm.y_2;

/**
 * Builds CategoryRepository from the ApiService registered under "default" and the CategoryDao
 * registered without a qualifier.
 */
final class LoggingFactory extends wm.k_2<CategoryRepository> implements p_2<jr.a_2, gr.a_2, CategoryRepository> {
    public static final LoggingFactory INSTANCE = new LoggingFactory();

    LoggingFactory() {
        super(2);
    }

    @Override
    public final CategoryRepository a0(jr.a_2 scopeContext, gr.a_2 parametersHolder) {
        wm.i_2.g(scopeContext, "$receiver");
        wm.i_2.g(parametersHolder, "it");
        hr.c_2 qualifier = hr.b_2.b("default");
        return new CategoryRepository((ApiService) scopeContext.g(y_2.b(ApiService.class), qualifier, null), (CategoryDao) scopeContext.g(y_2.b(CategoryDao.class), null, null));
    }
}
