/*
 * Signs the user into Firebase on a login screen, either with Google One Tap or with a
 * phone-number OTP, and posts analytics events for the screen. A Google tap calls beginSignIn with
 * the view model's sign-in request and falls back to its sign-up request if that fails. The
 * resulting intent goes through oneTapLauncher, which turns the returned ID token into a Firebase
 * credential; a successful sign-in then runs updateUser, which stores the identity, syncs the
 * server user to the analytics SDKs and navigates back. A valid phone number starts Firebase phone
 * verification, and onCodeSent stores the verification ID and token in the shared OtpViewModel
 * before moving to the OTP screen. The loading state lives in the view model's submitting,
 * googleSignInLoading and codeSent LiveData, which the observers here map onto progress views;
 * three helpers post JSON analytics events on detached IO coroutines.
 */
package com.jalvenex.ui.login

import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.Observer
import com.jalvenex.R
import com.jalvenex.ui.main.MainActivity
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Tasks
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.moe.pushlibrary.MoEHelper
import app.navigation.LoginFragmentDirections
import app.otp.OtpViewModel
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import navigation.get
import app.ui.binding.LoginFragmentBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import extensions.action
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.livedata.SessionManager
import app.ui.base.BaseFragment
import io.branch.referral.Branch
import logging.AppLogger
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The view comes from LoginFragmentBinding in onCreateView, whose root is returned to the
 * framework.
 */
class LoginFragment : BaseFragment(R.layout.fragment_login) {

    /**
     * Non-null only between onCreateView and onDestroyView; binding reads it with !!, so any read
     * outside that window throws NullPointerException.
     */
    private var _binding: LoginFragmentBinding? = null
    /**
     * Assigned in onViewCreated. While it is null, startOneTapSignIn and retryOneTapSignIn do
     * nothing, because both go through signInClient?.run.
     */
    private var signInClient: SignInClient? = null
    /**
     * Koin's sharedViewModel scopes this to the activity, so the verification ID, token and phone
     * number stored here stay readable after navigating to the next screen.
     */
    private val authViewModel: OtpViewModel by sharedViewModel()

    /**
     * Injected by Koin and used only in updateUser, to set identity and profile attributes.
     */
    private val moEHelper2 by inject<MoEHelper>()
    private val binding get() = _binding!!


    /**
     * Posts a LOGIN_CANCEL event with the anonymity flag and page source; it is called only when
     * the One Tap dialog ends with CANCELED.
     */
    private fun sendLoginCancelEvent() {
        try {
            val reqParams = JSONObject()
            reqParams.put("is_anonymous", prefs.isAnonymous)
            reqParams.put("page_source", "login_page")

            val propertyObj = JSONObject()
            // uppercase() turns the name into LOGIN_CANCEL, which is the form sent in event_name.
            propertyObj.put("event_name", "login_cancel".uppercase())
            propertyObj.put("platform", "android")
            propertyObj.put("user_id", prefs.userFirebaseId)
            propertyObj.put("data", reqParams)

            val requestBody =
                propertyObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

            // The request runs on a new IO scope that is not tied to the fragment, so it still
            // completes after the user leaves. The surrounding try only covers building the body,
            // because the coroutine runs after this method returns; it catches its own errors.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = authViewModel.authRepository.sendAnalyticsEvents(requestBody)
                    AppLogger.d("Analytics Event  response..login_cancel......${response}")
                } catch (e: Exception) {
                    AppLogger.d("Analytics response..login_cancel...Exception...${e}")
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppLogger.d("Analytics response..login_cancel...Exception...${ex}")
        }

    }

