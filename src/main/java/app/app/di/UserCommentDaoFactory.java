package app.di;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.UserCommentDao;

import vm.p_2;

import wm.i_2;
import wm.y_2;

final class UserCommentDaoFactory extends wm.k_2<UserCommentDao> implements p_2<jr.a_2, gr.a_2, UserCommentDao> {
    public static final UserCommentDaoFactory instance = new UserCommentDaoFactory();

    UserCommentDaoFactory() {
        super(2);
    }

    @Override
    public final UserCommentDao a0(jr.a_2 scope, gr.a_2 parametersHolder) {
        i_2.g(scope, "$receiver");
        i_2.g(parametersHolder, "it");
        // Resolves JalvenexDb from the scope first, then returns its userCommentDao(). Parameters
        // supplied at lookup time have no effect.
        return DatabaseModuleKt.provideUserCommentDao((JalvenexDb) scope.g(y_2.b(JalvenexDb.class), null, null));
    }
}
