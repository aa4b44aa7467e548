/*
 * Base fragment that builds a login dialog when it attaches, requires its host activity to
 * implement ProgressBarHost, and handles the sign-in result for request code 918. When sign-in
 * succeeds, updateUser saves the Firebase user's ids to prefs and SessionManager. It then
 * refreshes the access token on an IO coroutine, sends the user to the backend through the view
 * model, and copies the returned profile into prefs and the analytics and engagement SDKs.
 * Subclasses react through three open hooks: aborted, signed in and error. The view model's
 * userUpdated flag is true while a result is being handled.
 */
package app.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import reporting.Analytics
import analytics.tracker.EventTracker
import androidx.lifecycle.lifecycleScope
import app.livedata.SessionManager
import app.prefs.UserPreferences
import com.jalvenex.R
import com.jalvenex.ui.main.MainActivity
import com.clevertap.android.sdk.CleverTapAPI
import com.firebase.ui.auth.ErrorCodes
import com.firebase.ui.auth.FirebaseUiException
import com.firebase.ui.auth.IdpResponse
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.moe.pushlibrary.MoEHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.branch.referral.Branch
import soup.neumorphism.NeumorphImageButton

/**
 * Coroutines launched through this scope use lifecycleScope's context, so the IO work in
 * updateUser is cancelled when the lifecycle is destroyed.
 */
abstract class BaseFragment(layoutRes: Int) : BaseLayoutFragment(layoutRes), CoroutineScope {

    // ── DI (Koin) ─────────────────────────────────────────────────────────────
    private val moEHelper: MoEHelper by inject()
    /**
     * Koin resolves these lazily on first access, not at construction.
     */
    val prefs: UserPreferences by inject()
    val session: EventTracker by inject()
    val analytics: FirebaseAnalytics by inject()

    /**
     * Supplies the userUpdated LiveData flag and the backend updateUser call used after sign-in.
     */
    private val viewModel: BaseViewModel by viewModel()

    /**
     * Created in onAttach and dismissed at the start of every onActivityResult.
     */
    var loginDialog: Dialog? = null
        private set

    /**
     * Holds the host activity from onAttach until onDetach, and is null outside that window.
     */
    var progressListener: ProgressBarHost? = null
        private set

    // The fragment's lifecycle scope, cancelled when the fragment is destroyed
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    /* ── helpers ── */
    fun makeGone(view: View) {
        view.visibility = View.GONE
    }

