/*
 * Koin factory for SectionDao. It looks up the JalvenexDb singleton in the scope and returns its
 * section DAO via DatabaseModuleKt.provideSectionDao, and ModuleDefinition keeps it as a
 * singleton.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.SectionDao;

final class SectionDaoFactory extends Lambda<SectionDao> implements Function2<Scope, ParametersHolder, SectionDao> {
    /**
     * This is the one instance ModuleDefinition uses.
     */
    public static final SectionDaoFactory instance = new SectionDaoFactory();

    SectionDaoFactory() {
        // Arity 2 matches the Function2 signature.
        super(2);
    }

    @Override
    public final SectionDao invoke(Scope scope, ParametersHolder parametersHolder) {
        // Fails with NullPointerException on null arguments, before touching the scope.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // This is db.sectionDao(). SectionDaoBase is a separate definition served by
        // subscriptionDao(), so the two differ.
        return DatabaseModuleKt.provideSectionDao((JalvenexDb) scope.get(Reflection.getOrCreateKotlinClass(JalvenexDb.class), null, null));
    }
}
