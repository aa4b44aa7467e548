package di

import app.di.DependencyModules
import app.download.DownloadComponents
import io.agora.rtc.RtcEngineConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val viewModelModule: Module get() = DependencyModules.getModule()

/** The download components the player and the downloads screens inject. */
val playerModule = module {
    single { DownloadComponents.getInstance(androidContext()) }
    single { get<DownloadComponents>().getDownloadTracker() }
    // The live-audio engine's configuration that MainActivity injects: this app's context.
    factory { RtcEngineConfig().apply { mContext = androidContext() } }
}