    fun makeInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Casting to MainActivity throws when the host is another activity; that exception is
        // caught and only logged as a warning.
        try {
            (requireActivity() as MainActivity).setStatusBarColor(android.R.color.black, android.R.color.white)
        } catch (e: java.lang.Exception) {
            AppLogger.log.warn("Unable to set status bar color")
        }
    }

    /* ── lifecycle ── */
    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The dialog is dismissed for any request code, not just the sign-in one.
        loginDialog?.dismiss()
        if (requestCode == 918) {
            // The flag stays true while the result is processed and is reset on every path below;
            // the backend response later resets it again on the main thread.
            viewModel.userUpdated.value = true
            // The response is null when the user left the sign-in flow without finishing it.
            val response = IdpResponse.fromResultIntent(data)

            /* User successfully logged in */
            if (resultCode == Activity.RESULT_OK) {
                val auth = FirebaseAuth.getInstance()
                val user = auth.currentUser
                // updateUser finishes its backend work asynchronously, so onUserSignedIn runs
                // before userDbId, userToken and the profile fields are written.
                updateUser(user)
                onUserSignedIn(user)
            } else {
                /* Sign-in did not complete */
                if (response == null) {
                    // Dispatchers.Main queues the hook, so it runs after this method has returned
                    // and after userUpdated is reset.
                    lifecycleScope.launch(Dispatchers.Main) {
                        onSignInAborted()
                    }
                    // Returning here skips the reset below, so userUpdated is reset first.
                    viewModel.userUpdated.value = false
                    return
                } else if (response.error?.errorCode == ErrorCodes.ANONYMOUS_UPGRADE_MERGE_CONFLICT) {
                    AppLogger.log.error(
                        response.error!!, "Sign-in error: ANONYMOUS_UPGRADE_MERGE_CONFLICT: "
                    )
                    // On a merge conflict, signing in with the existing account's credential
                    // replaces the anonymous user. On success it repeats the normal success path;
                    // no failure listener is attached.
                    val credential = response.credentialForLinking!!
                    val auth = FirebaseAuth.getInstance()
                    auth.signInWithCredential(credential)
                        .addOnSuccessListener {
                            val mFirebaseUser = FirebaseAuth.getInstance().currentUser
                            updateUser(mFirebaseUser)
                            onUserSignedIn(mFirebaseUser)
                        }
                } else {
                    // Any other failure goes to the hook, and its underlying cause, when present,
                    // is recorded in Crashlytics.
                    onSignInError(response.error)
                    if (response.error?.cause != null) {
                        FirebaseCrashlytics.getInstance().recordException(response.error!!.cause!!)
                    }
                }
            }
            // In the merge-conflict branch this reset runs before the credential sign-in
            // completes.
            viewModel.userUpdated.value = false
        }
    }

    /**
     * Default hooks do nothing; subclasses override the ones they need.
     */
    open fun onSignInAborted() {

    }

    open fun onUserSignedIn(user: FirebaseUser?) {

    }

    open fun onSignInError(error: FirebaseUiException?) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The dialog is rebuilt on every attach and replaces any previous one.
        val dialog = Dialog(requireContext(), android.R.style.Theme_Material_Dialog_NoActionBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setDimAmount(0.9f)
        dialog.setContentView(R.layout.bottom_sheet_login)

        val close = dialog.findViewById<NeumorphImageButton>(R.id.img_close)
        close?.setOnClickListener { dialog.dismiss() }

        // Width is 95% of the screen: a 1080 px wide display gives a 1026 px dialog, with height
        // wrapping the content.
        val margin = (resources.displayMetrics.widthPixels * 0.95).toInt()
        dialog.window?.setLayout(margin, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Taps outside the dialog do not dismiss it; the close button does.
        dialog.setCanceledOnTouchOutside(false)
        loginDialog = dialog

        // A host that does not implement ProgressBarHost fails at attach time with a
        // RuntimeException.
        if (context is ProgressBarHost) {
            progressListener = context
        } else {
            throw RuntimeException("$context must implement ShowProgressBar")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment stops referring to the activity it left.
        progressListener = null
    }

    /* ── internal helpers ── */
    fun makeVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    // The screens call the same helpers in these forms too: on the view, or as showView/hideView
    // and show/hide with the view as argument.
    fun showView(view: View) = makeVisible(view)
    fun hideView(view: View) = makeGone(view)
    fun show(view: View) = makeVisible(view)
    fun hide(view: View) = makeGone(view)
    /**
     * Without a distinct JVM name, each View extension would compile to the same signature as the
     * member that takes a View, for example makeVisible(View), and the two would clash.
     */
    @JvmName("makeVisibleView") fun View.makeVisible() = makeVisible(this)
    @JvmName("makeGoneView") fun View.makeGone() = makeGone(this)
    @JvmName("makeInvisibleView") fun View.makeInvisible() = makeInvisible(this)
    @JvmName("showViewOn") fun View.showView() = makeVisible(this)
    @JvmName("hideViewOn") fun View.hideView() = makeGone(this)
    @JvmName("showOn") fun View.show() = makeVisible(this)
    @JvmName("hideOn") fun View.hide() = makeGone(this)
    fun View.visible() = makeVisible(this)
    fun View.gone() = makeGone(this)

    /**
     * A null user does nothing. The prefs and SessionManager writes happen at once, and the rest
     * runs on IO, where exceptions go to the handler rather than the surrounding catch.
     */
    private fun updateUser(user: FirebaseUser?) {
        if (user != null) {
            try {

                prefs.isAnonymous = user.isAnonymous
                prefs.userFirebaseId = user.uid

                SessionManager.sessionToken = user.uid
                SessionManager.isEnabled = user.isAnonymous

                launch(Dispatchers.IO + CoroutineExceptionHandler { _, ex -> AppLogger.log.error(ex, "updateUser ex : ") }) {
                    // Tasks.await blocks the IO thread until the forced token refresh finishes.
                    val token = Tasks.await(
                        FirebaseAuth.getInstance().getAccessToken(true)
                    ).token

                    AppLogger.log.debug("Base token refreshed")

                    prefs.userToken = token

                    // A null response or null body skips all of the profile handling below.
                    val response = viewModel.updateUser()?.body()

                    response?.let {
                        // LiveData.setValue must run on the main thread, hence the switch from IO.
                        launch(Dispatchers.Main) {
                            viewModel.userUpdated.value = false
                        }

                        prefs.isRefreshDashboard = true
                        prefs.userDbId = it.id
                        if (!it.firstName.isNullOrEmpty()) {
                            // The display name is built from first and last names through the
                            // full_name string resource, and only when a first name exists.
                            prefs.userName = resources.getString(R.string.full_name, it.firstName, it.lastName)
                        }

                        // A non-empty language preference sets isUserPref to false.
                        if (!it.languagePreferences.isNullOrEmpty()) {
                            prefs.isUserPref = false
                        }

                        Branch.getInstance()?.setIdentity(it.id.toString())
                        FirebaseCrashlytics.getInstance().setUserId(it.id.toString())

                        // For anonymous users, the backend id becomes the MoEngage unique id. The
                        // CleverTap name falls back to the id, so a user with id 42 and no first
                        // name is sent as "42".
                        if (user.isAnonymous) {
                            moEHelper.setUniqueId(it.id)
                            val properties: MutableMap<String, Any> = HashMap()
                            properties["Identify"] = it.id
                            properties["Name"] = if (!it.firstName.isNullOrEmpty()) {
                                prefs.userName
                            } else {
                                it.id.toString()
                            }
                            properties["MSG-push"] = true
                            CleverTapAPI.getDefaultInstance(requireContext())?.onUserLogin(properties)
                            CleverTapAPI.getDefaultInstance(requireContext())?.pushProfile(properties)
                        } else {
                            // For signed-in users, MoEngage gets an alias, name, phone and
                            // language. The email and photo come from the second providerData
                            // entry.
                            moEHelper.setAlias(it.id)
                            moEHelper.setFullName(user.displayName ?: "")
                            moEHelper.setNumber(user.phoneNumber ?: "")
                            moEHelper.setUserAttribute("lang_preference", it.languagePreferences.toString())
                            val uEmail = user.providerData[1]?.email ?: ""
                            moEHelper.setEmail(uEmail)
                            val properties: MutableMap<String, Any?> = HashMap()
                            properties["Identify"] = it.id
                            properties["Name"] = "${it.firstName} ${it.lastName}"
                            properties["Phone"] = it.phoneNumber
                            properties["lang_preference"] = it.languagePreferences
                            properties["Photo"] = user.providerData[1]?.photoUrl ?: ""
                            properties["Email"] = uEmail
                            properties["MSG-push"] = true
                            CleverTapAPI.getDefaultInstance(requireContext())?.onUserLogin(properties)
                            CleverTapAPI.getDefaultInstance(requireContext())?.pushProfile(properties)
                        }
                        // Both branches end by sending the language and the backend and Firebase
                        // ids to the event tracker and Analytics.
                        session.setLanguage(it.languagePreferences.toString())
                        session.setUserIds(it.id.toString(), user.uid)
                        Analytics.getInstance().setUserProperty(it.languagePreferences.toString())
                        Analytics.getInstance().setUserProperty("${it.id} ${user.uid}")
                    }
                }
            } catch (ex: Exception) {
                AppLogger.log.error(ex, "updateUser ex : ")
            }
        }
    }

    /* ── callback contracts ── */
    interface ProgressBarHost {
        fun setProgressVisibility(progress: Int)
    }

    companion object
}
