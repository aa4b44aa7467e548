package app.di;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.LanguageDaoBase;

import vm.p_2;

import wm.i_2;
import wm.y_2;

final class LanguageDaoBaseFactory extends wm.k_2<LanguageDaoBase> implements p_2<jr.a_2, gr.a_2, LanguageDaoBase> {
    public static final LanguageDaoBaseFactory instance = new LanguageDaoBaseFactory();

    LanguageDaoBaseFactory() {
        super(2);
    }

    @Override
    public final LanguageDaoBase a0(jr.a_2 scope, gr.a_2 parametersHolder) {
        i_2.g(scope, "$receiver");
        i_2.g(parametersHolder, "it");
        // Uses provideLanguageDao to return db.languageDao() for the scope's JalvenexDb. Lookup
        // parameters are ignored.
        return DatabaseModuleKt.provideLanguageDao((JalvenexDb) scope.g(y_2.b(JalvenexDb.class), null, null));
    }
}
