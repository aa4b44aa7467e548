/*
 * Runs the OTP entry screen of phone login: it binds the layout, wires the click and
 * OTP-completion listeners to the shared OtpViewModel, and reacts to that model's LiveData through
 * observers. The step observer turns numeric step values into actions: verify the typed code with
 * Firebase, request a new code, leave the screen, or report a failed result. A successful Firebase
 * sign-in flows into updateUser, which stores identity in prefs and SessionManager, fetches a
 * fresh token on IO, calls the backend update and then sets step 13 on the main thread, which pops
 * the screen. Cancel and login-status analytics are posted as JSON on IO coroutines whose result
 * is only logged.
 */
package com.jalvenex.ui.login

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.jalvenex.R
import com.jalvenex.ui.main.MainActivity
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.otp.OtpViewModel
import app.ui.base.BaseFragment
import app.ui.binding.ValidateOtpFragmentBinding
import app.livedata.SessionManager
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

class ValidateOtpFragment : BaseFragment(R.layout.fragment_validate_otp) {

    /**
     * _binding is non-null only between onCreateView and onDestroyView, and binding throws outside
     * that window, so every observer and listener that touches views must be tied to the view
     * lifecycle.
     */
    private var _binding: ValidateOtpFragmentBinding? = null
    private val binding: ValidateOtpFragmentBinding get() = _binding!!


    /**
     * sharedViewModel scopes the model to the host activity, so its verification id, resend token
     * and step values outlive this fragment and can be shared with other fragments of the same
     * activity.
     */
    private val viewModel: OtpViewModel by sharedViewModel()

    /**
     * Maps the submitting flag to a visibility constant for the host's progress indicator. The
     * safe call means nothing happens when progressListener is null.
     */
    private val progressObserver = Observer<Boolean> { isLoaderVisible ->
        progressListener?.setProgressVisibility(if (isLoaderVisible) View.VISIBLE else View.INVISIBLE)
    }
    /**
     * LiveData hands the current value to an observer as soon as it becomes active, so a step
     * already set before this view was created is acted on right away. Values without a branch
     * below are ignored.
     */
    private val statusObserver = Observer<Int?> { otpSent ->
        Log.v("CheckResponse", "...."+otpSent)
        when (otpSent) {
            2 -> {
                // An empty verification id means no code has been sent yet, so nothing is
                // verified.
                if (viewModel.verificationId.value!!.isNotEmpty()) {
                    Log.v("CheckResponse", ".otp..."+viewModel.otp)
                    verifyOtpCredential(viewModel.otp)
                }

            }
            3 -> {
                // Marks the screen busy and clears the typed code before asking Firebase for a new
                // SMS. The submitting flag is cleared again in onCodeSent or onVerificationFailed.
                viewModel.submitting.value = true
                binding.otpView.setText("")
                startPhoneVerification(viewModel.fullPhoneNumber)

            }
            // Reached from updateUser after the backend update succeeds. Resetting codeSent brings
            // the submit button back in the activity-scoped model before this screen is popped.
            13 -> {
                viewModel.submitting.value = false
                viewModel.codeSent.value = false
                NavHostFragment.findNavController(this).popBackStack()

            }

            // Set when sign-in with the typed code fails, or the profile update after it (updateUser).
            14 -> {
                // Clears the busy flag so the code can be submitted again.
                viewModel.submitting.value = false
                viewModel.onVerifyResult(false)

            }
        }

    }
    private val resendTextObserver = Observer<String> { resendText ->
        binding.lblResendOtp.text = resendText
    }
    /**
     * Only clickability and text color change. The label stays visible in both states.
     */
    private val resendEnabledObserver = Observer<Boolean> { enabled ->
        if (enabled) {
            binding.lblResendOtp.isClickable = true
            binding.lblResendOtp.setTextColor(Color.parseColor("#1679C0"))
        } else {
            binding.lblResendOtp.isClickable = false
            binding.lblResendOtp.setTextColor(Color.parseColor("#9A9A9A"))
        }
    }
    /**
     * While codeSent is true, the submit button is hidden but keeps its layout space (INVISIBLE)
     * and the spinner shows. When it is false, the spinner is removed from the layout (GONE).
     */
    private val submitStateObserver = Observer<Boolean> { codeSent ->
        if (codeSent) {
            binding.btnSubmitOtp.makeInvisible()
            binding.progressBar.makeVisible()
        } else {
            binding.btnSubmitOtp.makeVisible()
            binding.progressBar.makeGone()
        }
    }

