/*
 * Builds the Room database for Koin. It takes the Android Context from the scope and calls
 * DatabaseModuleKt.provideDatabase. The registration is a singleton, so the database is built once
 * and shared by every DAO factory.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.jalvenex.data.db.JalvenexDb;

final class JalvenexDbFactory extends Lambda<JalvenexDb> implements Function2<Scope, ParametersHolder, JalvenexDb> {
    /**
     * This stateless instance is the one ModuleDefinition registers for JalvenexDb.
     */
    public static final JalvenexDbFactory instance = new JalvenexDbFactory();

    JalvenexDbFactory() {
        // Arity 2: scope receiver and parameters holder.
        super(2);
    }

    @Override
    public final JalvenexDb invoke(Scope scope, ParametersHolder parametersHolder) {
        // Null arguments throw NullPointerException, so no database is built.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The Context for Room comes from the scope, not from a lookup parameter. Parameters are
        // ignored.
        return DatabaseModuleKt.provideDatabase(ModuleExtKt.androidContext(scope));
    }
}
