/*
 * Builds a Koin module that supplies an ApiService and the OkHttpClient it uses, both singletons
 * in the root scope under the "agora" qualifier. Resolving ApiService first resolves that
 * qualified client. The client is created once with a logging interceptor and then
 * AuthHeaderInterceptor. Retrofit is built around it with lenient Moshi conversion and with
 * coroutine and LiveData call adapters. The module does nothing until it is loaded into a Koin
 * application through getAgoraModule.
 */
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

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.moshi.MoshiConverterFactory;

import timber.log.Timber;

public final class NetworkModuleKt {
    // Registers the Agora API service and its OkHttp client, both under the "agora" qualifier.
    private static final Module agoraModule = ModuleDSLKt.module(false, false, new Function1<Module, Unit>() {
        @Override
        public Unit invoke(Module module) {
            declareDefinitions(module);
            return Unit.INSTANCE;
        }

        private void declareDefinitions(Module module) {
            // Both beans use this name; any lookup for this ApiService or client must pass
            // named("agora") or it finds neither.
            StringQualifier qualifier = QualifierKt.named("agora");
            Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
            List secondaryTypes = CollectionsKt.emptyList();
            BeanDefinition apiServiceDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, new Function2<Scope, ParametersHolder, ApiService>() {
                @Override
                public ApiService invoke(Scope scope, ParametersHolder parameters) {
                    StringQualifier agoraQualifier = QualifierKt.named("agora");
                    // Must match the qualifier the client is registered under below; a mismatch
                    // makes resolution fail on the first ApiService request.
                    return NetworkModuleKt.provideApiService((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), agoraQualifier, null));
                }
            }, Kind.Singleton, secondaryTypes);
            module.indexPrimaryType(new SingleInstanceFactory<>(apiServiceDefinition));
            StringQualifier clientQualifier = QualifierKt.named("agora");
            Qualifier clientRootScope = ScopeRegistry.Companion.getRootScopeQualifier();
            List clientSecondaryTypes = CollectionsKt.emptyList();
            BeanDefinition clientDefinition = new BeanDefinition<>(clientRootScope, Reflection.getOrCreateKotlinClass(OkHttpClient.class), clientQualifier, new Function2<Scope, ParametersHolder, OkHttpClient>() {
                @Override
                public OkHttpClient invoke(Scope scope, ParametersHolder parameters) {
                    // Builds a new logging interceptor each time this factory runs, which for a
                    // singleton is once.
                    return NetworkModuleKt.provideOkHttpClient(NetworkModuleKt2.createLoggingInterceptor());
                }
            }, Kind.Singleton, clientSecondaryTypes);
            module.indexPrimaryType(new SingleInstanceFactory<>(clientDefinition));
        }
    });

    private static final ApiService createApiService(OkHttpClient okHttpClient) {
        // hashCode only marks the client instance in the log, showing whether the same singleton
        // is reused.
        Timber.d("agora okHttpClient :: " + okHttpClient.hashCode());
        // The base URL ends with "/", as Retrofit requires for relative endpoint paths. The setting
        // -Djalvenex.live.url=URL points it elsewhere (the start and the tests: the backend replacement).
        Object service = new Retrofit.Builder().baseUrl(System.getProperty("jalvenex.live.url", "https://api.agora.io/")).addConverterFactory(MoshiConverterFactory.create().asLenient()).addCallAdapterFactory(CoroutineCallAdapterFactory.create()).addCallAdapterFactory(new LiveDataCallAdapterFactory()).client(okHttpClient).build().create(ApiService.class);
        return (ApiService) service;
    }

    public static final Module getAgoraModule() {
        return agoraModule;
    }

    public static final ApiService provideApiService(OkHttpClient okHttpClient) {
        return createApiService(okHttpClient);
    }

    public static final OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
        return buildOkHttpClient(loggingInterceptor);
    }

    private static final OkHttpClient buildOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, so the logging interceptor sees each
        // request before AuthHeaderInterceptor adds its Authorization header.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(AuthHeaderInterceptor.INSTANCE);
        return builder.build();
    }
}
