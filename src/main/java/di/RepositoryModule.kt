/*
 * Exposes the repository Koin module, asked of its holder on every read.
 */
package di

import app.di.AppModule
import org.koin.core.module.Module

val repositoryModule: Module get() = AppModule.getModule()
