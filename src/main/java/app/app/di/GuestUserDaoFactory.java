package app.di;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.GuestUserDao;

import vm.p_2;

import wm.i_2;
import wm.y_2;

final class GuestUserDaoFactory extends wm.k_2<GuestUserDao> implements p_2<jr.a_2, gr.a_2, GuestUserDao> {
    public static final GuestUserDaoFactory instance = new GuestUserDaoFactory();

    GuestUserDaoFactory() {
        super(2);
    }

    @Override
    public final GuestUserDao a0(jr.a_2 scope, gr.a_2 parametersHolder) {
        i_2.g(scope, "$receiver");
        i_2.g(parametersHolder, "it");
        // Returns db.guestUserDao() and depends on the JalvenexDb definition being present in the
        // same module. Lookup parameters are ignored.
        return DatabaseModuleKt.provideGuestUserDao((JalvenexDb) scope.g(y_2.b(JalvenexDb.class), null, null));
    }
}
