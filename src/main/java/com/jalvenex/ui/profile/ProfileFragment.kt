/*
 * Shows the profile screen: a header that switches between a sign-in prompt and the signed-in
 * user's name and picture, above a five-page tab pager. Once the view exists, setupUi draws the
 * header from the view model's current user and builds the pager, click handlers are attached, and
 * then the view model's user state is observed. Each Success or Error state is routed through
 * onUserSignedIn, which chooses the visible container and may start an async profile load. The
 * binding exists only between onCreateView and onDestroyView, and every view access goes through
 * it.
 */
package com.jalvenex.ui.profile

import reporting.Analytics
import analytics.events.LoginCancelEvent
import analytics.events.LoginStatusEvent
import analytics.events.ScreenViewEventBuilder
import analytics.events.UpdateProfileEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.download.ui.DownloadFragment
import app.like.LikeFragment
import app.livedata.TimeUtils
import app.navigation.LoginFragmentDirections
import app.profile.setting.SettingFragment
import app.ui.base.BaseFragment
import app.ui.binding.ProfileFragmentBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvenex.R
import com.jalvenex.ui.main.MainActivity
import com.jalvenex.ui.drarerio.subscription.SubscriptionFragment
import com.bumptech.glide.Glide
import com.firebase.ui.auth.FirebaseUiException
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.auth.FirebaseUser
import rallenia.ui.RalleNiaFragment
import extensions.action
import app.image.loadImage
import extensions.loadBackground
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.ProfileViewModel
import com.jalvenex.vo.Resource
import logging.AppLogger
import java.util.Locale

/**
 * Registers itself as the click listener, so a single onClick serves both the login and
 * edit-profile views by comparing view ids.
 */
class ProfileFragment : BaseFragment(R.layout.fragment_profile), View.OnClickListener {
    private val viewModel by viewModel<ProfileViewModel>()
    /**
     * The array's size sets the pager's page count, and each entry labels the tab at the same
     * index. ProfileTabsAdapter.createFragment maps those same indices to pages, so the two must
     * be reordered together.
     */
    private val titles = arrayOf(
        "Settings",
        "Download",
        "Favourites",
        "Liked",
        "Continue Listening",
    )
    /**
     * Non-null view of _binding that throws if read before onCreateView or after onDestroyView has
     * cleared it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so coming back to this screen from the back stack records
        // the screen view again.
        session.trackLocalEvent(ScreenViewEventBuilder.create("profile_page"))
        analytics.setCurrentScreen(requireActivity(), "profile_page", null)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ProfileFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUi renders the header from viewModel.currentUser straight away, and the observer
        // registered afterwards may render it again when state arrives.
        setupUi()
        setupClickListeners()
        observeUserState()
    }

    private fun observeUserState() {
        viewModel.userActivityState.observe(viewLifecycleOwner) { resource ->
            handleUserState(resource)
        }
        // The view model outlives this view (e.g. while the login screens are on top): the state it
        // re-delivers is the user of its creation, so it is asked for the current one again.
        viewModel.checkCurrentUser()

        // true shows the host's progress indicator and false hides it; nothing happens when
        // progressListener is null.
        viewModel.userUpdated.observe(viewLifecycleOwner) { loading ->
            progressListener?.setProgressVisibility(if (loading) View.VISIBLE else View.GONE)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            showToast(errorMessage)
        }
    }

    /**
     * Loading only logs, leaving the header as it is. Error records the exception and then renders
     * the signed-out layout, the same as a null user.
     */
    private fun handleUserState(resource: Resource<FirebaseUser?>) {
        when (resource) {
            is Resource.Loading -> {
                AppLogger.log("UUUUUU: Loading with ${resource.data}")

            }

            is Resource.Success -> {
                AppLogger.log("UUUUUU: SUCCESS with ${resource.data?.uid}")
                onUserSignedIn(resource.data)
            }

            is Resource.Error -> {
                Analytics.crashlytics().recordException(resource.exception)
                AppLogger.log("UUUUUU: ERROR with ${resource.exception} :: ${resource.data}")
                onUserSignedIn(null)

            }
        }
    }

