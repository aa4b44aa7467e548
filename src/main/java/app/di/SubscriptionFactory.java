/*
 * Koin definition registered under app.like.LikesViewModel. invoke resolves the unqualified
 * LikesRepository from the calling scope and wraps it in a new LikesViewModel, once per request
 * because the entry uses Kind.Factory.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



final class SubscriptionFactory extends Lambda<app.like.LikesViewModel>
        implements Function2<Scope, ParametersHolder, app.like.LikesViewModel> {

    public static final SubscriptionFactory instance = new SubscriptionFactory();

    @Override
    public final app.like.LikesViewModel invoke(Scope $receiver, ParametersHolder it) {
        return new app.like.LikesViewModel(
            (app.repository.LikesRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.LikesRepository.class), null, null)
        );
    }

    SubscriptionFactory() {
        super(2);
    }
}
