/*
 * Koin definition that builds app.main.MainViewModel from three scope lookups: a FirebaseFirestore
 * instance, a LanguageRepository and a NotificationRepository. It fetches them in that order and
 * passes them to the constructor by position. The ParametersHolder argument is not read.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.google.firebase.firestore.FirebaseFirestore;

import app.repository.NotificationRepository;

final class FirestoreRepositoryFactory extends Lambda<app.main.MainViewModel>
        implements Function2<Scope, ParametersHolder, app.main.MainViewModel> {

    public static final FirestoreRepositoryFactory instance = new FirestoreRepositoryFactory();

    @Override
    public final app.main.MainViewModel invoke(Scope $receiver, ParametersHolder it) {
        // FirebaseFirestore is resolved from the scope in the same way as the repositories, so it
        // needs its own definition reachable from that scope.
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
