/*
 * Creates the UserCommentRepository singleton from the unqualified UserCommentDao alone; no
 * ApiService is involved. ModuleDefinitions registers INSTANCE as its definition.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.data.dao.UserCommentDao;
import app.repository.UserCommentRepository;

final class ContextFactory extends Lambda<UserCommentRepository> implements Function2<Scope, ParametersHolder, UserCommentRepository> {
    /**
     * No state, so one instance serves every call.
     */
    public static final ContextFactory INSTANCE = new ContextFactory();

    ContextFactory() {
        // 2 is the arity of invoke.
        super(2);
    }

    @Override
    public final UserCommentRepository invoke(Scope scopeContext, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scopeContext, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The DAO is found by class alone; if it has no definition the get throws and nothing is
        // created.
        return new UserCommentRepository((UserCommentDao) scopeContext.get(Reflection.getOrCreateKotlinClass(UserCommentDao.class), null, null));
    }
}
