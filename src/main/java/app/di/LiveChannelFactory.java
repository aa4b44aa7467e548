/*
 * Koin definition that builds com.jalvenex.ui.live_channel.LiveChannelViewModel from two scope
 * lookups, a UserCommentRepository and then a GuestUserRepository, made when invoke runs.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.repository.UserCommentRepository;

final class LiveChannelFactory extends Lambda<com.jalvenex.ui.live_channel.LiveChannelViewModel>
        implements Function2<Scope, ParametersHolder, com.jalvenex.ui.live_channel.LiveChannelViewModel> {

    public static final LiveChannelFactory instance = new LiveChannelFactory();

    @Override
    public final com.jalvenex.ui.live_channel.LiveChannelViewModel invoke(Scope $receiver, ParametersHolder it) {
        // The definition is registered with Kind.Factory, so every request repeats both lookups
        // and yields a new view model. The parameters holder is not read.
        return new com.jalvenex.ui.live_channel.LiveChannelViewModel(
            (UserCommentRepository) $receiver.get(Reflection.getOrCreateKotlinClass(UserCommentRepository.class), null, null),
            (app.repository.GuestUserRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.GuestUserRepository.class), null, null)
        );
    }

    LiveChannelFactory() {
        super(2);
    }
}
