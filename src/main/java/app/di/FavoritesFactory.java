package app.di;

import app.repository.SubscriptionRepository;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Produces a DrareRioViewModel and ignores the second argument.
 */
final class FavoritesFactory extends Lambda<app.drarerio.DrareRioViewModel>
        implements Function2<jr.Scope, gr.a_2, app.drarerio.DrareRioViewModel> {

    public static final FavoritesFactory instance = new FavoritesFactory();

    @Override
    public final app.drarerio.DrareRioViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        // SubscriptionRepository is resolved before ChannelRepository, matching the constructor's
        // parameter order.
        return new app.drarerio.DrareRioViewModel(
            (SubscriptionRepository) $receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null),
            (app.repository.ChannelRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.ChannelRepository.class), null, null)
        );
    }

    FavoritesFactory() {
        super(2);
    }
}
