/*
 * Supplies the SubscriptionRepository singleton. invoke pulls the "default" ApiService and the
 * unqualified SectionDaoBase from the calling scope and passes them, in that order, to the
 * constructor. ModuleDefinitions registers INSTANCE as the definition.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

import app.api.ApiService;
import app.data.dao.SectionDaoBase;
import app.repository.SubscriptionRepository;

final class ParserFactory extends Lambda<SubscriptionRepository> implements Function2<Scope, ParametersHolder, SubscriptionRepository> {
    /**
     * No fields, so one object serves all calls.
     */
    public static final ParserFactory INSTANCE = new ParserFactory();

    ParserFactory() {
        // Arity 2 for the two invoke parameters.
        super(2);
    }

    @Override
    public final SubscriptionRepository invoke(Scope scopeContext, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scopeContext, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The qualifier is built inline here; it gives the same named lookup as a separate local
        // would.
        return new SubscriptionRepository((ApiService) scopeContext.get(Reflection.getOrCreateKotlinClass(ApiService.class), QualifierKt.named("default"), null), (SectionDaoBase) scopeContext.get(Reflection.getOrCreateKotlinClass(SectionDaoBase.class), null, null));
    }
}
