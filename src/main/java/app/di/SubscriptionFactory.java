package app.di;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Produces a LikesViewModel from a LikesRepository lookup; the second argument is unused.
 */
final class SubscriptionFactory extends Lambda<app.like.LikesViewModel>
        implements Function2<jr.Scope, gr.a_2, app.like.LikesViewModel> {

    public static final SubscriptionFactory instance = new SubscriptionFactory();

    @Override
    public final app.like.LikesViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        return new app.like.LikesViewModel(
            (app.repository.LikesRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.LikesRepository.class), null, null)
        );
    }

    SubscriptionFactory() {
        super(2);
    }
}
