/*
 * Bootstraps the process-wide services when the app starts. onCreate fetches the default CleverTap
 * instance, then runs private init steps in a fixed order: security provider, notification
 * channel, Branch, Timber log tree, MoEngage, Crashlytics, Firebase Analytics user properties,
 * Koin modules and connectivity monitoring. The class also registers itself as an activity
 * lifecycle listener, and its created and resumed callbacks read each activity's launch intent to
 * clear notifications. cleverTapInstance is the only mutable state; onCreate assigns it before
 * initSecurityAndCleverTap reads it, and every use goes through safe calls, so a null instance
 * skips those steps.
 */
package com.jalvenex.app

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import com.jalvenex.R
import com.airbnb.epoxy.Carousel
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.OnInitCleverTapIDListener
import com.clevertap.android.sdk.SyncListener
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener
import com.clevertap.android.sdk.pushnotification.amp.CTPushAmpListener
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.MoEngage
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.model.AppStatus
import com.moengage.pushbase.MoEPushHelper
import com.zplesac.connectionbuddy.ConnectionBuddy
import com.zplesac.connectionbuddy.ConnectionBuddyConfiguration
import io.branch.referral.Branch
import app.navigation.RemoteDebugger
import di.analyticsModule
import di.appModule
import di.databaseModule
import di.networkModule
import di.playerModule
import di.repositoryModule
import di.useCaseModule
import di.viewModelModule
import java.util.HashMap
import logging.DevLogTree
import logging.ProdLogTree
import app.notification.NotificationActionHandler
import org.json.JSONObject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import push.AppPushMessageListener
import timber.log.Timber

/**
 * This class is application initializer for overall modules.
 */