    /**
     * Called from onViewCreated, so LOGIN_INIT is sent again each time this fragment's view is
     * recreated, for example when returning to it from the back stack.
     */
    private fun sendLoginInitEvent() {
        try {
            val reqParams = JSONObject()
            reqParams.put("is_anonymous", prefs.isAnonymous)
            reqParams.put("page_source", "login_page")

            val propertyObj = JSONObject()
            propertyObj.put("event_name", "login_init".uppercase())
            propertyObj.put("platform", "android")
            propertyObj.put("user_id", prefs.userFirebaseId)
            propertyObj.put("data", reqParams)

            val requestBody =
                propertyObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

            // Uses the same detached IO scope as the cancel event: the post outlives the view, and
            // its failures are only logged.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = authViewModel.authRepository.sendAnalyticsEvents(requestBody)
                    AppLogger.d("Analytics Event  response..login_init......${response}")
                } catch (e: Exception) {
                    AppLogger.d("Analytics response..login_init...Exception...${e}")
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppLogger.d("Analytics response..login_init...Exception...${ex}")
        }
    }


    /**
     * Posts a LOGIN_STATUS event; callers pass "success" with an empty code, or "failed" with the
     * exception message.
     */
    private fun sendLoginStatusEvent(status: String, errorCode: String?) {
        try {
            val reqParams = JSONObject()
            reqParams.put("is_anonymous", prefs.isAnonymous)
            reqParams.put("status", status)

            // Both callers pass a non-empty status, so this branch always runs. JSONObject.put
            // with a null value stores nothing, so ("failed", null) sends no firebase_error_code
            // key, while ("success", "") sends an empty string.
            if (status.isNotEmpty()) {
                reqParams.put("firebase_error_code", errorCode)
            }
            reqParams.put("page_source", "login_page")

            val propertyObj = JSONObject()
            propertyObj.put("event_name", "login_status".uppercase())
            propertyObj.put("platform", "android")
            propertyObj.put("user_id", prefs.userFirebaseId)
            propertyObj.put("data", reqParams)

            val requestBody =
                propertyObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = authViewModel.authRepository.sendAnalyticsEvents(requestBody)
                    AppLogger.d("Analytics Event  response..login_cancel......${response}")
                } catch (e: Exception) {
                    AppLogger.d("Analytics response..login_cancel...Exception...${e}")
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppLogger.d("Analytics response..login_cancel...Exception...${ex}")
        }
    }


    /**
     * Mirrors submitting onto the host's progress indicator. INVISIBLE keeps the indicator's
     * layout space, and a null progressListener means nothing is shown.
     */
    private val loadingObserver = Observer<Boolean> {
        progressListener?.setProgressVisibility(if (it) View.VISIBLE else View.INVISIBLE)
    }

    /**
     * While googleSignInLoading is true, the Google button is gone and its spinner shows, so a
     * second tap cannot start another request.
     */
    private val googleSignInLoadingObserver = Observer<Boolean> {
        if (it) {
            binding.googleSignInButton.gone()
            binding.googleProgress.visible()
        } else {
            binding.googleSignInButton.visible()
            binding.googleProgress.gone()
        }
    }

    /**
     * Follows codeSent, not submitting. True swaps the OTP button for the spinner; false brings
     * the button back and makes the spinner invisible, so it keeps its space.
     */
    private val mobileOtpLoadingObserver = Observer<Boolean> {
        if (it) {
            binding.requestOtpButton.gone()
            binding.mobileProgress.visible()
        } else {
            binding.requestOtpButton.visible()
            binding.mobileProgress.makeInvisible()
        }
    }

    /**
     * Checks only the local number the user typed; the country code is added later, in the OTP
     * click handler.
     */
    private fun isPhoneValid(phone: String) = Patterns.PHONE.matcher(phone).matches()

    /**
     * Callbacks for verifyPhoneNumber. Both the sent and failed paths clear submitting and
     * codeSent, which resets the OTP button and the host progress.
     */
    private val phoneAuthCallbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        override fun onCodeSent(
            verificationId: String,
            token: PhoneAuthProvider.ForceResendingToken
        ) {
            super.onCodeSent(verificationId, token)
            authViewModel.submitting.value = false
            // Set back to false even though a code was sent, because this flag only drives the OTP
            // button spinner.
            authViewModel.codeSent.value = false
            // Token and ID go into the activity-scoped view model before navigation, so they
            // outlive this fragment and any screen sharing the view model can read them.
            authViewModel.setVerificationToken(token)
            authViewModel.setVerificationId(verificationId)

            // The callback can arrive after this fragment has stopped being the current
            // destination; navigate then throws, and the exception is swallowed here.
            try {
                NavigationHelper[this@LoginFragment].navigate(LoginFragmentDirections.actionLoginFragmentToValidateOtpFragment())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        override fun onVerificationFailed(exception: FirebaseException) {
            // Shows Firebase's message and clears both flags, so the OTP button is available for
            // another attempt.
            showToast(exception.message.toString())
            authViewModel.codeSent.value = false
            authViewModel.submitting.value = false
        }

        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        }

    }

