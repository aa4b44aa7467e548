package app.di;

import app.api.ApiService;
import app.data.dao.SearchResultDao;
import app.data.dao.SearchSectionDao;
import app.repository.SearchRepository;

import vm.p_2;

import wm.y_2;

/**
 * Builds SearchRepository from three lookups. ApiService is looked up under "default", and
 * SearchSectionDao and SearchResultDao with no qualifier.
 */
final class ChatClientFactory extends wm.k_2<SearchRepository> implements p_2<jr.a_2, gr.a_2, SearchRepository> {
    public static final ChatClientFactory INSTANCE = new ChatClientFactory();

    ChatClientFactory() {
        // The 2 matches the two arguments that a0 takes.
        super(2);
    }

    @Override
    public final SearchRepository a0(jr.a_2 scopeContext, gr.a_2 parametersHolder) {
        wm.i_2.g(scopeContext, "$receiver");
        wm.i_2.g(parametersHolder, "it");
        hr.c_2 qualifier = hr.b_2.b("default");
        return new SearchRepository((ApiService) scopeContext.g(y_2.b(ApiService.class), qualifier, null), (SearchSectionDao) scopeContext.g(y_2.b(SearchSectionDao.class), null, null), (SearchResultDao) scopeContext.g(y_2.b(SearchResultDao.class), null, null));
    }
}