class JalvenexApp : Application(), CTPushNotificationListener,
    Application.ActivityLifecycleCallbacks, CTPushAmpListener {
    /**
     * Stays null until onCreate assigns it from getDefaultInstance; every access uses a safe call,
     * so nothing happens if it is used earlier or the SDK returns null.
     */
    private var cleverTapInstance: CleverTapAPI? = null

    private fun initExtraLibrary() {
        AppEventsLogger.activateApp(this)
    }

    /**
     * This method is used to install the security provider and register the CleverTap listeners
     */
    private fun initSecurityAndCleverTap() {
        // Runs asynchronously, so the rest of onCreate continues without waiting for the provider;
        // a failure is only logged with its error code.
        ProviderInstaller.installIfNeededAsync(this,
            object : ProviderInstaller.ProviderInstallListener {
                override fun onProviderInstalled() {
                    // Provider is up-to-date, app can make secure network calls.
                }

                override fun onProviderInstallFailed(
                    errorCode: Int,
                    recoveryIntent: Intent?,
                ) {
                    Log.i(
                        "ProviderInstaller",
                        "Provider install failed ($errorCode) : SSL Problems may occurs"
                    )
                }
            })

        // Only attached if cleverTapInstance was set in onCreate; the sync listener prints the
        // device ID once the profile initializes, and profileDataUpdated ignores its argument.
        cleverTapInstance?.setSyncListener(object : SyncListener {
            override fun profileDataUpdated(inboxMessages: JSONObject?) {

            }

            override fun profileDidInitialize(deviceID: String?) {
                println("CleverTap DeviceID from Application class= $deviceID")
            }
        })
        // The ID arrives through a callback rather than a return value, so the print can happen
        // after onCreate has already finished.
        cleverTapInstance?.getCleverTapID(object : OnInitCleverTapIDListener {
            override fun onInitCleverTapID(deviceId: String?) {
                println("CleverTap DeviceID from Application class= $deviceId")
            }
        })
    }

    /**
     * This method is used to create a notification channel
     */
    private fun createNotificationChannel() {
        CleverTapAPI.createNotificationChannel(
            this,
            "JalvenexCleverChannelId",
            "Jalvenex Clever Channel",
            "Jalvenex Clever Channel Notification",
            5,
            true
        )
    }

    /**
     * This method is used to initialize the MoEngage sdk
     */
    private fun initMoEngage() {
        // Builds the config from the app ID in string resources, the small and large notification
        // icons with a white colour, and two true FCM flags; nothing takes effect until initialise
        // receives it below.
        val moeConfig = MoEngage.Builder(
            this,
            resources.getString(R.string.moEngageAppId)
        )
            .configureNotificationMetaData(
                NotificationConfig(
                    R.drawable.noti_jalvenex_small_icon,
                    R.drawable.jalvenex_logo_512,
                    Color.WHITE,
                    null,
                    true,
                    true,
                    true
                )
            )
            .configureFcm(
                FcmConfig(
                    true,
                    true
                )
            )
            .build()

        MoEngage.initialise(moeConfig)
        // The event is tracked only after MoEngage.initialise has taken the config, so the SDK is set up
        // before its first event.
        sendInstallOrUpdateEvent()
        // Set after initialise so that incoming MoEngage push messages are routed to
        // AppPushMessageListener.
        MoEPushHelper.getInstance()
            .setMessageListener(AppPushMessageListener())
    }

    private fun sendAnalyticsProperties() {
        // Tags the analytics user with fixed build labels; initCrashlytics writes the same four
        // values as custom keys, so changing one place without the other makes the two reports
        // disagree.
        Firebase.analytics
            .run {
                setUserProperty("app_version_name", "4.7.3G")
                setUserProperty("build_type", "release")
                setUserProperty("flavour", "prodGoogle")
                setUserProperty("market_env", "google-prod")
                setAnalyticsCollectionEnabled(true)
            }
    }

    private fun initSdkConfig(){
        // Built once and passed to the ConnectionBuddy singleton; onCreate calls this last, so
        // connectivity monitoring starts only after Koin and the other SDKs are set up.
        val config: ConnectionBuddyConfiguration = ConnectionBuddyConfiguration.Builder(this)
            .setNotifyOnlyReliableEvents(false)
            .build()

        ConnectionBuddy.getInstance()
            .init(config)
    }

    /**
     * This method is used to initialize the Firebase Crashlytics
     */
    @Suppress("KotlinConstantConditions")
    private fun initCrashlytics() {
        // Compares two literals ignoring case; "prodGoogle" against "dev" is false, so performance
        // collection is left untouched and only the Crashlytics setup below runs.
        if ("prodGoogle".equals("dev", true)) {
            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(false)
        }
        FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(true)
            setCustomKey("app_version_name", "4.7.3G")
            setCustomKey("build_type", "release")
            setCustomKey("flavour", "prodGoogle")
            setCustomKey("market_env", "google-prod")
        }

        // Timber.Forest dispatches each d call to every planted tree, which here is the
        // ProdLogTree from plantLogTree.
        val logger = Timber.Forest
        logger.d("app_version_name ## 4.7.3G")
        logger.d("APPLICATION_ID ## com.jalvenex")
        logger.d("build_type ## release")
        logger.d("flavour ## prodGoogle")
        logger.d("market_env ## google-prod")
    }

    /**
     * This method is used to initialize the Koin modules for dependency injection
     */
    private fun initModules() {
        // startKoin creates one global container for the process, and androidContext makes this
        // Application available to module definitions; Koin refuses a second start, so initModules
        // must run only once.
        startKoin {
            androidContext(this@JalvenexApp)
            modules(
                listOf(
                    appModule,
                    networkModule,
                    databaseModule,
                    repositoryModule,
                    useCaseModule,
                    viewModelModule,
                    playerModule,
                    analyticsModule
                )
            )
        }
    }

    /**
     * This method is used to plant the log tree for the dev flavour and for the other flavours
     */
    @Suppress("KotlinConstantConditions")
    private fun plantLogTree() {
        // Uses the same literal comparison as initCrashlytics: with "prodGoogle" the check is
        // false, so ProdLogTree is planted.
        if ("prodGoogle".equals("dev", true))
            Timber.plant(DevLogTree())
        else
            Timber.plant(ProdLogTree())
    }

    /**
     * This is an initializer method to send the install or update event
     * to the MoEngage server based on user installation
     */
    private fun sendInstallOrUpdateEvent() {
        // Two flags in the private "jalvenexApp" file gate the event. On a fresh install neither
        // key exists, so INSTALL is reported and both flags become true. On every later launch
        // has_sent_install is true and nothing is sent. UPDATE is chosen only when existing is
        // already true while has_sent_install is still false.
        val sharedPref = getSharedPreferences("jalvenexApp", MODE_PRIVATE)
        var installType: AppStatus = AppStatus.INSTALL
        if (sharedPref.getBoolean("has_sent_install", false).not()) {
            if (sharedPref.getBoolean("existing", false)) {
                installType = AppStatus.UPDATE
            }
            MoEHelper.getInstance(applicationContext).setAppStatus(installType)
            // apply writes asynchronously, and each line opens its own editor, so the two flags
            // are committed as separate edits.
            sharedPref.edit().putBoolean("has_sent_install", true).apply()
            sharedPref.edit().putBoolean("existing", true).apply()
        }
    }

    /**
     * Called for CleverTap notification clicks because onCreate registers this class through
     * setCTPushNotificationListener; the payload is only logged.
     */
    override fun onNotificationClickedPayloadReceived(payload: HashMap<String, Any>?) {
        Log.i("CheckResponse", "onNotificationClickedPayloadReceived = $payload")
    }

    override fun onCreate() {
        // Both lifecycle registrations come before super.onCreate, so CleverTap's tracking and
        // this class's own callbacks are attached before any activity is created.
        ActivityLifecycleCallback.register(this)
        registerActivityLifecycleCallbacks(this)
        super.onCreate()

        cleverTapInstance = CleverTapAPI.getDefaultInstance(applicationContext)
        cleverTapInstance?.setCTPushNotificationListener(this)
        cleverTapInstance?.setCTPushAmpListener(this)
        cleverTapInstance?.enableDeviceNetworkInfoReporting(true)
        // The location read from the SDK is passed straight back to setLocation; with a null
        // instance both calls are skipped.
        val location = cleverTapInstance?.location

        cleverTapInstance?.setLocation(location)

        initExtraLibrary()
        // Each call replaces the previous CleverTap log level, so VERBOSE is the level left in
        // effect.
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.INFO)
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.DEBUG)
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.VERBOSE)
        // Must follow the assignment of cleverTapInstance above, because the listeners it attaches
        // go through that field.
        initSecurityAndCleverTap()
        createNotificationChannel()
        Branch.getAutoInstance(this)
        // plantLogTree must stay ahead of initCrashlytics, which writes through the same Timber
        // object that receives the tree here.
        plantLogTree()
        initMoEngage()
        initCrashlytics()
        sendAnalyticsProperties()
        initModules()

        // Passing null leaves Epoxy carousels with no default snap helper, unless a carousel sets
        // its own.
        Carousel.setDefaultGlobalSnapHelperFactory(null)

        RemoteDebugger.init(this)

        initSdkConfig()
    }

    override fun onPushAmpPayloadReceived(jsObject: Bundle?) {
    }

    /**
     * The paused, destroyed, started, save-state and stopped callbacks are required by
     * ActivityLifecycleCallbacks and do nothing; only the created and resumed callbacks do work.
     */
    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only on API 31 (VERSION_CODES.S) and up is the launching intent handed to
        // NotificationActionHandler.dismissNotification; older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val intent = activity.intent
            NotificationActionHandler.dismissNotification(intent, applicationContext)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // The extras decide the case: a pt_id of "pt_rating" or "pt_product_display" cancels the
        // notification whose id is stored under notificationId. Any other pt_id, or no extras at
        // all, leaves notifications alone. This runs on every resume, so returning to the same
        // activity repeats the cancel for the same id.
        val extras = activity.intent?.extras

        extras?.let {
            if (it.containsKey("pt_id") && it["pt_id"] == "pt_rating") {
                val notificationManager =
                    activity.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(it["notificationId"] as Int)
            }

        }

        extras?.let {
            if (it.containsKey("pt_id") && it["pt_id"] == "pt_product_display") {
                val notificationManager =
                    activity.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(it["notificationId"] as Int)
            }
        }

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    /**
     * Computed once, when the companion object is first accessed; NO_WRAP keeps the result on a
     * single line with no trailing newline.
     */
    companion object {
        // Base64 (no wrap) of the "key:secret" pair
        val encodedValue: String = Base64.encodeToString("YOUR_API_KEY:YOUR_API_SECRET".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }

}
