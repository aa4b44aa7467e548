package di

import org.koin.dsl.module

// Interim, while the network, repository, view-model and player holders wait for their classes
// (backend ApiService and repositories, screen view models, downloads): empty modules under the
// names JalvenexApp starts. Modules.kt, still excluded from the build, holds their real
// definitions and replaces this file when they compile.
val networkModule = module { }
val repositoryModule = module { }
val viewModelModule = module { }
val playerModule = module { }
