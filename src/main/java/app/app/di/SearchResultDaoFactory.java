package app.di;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.SearchResultDao;

import vm.p_2;

import wm.i_2;
import wm.y_2;

final class SearchResultDaoFactory extends wm.k_2<SearchResultDao> implements p_2<jr.a_2, gr.a_2, SearchResultDao> {
    public static final SearchResultDaoFactory instance = new SearchResultDaoFactory();

    SearchResultDaoFactory() {
        super(2);
    }

    @Override
    public final SearchResultDao a0(jr.a_2 scope, gr.a_2 parametersHolder) {
        i_2.g(scope, "$receiver");
        i_2.g(parametersHolder, "it");
        // Needs an JalvenexDb definition in the same scope and returns db.searchResultDao(). Call
        // parameters are ignored.
        return DatabaseModuleKt.provideSearchResultDao((JalvenexDb) scope.g(y_2.b(JalvenexDb.class), null, null));
    }
}
