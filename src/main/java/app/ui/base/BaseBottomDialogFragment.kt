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
import androidx.lifecycle.lifecycleScope
import com.jalvenex.R
import com.jalvenex.ui.main.MainActivity
import com.clevertap.android.sdk.CleverTapAPI
import com.firebase.ui.auth.ErrorCodes
import com.firebase.ui.auth.FirebaseUiException
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.moe.pushlibrary.MoEHelper
import app.prefs.UserPreferences
import app.livedata.SessionManager
import app.livedata.TimeUtils
import analytics.tracker.EventTracker
import logging.AppLogger
import com.firebase.ui.auth.IdpResponse
import reporting.Analytics
import io.branch.referral.Branch
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import soup.neumorphism.NeumorphImageButton
import kotlin.coroutines.CoroutineContext

abstract class BaseBottomDialogFragment : BaseBottomSheet(), CoroutineScope {

    //region Properties
    var loginDialog: Dialog? = null
        private set

    private val viewModel: BaseViewModel by viewModel()
    private val moEHelper: MoEHelper by inject()
    val preferences: UserPreferences by inject()
    val eventTracker: EventTracker by inject()
    val analytics: FirebaseAnalytics by inject()
    //endregion

    private var job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    //region Fragment LifeCycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        job = Job()
        // The dialog needs a context, so it is built on attach. setContentView must come before
        // findViewById, or the close button is not found.
        loginDialog = Dialog(requireContext(), android.R.style.Theme_Material_Dialog_NoActionBar)
        loginDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loginDialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.9f)
        }
        loginDialog?.setContentView(R.layout.bottom_sheet_login)
        val imgClose: NeumorphImageButton? = loginDialog?.findViewById(R.id.img_close)
        imgClose?.setOnClickListener {
            loginDialog?.dismiss()
        }
        // Example: a 1080 px wide screen gives a dialog 1026 px wide.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        loginDialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Touching outside does not close the dialog; the close button or the back key still does.
        loginDialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDetach() {
        job.cancel()
        super.onDetach()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            (requireActivity() as MainActivity).setStatusBarColor(
                android.R.color.black,
                android.R.color.white
            )
        } catch (e: Exception) {
            AppLogger.w("Unable to set status bar color")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // The dialog is dismissed for every result, whatever the request code.
        loginDialog?.dismiss()

        // Request code of the sign-in flow
        if (requestCode == 918) {
            // userUpdated is set to true for the whole handling of this result and reset to false
            // at the end; the null-response branch resets it before returning.
            viewModel.userUpdated.postValue(true)
            val response = IdpResponse.fromResultIntent(data)

            when {
                resultCode == Activity.RESULT_OK -> {
                    val user = FirebaseAuth.getInstance().currentUser
                    updateUser(user)
                    onUserSignedIn(user)
                }
                // Sign in failed.
                response == null -> {
                    // If response is null the user canceled the sign-in flow using
                    // the back button.
                    lifecycleScope.launch(Dispatchers.Main) {
                        onSignInAborted()
                    }
                    viewModel.userUpdated.postValue(false)
                    return
                }
                response.error?.errorCode == ErrorCodes.ANONYMOUS_UPGRADE_MERGE_CONFLICT -> {
                    AppLogger.e(
                        response.error,
                        "Sign-in error: ANONYMOUS_UPGRADE_MERGE_CONFLICT: "
                    )
                    // Throws NullPointerException if credentialForLinking is null.
                    val anonymousUserId = response.credentialForLinking!!

                    // After signing in with the returned credential, the same update and callback
                    // run as on a normal success.
                    FirebaseAuth.getInstance()
                        .signInWithCredential(anonymousUserId)
                        .addOnSuccessListener {
                            val user = FirebaseAuth.getInstance().currentUser
                            updateUser(user)
                            onUserSignedIn(user)
                        }
                }
                else -> {
                    onSignInError(response.error)
                    response.error?.let {
                        it.cause?.let { cause ->
                            FirebaseCrashlytics.getInstance().recordException(cause)
                        }
                    }
                }
            }
            viewModel.userUpdated.postValue(false)
        }

    }

    /**
     * Performs sign-in functionality when user is signed-in.
     *
     * @param user sign-in user
     */
    open fun onUserSignedIn(user: FirebaseUser?) {

    }

    /**
     * Performs functionality when user initiates sign-in but then cancels it.
     */
    open fun onSignInAborted() {

    }

    /**
     * Performs functionality when an error occurs during sign-in process.
     *
     * @param error reason for sign-in error
     */
    open fun onSignInError(error: FirebaseUiException?) {

    }
    //endregion

    //region Public Inline Methods

    /**
     * Hides specified [View].
     *
     * @param view view that should be hidden
     */
    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Shows specified [View].
     *
     * @param view view that should be shown
     */
    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    // The same helpers called on the view.
    @JvmName("hideViewOn") fun View.hideView() = hideView(this)
    @JvmName("showViewOn") fun View.showView() = showView(this)

    /** The avatars a commenter without a picture gets one of. */
    fun avatarIcons(): List<Int> = TimeUtils.instance.getAvatarIcons()

    fun showToast(msg : String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    //endregion

    //region Private Methods

    /**
     * Stores the signed-in user's information and updates the analytics profiles.
     *
     * @param user last signed in user
     */
    private fun updateUser(user: FirebaseUser?) {

        if (user != null) {

            // This try only covers the synchronous preference writes; an exception thrown inside
            // the launched coroutine goes to that coroutine's handler.
            try {
                preferences.isAnonymous = user.isAnonymous
                preferences.userFirebaseId = user.uid
                SessionManager.sessionToken = user.uid
                // SessionManager is enabled only for anonymous users.
                SessionManager.isEnabled = user.isAnonymous

                // Tasks.await blocks its thread and throws if called on the main thread, so the
                // token fetch and the user request run on Dispatchers.IO. This coroutine uses the
                // fragment's Job, so it is cancelled when the fragment detaches.
                launch(Dispatchers.IO + CoroutineExceptionHandler { _, ex -> AppLogger.e(ex, "updateUser ex : ") }) {

                    // Passing true forces a token refresh instead of reusing a cached one. The
                    // token is saved before viewModel.updateUser() runs.
                    val token = Tasks.await(
                        FirebaseAuth.getInstance().getAccessToken(true)
                    ).token
                    AppLogger.d("Base token received")
                    preferences.userToken = token
                    viewModel.updateUser()?.body()?.let { userResponse ->

                        launch(Dispatchers.Main) {
                            viewModel.userUpdated.postValue(false)
                        }

                        preferences.isRefreshDashboard = true

                        preferences.userDbId = userResponse.id

                        // The stored name is only replaced when firstName is non-empty. A null
                        // lastName is still passed to the format string.
                        userResponse.firstName?.let {
                            if (it.isNotEmpty())
                                preferences.userName = resources.getString(
                                    R.string.full_name,
                                    userResponse.firstName,
                                    userResponse.lastName
                                )
                        }

                        userResponse.languagePreferences?.let {
                            // userPref is only cleared when the server returns at least one
                            // language preference; otherwise it keeps its previous value.
                            if (it.isNotEmpty()) {
                                preferences.isUserPref = false
                            }
                        }

                        Branch.getInstance()?.setIdentity(userResponse.id.toString())
                        FirebaseCrashlytics.getInstance().setUserId(userResponse.id.toString())
                        // Anonymous users get only an id-based profile, with the id used as Name
                        // when no first name exists; signed-in users also get phone, photo, email
                        // and language.
                        if (user.isAnonymous) {
                            moEHelper.setUniqueId(userResponse.id)
                            val properties = HashMap<String, Any?>()
                            properties["Identify"] = userResponse.id
                            if (userResponse.firstName.isNullOrEmpty()) {
                                properties["Name"] = userResponse.id.toString()
                            } else{
                                properties["Name"] = preferences.userName.toString()
                            }
                            properties["MSG-push"] = true

                            // The same property map is passed to both calls.
                            CleverTapAPI.getDefaultInstance(requireContext())?.onUserLogin(properties)
                            CleverTapAPI.getDefaultInstance(requireContext())?.pushProfile(properties)
                        } else {
                            moEHelper.setAlias(userResponse.id)
                            moEHelper.setFullName(user.displayName ?: "")
                            moEHelper.setNumber(user.phoneNumber ?: "")
                            moEHelper.setUserAttribute("lang_preference", userResponse.languagePreferences.toString())
                            moEHelper.setEmail(
                                user.providerData[1].let {
                                    it?.email ?: ""
                                }
                            )
                            val properties = HashMap<String, Any?>()
                            properties["Identify"] = userResponse.id
                            properties["Name"] = "${userResponse.firstName} ${userResponse.lastName}"
                            properties["Phone"] = userResponse.phoneNumber
                            properties["lang_preference"] = userResponse.languagePreferences
                            properties["Photo"] = user.providerData[1].let {
                                it?.photoUrl ?: ""
                            }
                            properties["Email"] = user.providerData[1].let {
                                it?.email ?: ""
                            }
                            properties["MSG-push"] = true


                            CleverTapAPI.getDefaultInstance(requireContext())?.onUserLogin(properties)
                            CleverTapAPI.getDefaultInstance(requireContext())?.pushProfile(properties)
                        }

                        eventTracker.setLanguage(userResponse.languagePreferences.toString())
                        eventTracker.setUserIds(userResponse.id.toString(), user.uid)


                        Analytics.getInstance().log(userResponse.languagePreferences.toString())
                        Analytics.getInstance().log(userResponse.id.toString() + " " + user.uid)
                    }
                }
            } catch (ex: Exception) {
                AppLogger.e(ex, "updateUser ex : ")
            }
        }

    }

    //endregion

    // Declared last: kotlinc 2.2 reports overrides of DialogFragment members (onAttach, onDetach)
    // that follow a companion object as hiding them.
    companion object
}
