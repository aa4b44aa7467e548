/*
 * Supplies LorriNoRepository to Koin. ModuleDefinitions registers INSTANCE as a singleton
 * definition, so invoke runs once, when the repository is first requested, and the same instance
 * is returned after that.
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
import app.lorrino.LorriNoRepository;

/**
 * Builds LorriNoRepository from the ApiService registered under "default" alone. No DAO is
 * resolved for this repository.
 */
final class ConfigFactory extends Lambda<LorriNoRepository> implements Function2<Scope, ParametersHolder, LorriNoRepository> {
    /**
     * Stateless shared object handed to the BeanDefinition.
     */
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    ConfigFactory() {
        // Arity 2, matching the Scope and ParametersHolder arguments.
        super(2);
    }

    @Override
    public final LorriNoRepository invoke(Scope scopeContext, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scopeContext, "$receiver");
        // The holder is checked for null but never consulted.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A different string here would select another ApiService definition or make the lookup
        // throw.
        StringQualifier qualifier = QualifierKt.named("default");
        return new LorriNoRepository((ApiService) scopeContext.get(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, null));
    }
}
