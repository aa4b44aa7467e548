/*
 * Creates the DashboardRepository singleton from the "default" ApiService plus the unqualified
 * BannerDaoBase and SectionDao, all resolved from the scope Koin passes in. ModuleDefinitions
 * registers INSTANCE, and the resolved values go to the constructor in the order they are fetched.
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
import app.data.dao.BannerDaoBase;
import app.data.dao.SectionDao;
import app.repository.DashboardRepository;

final class EventFactory extends Lambda<DashboardRepository> implements Function2<Scope, ParametersHolder, DashboardRepository> {
    /**
     * One stateless object serves every call.
     */
    public static final EventFactory INSTANCE = new EventFactory();

    EventFactory() {
        // Arity matches the two invoke parameters.
        super(2);
    }

    @Override
    public final DashboardRepository invoke(Scope scopeContext, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scopeContext, "$receiver");
        // The holder is checked but unused; runtime parameters cannot change what is built.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        StringQualifier qualifier = QualifierKt.named("default");
        // Each of the three lookups throws if its type, or its name for the ApiService, has no
        // definition, so a single gap stops construction.
        return new DashboardRepository((ApiService) scopeContext.get(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, null), (BannerDaoBase) scopeContext.get(Reflection.getOrCreateKotlinClass(BannerDaoBase.class), null, null), (SectionDao) scopeContext.get(Reflection.getOrCreateKotlinClass(SectionDao.class), null, null));
    }
}
