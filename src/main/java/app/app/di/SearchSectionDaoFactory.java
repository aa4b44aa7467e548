package app.di;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.SearchSectionDao;

import vm.p_2;

import wm.i_2;
import wm.y_2;

final class SearchSectionDaoFactory extends wm.k_2<SearchSectionDao> implements p_2<jr.a_2, gr.a_2, SearchSectionDao> {
    public static final SearchSectionDaoFactory instance = new SearchSectionDaoFactory();

    SearchSectionDaoFactory() {
        super(2);
    }

    @Override
    public final SearchSectionDao a0(jr.a_2 scope, gr.a_2 parametersHolder) {
        i_2.g(scope, "$receiver");
        i_2.g(parametersHolder, "it");
        // Takes JalvenexDb from the scope and returns its searchSecDao(). Nothing from the parameters
        // holder is used.
        return DatabaseModuleKt.provideSearchSecDao((JalvenexDb) scope.g(y_2.b(JalvenexDb.class), null, null));
    }
}
