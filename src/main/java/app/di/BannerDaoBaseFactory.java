/*
 * Koin factory for the BannerDaoBase definition: each time the definition is resolved, it looks up
 * the shared JalvenexDb in the scope and passes it to DatabaseModuleKt.provideBannerDao.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.BannerDaoBase;

final class BannerDaoBaseFactory extends Lambda<BannerDaoBase> implements Function2<Scope, ParametersHolder, BannerDaoBase> {
    /**
     * ModuleDefinition hands this single stateless instance to the BannerDaoBase definition.
     */
    public static final BannerDaoBaseFactory instance = new BannerDaoBaseFactory();

    BannerDaoBaseFactory() {
        // Arity 2 matches Function2: the scope receiver and the parameters holder.
        super(2);
    }

    @Override
    public final BannerDaoBase invoke(Scope scope, ParametersHolder parametersHolder) {
        // A null scope or holder throws NullPointerException before any lookup happens.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Returns db.bannerDao() for the scope's JalvenexDb. Any parameters passed at lookup are
        // ignored.
        return DatabaseModuleKt.provideBannerDao((JalvenexDb) scope.get(Reflection.getOrCreateKotlinClass(JalvenexDb.class), null, null));
    }
}
