/*
 * Koin definition that builds com.jalvenex.ui.profile.notification.NotificationViewModel from a
 * NotificationRepository, resolved by class from the calling scope with no qualifier or
 * parameters. The ParametersHolder argument is never read. Because it is registered with
 * Kind.Factory, each request constructs a new view model.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.repository.NotificationRepository;

final class NotificationFactory extends Lambda<com.jalvenex.ui.profile.notification.NotificationViewModel>
        implements Function2<Scope, ParametersHolder, com.jalvenex.ui.profile.notification.NotificationViewModel> {

    public static final NotificationFactory instance = new NotificationFactory();

    @Override
    public final com.jalvenex.ui.profile.notification.NotificationViewModel invoke(Scope $receiver, ParametersHolder it) {
        return new com.jalvenex.ui.profile.notification.NotificationViewModel(
            (NotificationRepository) $receiver.get(Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, null)
        );
    }

    NotificationFactory() {
        super(2);
    }
}
