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
import model.User
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.UserPreferences
import resource.Resource
import analytics.tracker.EventTracker
import xk.b_2
import xk.e_2

class LauncherActivity : BaseActivity(),
    sk.a_2 {
    private var clevertap: CleverTapAPI? = null

    private val viewModel: AuthStore by viewModel()

    private val preferences: UserPreferences by inject()
    private val sessionManager: EventTracker by inject()
    private val firebaseAnalytics: FirebaseAnalytics by inject()
    /**
     * NONE skips locking, so the binding must only be touched from the main thread.
     */
    val binding: ActivityLauncherBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLauncherBinding.inflate(layoutInflater)
    }


    /**
     * A null state is ignored. Code 0 shows the banner, 1 hides it with the connected text, and
     * any other code hides it with the disconnected text.
     */
    override fun A(connectionState: tk.a_2?) {
        connectionState?.let {
            yr.a_2.a.a("ConnectionType: ${rk.a_2.d().f()} :: ${it.c().a()}")
            when (it.a().a()) {
                // State 0: slide the status banner in and keep it visible
                0 -> {
                    binding.tvNetStatus.text = getString(R.string.disconnected)

                    val drop = ObjectAnimator.ofFloat(
                        binding.tvNetStatus,
                        "translationY",
                        0f
                    )
                    drop.duration = 400
                    drop.start()

                    // Adding the listener after start() still catches the end, because the 400 ms
                    // animation finishes on a later frame. The banner only becomes VISIBLE once it
                    // is in place.
                    drop.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.tvNetStatus.visibility = View.VISIBLE
                        }
                    })
                }
                1 -> {
                    yr.a_2.a.a("Network State: CONNECTED")
                    binding.tvNetStatus.text = getString(R.string.connected)

                    // Moves the banner down by its own height, for example 48 px tall to
                    // translationY 48, then sets it to GONE.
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
                    yr.a_2.a.a("Network State: UNKNOWN")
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

        clevertap = CleverTapAPI.C(applicationContext)

        rk.a_2.d().c().d().c(this)
        binding.tvNetStatus.setOnClickListener {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }

        val launcherAnimation = binding.splashAnimation
        launcherAnimation.setAnimation("headphone_creative.json")
        launcherAnimation.scaleType = ImageView.ScaleType.CENTER_INSIDE
        launcherAnimation.s()
        // Only onAnimationStart does work; end, cancel and repeat are intentionally empty.
        launcherAnimation.g(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

                // Runs off the main thread once splash playback begins, not when it ends. A stored
                // user goes straight to MainActivity; otherwise anonymous sign-in starts and
                // createUserObserver handles the result.
                lifecycleScope.launch(Dispatchers.IO) {
                    val userCheck = viewModel.getUser()
                    yr.a_2.a.a("userCheck :: $userCheck")
                    // Both the stored user and getCurrentUser() must be non-null to skip sign-in;
                    // if either is missing, the anonymous path runs.
                    if (userCheck != null && viewModel.getCurrentUser() != null) {
                        viewModel.getCurrentUser()?.run {
                            preferences.setUserFirebaseId(uid)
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

        // Registered in onCreate, so the sign-in result started from the animation callback has an
        // observer.
        observeCreateUser()

    }

    override fun onStart() {
        super.onStart()
        b_2.A0(this).b(branchCallback).c(intent?.data).a()
        // Paired with q(this) in onStop, so registration lasts only while the activity is started.
        rk.a_2.d().o(this, true, this)
    }

    override fun onStop() {
        super.onStop()
        rk.a_2.d().q(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // The hide flags can be cleared by the system while unfocused, so they are applied again
        // on every focus gain.
        if (hasFocus)
            setImmersiveMode()
    }

    private val createUserObserver = Observer<Resource<User?>> { flow ->
        when (flow.status) {
            Resource.Status.SUCCESS -> {
                yr.a_2.a.a("createUserObserver :: ${flow.data}")

                // The Firebase id is stored on the main thread, before the background save starts.
                viewModel.getCurrentUser()?.run {
                    preferences.setUserFirebaseId(uid)
                }

                // This scope is not tied to the activity, so saving continues after finish(). It
                // is not ordered with the launch below, so MainActivity may start before the
                // details are stored.
                CoroutineScope(Dispatchers.IO).launch {
                    flow.data?.run {
                        saveUserDetails(this)
                    }
                }

                lifecycleScope.launch(Dispatchers.IO) { launchMainActivity() }
            }
            Resource.Status.LOADING -> yr.a_2.a.a("fetching createUserObserver")
            Resource.Status.ERROR -> {
                Analytics.instance().recordException(flow.message)
                yr.a_2.a.b("error in fetching createUserObserver: ${flow.message}")
                Analytics.instance().recordException(flow.message)
            }
        }
    }

    private fun launchMainActivity() {
        startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
        // Removes the launcher from the back stack, so Back does not return to the splash.
        finish()
    }

    private fun observeCreateUser() {
        viewModel.createUserLiveData().observe(this, createUserObserver)
    }

    /**
     * Called on a background dispatcher. The stored name changes only when firstName is non-empty;
     * otherwise the earlier value stays. Guests send their id as both Identify and Name. Other
     * users send their full name, phone and photo.
     */
    private fun saveUserDetails(user: User) {
        preferences.setUserDbId(user.id)
        if (user.firstName.isNotEmpty())
            preferences.setUserName(resources.getString(R.string.full_name, user.firstName, user.lastName))
        b_2.Q().D0("${user.id}")
        FirebaseCrashlytics.getInstance().setUserId("${user.id}")
        val updatedAt = clevertap?.J()
        clevertap?.setLocation(updatedAt)
        if (user.isGuest) {
            val guestProfileProperties = HashMap<String, Any>()
            guestProfileProperties["Identify"] = "${user.id}"
            guestProfileProperties["Name"] = "${user.id}"
            guestProfileProperties["MSG-push"] = true
            clevertap?.a0(guestProfileProperties)
            clevertap?.h0(guestProfileProperties)
        } else {
            MoEHelper.d(this@LauncherActivity.baseContext).s(user.id)
            MoEHelper.d(this@LauncherActivity.baseContext).o("${user.firstName} ${user.lastName}")
            MoEHelper.d(this@LauncherActivity.baseContext).r(user.phone)
            MoEHelper.d(this@LauncherActivity.baseContext).m(user.email)

            val profileUpdate = HashMap<String, Any>()
            profileUpdate["Identify"] = "${user.id}"
            profileUpdate["Name"] = "${user.firstName} ${user.lastName}"
            profileUpdate["Phone"] = user.phone
            profileUpdate["Photo"] = user.photo
            profileUpdate["MSG-push"] = true
            clevertap?.setLocation(updatedAt)
            clevertap?.a0(profileUpdate)
            clevertap?.h0(profileUpdate)
        }
        sessionManager.setLanguage(user.language)
        sessionManager.setUserIds(user.id.toString(), user.firebaseId)

    }

    private fun setImmersiveMode() {
        val decorView = window.decorView
        val uiOptions =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        decorView.systemUiVisibility = uiOptions
    }

    private val branchCallback = object : b_2.f_2 {
        override fun a(ref: JSONObject?, err: e_2?) {
            if (err == null) {
                // Preferences are written only when the clicked-link flag is present and true;
                // other successful results leave earlier values in place.
                if (ref != null && ref.has("+clicked_branch_link") && ref.optBoolean("+clicked_branch_link")) {
                    yr.a_2.a.a("xxxxxx Branch: ${ref.toString(2)}")
                    preferences.setBranchNav(ref.optString("\$og_type"))
                    preferences.setBranchContentId(ref.optString("content_slug"))
                    preferences.setBranchExtraId(ref.optString("extra_slug"))
                }
            } else {
                yr.a_2.a.a("xxxxxx Branch: error ${err.a()}: ${err.b()}")
                // On error all three values are cleared, so no earlier link data outlives a failed
                // lookup.
                preferences.setBranchNav("")
                preferences.setBranchContentId("")
                preferences.setBranchExtraId("")
            }
        }
    }
}
