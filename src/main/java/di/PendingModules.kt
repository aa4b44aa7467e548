package di

import org.koin.dsl.module

// Interim, while the view-model and player holders wait for their classes (screen view models,
// downloads): empty modules under the names JalvenexApp starts. Modules.kt, still excluded from
// the build, holds their real definitions and replaces this file when they compile.
val viewModelModule = module { }
val playerModule = module { }
