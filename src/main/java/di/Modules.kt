package di

import app.di.DependencyModules
import app.download.DownloadComponents
import com.jalvenex.ui.player.comments.CommentsViewModel
import io.agora.rtc.RtcEngineConfig
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val viewModelModule: Module get() = DependencyModules.getModule()

/** The download components the player and the downloads screens inject, and the player's other injections. */
val playerModule = module {
    single { DownloadComponents.getInstance(androidContext()) }
    single { get<DownloadComponents>().getDownloadTracker() }
    // The live-audio engine's configuration that MainActivity injects: this app's context.
    factory { RtcEngineConfig().apply { mContext = androidContext() } }
    // The player's comments sheet view model, which the holders in app/di do not declare.
    viewModel { CommentsViewModel() }
}
