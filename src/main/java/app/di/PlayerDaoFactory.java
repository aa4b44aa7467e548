/*
 * Koin factory for PlayerDao. It resolves JalvenexDb from the scope and calls
 * DatabaseModuleKt.provideIPlayerDao, which reads the DAO directly from the database, and the
 * singleton result also feeds TrackRepository.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.PlayerDao;

final class PlayerDaoFactory extends Lambda<PlayerDao> implements Function2<Scope, ParametersHolder, PlayerDao> {
    /**
     * The one shared instance ModuleDefinition registers.
     */
    public static final PlayerDaoFactory instance = new PlayerDaoFactory();

    PlayerDaoFactory() {
        // Function2 arity: scope receiver plus parameters holder.
        super(2);
    }

    @Override
    public final PlayerDao invoke(Scope scope, ParametersHolder parametersHolder) {
        // Rejects null arguments with NullPointerException before resolving the database.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Returns db.iPlayerDao(). TrackRepositoryFactory depends on this definition, so it must
        // stay registered alongside it.
        return DatabaseModuleKt.provideIPlayerDao((JalvenexDb) scope.get(Reflection.getOrCreateKotlinClass(JalvenexDb.class), null, null));
    }
}
