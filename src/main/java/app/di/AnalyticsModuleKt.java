/*
 * Builds one Koin module with four singletons in the root scope: FirebaseAnalytics, MoEHelper,
 * CleverTapAPI and an EventTracker that takes all three. Declaring them only records factory
 * lambdas. When EventTracker is first requested, its factory resolves the three SDK beans through
 * the same scope, and each is created from the Android context Koin holds. The static helpers at
 * the end do the actual SDK lookups, and the factories call them. The module must be loaded into a
 * Koin application, which must have an Android context, before any of these types can be resolved.
 */
package app.di;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

import android.content.Context;

import analytics.tracker.EventTracker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;

import java.util.List;

public final class AnalyticsModuleKt {
    // Registers the event tracker and the analytics SDK instances it depends on.
    private static final Module analyticsModule = ModuleDSLKt.module(false, false, new Function1<Module, Unit>() {
        @Override
        public Unit invoke(Module module) {
            // The lambda only records definitions; no instance is built until something asks for
            // its type.
            declareDefinitions(module);
            return Unit.INSTANCE;
        }

        private void declareDefinitions(Module module) {
            // Every definition here goes to the root scope, so the singletons live as long as the
            // Koin application.
            Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
            // No secondary types, so each bean can be resolved only by its own class, not by a
            // supertype.
            List secondaryTypes = CollectionsKt.emptyList();
            // The qualifier is null, so lookups must also pass null to match these beans.
            BeanDefinition trackerDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(EventTracker.class), null, new Function2<Scope, ParametersHolder, EventTracker>() {
                @Override
                public EventTracker invoke(Scope scope, ParametersHolder parameters) {
                    // Resolves the three SDK beans in this order the first time EventTracker is
                    // requested, creating each that doesn't exist yet; a missing definition makes
                    // this call throw.
                    return new EventTracker((FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null), (MoEHelper) scope.get(Reflection.getOrCreateKotlinClass(MoEHelper.class), null, null), (com.clevertap.android.sdk.CleverTapAPI) scope.get(Reflection.getOrCreateKotlinClass(com.clevertap.android.sdk.CleverTapAPI.class), null, null));
                }
            }, Kind.Singleton, secondaryTypes);
            // SingleInstanceFactory keeps the first created instance and returns it on every later
            // get.
            module.indexPrimaryType(new SingleInstanceFactory<>(trackerDefinition));
            Qualifier firebaseRootScope = ScopeRegistry.Companion.getRootScopeQualifier();
            List firebaseSecondaryTypes = CollectionsKt.emptyList();
            BeanDefinition firebaseDefinition = new BeanDefinition<>(firebaseRootScope, Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, new Function2<Scope, ParametersHolder, FirebaseAnalytics>() {
                @Override
                public FirebaseAnalytics invoke(Scope scope, ParametersHolder parameters) {
                    // Uses the Android context registered with Koin; androidContext throws if none
                    // was registered.
                    return AnalyticsModuleKt.getFirebaseAnalytics(ModuleExtKt.androidContext(scope));
                }
            }, Kind.Singleton, firebaseSecondaryTypes);
            module.indexPrimaryType(new SingleInstanceFactory<>(firebaseDefinition));
            Qualifier moEngageRootScope = ScopeRegistry.Companion.getRootScopeQualifier();
            List moEngageSecondaryTypes = CollectionsKt.emptyList();
            BeanDefinition moEngageDefinition = new BeanDefinition<>(moEngageRootScope, Reflection.getOrCreateKotlinClass(MoEHelper.class), null, new Function2<Scope, ParametersHolder, MoEHelper>() {
                @Override
                public MoEHelper invoke(Scope scope, ParametersHolder parameters) {
                    // Passes the application context, so the SDK holds the long-lived context
                    // rather than whichever one Koin was given.
                    Context applicationContext = ModuleExtKt.androidContext(scope).getApplicationContext();
                    return AnalyticsModuleKt.getMoEHelper(applicationContext);
                }
            }, Kind.Singleton, moEngageSecondaryTypes);
            module.indexPrimaryType(new SingleInstanceFactory<>(moEngageDefinition));
            Qualifier cleverTapRootScope = ScopeRegistry.Companion.getRootScopeQualifier();
            List cleverTapSecondaryTypes = CollectionsKt.emptyList();
            BeanDefinition cleverTapDefinition = new BeanDefinition<>(cleverTapRootScope, Reflection.getOrCreateKotlinClass(com.clevertap.android.sdk.CleverTapAPI.class), null, new Function2<Scope, ParametersHolder, com.clevertap.android.sdk.CleverTapAPI>() {
                @Override
                public com.clevertap.android.sdk.CleverTapAPI invoke(Scope scope, ParametersHolder parameters) {
                    Context applicationContext = ModuleExtKt.androidContext(scope).getApplicationContext();
                    return AnalyticsModuleKt.getCleverTapInstance(applicationContext);
                }
            }, Kind.Singleton, cleverTapSecondaryTypes);
            module.indexPrimaryType(new SingleInstanceFactory<>(cleverTapDefinition));
        }
    });

    /**
     * Returns the same Module object on every call.
     */
    public static final Module getAnalyticsModule() {
        return analyticsModule;
    }

    /**
     * Returns the library's default instance for the context; the factory above calls this, and so
     * can code outside Koin.
     */
    public static final com.clevertap.android.sdk.CleverTapAPI getCleverTapInstance(Context context) {
        return com.clevertap.android.sdk.CleverTapAPI.getDefaultInstance(context);
    }

    public static final FirebaseAnalytics getFirebaseAnalytics(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        return firebaseAnalytics;
    }

    public static final MoEHelper getMoEHelper(Context context) {
        MoEHelper moEHelper = MoEHelper.getInstance(context);
        return moEHelper;
    }
}