    // [START one_tap]
    private fun signInWithGoogleCredential(token: String) {
        // Builds a Firebase credential from the One Tap ID token; the second argument, an access
        // token, is not needed and passed as null.
        val firebaseCredential = GoogleAuthProvider.getCredential(token, null)

        // The listener is bound to the activity, so it is dropped if the activity stops first. On
        // success, googleSignInLoading stays true until updateUser finishes or its error handler
        // clears it.
        authViewModel.auth.signInWithCredential(firebaseCredential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    Log.d("CheckResponse", "signInWithCredential:success")
                    // A null user makes updateUser return without doing anything.
                    val user = authViewModel.auth.currentUser
                    updateUser(user)
                    onUserSignedIn(user)
                    sendLoginStatusEvent("success", "")
                } else {
                    // If sign in fails, display a message to the user.
                    Log.w("CheckResponse", "signInWithCredential:failure", task.exception)
                    binding.root?.let { layout ->
                        val snackbar = Snackbar.make(layout, "Authentication Failed.", Snackbar.LENGTH_LONG)
                        snackbar.action(R.string.ok) { snackbar.dismiss() }
                        snackbar.show()
                    }
                    val ex = task.exception
                    // Clearing the flag brings the Google button back for a retry.
                    authViewModel.googleSignInLoading.value = false
                    sendLoginStatusEvent("failed", ex?.message)
                }
            }
    }

    /**
     * Must be a property initializer because activity-result registration is only allowed before
     * the fragment is STARTED; registering inside a click handler would throw.
     */
    private val oneTapLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
            try {
                // For a dismissed or failed dialog, getSignInCredentialFromIntent throws
                // ApiException, which the catch below sorts by status code. If the client is null,
                // credential and idToken are null and the "No ID token!" snackbar shows.
                val credential: SignInCredential? = getSignInClient()?.getSignInCredentialFromIntent(activityResult.data)
                val idToken: String? = credential?.googleIdToken
                if (idToken != null) {
                    // The flag is set again because both One Tap starters cleared it once the
                    // dialog launched.
                    authViewModel.googleSignInLoading.value = true
                    signInWithGoogleCredential(idToken)
                } else {
                    Log.d("one tap", "No ID token!")
                    binding.root?.let { layout ->
                        val snackbar = Snackbar.make(layout, "No ID token!", Snackbar.LENGTH_LONG)
                        snackbar.action(R.string.ok) { snackbar.dismiss() }
                        snackbar.show()
                    }
                }
            } catch (exception: ApiException) {
                when (exception.statusCode) {
                    // Only a user dismissal sends the cancel event. Network and other errors just
                    // show a snackbar, and the Google button is already visible again in every
                    // case.
                    CommonStatusCodes.CANCELED -> {

                    Log.d("one tap", "One-tap dialog was closed.")
                    binding.root?.let { layout ->
                        val snackbar = Snackbar.make(layout, "One-tap dialog was closed", Snackbar.LENGTH_LONG)
                        snackbar.action(R.string.ok) { snackbar.dismiss() }
                        snackbar.setActionTextColor(requireContext().getColor(R.color.pink))
                        snackbar.show()
                    }
                    sendLoginCancelEvent()
                    }
                    CommonStatusCodes.NETWORK_ERROR -> {
                        Log.d("one tap", "One-tap encountered a network error.")
                        binding.root?.let { layout ->
                            val snackbar = Snackbar.make(layout, "One-tap encountered a network error.", Snackbar.LENGTH_LONG)
                            snackbar.action(R.string.ok) { snackbar.dismiss() }
                            snackbar.show()
                        }
                    }
                        else -> {
                            Log.d("one tap", "Couldn't get credential from result. (${exception.localizedMessage})")
                            binding.root?.let { layout ->
                                val snackbar = Snackbar.make(layout, "Couldn't get credential from result. (${exception.localizedMessage})", Snackbar.LENGTH_LONG)
                                snackbar.action(R.string.ok) { snackbar.dismiss() }
                                snackbar.show()
                            }
                    }
                    }

            }
        }

    private fun startOneTapSignIn() {
        signInClient?.run {
            // signInRequest must be non-null, or !! throws. On success the One Tap UI is launched,
            // and the loading flag is cleared whether or not the launch threw; on failure, control
            // passes to retryOneTapSignIn.
            beginSignIn(authViewModel.signInRequest!!)?.addOnSuccessListener(requireActivity()) { result ->
                try {
                    val intentSenderRequest =
                        IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()
                    oneTapLauncher.launch(intentSenderRequest)
                    Log.e("btn click"," start One Tap UI: ${intentSenderRequest.intentSender}")
                } catch (e: IntentSender.SendIntentException) {
                    Log.e("btn click", "Couldn't start One Tap UI: ${e.localizedMessage}")
                }
                authViewModel.googleSignInLoading.value = false
            }?.addOnFailureListener(requireActivity()) { e ->
                // Fall back to the sign-up request.
                retryOneTapSignIn()
                Log.d("btn click",e.localizedMessage!!)
            }
        }
    }

    /**
     * The second One Tap attempt, using signUpRequest. It also sets submitting, so the host
     * progress shows; success and failure both clear submitting and googleSignInLoading, and a
     * failure's message appears in a snackbar.
     */
    private fun retryOneTapSignIn() {
        authViewModel.submitting.value = true
        try {
            signInClient?.run {
                beginSignIn(authViewModel.signUpRequest!!)?.addOnSuccessListener(requireActivity()) { result ->
                    authViewModel.submitting.value = false
                    authViewModel.googleSignInLoading.value = false
                    try {
                        val intentSenderRequest =
                            IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()
                        oneTapLauncher.launch(intentSenderRequest)
                    } catch (e: IntentSender.SendIntentException) {
                        authViewModel.submitting.value = false
                        Log.e("btn click", "Couldn't start One Tap UI: ${e.localizedMessage}")
                    }
                }?.addOnFailureListener(requireActivity()) { e ->
                    authViewModel.submitting.value = false
                    authViewModel.googleSignInLoading.value = false
                    Log.d("btn click",e.localizedMessage!!)
                    val message = e.localizedMessage!!
                    binding.root?.let { layout ->
                        val snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_LONG)
                        snackbar.action(R.string.ok) { snackbar.dismiss() }
                        snackbar.show()
                    }
                }
            }
        } catch (ex: Exception) {
            // Catches only synchronous errors, such as the !! on signUpRequest or beginSignIn
            // itself; the listeners run later, outside this try.
            ex.printStackTrace()
        }
    }
    // [END one_tap]

    // [START phone_verification]
    private fun startPhoneVerification(number: String) {
        // number is the country code followed by the local digits, passed in from the OTP click
        // handler. setActivity binds the callbacks to the activity's lifecycle.
        val options = PhoneAuthOptions.newBuilder(authViewModel.auth)
            .setPhoneNumber(number) // Phone number to verify
            .setTimeout(5L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(requireActivity()) // Activity (for callback binding)
            .setCallbacks(phoneAuthCallbacks) // OnVerificationStateChangedCallbacks
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }
    // [END phone_verification]

    private fun observeViewModel() {
        // viewLifecycleOwner stops these observers when the view is destroyed, before _binding is
        // cleared; two of them read binding.
        authViewModel.submitting.observe(viewLifecycleOwner, loadingObserver)
        authViewModel.googleSignInLoading.observe(viewLifecycleOwner, googleSignInLoadingObserver)
        authViewModel.codeSent.observe(viewLifecycleOwner, mobileOtpLoadingObserver)
    }

    /**
     * For a non-null user: stores the identity, then on IO fetches a force-refreshed token, syncs
     * the user with the server through the view model, pushes the profile to the analytics SDKs
     * and navigates back.
     */
    private fun updateUser(user: FirebaseUser?) {
        try {
            if (user != null) {
                prefs.userFirebaseId = user.uid
                prefs.isAnonymous = user.isAnonymous
                // SessionManager receives the uid as sessionToken and the anonymous flag as
                // isEnabled.
                SessionManager.sessionToken = user.uid
                SessionManager.isEnabled = user.isAnonymous

                // A failure in here ends the sign-in's progress, so Google sign-in can be tried again.
                launch(Dispatchers.IO + CoroutineExceptionHandler { _, ex ->
                    AppLogger.e(ex, "updateUser ex : ")
                    authViewModel.googleSignInLoading.postValue(false)
                }) {
                    // getAccessToken(true) forces a token refresh. Tasks.await blocks the thread,
                    // which works only because this runs on IO; awaiting on the main thread throws
                    // IllegalStateException.
                    val task = FirebaseAuth.getInstance().getAccessToken(true)
                    val result = Tasks.await(task)
                    val token = result.token
                    AppLogger.d("Base token received")
                    prefs.userToken = token
                    val serverUser = authViewModel.updateUser()
                    if (serverUser != null) {
                        val userEntity = serverUser.body()
                        if (userEntity != null) {
                            // LiveData.value may only be set on the main thread, hence this
                            // switch; the rest of the block keeps running on IO.
                            launch(Dispatchers.Main) {
                                authViewModel.submitting.value = false
                            }
                            prefs.isRefreshDashboard = true
                            prefs.userDbId = userEntity.id
                            // full_name combines the first and last name; prefs.userName is
                            // overwritten only when a first name exists.
                            if (!userEntity.firstName.isNullOrEmpty()) prefs.userName = resources.getString(R.string.full_name, userEntity.firstName, userEntity.lastName)
                            if (!userEntity.languagePreferences.isNullOrEmpty()) {
                                prefs.isUserPref = false
                            }

                            // The server's user id, not the Firebase uid, becomes the identity for
                            // Branch and Crashlytics.
                            Branch.getInstance()?.setIdentity(userEntity.id.toString())
                            FirebaseCrashlytics.getInstance().setUserId(userEntity.id.toString())
                            // Anonymous users are identified by the server id, and their Name
                            // falls back to that id. Other users also send name, phone, language
                            // preference, photo and email.
                            if (user.isAnonymous) { // For non-registered user
                                moEHelper2.setUniqueId(userEntity.id)
                                val properties = HashMap<String, Any?>()
                                properties["Identify"] = userEntity.id
                                properties["Name"] = if (!userEntity.firstName.isNullOrEmpty()) prefs.userName.toString() else userEntity.id.toString()
                                properties["MSG-push"] = true
                                CleverTapAPI.getDefaultInstance(requireContext())?.onUserLogin(properties)
                                CleverTapAPI.getDefaultInstance(requireContext())?.pushProfile(properties)
                            } else {
                                moEHelper2.setAlias(userEntity.id)
                                moEHelper2.setFullName(user.displayName ?: "")
                                moEHelper2.setNumber(user.phoneNumber ?: "")
                                moEHelper2.setUserAttribute("lang_preference", userEntity.languagePreferences.toString())
                                moEHelper2.setEmail(user.providerData[1]?.email ?: "")

                                val properties = HashMap<String, Any?>()
                                properties["Identify"] = userEntity.id
                                properties["Name"] = userEntity.firstName + " " + userEntity.lastName
                                properties["Phone"] = userEntity.phoneNumber
                                properties["lang_preference"] = userEntity.languagePreferences
                                properties["Photo"] = user.providerData[1]?.photoUrl ?: ""
                                properties["Email"] = user.providerData[1]?.email ?: ""
                                properties["MSG-push"] = true // msg push notifications
                                CleverTapAPI.getDefaultInstance(requireContext())?.onUserLogin(properties)
                                CleverTapAPI.getDefaultInstance(requireContext())?.pushProfile(properties)
                            }
                            // session gets the language and both ids: the server id first, the
                            // Firebase uid second.
                            session.setLanguage(userEntity.languagePreferences.toString())
                            session.setUserIds(userEntity.id.toString(), user.uid)

                            launch(Dispatchers.Main) {
                                        // Ends the flow on the main thread: hides the Google
                                        // spinner and pops back to the previous destination.
                                        authViewModel.googleSignInLoading.value = false
                                        NavigationHelper[this@LoginFragment].navigateUp()
                                    }

                        }
                    }
                }
            }
        }catch (ex:Exception){
            // Only synchronous failures reach this catch; errors inside the coroutine go to its
            // CoroutineExceptionHandler.
            AppLogger.e(ex,"updateUser ex : ")
        }
    }

    /**
     * Read by oneTapLauncher. It is null before onViewCreated assigns the client.
     */
    fun getSignInClient(): SignInClient? {
        return signInClient
    }

    fun bindListeners() {

        // Leaves the login screen without signing in.
        binding.backImage.setOnClickListener {
            NavigationHelper[this].navigateUp()
        }

        binding.countryCodePicker.setOnCountryChangeListener {
            // Replaces the default code set in initViews; the OTP handler puts it in front of the
            // typed number.
            authViewModel.countryCode = binding.countryCodePicker.selectedCountryCodeWithPlus
        }

        // Empty or pattern-failing input sets an error on the field and stops there. With the
        // default code "+91" and input " 98765 43210 ", trimming gives "98765 43210", and
        // verification runs on "+9198765 43210".
        binding.requestOtpButton.setOnClickListener {
            val phone = binding.mobileNumberInput.text.toString().trim()
            if (phone.isEmpty()) {
                binding.mobileNumberInput.error = "Mobile Number is Empty!"
            } else if (!isPhoneValid(phone)) {
                binding.mobileNumberInput.error = "Mobile Number is not Valid"
            } else {
                // Both flags are set before verification starts; onCodeSent or
                // onVerificationFailed clears them.
                authViewModel.codeSent.value = true
                authViewModel.submitting.value = true
                startPhoneVerification(authViewModel.countryCode + phone)
                // The view model keeps the local number, without the country code.
                authViewModel.setPhoneNumber(phone)
            }
        }

        binding.googleSignInButton.setOnClickListener {
            // Setting the flag first swaps in the spinner before the asynchronous request starts.
            authViewModel.googleSignInLoading.value = true
            startOneTapSignIn()
        }
    }

    override fun initViews() {
        // Called from onViewCreated, so binding exists, and the default country code and observers
        // are in place before bindListeners wires any click.
        authViewModel.countryCode = binding.countryCodePicker.defaultCountryCodeWithPlus
        observeViewModel()
    }

    /**
     * Hides the host's bottom navigation. If the host is not a MainActivity, the cast fails and
     * the error is only logged.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            (requireActivity() as MainActivity).hideBottomNav()
        } catch (ex: Exception) {
            AppLogger.e("Unable to set status bar color")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the view and keeps the binding until onDestroyView.
        val viewBinding = LoginFragmentBinding.inflate(inflater, container, false)
        _binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Cleared before the superclass teardown, so that no binding reference holds on to the
        // destroyed view.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The binding is already cleared in onDestroyView; clearing it again here is harmless.
        _binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; removing old observers first stops them from stacking on the same
        // view.
        authViewModel.userUpdated.removeObservers(viewLifecycleOwner)
        authViewModel.userUpdated.observe(viewLifecycleOwner, Observer {
            if (it) {
                // Reset before navigating up, because LiveData hands its latest value to each new
                // observer, and a stale true would pop the screen again on the next resume.
                authViewModel.userUpdated.value = false
                NavigationHelper[this].navigateUp()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initViews sets the country code and observers, bindListeners wires the
        // clicks, then the sign-in client is created and LOGIN_INIT is sent.
        initViews()
        bindListeners()
        signInClient = Identity.getSignInClient(requireActivity())
        sendLoginInitEvent()
    }

    override fun onUserSignedIn(user: FirebaseUser?) {
    }
}
