package app.di;

import com.google.firebase.firestore.FirebaseFirestore;

import app.repository.NotificationRepository;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Creates a MainViewModel from three lookups in $receiver and ignores the second argument.
 */
final class FirestoreRepositoryFactory extends Lambda<app.main.MainViewModel>
        implements Function2<jr.Scope, gr.a_2, app.main.MainViewModel> {

    public static final FirestoreRepositoryFactory instance = new FirestoreRepositoryFactory();

    @Override
    public final app.main.MainViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        // Lookups run in constructor-argument order, each by class with both other arguments null.
        // If any lookup throws, no MainViewModel is created.
        return new app.main.MainViewModel(
            (FirebaseFirestore) $receiver.get(Reflection.getOrCreateKotlinClass(FirebaseFirestore.class), null, null),
            (app.repository.LanguageRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.LanguageRepository.class), null, null),
            (NotificationRepository) $receiver.get(Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, null)
        );
    }

    FirestoreRepositoryFactory() {
        super(2);
    }
}
