/*
 * Supplies the SectionDaoBase singleton by resolving JalvenexDb from the Koin scope and delegating
 * to DatabaseModuleKt.provideSubscriptionDao. The type key and the database method differ in name.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.SectionDaoBase;

final class SectionDaoBaseFactory extends Lambda<SectionDaoBase> implements Function2<Scope, ParametersHolder, SectionDaoBase> {
    /**
     * ModuleDefinition registers this shared stateless instance under SectionDaoBase.
     */
    public static final SectionDaoBaseFactory instance = new SectionDaoBaseFactory();

    SectionDaoBaseFactory() {
        // Two-argument arity for the Lambda base.
        super(2);
    }

    @Override
    public final SectionDaoBase invoke(Scope scope, ParametersHolder parametersHolder) {
        // A null scope or holder throws NullPointerException before the database lookup.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Goes through provideSubscriptionDao, so SectionDaoBase is the database's
        // subscriptionDao(), not its sectionDao(). Call parameters are ignored.
        return DatabaseModuleKt.provideSubscriptionDao((JalvenexDb) scope.get(Reflection.getOrCreateKotlinClass(JalvenexDb.class), null, null));
    }
}
