/*
 * Koin factory behind the GuestUserDao singleton. When first requested, it takes the JalvenexDb
 * singleton from the scope and returns it through DatabaseModuleKt.provideGuestUserDao.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.GuestUserDao;

final class GuestUserDaoFactory extends Lambda<GuestUserDao> implements Function2<Scope, ParametersHolder, GuestUserDao> {
    /**
     * The one stateless instance wired into ModuleDefinition.
     */
    public static final GuestUserDaoFactory instance = new GuestUserDaoFactory();

    GuestUserDaoFactory() {
        // The Lambda base is told the function takes two arguments.
        super(2);
    }

    @Override
    public final GuestUserDao invoke(Scope scope, ParametersHolder parametersHolder) {
        // The argument checks throw NullPointerException on null, before the scope is touched.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Returns db.guestUserDao() and depends on the JalvenexDb definition being present in the
        // same module. Lookup parameters are ignored.
        return DatabaseModuleKt.provideGuestUserDao((JalvenexDb) scope.get(Reflection.getOrCreateKotlinClass(JalvenexDb.class), null, null));
    }
}
