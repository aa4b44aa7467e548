/*
 * Exposes the Koin database module, fetched from its holder on each read.
 */
package di

import app.di.DatabaseModuleKt
import org.koin.core.module.Module

val databaseModule: Module get() = DatabaseModuleKt.getModule()
