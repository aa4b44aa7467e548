/*
 * Koin factory for UserDao. It resolves the shared JalvenexDb from the scope and returns its user
 * DAO through DatabaseModuleKt.provideUserDao, created once under the singleton registration.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.UserDao;

final class UserDaoFactory extends Lambda<UserDao> implements Function2<Scope, ParametersHolder, UserDao> {
    /**
     * The one stateless instance ModuleDefinition wires in.
     */
    public static final UserDaoFactory instance = new UserDaoFactory();

    UserDaoFactory() {
        // Arity 2 for scope and parameters.
        super(2);
    }

    @Override
    public final UserDao invoke(Scope scope, ParametersHolder parametersHolder) {
        // Throws NullPointerException on null arguments before the database lookup.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Returns db.userDao() for the JalvenexDb resolved from the scope. Lookup parameters are not
        // read.
        return DatabaseModuleKt.provideUserDao((JalvenexDb) scope.get(Reflection.getOrCreateKotlinClass(JalvenexDb.class), null, null));
    }
}
