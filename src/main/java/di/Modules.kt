package di

import app.di.AppModule
import app.di.DependencyModules
import app.di.NetworkModuleKt
import app.download.DownloadComponents
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** The Agora client from its holder, and the backend client under "default" beside it. */
val networkModule = module {
    includes(NetworkModuleKt.getAgoraModule())
}

val repositoryModule: Module get() = AppModule.getModule()

val viewModelModule: Module get() = DependencyModules.getModule()

/** The download components the player and the downloads screens inject. */
val playerModule = module {
    single { DownloadComponents.getInstance(androidContext()) }
    single { get<DownloadComponents>().getDownloadTracker() }
}
