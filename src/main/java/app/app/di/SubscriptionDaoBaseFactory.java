package app.di;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.SubscriptionDaoBase;

import vm.p_2;

import wm.i_2;
import wm.y_2;

final class SubscriptionDaoBaseFactory extends wm.k_2<SubscriptionDaoBase> implements p_2<jr.a_2, gr.a_2, SubscriptionDaoBase> {
    public static final SubscriptionDaoBaseFactory instance = new SubscriptionDaoBaseFactory();

    SubscriptionDaoBaseFactory() {
        super(2);
    }

    @Override
    public final SubscriptionDaoBase a0(jr.a_2 scope, gr.a_2 parametersHolder) {
        i_2.g(scope, "$receiver");
        i_2.g(parametersHolder, "it");
        // Uses provideSubscribeDao, so SubscriptionDaoBase is db.subscribeDao(). The similarly
        // named subscriptionDao() feeds SectionDaoBase instead.
        return DatabaseModuleKt.provideSubscribeDao((JalvenexDb) scope.g(y_2.b(JalvenexDb.class), null, null));
    }
}
