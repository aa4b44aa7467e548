package app.di;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.SectionDaoBase;

import vm.p_2;

import wm.i_2;
import wm.y_2;

final class SectionDaoBaseFactory extends wm.k_2<SectionDaoBase> implements p_2<jr.a_2, gr.a_2, SectionDaoBase> {
    public static final SectionDaoBaseFactory instance = new SectionDaoBaseFactory();

    SectionDaoBaseFactory() {
        super(2);
    }

    @Override
    public final SectionDaoBase a0(jr.a_2 scope, gr.a_2 parametersHolder) {
        i_2.g(scope, "$receiver");
        i_2.g(parametersHolder, "it");
        // Goes through provideSubscriptionDao, so SectionDaoBase is the database's
        // subscriptionDao(), not its sectionDao(). Call parameters are ignored.
        return DatabaseModuleKt.provideSubscriptionDao((JalvenexDb) scope.g(y_2.b(JalvenexDb.class), null, null));
    }
}
