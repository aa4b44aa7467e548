/*
 * Supplies the LanguageRepository singleton from the unqualified LanguageDaoBase, with no
 * ApiService involved. ModuleDefinitions registers INSTANCE as its definition.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.data.dao.LanguageDaoBase;
import app.repository.LanguageRepository;

final class SocketFactory extends Lambda<LanguageRepository> implements Function2<Scope, ParametersHolder, LanguageRepository> {
    /**
     * Stateless shared instance.
     */
    public static final SocketFactory INSTANCE = new SocketFactory();

    SocketFactory() {
        // Arity 2, matching the invoke signature.
        super(2);
    }

    @Override
    public final LanguageRepository invoke(Scope scopeContext, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scopeContext, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The lookup uses no name, so any definition of LanguageDaoBase in the scope is used; if
        // there is none, the call throws.
        return new LanguageRepository((LanguageDaoBase) scopeContext.get(Reflection.getOrCreateKotlinClass(LanguageDaoBase.class), null, null));
    }
}