    // region Firebase Phone Auth

    private fun loginCancelEvent() {
        // Builds the event with an uppercased name, the anonymous flag and the Firebase id. It
        // posts the event on a new IO scope that is not tied to the fragment, so the request still
        // runs after the back handler pops the screen. The outer catch only covers building the
        // JSON; network errors are caught inside the coroutine.
        try {
            val jsonDataObj = JSONObject()
            jsonDataObj.put("is_anonymous", prefs.isAnonymous)
            jsonDataObj.put("page_source", "otp_page")

            val mainJsonObj = JSONObject()
            mainJsonObj.put("event_name", "login_cancel".uppercase())
            mainJsonObj.put("platform", "android")
            mainJsonObj.put("user_id", prefs.userFirebaseId)
            mainJsonObj.put("data", jsonDataObj)

            val requestBody = mainJsonObj.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = viewModel.authRepository.sendAnalyticsEvents(requestBody)
                    Timber.d("Analytics Event  response..login_cancel......"+response)
                } catch (e: Exception) {
                    Timber.d("Analytics response..login_cancel...Exception..."+e)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Timber.d("Analytics response..login_cancel...Exception..."+e)
        }
    }

    /**
     * firebase_error_code is added whenever status is non-empty. A success event therefore carries
     * an empty code, and a failure carries the exception message. With org.json, putting a null
     * value removes the key, so a failure with no message has no error code field.
     */
    private fun loginStatusEvent(status: String, errorCode: String?) {
        try {
            val jsonDataObj = JSONObject()
            jsonDataObj.put("is_anonymous", prefs.isAnonymous)
            jsonDataObj.put("status", status)
            if(status.isNotEmpty())
            jsonDataObj.put("firebase_error_code", errorCode)
            jsonDataObj.put("page_source", "otp_page")

            val mainJsonObj = JSONObject()
            mainJsonObj.put("event_name", "login_status".uppercase())
            mainJsonObj.put("platform", "android")
            mainJsonObj.put("user_id", prefs.userFirebaseId)
            mainJsonObj.put("data", jsonDataObj)

            val requestBody = mainJsonObj.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = viewModel.authRepository.sendAnalyticsEvents(requestBody)
                    Timber.d("Analytics Event  response..login_cancel......"+response)
                } catch (e: Exception) {
                    Timber.d("Analytics response..login_cancel...Exception..."+e)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Timber.d("Analytics response..login_cancel...Exception..."+e)
        }
    }

    /**
     * Requests a new SMS, passing the stored resend token so Firebase treats it as a resend. This
     * requires verificationToken to have been set by an earlier onCodeSent. The timeout limits how
     * long Firebase waits for automatic code retrieval. Results come back through
     * phoneAuthCallbacks.
     */
    private fun startPhoneVerification(phone: String) {
        PhoneAuthProvider.verifyPhoneNumber(
            PhoneAuthOptions.newBuilder(viewModel.auth)
                .setPhoneNumber(phone)
                .setTimeout(5L, TimeUnit.SECONDS) /* timeout duration */
                .setActivity(requireActivity())
                .setCallbacks(phoneAuthCallbacks)
                .setForceResendingToken(viewModel.verificationToken.value!!)
                .build()
        )
    }

    /**
     * onVerificationCompleted has an empty body, so sign-in goes only through the typed-code path
     * in verifyOtpCredential. onCodeSent stores the new id and token, which that method and the
     * next resend read, and then restarts the resend countdown.
     */
    private val phoneAuthCallbacks =
        object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(authCredential: PhoneAuthCredential) {
            }

            // Only the busy flag is cleared. The stored verification id is kept, so a code that
            // was already sent can still be submitted.
            override fun onVerificationFailed(e: FirebaseException) {
                showToast("FAiled")
                viewModel.submitting.value = false
            }

