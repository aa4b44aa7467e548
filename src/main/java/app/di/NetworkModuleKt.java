package app.di;

import java.util.List;

import app.api.ApiService;
import app.livedata.LiveDataCallAdapterFactory;

import km.t_2;

import lm.p_2;

import retrofit2.Retrofit;

import wm.y_2;

import zp.z_2;

public final class NetworkModuleKt {
    // Registers the Agora API service and its OkHttp client, both under the "agora" qualifier.
    private static final fr.a_2 agoraModule = lr.b_2.b(false, false, new vm.l_2<fr.a_2, t_2>() {
        @Override
        public t_2 g(fr.a_2 module) {
            declareDefinitions(module);
            return t_2.a;
        }

        private void declareDefinitions(fr.a_2 module) {
            // Both definitions use the "agora" qualifier, and the client lookup below must use the
            // same string or resolution fails.
            hr.c_2 qualifier = hr.b_2.b("agora");
            cr.f_2 options = module.e(false, false);
            cr.d_2 definitions = cr.d_2.a;
            hr.a_2 rootScope = module.b();
            List secondaryTypes = p_2.i();
            cr.a_2 apiServiceDefinition = new cr.a_2<>(rootScope, y_2.b(ApiService.class), qualifier, new vm.p_2<jr.a_2, gr.a_2, ApiService>() {
                @Override
                public ApiService a0(jr.a_2 scope, gr.a_2 parameters) {
                    hr.c_2 agoraQualifier = hr.b_2.b("agora");
                    // Resolves the client registered under "agora" below; the definitions are
                    // looked up at creation time, so their order here does not matter.
                    return NetworkModuleKt.provideApiService((z_2) scope.g(y_2.b(z_2.class), agoraQualifier, null));
                }
            }, cr.e_2.Single, secondaryTypes, options, null, 128, null);
            fr.b_2.a(module.a(), apiServiceDefinition);
            hr.c_2 clientQualifier = hr.b_2.b("agora");
            cr.f_2 clientOptions = module.e(false, false);
            hr.a_2 clientRootScope = module.b();
            List clientSecondaryTypes = p_2.i();
            cr.a_2 clientDefinition = new cr.a_2<>(clientRootScope, y_2.b(z_2.class), clientQualifier, new vm.p_2<jr.a_2, gr.a_2, z_2>() {
                @Override
                public z_2 a0(jr.a_2 scope, gr.a_2 parameters) {
                    // Each client gets a new logging interceptor plus the shared
                    // AuthHeaderInterceptor.
                    return NetworkModuleKt.provideOkHttpClient(NetworkModuleKt2.createLoggingInterceptor());
                }
            }, cr.e_2.Single, clientSecondaryTypes, clientOptions, null, 128, null);
            fr.b_2.a(module.a(), clientDefinition);
        }
    }, 3, null);

    private static final ApiService createApiService(z_2 okHttpClient) {
        // Logs only the client's hash code, which lets separate client instances be told apart.
        yr.a_2.a.a("agora okHttpClient :: " + okHttpClient.hashCode());
        // The base URL ends with "/", as Retrofit requires for relative endpoint paths.
        Object service = new Retrofit.Builder().baseUrl("https://api.agora.io/").b(sr.a_2.g().f()).a(dg.b_2.a.a()).a(new LiveDataCallAdapterFactory()).g(okHttpClient).e().b(ApiService.class);
        return (ApiService) service;
    }

    public static final fr.a_2 getAgoraModule() {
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
