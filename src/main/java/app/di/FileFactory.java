/*
 * Supplies the ChannelRepository singleton from three scope lookups: the ApiService registered as
 * "default", ChannelDao and SubscriptionDaoBase, the last two by class alone. ModuleDefinitions
 * registers INSTANCE as the definition, and invoke runs on the first request.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import app.api.ApiService;
import app.data.dao.ChannelDao;
import app.data.dao.SubscriptionDaoBase;
import app.repository.ChannelRepository;

final class FileFactory extends Lambda<ChannelRepository> implements Function2<Scope, ParametersHolder, ChannelRepository> {
    /**
     * Stateless shared instance used as the definition.
     */
    public static final FileFactory INSTANCE = new FileFactory();

    FileFactory() {
        // 2 equals the number of invoke arguments.
        super(2);
    }

    @Override
    public final ChannelRepository invoke(Scope scopeContext, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scopeContext, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The qualifier applies only to the ApiService lookup.
        StringQualifier qualifier = QualifierKt.named("default");
        // Arguments are evaluated left to right, so the lookups follow constructor order, and the
        // first one that fails ends the call.
        return new ChannelRepository((ApiService) scopeContext.get(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, null), (ChannelDao) scopeContext.get(Reflection.getOrCreateKotlinClass(ChannelDao.class), null, null), (SubscriptionDaoBase) scopeContext.get(Reflection.getOrCreateKotlinClass(SubscriptionDaoBase.class), null, null));
    }
}