            override fun onCodeSent(
                verificationId: String,
                forceResendingToken: PhoneAuthProvider.ForceResendingToken
            ) {
                super.onCodeSent(verificationId, forceResendingToken)
                viewModel.verificationToken.value = forceResendingToken
                viewModel.verificationId.value = verificationId

                showToast("Success")

                viewModel.submitting.value = false
                viewModel.startResendTimer()
            }
        }

    // endregion

    // region Callbacks

    private fun observeViewModel() {
        // Every observer is bound to viewLifecycleOwner. They detach when the view is destroyed
        // and attach to a fresh view, so binding is only read while it is valid.
        viewModel.submitting.observe(viewLifecycleOwner, progressObserver)
        viewModel.step.observe(viewLifecycleOwner, statusObserver)
        viewModel.resendText.observe(viewLifecycleOwner, resendTextObserver)
        viewModel.resendVisible.observe(viewLifecycleOwner, resendEnabledObserver)
        viewModel.codeSent.observe(viewLifecycleOwner, submitStateObserver)
    }

    // endregion

    private fun verifyOtpCredential(otp: String) {
        // Falls back to an empty string when no id is stored.
        val verificationId =
            if (viewModel.verificationId.value != null) viewModel.verificationId.value!! else ""

        val credential = PhoneAuthProvider.getCredential(
            verificationId, otp
        )
        // Because the listener is registered with the activity, the Tasks API drops it if that
        // activity stops before sign-in completes.
        viewModel.auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    val auth = FirebaseAuth.getInstance()
                    val user = auth.currentUser

                    // updateUser launches its work and returns at once. onUserSignedIn and the
                    // success event therefore run before the backend update finishes, and step 13
                    // arrives later.
                    updateUser(user)
                    onUserSignedIn(user)
                    loginStatusEvent("success","")

                } else {

                    // codeSent false brings back the submit button. On the main thread, setting
                    // step notifies the active status observer immediately, so branch 14 runs
                    // before the next line.
                    viewModel.codeSent.value = false
                    viewModel.step.value = 14

                    viewModel.onVerifyResult(false)

                    loginStatusEvent("failed",task.exception?.message)
                }
            }

    }

    /**
     * A null user does nothing. Otherwise the uid and anonymous flag are stored synchronously, and
     * the token fetch and backend call follow on IO. Any exception thrown in that coroutine
     * reaches its handler and is reported as step 14.
     */
    private fun updateUser(user: FirebaseUser?) {


        try {

            user?.let { _user ->

                prefs.isAnonymous = _user.isAnonymous
                prefs.userFirebaseId = _user.uid
                SessionManager.sessionToken = _user.uid
                SessionManager.isEnabled = _user.isAnonymous

                // Runs on IO because Tasks.await blocks, and it throws if called on the main
                // thread. Passing true forces a fresh token. A failure in here is shown as a failed
                // sign-in, so the code can be submitted again.
                lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                    Timber.e(e, "updateUser ex : ")
                    viewModel.codeSent.postValue(false)
                    viewModel.step.postValue(14)
                })
                {

                    val getTokenResult = Tasks.await(FirebaseAuth.getInstance().getAccessToken(true))
                    val tokenFB = getTokenResult.token
                    Timber.d("Base token fetched")
                    prefs.userToken = tokenFB

                    // A null response or an empty body skips everything below, including the step
                    // change to 13.
                    viewModel.updateUser()?.let {
                        it.body()?.let { resp->
                            Log.v("CheckResponse", ".......AAAAAAAAAAA")
                            prefs.isRefreshDashboard = true

                            prefs.userDbId = resp.id
                            resp.firstName?.let {

                                // The display name is formatted from the full_name resource only
                                // when firstName is non-empty. Otherwise prefs.userName keeps its
                                // earlier value.
                                if(it.length>0)
                                    prefs.userName = resources.getString(R.string.full_name,resp.firstName,resp.lastName)
                            }

                            // isUserPref is set false only for a non-empty preference list. This
                            // block never sets it true.
                            resp.languagePreferences.let { pref ->

                                if (pref!=null && !pref.isEmpty())
                                    prefs.isUserPref = false
                            }
                            Log.v("CheckResponse", ".......BBBBBBBBBBBB")
                            io.branch.referral.Branch.getInstance()?.setIdentity(resp.id.toString())
                            FirebaseCrashlytics.getInstance().setUserId(resp.id.toString())
                            Log.v("CheckResponse", ".......CCCCCCCCCCCCCCCCC")

                            // Anonymous users get a smaller profile keyed by the backend id. When
                            // firstName is null or empty, Name falls back to the id as text: an id
                            // of 42 gives Name "42".
                            if(_user.isAnonymous)
                            {
                                val map = HashMap<String, Any>()
                                map["Identify"] = resp.id
                                if (!resp.firstName.isNullOrEmpty())
                                    map["Name"] = prefs.userName
                                else
                                    map["Name"] = resp.id.toString()

                                map["MSG-push"] = true

                                CleverTapAPI.getDefaultInstance(requireContext())?.onUserLogin(map)
                                CleverTapAPI.getDefaultInstance(requireContext())?.pushProfile(map)
                            }
                            else {
                                // User is signed in
                                val map = HashMap<String, Any?>()
                                map["Identify"] = resp.id
                                map["Name"] = resp.firstName+" "+ resp.lastName
                                map["Phone"] = resp.phoneNumber
                                map["lang_preference"] = resp.languagePreferences

                                // Photo and Email come from the second providerData entry and
                                // become empty strings when that entry has no value. If the list
                                // has fewer than two entries, the index throws and the coroutine
                                // handler reports step 14.
                                map["Photo"] = _user.providerData[1]?.photoUrl ?:""

                                map["Email"] = _user.providerData[1]?.email ?:""

                                map["MSG-push"] = true

                                CleverTapAPI.getDefaultInstance(requireContext())?.onUserLogin(map)
                                CleverTapAPI.getDefaultInstance(requireContext())?.pushProfile(map)
                            }

                            session.setLanguage(resp.languagePreferences.toString())

                            session.setUserIds(resp.id.toString(),_user.uid)

                            // LiveData.value can only be set on the main thread, so the final
                            // state changes hop to Main. Step 13 makes the status observer pop
                            // this screen.
                            launch(Dispatchers.Main) {
                                try {

                                    viewModel.submitting.value = false
                                    viewModel.codeVerified.value = true
                                    viewModel.step.value = 13
                                    Log.v("CheckResponse", ".......EEEEEEEEEEEE")

                                }
                                catch (e:Exception) {
                                    Log.v("CheckResponse", ".Exception..."+e.message)
                                    e.printStackTrace()
                                }

                            }

                        }
                    }
                }
            }

        }
        catch (ex:Exception)
        {
            // Catches only synchronous setup errors; the launched coroutine has its own handler.
            Timber.e(ex, "updateUser ex : ")
        }

    }

    // region Setup Views

    override fun bindClickListeners() {
        // The on-screen back arrow pops directly and does not send the cancel event that the
        // system back callback sends.
        binding.imgBack.setOnClickListener {
            NavHostFragment.findNavController(this).popBackStack()
        }

        // Submitting calls into the view model rather than verifying here. Verification in this
        // fragment happens only through the step observer's branch 2, which calls
        // verifyOtpCredential.
        binding.btnSubmitOtp.setOnClickListener {
            viewModel.updateResendState()
        }

        // Whether this fires depends on clickability, which resendEnabledObserver switches with
        // resendVisible.
        binding.lblResendOtp.setOnClickListener {
            viewModel.startVerification()
        }
    }

    override fun setupOtpView() {
        // The completion listener belongs to the view model, so handling of a fully typed code
        // lives there.
        binding.otpView.setOtpCompletionListener(viewModel.otpListener)
    }

    // endregion

    // region Lifecycle

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The cast throws when the host is not MainActivity. The catch turns that into a log line
        // and leaves the status bar unchanged.
        super.onActivityCreated(savedInstanceState)
        try {
            requireActivity().let {
                (it as MainActivity).setStatusBarColor(R.color.otp_header_color, R.color.otp_header_color)
            }

        } catch (e: Exception) {
            Timber.e("Unable to set status bar color")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = ValidateOtpFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOtpView()
        bindClickListeners()
        observeViewModel()

        // The resend countdown restarts each time a view is created for this fragment, not only
        // when a code is sent.
        viewModel.startResendTimer()
    }

    override fun onDestroyView() {
        _binding = null
        // Disabling and removing the callback keeps back presses from reaching this fragment once
        // its view is gone.
        backPressCallback.isEnabled = false
        backPressCallback.remove()
        super.onDestroyView()
    }

    /**
     * Created enabled. The cancel event goes out only for anonymous users, then the screen is
     * popped.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if(prefs.isAnonymous)
                loginCancelEvent()
            
            NavHostFragment.findNavController(this@ValidateOtpFragment).popBackStack()
        }
    }


    override fun onResume() {
        super.onResume()
        // Registered without a lifecycle owner, so only the removal in onDestroyView detaches it.
        requireActivity().onBackPressedDispatcher.addCallback(backPressCallback)
    }


    // endregion
}
