/*
 * Shows a splash animation and, once it starts, looks up a stored user on the IO dispatcher. If
 * both that user and the view model's current user exist, it copies their identity into
 * preferences and analytics SDKs and opens MainActivity. Otherwise it calls signInAnonymously and
 * waits for the result through createUserObserver, which does the same saving and navigation.
 * onStart and onStop register and remove a connectivity listener that animates a network status
 * banner. onStart also starts a Branch session whose callback stores deep-link fields in
 * preferences.
 */
package com.jalvenex.ui.launcher

import reporting.Analytics
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.state.mapping.AuthStore
import base.BaseActivity
import com.jalvenex.R
import com.jalvenex.ui.main.MainActivity
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.moe.pushlibrary.MoEHelper
import app.ui.binding.ActivityLauncherBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.jalvenex.data.db.entity.User
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.UserPreferences
import resource.Resource
import analytics.tracker.EventTracker
import io.branch.referral.Branch
import io.branch.referral.BranchError
import timber.log.Timber
import com.zplesac.connectionbuddy.ConnectionBuddy
import com.zplesac.connectionbuddy.ConnectivityChangeListener
import com.zplesac.connectionbuddy.ConnectivityEvent

class LauncherActivity : BaseActivity(),
    ConnectivityChangeListener {
    /**
     * Assigned in onCreate; every use goes through a safe call, so CleverTap calls are skipped
     * while this is null.
     */
    private var clevertap: CleverTapAPI? = null

    private val viewModel: AuthStore by viewModel()

    private val preferences: UserPreferences by inject()
    private val eventTracker: EventTracker by inject()
    private val firebaseAnalytics: FirebaseAnalytics by inject()
    /**
     * NONE mode does no locking, so the first access must not race across threads; here
     * setContentView in onCreate triggers it.
     */
    val binding: ActivityLauncherBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLauncherBinding.inflate(layoutInflater)
    }


    /**
     * A null event is ignored. A state value of 0 shows the banner, 1 hides it, and any other
     * value also hides it, though the text reads disconnected.
     */
    override fun onConnectionChange(connectionState: ConnectivityEvent?) {
        connectionState?.let {
            Timber.d("ConnectionType: ${ConnectionBuddy.getInstance().getNetworkType()} :: ${it.type.value}")
            when (it.state.value) {
                // State 0: slide the status banner in and keep it visible
                0 -> {
                    binding.tvNetStatus.text = getString(R.string.disconnected)

                    // Animates translationY back to 0, the banner's resting position, from
                    // wherever an earlier hide moved it.
                    val drop = ObjectAnimator.ofFloat(
                        binding.tvNetStatus,
                        "translationY",
                        0f
                    )
                    drop.duration = 400
                    drop.start()

                    drop.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The banner only becomes VISIBLE after the slide finishes, so it
                            // moves while still in its earlier visibility state.
                            binding.tvNetStatus.visibility = View.VISIBLE
                        }
                    })
                }
                1 -> {
                    Timber.d("Network State: CONNECTED")
                    binding.tvNetStatus.text = getString(R.string.connected)

                    // Moves the banner down by its own height. If the view has no measured height
                    // yet, the offset is 0 and the banner simply turns GONE when the animation
                    // ends.
                    val rise = ObjectAnimator.ofFloat(
                        binding.tvNetStatus,
                        "translationY",
                        binding.tvNetStatus.height.toFloat() + 0
                    )
                    rise.duration = 300
                    rise.start()

                    rise.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.tvNetStatus.visibility = View.GONE
                        }
                    })
                }
                else -> {
                    Timber.d("Network State: UNKNOWN")
                    binding.tvNetStatus.text = getString(R.string.disconnected)

                    val fall = ObjectAnimator.ofFloat(
                        binding.tvNetStatus,
                        "translationY",
                        binding.tvNetStatus.height.toFloat() + 0
                    )
                    fall.duration = 300
                    fall.start()

                    fall.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.tvNetStatus.visibility = View.GONE
                        }
                    })
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        clevertap = CleverTapAPI.getDefaultInstance(applicationContext)

        // Clears the library's cached last network state for this activity before registration
        // happens in onStart.
        ConnectionBuddy.getInstance().configuration.networkEventsCache.clearLastNetworkState(this)
        // Tapping the banner opens the system settings screen.
        binding.tvNetStatus.setOnClickListener {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }

        val launcherAnimation = binding.splashAnimation
        launcherAnimation.setAnimation("headphone_creative.json")
        launcherAnimation.scaleType = ImageView.ScaleType.CENTER_INSIDE
        launcherAnimation.playAnimation()
        launcherAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

                // The lookup runs when the animation starts, not when it ends, and onAnimationEnd
                // is empty, so navigation does not wait for the animation to finish.
                lifecycleScope.launch(Dispatchers.IO) {
                    val userCheck = viewModel.getUser()
                    Timber.d("userCheck :: $userCheck")
                    // Both values must be non-null. If either is missing, anonymous sign-in runs,
                    // and its result is handled by createUserObserver.
                    if (userCheck != null && viewModel.currentUser != null) {
                        viewModel.currentUser?.run {
                            preferences.userFirebaseId = uid
                        }

                        saveUserDetails(userCheck)

                        launchMainActivity()

                    } else {
                        viewModel.signInAnonymously()
                    }
                }

            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // The observer is tied to this activity's lifecycle, so results arrive only while the
        // activity is at least started.
        observeCreateUser()

    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart with the launch intent's data; the outcome is handled in
        // branchCallback.
        Branch.sessionBuilder(this).withCallback(branchCallback).withData(intent?.data).init()
        // Paired with the unregister call in onStop, so connectivity events only arrive between
        // these two callbacks.
        ConnectionBuddy.getInstance().registerForConnectivityEvents(this, true, this)
    }

    override fun onStop() {
        super.onStop()
        ConnectionBuddy.getInstance().unregisterFromConnectivityEvents(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Immersive flags are reapplied each time the window regains focus.
        if (hasFocus)
            setImmersiveMode()
    }

    /**
     * On SUCCESS, details are saved in a CoroutineScope not bound to this activity, so saving can
     * outlive finish(). MainActivity is launched in parallel rather than after the save. Null data
     * skips the save but still navigates.
     */
    private val createUserObserver = Observer<Resource<User?>> { flow ->
        when (flow.status) {
            Resource.Status.SUCCESS -> {
                Timber.d("createUserObserver :: ${flow.data}")

                viewModel.currentUser?.run {
                    preferences.userFirebaseId = uid
                }

                CoroutineScope(Dispatchers.IO).launch {
                    flow.data?.run {
                        saveUserDetails(this)
                    }
                }

                lifecycleScope.launch(Dispatchers.IO) { launchMainActivity() }
            }
            Resource.Status.LOADING -> Timber.d("fetching createUserObserver")
            // On ERROR the exception is recorded and logged, and the screen stays on the launcher
            // with no retry.
            Resource.Status.ERROR -> {
                Analytics.instance().recordException(flow.message)
                Timber.e("error in fetching createUserObserver: ${flow.message}")
            }
        }
    }

    private fun launchMainActivity() {
        startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
        // Removes the launcher so back navigation from MainActivity does not return here.
        finish()
    }

    private fun observeCreateUser() {
        viewModel.createUserLiveData().observe(this, createUserObserver)
    }

    /**
     * Spreads one user's identity across preferences, Branch, Crashlytics, CleverTap, MoEngage and
     * eventTracker. For example, an id of 42 becomes the string "42" for Branch, Crashlytics and
     * CleverTap's Identify field.
     */
    private fun saveUserDetails(user: User) {
        preferences.userDbId = user.id
        // With an empty first name, userName is not written, so any previously stored name is
        // kept.
        if (user.firstName.isNotEmpty())
            preferences.userName = resources.getString(R.string.full_name, user.firstName, user.lastName)
        Branch.getInstance()?.setIdentity("${user.id}")
        FirebaseCrashlytics.getInstance().setUserId("${user.id}")
        // Reads CleverTap's current location and writes it straight back.
        val updatedAt = clevertap?.location
        clevertap?.setLocation(updatedAt)
        // Anonymous users get a CleverTap profile whose Identify and Name are both the id, and
        // MoEngage is skipped. Named users are also sent to MoEngage, and their CleverTap profile
        // includes phone and photo.
        if (user.isAnonymous) {
            val guestProfileProperties = HashMap<String, Any>()
            guestProfileProperties["Identify"] = "${user.id}"
            guestProfileProperties["Name"] = "${user.id}"
            guestProfileProperties["MSG-push"] = true
            clevertap?.onUserLogin(guestProfileProperties)
            clevertap?.pushProfile(guestProfileProperties)
        } else {
            MoEHelper.getInstance(this@LauncherActivity.baseContext).setUniqueId(user.id)
            MoEHelper.getInstance(this@LauncherActivity.baseContext).setFullName("${user.firstName} ${user.lastName}")
            MoEHelper.getInstance(this@LauncherActivity.baseContext).setNumber(user.phoneNumber)
            MoEHelper.getInstance(this@LauncherActivity.baseContext).setEmail(user.email)

            val profileUpdate = HashMap<String, Any>()
            profileUpdate["Identify"] = "${user.id}"
            profileUpdate["Name"] = "${user.firstName} ${user.lastName}"
            profileUpdate["Phone"] = user.phoneNumber
            profileUpdate["Photo"] = user.profileImage
            profileUpdate["MSG-push"] = true
            clevertap?.setLocation(updatedAt)
            clevertap?.onUserLogin(profileUpdate)
            clevertap?.pushProfile(profileUpdate)
        }
        // Both branches end here, so language and ids reach eventTracker for every user.
        eventTracker.setLanguage(user.languagePreferences)
        eventTracker.setUserIds(user.id.toString(), user.fid)

    }

    private fun setImmersiveMode() {
        val decorView = window.decorView
        // The OR-combined flags lay content out behind the status and navigation bars, hide both
        // bars, and use the non-sticky immersive mode.
        val uiOptions =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        decorView.systemUiVisibility = uiOptions
    }

    private val branchCallback = object : Branch.BranchReferralInitListener {
        override fun onInitFinished(ref: JSONObject?, err: BranchError?) {
            if (err == null) {
                // Only a payload whose clicked-link flag is present and true is stored. Other
                // successful sessions leave the three preferences unchanged, and optString writes
                // an empty string for any missing key.
                if (ref != null && ref.has("+clicked_branch_link") && ref.optBoolean("+clicked_branch_link")) {
                    Timber.d("xxxxxx Branch: ${ref.toString(2)}")
                    preferences.branchNav = ref.optString("\$og_type")
                    preferences.branchContentId = ref.optString("content_slug")
                    preferences.branchExtraId = ref.optString("extra_slug")
                }
            } else {
                // On a Branch error, all three stored deep-link fields are reset to empty strings.
                Timber.d("xxxxxx Branch: error ${err.errorCode}: ${err.message}")
                preferences.branchNav = ""
                preferences.branchContentId = ""
                preferences.branchExtraId = ""
            }
        }
    }
}
