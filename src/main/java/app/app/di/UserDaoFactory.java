package app.di;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.UserDao;

import vm.p_2;

import wm.i_2;
import wm.y_2;

final class UserDaoFactory extends wm.k_2<UserDao> implements p_2<jr.a_2, gr.a_2, UserDao> {
    public static final UserDaoFactory instance = new UserDaoFactory();

    UserDaoFactory() {
        super(2);
    }

    @Override
    public final UserDao a0(jr.a_2 scope, gr.a_2 parametersHolder) {
        i_2.g(scope, "$receiver");
        i_2.g(parametersHolder, "it");
        // Returns db.userDao() for the JalvenexDb resolved from the scope. Lookup parameters are not
        // read.
        return DatabaseModuleKt.provideUserDao((JalvenexDb) scope.g(y_2.b(JalvenexDb.class), null, null));
    }
}
