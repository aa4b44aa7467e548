/*
 * Koin factory for TrackRepository. It resolves the PlayerDao singleton from the scope and wraps
 * it with DatabaseModuleKt.provideIPlayerRepository. The singleton registration means the
 * repository is created once even though the provider builds a new one per call.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.data.dao.PlayerDao;
import app.data.dao.TrackRepository;

final class TrackRepositoryFactory extends Lambda<TrackRepository> implements Function2<Scope, ParametersHolder, TrackRepository> {
    /**
     * ModuleDefinition registers this shared instance for TrackRepository.
     */
    public static final TrackRepositoryFactory instance = new TrackRepositoryFactory();

    TrackRepositoryFactory() {
        // Arity 2: scope receiver and parameters holder.
        super(2);
    }

    @Override
    public final TrackRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        // Null arguments throw NullPointerException, so PlayerDao is never requested.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Depends on PlayerDao, not on JalvenexDb directly. Each call wraps the resolved DAO in a new
        // TrackRepository.
        return DatabaseModuleKt.provideIPlayerRepository((PlayerDao) scope.get(Reflection.getOrCreateKotlinClass(PlayerDao.class), null, null));
    }
}
