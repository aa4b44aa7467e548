/*
 * Supplies LanguageDaoBase to Koin. It resolves the shared JalvenexDb from the scope on first
 * request and returns its language DAO through DatabaseModuleKt.provideLanguageDao, and the
 * singleton registration keeps that result.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.LanguageDaoBase;

final class LanguageDaoBaseFactory extends Lambda<LanguageDaoBase> implements Function2<Scope, ParametersHolder, LanguageDaoBase> {
    /**
     * ModuleDefinition registers this single shared instance, since the factory has no state.
     */
    public static final LanguageDaoBaseFactory instance = new LanguageDaoBaseFactory();

    LanguageDaoBaseFactory() {
        // Arity 2 for the Kotlin Lambda base class.
        super(2);
    }

    @Override
    public final LanguageDaoBase invoke(Scope scope, ParametersHolder parametersHolder) {
        // Fails fast with NullPointerException on a null scope or holder.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Uses provideLanguageDao to return db.languageDao() for the scope's JalvenexDb. Lookup
        // parameters are ignored.
        return DatabaseModuleKt.provideLanguageDao((JalvenexDb) scope.get(Reflection.getOrCreateKotlinClass(JalvenexDb.class), null, null));
    }
}
