package app.di;

import app.api.ApiService;
import app.repository.ShowPlayerRepository;

import vm.p_2;

import wm.y_2;

/**
 * Builds ShowPlayerRepository from the ApiService registered under "default" alone. No DAO is
 * resolved here.
 */
final class StorageFactory extends wm.k_2<ShowPlayerRepository> implements p_2<jr.a_2, gr.a_2, ShowPlayerRepository> {
    public static final StorageFactory INSTANCE = new StorageFactory();

    StorageFactory() {
        super(2);
    }

    @Override
    public final ShowPlayerRepository a0(jr.a_2 scopeContext, gr.a_2 parametersHolder) {
        wm.i_2.g(scopeContext, "$receiver");
        wm.i_2.g(parametersHolder, "it");
        hr.c_2 qualifier = hr.b_2.b("default");
        return new ShowPlayerRepository((ApiService) scopeContext.g(y_2.b(ApiService.class), qualifier, null));
    }
}
