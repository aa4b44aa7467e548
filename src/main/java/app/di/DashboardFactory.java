/*
 * Koin definition that builds com.jalvenex.ui.dashboard.DashboardViewModel from three scope
 * lookups: DashboardRepository, LanguageRepository and ImageAssetRepository. It resolves them in
 * that order when invoke runs and passes them to the constructor in the same order.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



final class DashboardFactory extends Lambda<com.jalvenex.ui.dashboard.DashboardViewModel>
        implements Function2<Scope, ParametersHolder, com.jalvenex.ui.dashboard.DashboardViewModel> {

    public static final DashboardFactory instance = new DashboardFactory();

    @Override
    public final com.jalvenex.ui.dashboard.DashboardViewModel invoke(Scope $receiver, ParametersHolder it) {
        // Each get resolves by class alone, with no qualifier and no parameters. The
        // ParametersHolder that invoke receives is not forwarded to any of the three lookups.
        return new com.jalvenex.ui.dashboard.DashboardViewModel(
            (app.repository.DashboardRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.DashboardRepository.class), null, null),
            (app.repository.LanguageRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.LanguageRepository.class), null, null),
            (app.repository.ImageAssetRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.ImageAssetRepository.class), null, null)
        );
    }

    DashboardFactory() {
        super(2);
    }
}
