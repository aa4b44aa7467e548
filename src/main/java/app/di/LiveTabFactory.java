/*
 * Koin definition for the dashboard live tab. invoke builds
 * com.jalvenex.ui.dashboard.tab.live.LiveListViewModel from a LiveStreamRepository and a
 * DashboardRepository, both resolved by class from the calling scope.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



final class LiveTabFactory extends Lambda<com.jalvenex.ui.dashboard.tab.live.LiveListViewModel>
        implements Function2<Scope, ParametersHolder, com.jalvenex.ui.dashboard.tab.live.LiveListViewModel> {

    public static final LiveTabFactory instance = new LiveTabFactory();

    @Override
    public final com.jalvenex.ui.dashboard.tab.live.LiveListViewModel invoke(Scope $receiver, ParametersHolder it) {
        // DashboardFactory also requests DashboardRepository. Whether both view models receive the
        // same repository object depends on how that repository is defined in Koin, not on this
        // factory.
        return new com.jalvenex.ui.dashboard.tab.live.LiveListViewModel(
            (app.repository.LiveStreamRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.LiveStreamRepository.class), null, null),
            (app.repository.DashboardRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.DashboardRepository.class), null, null)
        );
    }

    LiveTabFactory() {
        super(2);
    }
}
