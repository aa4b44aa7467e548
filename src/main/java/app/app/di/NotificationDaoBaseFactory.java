package app.di;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.NotificationDaoBase;

import vm.p_2;

import wm.i_2;
import wm.y_2;

final class NotificationDaoBaseFactory extends wm.k_2<NotificationDaoBase> implements p_2<jr.a_2, gr.a_2, NotificationDaoBase> {
    public static final NotificationDaoBaseFactory instance = new NotificationDaoBaseFactory();

    NotificationDaoBaseFactory() {
        super(2);
    }

    @Override
    public final NotificationDaoBase a0(jr.a_2 scope, gr.a_2 parametersHolder) {
        i_2.g(scope, "$receiver");
        i_2.g(parametersHolder, "it");
        // Uses provideNotificationMessageDao, so NotificationDaoBase is
        // db.notificationMessageDao(). Lookup parameters are ignored.
        return DatabaseModuleKt.provideNotificationMessageDao((JalvenexDb) scope.g(y_2.b(JalvenexDb.class), null, null));
    }
}
