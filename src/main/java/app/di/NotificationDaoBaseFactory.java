/*
 * Supplies the NotificationDaoBase singleton. It takes JalvenexDb from the Koin scope and
 * delegates to DatabaseModuleKt.provideNotificationMessageDao, so the notification DAO comes from
 * the same database object as every other DAO.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.NotificationDaoBase;

final class NotificationDaoBaseFactory extends Lambda<NotificationDaoBase> implements Function2<Scope, ParametersHolder, NotificationDaoBase> {
    /**
     * ModuleDefinition hands this single instance to the NotificationDaoBase definition.
     */
    public static final NotificationDaoBaseFactory instance = new NotificationDaoBaseFactory();

    NotificationDaoBaseFactory() {
        // Arity 2 tells the Lambda base that invoke takes scope and parameters.
        super(2);
    }

    @Override
    public final NotificationDaoBase invoke(Scope scope, ParametersHolder parametersHolder) {
        // A null scope or holder throws NullPointerException here instead of failing deeper in the
        // lookup.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Uses provideNotificationMessageDao, so NotificationDaoBase is
        // db.notificationMessageDao(). Lookup parameters are ignored.
        return DatabaseModuleKt.provideNotificationMessageDao((JalvenexDb) scope.get(Reflection.getOrCreateKotlinClass(JalvenexDb.class), null, null));
    }
}
