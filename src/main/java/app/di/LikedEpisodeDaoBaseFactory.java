/*
 * Koin factory for LikedEpisodeDaoBase. It resolves the JalvenexDb singleton from the scope and
 * passes it to DatabaseModuleKt.provideLikesDao, and ModuleDefinition wraps it so the DAO is
 * created once.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.LikedEpisodeDaoBase;

final class LikedEpisodeDaoBaseFactory extends Lambda<LikedEpisodeDaoBase> implements Function2<Scope, ParametersHolder, LikedEpisodeDaoBase> {
    /**
     * Holds no state, so this one instance serves the definition in ModuleDefinition.
     */
    public static final LikedEpisodeDaoBaseFactory instance = new LikedEpisodeDaoBaseFactory();

    LikedEpisodeDaoBaseFactory() {
        // Two-argument arity, matching Function2's scope and parameters.
        super(2);
    }

    @Override
    public final LikedEpisodeDaoBase invoke(Scope scope, ParametersHolder parametersHolder) {
        // Null scope or holder throws NullPointerException here, before any lookup.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Uses provideLikesDao, so the LikedEpisodeDaoBase handed out is db.likesDao(). It relies
        // on JalvenexDb being registered in the scope.
        return DatabaseModuleKt.provideLikesDao((JalvenexDb) scope.get(Reflection.getOrCreateKotlinClass(JalvenexDb.class), null, null));
    }
}
