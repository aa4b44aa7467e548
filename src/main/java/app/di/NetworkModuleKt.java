package app.di;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

import java.util.List;

import app.api.ApiService;
import app.livedata.LiveDataCallAdapterFactory;

import retrofit2.Retrofit;

import zp.z_2;

public final class NetworkModuleKt {
    // Registers the Agora API service and its OkHttp client, both under the "agora" qualifier.
    private static final Module agoraModule = ModuleDSLKt.module(false, false, new Function1<Module, Unit>() {
        @Override
        public Unit invoke(Module module) {
            declareDefinitions(module);
            return Unit.INSTANCE;
        }

        private void declareDefinitions(Module module) {
            // Both definitions use the "agora" qualifier, and the client lookup below must use the
            // same string or resolution fails.
            StringQualifier qualifier = QualifierKt.named("agora");
            Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
            List secondaryTypes = CollectionsKt.emptyList();
            BeanDefinition apiServiceDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, new Function2<Scope, ParametersHolder, ApiService>() {
                @Override
                public ApiService invoke(Scope scope, ParametersHolder parameters) {
                    StringQualifier agoraQualifier = QualifierKt.named("agora");
                    // Resolves the client registered under "agora" below; the definitions are
                    // looked up at creation time, so their order here does not matter.
                    return NetworkModuleKt.provideApiService((z_2) scope.get(Reflection.getOrCreateKotlinClass(z_2.class), agoraQualifier, null));
                }
            }, Kind.Singleton, secondaryTypes);
            module.indexPrimaryType(new SingleInstanceFactory<>(apiServiceDefinition));
            StringQualifier clientQualifier = QualifierKt.named("agora");
            Qualifier clientRootScope = ScopeRegistry.Companion.getRootScopeQualifier();
            List clientSecondaryTypes = CollectionsKt.emptyList();
            BeanDefinition clientDefinition = new BeanDefinition<>(clientRootScope, Reflection.getOrCreateKotlinClass(z_2.class), clientQualifier, new Function2<Scope, ParametersHolder, z_2>() {
                @Override
                public z_2 invoke(Scope scope, ParametersHolder parameters) {
                    // Each client gets a new logging interceptor plus the shared
                    // AuthHeaderInterceptor.
                    return NetworkModuleKt.provideOkHttpClient(NetworkModuleKt2.createLoggingInterceptor());
                }
            }, Kind.Singleton, clientSecondaryTypes);
            module.indexPrimaryType(new SingleInstanceFactory<>(clientDefinition));
        }
    });

    private static final ApiService createApiService(z_2 okHttpClient) {
        // Logs only the client's hash code, which lets separate client instances be told apart.
        yr.a_2.a.a("agora okHttpClient :: " + okHttpClient.hashCode());
        // The base URL ends with "/", as Retrofit requires for relative endpoint paths.
        Object service = new Retrofit.Builder().baseUrl("https://api.agora.io/").b(sr.a_2.g().f()).a(dg.b_2.a.a()).a(new LiveDataCallAdapterFactory()).g(okHttpClient).e().b(ApiService.class);
        return (ApiService) service;
    }

    public static final Module getAgoraModule() {
        return agoraModule;
    }

    public static final ApiService provideApiService(z_2 okHttpClient) {
        return createApiService(okHttpClient);
    }

    public static final z_2 provideOkHttpClient(mq.a_2 loggingInterceptor) {
        return buildOkHttpClient(loggingInterceptor);
    }

    /**
     * Interceptors are registered in this order, which sets the order they see each request;
     * logging is added before the Authorization header is set.
     */
    private static final z_2 buildOkHttpClient(mq.a_2 loggingInterceptor) {
        z_2.a_2 builder = new z_2.a_2();
        builder.a(loggingInterceptor);
        builder.a(AuthHeaderInterceptor.INSTANCE);
        return builder.c();
    }
}
