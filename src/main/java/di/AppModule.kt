package di

import android.content.Context
import android.content.SharedPreferences
import app.di.AnalyticsModuleKt
import app.prefs.UserPreferences
import com.google.firebase.firestore.FirebaseFirestore
import executors.AppExecutors
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * What the screens and repositories inject and no holder declares: the user's preferences,
 * Firestore and the app's executors.
 */
val appModule = module {
    single<SharedPreferences> { androidContext().getSharedPreferences("jalvenex_prefs", Context.MODE_PRIVATE) }
    single { UserPreferences(get()) }
    single { FirebaseFirestore.getInstance() }
    single { AppExecutors() }
}

/** The app has no use cases; the module stays in the graph that JalvenexApp starts. */
val useCaseModule = module { }

val analyticsModule: Module get() = AnalyticsModuleKt.getAnalyticsModule()
