/*
 * Supplies UserCommentDao to Koin. It uses the JalvenexDb singleton from the scope and returns its
 * comment DAO via DatabaseModuleKt.provideUserCommentDao, and that result is cached by the
 * singleton definition in ModuleDefinition.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.UserCommentDao;

final class UserCommentDaoFactory extends Lambda<UserCommentDao> implements Function2<Scope, ParametersHolder, UserCommentDao> {
    /**
     * The class has no state, so ModuleDefinition reuses this one instance.
     */
    public static final UserCommentDaoFactory instance = new UserCommentDaoFactory();

    UserCommentDaoFactory() {
        // Declares two arguments to the Kotlin Lambda base.
        super(2);
    }

    @Override
    public final UserCommentDao invoke(Scope scope, ParametersHolder parametersHolder) {
        // A null scope or holder throws NullPointerException here.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Resolves JalvenexDb from the scope first, then returns its userCommentDao(). Parameters
        // supplied at lookup time have no effect.
        return DatabaseModuleKt.provideUserCommentDao((JalvenexDb) scope.get(Reflection.getOrCreateKotlinClass(JalvenexDb.class), null, null));
    }
}
