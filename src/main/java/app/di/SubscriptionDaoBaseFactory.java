/*
 * Produces SubscriptionDaoBase for Koin. It pulls JalvenexDb from the scope and delegates to
 * DatabaseModuleKt.provideSubscribeDao, and the singleton registration means every consumer gets
 * the same DAO object.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.SubscriptionDaoBase;

final class SubscriptionDaoBaseFactory extends Lambda<SubscriptionDaoBase> implements Function2<Scope, ParametersHolder, SubscriptionDaoBase> {
    /**
     * Stateless, so this single instance is what ModuleDefinition registers.
     */
    public static final SubscriptionDaoBaseFactory instance = new SubscriptionDaoBaseFactory();

    SubscriptionDaoBaseFactory() {
        // Tells the Lambda base the function takes two arguments.
        super(2);
    }

    @Override
    public final SubscriptionDaoBase invoke(Scope scope, ParametersHolder parametersHolder) {
        // Null scope or holder throws NullPointerException before the lookup runs.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Uses provideSubscribeDao, so SubscriptionDaoBase is db.subscribeDao(). The similarly
        // named subscriptionDao() feeds SectionDaoBase instead.
        return DatabaseModuleKt.provideSubscribeDao((JalvenexDb) scope.get(Reflection.getOrCreateKotlinClass(JalvenexDb.class), null, null));
    }
}