    // Sends the update_profile event to the backend analytics endpoint
    private fun profileEvent() {
        // The outer catch covers building the JSON and the request body. Network failures are
        // caught separately inside the coroutine, because they happen after this block has
        // returned.
        try {
            val data = JSONObject().apply {
                put("is_anonymous", prefs.isAnonymous)
                put("action", "edit_click")
                put("page_source", "profile_page")
            }
            val eventJson = JSONObject()
            eventJson.put("event_name", "update_profile".uppercase(Locale.getDefault()))
            eventJson.put("platform", "android")
            eventJson.put("user_id", prefs.userFirebaseId)
            eventJson.put("data", data)
            val request: RequestBody = eventJson.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())

            // The scope is a new one with no link to the view's lifecycle, so the send keeps
            // running after the user has navigated on to edit profile.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = viewModel.authRepository.sendAnalyticsEvents(request)
                    AppLogger.log("Analytics Event  response..update_profile......$response")
                } catch (e: Exception) {
                    AppLogger.log("Analytics response..update_profile...Exception...$e")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("Analytics response..update_profile...Exception...$e")
        }

    }

    /**
     * The snackbar is anchored to the pager, so this needs a live view. Tapping OK only dismisses
     * it.
     */
    override fun onSignInAborted() {
        super.onSignInAborted()
        val snackbar = Snackbar.make(
            binding.viewPager2,
            binding.viewPager2.resources.getString(R.string.sign_in_cancelled),
            Snackbar.LENGTH_LONG
        )
        snackbar.action(R.string.ok) { snackbar.dismiss() }
        snackbar.show()
        AppLogger.info("sign_in_cancelled")
        session.trackEvent(LoginCancelEvent.build("profile_page"))
    }

    /**
     * Shows a generic error rather than the specific one, and only errorCode is passed on to the
     * status event.
     */
    override fun onSignInError(e: FirebaseUiException?) {
        super.onSignInError(e)
        // Show a Snackbar with an error message
        val snackbar = Snackbar.make(
            binding.viewPager2,
            binding.viewPager2.resources.getString(R.string.sign_in_unknown_error),
            Snackbar.LENGTH_LONG
        )
        snackbar.action(R.string.ok) { snackbar.dismiss() }
        snackbar.show()

        // Report the sign-in status to analytics
        session.trackEvent(LoginStatusEvent.build("profile_page", "", e!!.errorCode))
        // Log the exception to the app logger
        AppLogger.error(e, "Sign-in error: ")
    }

    override fun onUserSignedIn(user: FirebaseUser?) {
        super.onUserSignedIn(user)
        // A null or anonymous user gets the sign-in container. Only other users
        // get their name, picture and a LoginStatusEvent.
        if (user != null) {
            if (user.isAnonymous)
                updateContainerVisibility(true)
            else {
                updateContainerVisibility(false)
                updateUserContainer(user)
                session.trackEvent(LoginStatusEvent.build("profile_page", user.providerId, 100))
            }
        } else {
            updateContainerVisibility(true)
        }
    }

    private var _binding: ProfileFragmentBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    /**
     * true shows userNotExistsContainer on a light-pink status bar, false shows
     * userExistsContainer on a white one. The host activity must be MainActivity, or the cast
     * throws.
     */
    private fun updateContainerVisibility(isUserExist: Boolean) {
        if (isUserExist) {
            (requireActivity() as MainActivity).setStatusBarColor(colorRes = R.color.lightPink)
            binding.userExistsContainer.makeGone()
            binding.userNotExistsContainer.makeVisible()
        } else {
            (requireActivity() as MainActivity).setStatusBarColor(colorRes = android.R.color.white)
            binding.userNotExistsContainer.makeGone()
            binding.userExistsContainer.makeVisible()
        }
    }
    /**
     * Runs in the view's lifecycle scope and fetches the stored profile on IO, then writes views
     * on Main. The name comes from the profile's first and last name when firstName is non-empty,
     * otherwise hello_user. With no stored profile it comes from Firebase's displayName, otherwise
     * hello_user. For example, firstName "Ana" with lastName "" still goes through full_name.
     * prefs.userName is only written when a real name was found.
     */
    private fun updateUserContainer(user: FirebaseUser) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
            val userinfo = viewModel.getUser()
            withContext(Dispatchers.Main) {
                if (userinfo != null) {
                    if (userinfo.firstName.isNotEmpty())
                    {
                        binding.lblName.text = resources.getString(
                            R.string.full_name,
                            userinfo.firstName , userinfo.lastName
                        )
                        prefs.userName = resources.getString(
                            R.string.full_name,
                            userinfo.firstName , userinfo.lastName
                        )
                    }
                    else {
                        binding.lblName.text = resources.getString(R.string.hello_user)
                    }

                } else if (!user.displayName.isNullOrEmpty()) {
                    binding.lblName.text = user.displayName
                    prefs.userName = (user.displayName!!)
                } else {
                    binding.lblName.text = resources.getString(R.string.hello_user)
                }
                // Image fallback order: the profile image with circle crop, then the Firebase
                // photo URL without the crop, then a randomly chosen avatar, so an
                // anonymous-looking profile can change avatar on each render.
                if (!userinfo?.profileImage.isNullOrEmpty()) {
                    binding.imgProfile.loadImage(userinfo?.profileImage, circleCrop = true)
                } else {
                    val photoUrl = user.photoUrl
                    if (photoUrl != null) {
                        binding.imgProfile.loadImage(photoUrl.toString())
                    } else {
                        Glide.with(requireContext())
                            .load(TimeUtils.instance.getAvatarIcons().random())
                            .into(binding.imgProfile);
                    }
                }
            }
            }catch (e : Exception){
                // Cancellation is rethrown so that destroying the view stops the coroutine instead
                // of the cancellation being reported to Crashlytics as a crash.
                if (e is CancellationException) throw e
                Analytics.crashlytics().recordException(e)
                AppLogger.error(e,"updateUserContainerUI ex : ")
            }
        }

    }

    /**
     * A null view is ignored. Ids are compared against the current binding, so clicks must arrive
     * while the view exists.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                binding.btnLogin.id -> {
                    findNavController().navigate(
                            LoginFragmentDirections.actionGlobalLoginFragment()
                    )
                }

                // The backend event and the session event are both sent before navigating, and
                // neither is awaited.
                binding.lblEditProfile.id -> {
                    profileEvent()
                    session.trackEvent(UpdateProfileEvent.build("profile_page", "edit_click"))
                findNavController().navigate(R.id.editProfileFragment)
            }

            }
        }
    }


    /**
     * Both views route to onClick, which tells them apart by id.
     */
    override fun setupClickListeners() {
        binding.btnLogin.setOnClickListener(this)
        binding.lblEditProfile.setOnClickListener(this)
    }

    fun setupUi() {

        // Background image is taken from the saved URL in prefs on each view creation.
        binding.root.loadBackground(this.prefs.backgroundImageUrl)
        this.progressListener?.setProgressVisibility(View.GONE)
        // Renders synchronously from the view model's cached user before any observed state is
        // delivered.
        onUserSignedIn(this.viewModel.currentUser)
        binding.viewPager2.apply {
            adapter = ProfileTabsAdapter(this@ProfileFragment, titles)
            // Keeps one page on each side of the current one created and attached.
            offscreenPageLimit = 1
            binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            // attach() must run after the adapter is set. The mediator then labels each tab from
            // titles by position.
            TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
                tab.text = titles[position]
            }.attach()
            binding.viewPager2.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.viewPager2.currentItem = position
                }
            })
        }
    }

    /**
     * Passing the fragment makes the pages children of ProfileFragment, with saved state kept per
     * position. Positions outside 0..4 fall back to SettingFragment, but getItemCount keeps
     * positions within the titles range.
     */
    private class ProfileTabsAdapter(context: Fragment, private val titles: Array<String>) :
        FragmentStateAdapter(context) {

        override fun getItemCount(): Int {
            return titles.size
        }

        override fun createFragment(pos: Int): Fragment {
            return when (pos) {
                0 -> SettingFragment()
                1 -> DownloadFragment()
                2-> SubscriptionFragment()
                3-> LikeFragment()
                4 -> RalleNiaFragment()
                else -> SettingFragment()
            }
        }
    }
}
