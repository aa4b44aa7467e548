/*
 * Koin definition that ModuleDeclarations registers under app.drarerio.DrareRioViewModel. invoke
 * resolves a SubscriptionRepository and then a ChannelRepository from the calling scope, and hands
 * both to the constructor in that order.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.repository.SubscriptionRepository;

/**
 * Produces a DrareRioViewModel and ignores the second argument.
 */
final class FavoritesFactory extends Lambda<app.drarerio.DrareRioViewModel>
        implements Function2<Scope, ParametersHolder, app.drarerio.DrareRioViewModel> {

    public static final FavoritesFactory instance = new FavoritesFactory();

    @Override
    public final app.drarerio.DrareRioViewModel invoke(Scope $receiver, ParametersHolder it) {
        // Both dependencies are fetched at resolution time, so they need to be resolvable only
        // when a DrareRioViewModel is requested, not when the module is loaded.
        return new app.drarerio.DrareRioViewModel(
            (SubscriptionRepository) $receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null),
            (app.repository.ChannelRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.ChannelRepository.class), null, null)
        );
    }

    FavoritesFactory() {
        super(2);
    }
}
