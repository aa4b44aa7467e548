package app.di;

import android.content.Context;

import analytics.tracker.EventTracker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;

import java.util.List;

import km.t_2;

import lm.p_2;

import wm.y_2;

public final class AnalyticsModuleKt {
    // Registers the event tracker and the analytics SDK instances it depends on.
    private static final fr.a_2 analyticsModule = lr.b_2.b(false, false, new vm.l_2<fr.a_2, t_2>() {
        @Override
        public t_2 g(fr.a_2 module) {
            declareDefinitions(module);
            return t_2.a;
        }

        private void declareDefinitions(fr.a_2 module) {
            cr.f_2 options = module.e(false, false);
            cr.d_2 definitions = cr.d_2.a;
            hr.a_2 rootScope = module.b();
            List secondaryTypes = p_2.i();
            // All three dependencies are looked up without a qualifier, so they must match the
            // unqualified definitions registered below; the lambda runs when the tracker is first
            // requested, not here.
            cr.a_2 trackerDefinition = new cr.a_2<>(rootScope, y_2.b(EventTracker.class), null, new vm.p_2<jr.a_2, gr.a_2, EventTracker>() {
                @Override
                public EventTracker a0(jr.a_2 scope, gr.a_2 parameters) {
                    return new EventTracker((FirebaseAnalytics) scope.g(y_2.b(FirebaseAnalytics.class), null, null), (MoEHelper) scope.g(y_2.b(MoEHelper.class), null, null), (com.clevertap.android.sdk.h_2) scope.g(y_2.b(com.clevertap.android.sdk.h_2.class), null, null));
                }
            }, cr.e_2.Single, secondaryTypes, options, null, 128, null);
            fr.b_2.a(module.a(), trackerDefinition);
            cr.f_2 firebaseOptions = module.e(false, false);
            hr.a_2 firebaseRootScope = module.b();
            List firebaseSecondaryTypes = p_2.i();
            cr.a_2 firebaseDefinition = new cr.a_2<>(firebaseRootScope, y_2.b(FirebaseAnalytics.class), null, new vm.p_2<jr.a_2, gr.a_2, FirebaseAnalytics>() {
                @Override
                public FirebaseAnalytics a0(jr.a_2 scope, gr.a_2 parameters) {
                    // FirebaseAnalytics receives the scope's context as is, while MoEngage and
                    // CleverTap below receive its application context.
                    return AnalyticsModuleKt.getFirebaseAnalytics(rq.b_2.a(scope));
                }
            }, cr.e_2.Single, firebaseSecondaryTypes, firebaseOptions, null, 128, null);
            fr.b_2.a(module.a(), firebaseDefinition);
            cr.f_2 moEngageOptions = module.e(false, false);
            hr.a_2 moEngageRootScope = module.b();
            List moEngageSecondaryTypes = p_2.i();
            cr.a_2 moEngageDefinition = new cr.a_2<>(moEngageRootScope, y_2.b(MoEHelper.class), null, new vm.p_2<jr.a_2, gr.a_2, MoEHelper>() {
                @Override
                public MoEHelper a0(jr.a_2 scope, gr.a_2 parameters) {
                    // The application context is used so a long-lived SDK instance never keeps a
                    // shorter-lived context alive.
                    Context applicationContext = rq.b_2.a(scope).getApplicationContext();
                    return AnalyticsModuleKt.getMoEHelper(applicationContext);
                }
            }, cr.e_2.Single, moEngageSecondaryTypes, moEngageOptions, null, 128, null);
            fr.b_2.a(module.a(), moEngageDefinition);
            cr.f_2 cleverTapOptions = module.e(false, false);
            hr.a_2 cleverTapRootScope = module.b();
            List cleverTapSecondaryTypes = p_2.i();
            cr.a_2 cleverTapDefinition = new cr.a_2<>(cleverTapRootScope, y_2.b(com.clevertap.android.sdk.h_2.class), null, new vm.p_2<jr.a_2, gr.a_2, com.clevertap.android.sdk.h_2>() {
                @Override
                public com.clevertap.android.sdk.h_2 a0(jr.a_2 scope, gr.a_2 parameters) {
                    Context applicationContext = rq.b_2.a(scope).getApplicationContext();
                    return AnalyticsModuleKt.getCleverTapInstance(applicationContext);
                }
            }, cr.e_2.Single, cleverTapSecondaryTypes, cleverTapOptions, null, 128, null);
            fr.b_2.a(module.a(), cleverTapDefinition);
        }
    }, 3, null);

    public static final fr.a_2 getAnalyticsModule() {
        return analyticsModule;
    }

    public static final com.clevertap.android.sdk.h_2 getCleverTapInstance(Context context) {
        return com.clevertap.android.sdk.h_2.C(context);
    }

    /**
     * FirebaseAnalytics.getInstance returns one shared instance per process, so repeated calls
     * give the same object.
     */
    public static final FirebaseAnalytics getFirebaseAnalytics(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        return firebaseAnalytics;
    }

    /**
     * MoEHelper.getInstance returns the SDK's shared instance for this context.
     */
    public static final MoEHelper getMoEHelper(Context context) {
        MoEHelper moEHelper = MoEHelper.getInstance(context);
        return moEHelper;
    }
}
