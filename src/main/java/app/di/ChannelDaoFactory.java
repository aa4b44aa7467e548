/*
 * Resolves JalvenexDb from the Koin scope and returns its ChannelDao through
 * DatabaseModuleKt.provideChannelDao. ModuleDefinition registers it as a singleton, so the result
 * is created once and reused.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.ChannelDao;

final class ChannelDaoFactory extends Lambda<ChannelDao> implements Function2<Scope, ParametersHolder, ChannelDao> {
    /**
     * ModuleDefinition uses this shared instance. The class has no fields.
     */
    public static final ChannelDaoFactory instance = new ChannelDaoFactory();

    ChannelDaoFactory() {
        // Arity 2 for the Lambda base, matching the two invoke arguments.
        super(2);
    }

    @Override
    public final ChannelDao invoke(Scope scope, ParametersHolder parametersHolder) {
        // Throws NullPointerException if Koin passes a null scope or holder.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Returns db.channelDao() for the scope's JalvenexDb. Nothing from the parameters holder is
        // read.
        return DatabaseModuleKt.provideChannelDao((JalvenexDb) scope.get(Reflection.getOrCreateKotlinClass(JalvenexDb.class), null, null));
    }
}
