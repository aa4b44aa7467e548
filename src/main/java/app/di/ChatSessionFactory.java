/*
 * Produces the LikesRepository singleton for Koin. invoke resolves the ApiService registered as
 * "default" and the unqualified LikedEpisodeDaoBase, then passes both to the constructor in that
 * order. ModuleDefinitions registers INSTANCE as the definition.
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
import app.data.dao.LikedEpisodeDaoBase;
import app.repository.LikesRepository;

final class ChatSessionFactory extends Lambda<LikesRepository> implements Function2<Scope, ParametersHolder, LikesRepository> {
    /**
     * No fields, so one object serves every call.
     */
    public static final ChatSessionFactory INSTANCE = new ChatSessionFactory();

    ChatSessionFactory() {
        // Arity 2, one for each invoke parameter.
        super(2);
    }

    @Override
    public final LikesRepository invoke(Scope scopeContext, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scopeContext, "$receiver");
        // The holder is only null-checked; nothing is read from it.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The name has to match the one the ApiService was registered under, or the lookup fails.
        StringQualifier qualifier = QualifierKt.named("default");
        return new LikesRepository((ApiService) scopeContext.get(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, null), (LikedEpisodeDaoBase) scopeContext.get(Reflection.getOrCreateKotlinClass(LikedEpisodeDaoBase.class), null, null));
    }
}
