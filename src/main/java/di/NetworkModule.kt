package di

import app.api.ApiService
import app.api.FlowCallAdapterFactory
import app.di.BearerTokenAuthenticator
import app.di.FirebaseTokenProvider
import app.di.NetworkModuleKt
import app.di.createLoggingInterceptor
import app.livedata.LiveDataCallAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The Agora client from its holder, and beside it the backend client under "default": the
 * backend's base URL, Moshi, Flow and LiveData results, and the Firebase ID token supplied when
 * the backend answers 401.
 */
val networkModule = module {
    includes(NetworkModuleKt.getAgoraModule())
    single(named("default")) {
        OkHttpClient.Builder()
            .addInterceptor(createLoggingInterceptor())
            .authenticator(BearerTokenAuthenticator(FirebaseTokenProvider(get())))
            .build()
    }
    single(named("default")) {
        Retrofit.Builder().baseUrl(ApiService.BASE_URL)
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .client(get<OkHttpClient>(named("default")))
            .build().create(ApiService::class.java)
    }
}
