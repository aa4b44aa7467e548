package di

import app.di.DependencyModules
import app.download.DownloadComponents
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val viewModelModule: Module get() = DependencyModules.getModule()

/** The download components the player and the downloads screens inject. */
val playerModule = module {
    single { DownloadComponents.getInstance(androidContext()) }
    single { get<DownloadComponents>().getDownloadTracker() }
}
