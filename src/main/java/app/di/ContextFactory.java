package app.di;

import app.data.dao.UserCommentDao;
import app.repository.UserCommentRepository;

import vm.p_2;

import wm.y_2;

/**
 * Builds UserCommentRepository from an unqualified UserCommentDao only. It does not depend on the
 * "default" ApiService registration.
 */
final class ContextFactory extends wm.k_2<UserCommentRepository> implements p_2<jr.a_2, gr.a_2, UserCommentRepository> {
    public static final ContextFactory INSTANCE = new ContextFactory();

    ContextFactory() {
        super(2);
    }

    @Override
    public final UserCommentRepository a0(jr.a_2 scopeContext, gr.a_2 parametersHolder) {
        wm.i_2.g(scopeContext, "$receiver");
        wm.i_2.g(parametersHolder, "it");
        return new UserCommentRepository((UserCommentDao) scopeContext.g(y_2.b(UserCommentDao.class), null, null));
    }
}
