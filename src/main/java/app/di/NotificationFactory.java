package app.di;

import app.repository.NotificationRepository;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Creates a NotificationViewModel from one NotificationRepository lookup; the second argument is
 * never read.
 */
final class NotificationFactory extends Lambda<com.jalvenex.ui.profile.notification.NotificationViewModel>
        implements Function2<jr.Scope, gr.a_2, com.jalvenex.ui.profile.notification.NotificationViewModel> {

    public static final NotificationFactory instance = new NotificationFactory();

    @Override
    public final com.jalvenex.ui.profile.notification.NotificationViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        return new com.jalvenex.ui.profile.notification.NotificationViewModel(
            (NotificationRepository) $receiver.get(Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, null)
        );
    }

    NotificationFactory() {
        super(2);
    }
}
