package app.di;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.SectionDao;

import vm.p_2;

import wm.i_2;
import wm.y_2;

final class SectionDaoFactory extends wm.k_2<SectionDao> implements p_2<jr.a_2, gr.a_2, SectionDao> {
    public static final SectionDaoFactory instance = new SectionDaoFactory();

    SectionDaoFactory() {
        super(2);
    }

    @Override
    public final SectionDao a0(jr.a_2 scope, gr.a_2 parametersHolder) {
        i_2.g(scope, "$receiver");
        i_2.g(parametersHolder, "it");
        // This is db.sectionDao(). SectionDaoBase is a separate definition served by
        // subscriptionDao(), so the two differ.
        return DatabaseModuleKt.provideSectionDao((JalvenexDb) scope.g(y_2.b(JalvenexDb.class), null, null));
    }
}
