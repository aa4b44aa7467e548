/*
 * Runs the settings screen, which links to language choice, app rating, a Telegram channel, the
 * FAQ, privacy and terms pages, and offers logout. onViewCreated applies insets, wires the click
 * handlers and subscribes to DatabaseStore LiveData, in that order. Logout goes from a
 * confirmation dialog to signOut. Once Firebase AuthUI signs out, signOut clears push, prefs,
 * Branch, database, downloads, image cache and notifications, then relaunches LauncherActivity and
 * ends the process. The host activity must implement OnFragmentInteractionListener, which onAttach
 * enforces.
 */
package app.profile.setting

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import reporting.Analytics
import analytics.events.ScreenViewEventBuilder
import app.download.DownloadTracker
import app.navigation.LanguageDialogFragmentDirections
import app.navigation.WebFragmentDirections
import app.ui.base.BaseFragment
import app.ui.binding.FragmentSettingBinding
import app.util.applyInsets
import com.jalvenex.R
import com.jalvenex.ui.launcher.LauncherActivity
import com.bumptech.glide.Glide
import com.firebase.ui.auth.AuthUI
import com.moe.pushlibrary.MoEHelper
import io.branch.referral.Branch
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingFragment : BaseFragment(R.layout.fragment_setting) {

  private var binding: FragmentSettingBinding? = null
  private var listener: OnFragmentInteractionListener? = null
  private val viewModel by viewModel<DatabaseStore>()
  private val downloadTracker by inject<DownloadTracker>()

  /**
   * Throws a NullPointerException if called before onCreateView or after onDestroy, because
   * binding is null outside that window.
   */
  private fun getBinding() = binding!!

  private fun buildTelegramIntent(context: Context): Intent {
    return try {
      context.packageManager.getPackageInfo("org.telegram.messenger", 0)
      Intent(Intent.ACTION_VIEW, "tg://resolve?domain=ExampleChannel".toUri())
    } catch (e: Exception) {
      Analytics.crashReporter().recordException(e.message)

      try {
        context.packageManager.getPackageInfo("org.thunderdog.challegram", 0)
        Intent(Intent.ACTION_VIEW, "tg://resolve?domain=ExampleChannel".toUri())
      } catch (e1: java.lang.Exception) {
        Analytics.crashReporter().recordException(e1.message)

        Intent(Intent.ACTION_VIEW, "http://www.telegram.me/ExampleChannel".toUri())
      }
    }
  }

  private fun openTelegram() {
    startActivity(buildTelegramIntent(requireContext()))
  }

  private fun observeViewModel() {
    // A userUpdated value of true shows the progress indicator. A value of false makes it
    // INVISIBLE, so it keeps its layout space.
    viewModel.errorMessage.observe(viewLifecycleOwner) { showToast(it) }

    viewModel.userUpdated.observe(viewLifecycleOwner) {
      progressListener?.setProgressVisibility(if (it) View.VISIBLE else View.INVISIBLE)
    }
  }

  private fun openPlayStore() {
    val uri = "market://details?id=${requireContext().packageName}".toUri()
    val marketIntent = Intent(Intent.ACTION_VIEW, uri)
    marketIntent.addFlags(
      Intent.FLAG_ACTIVITY_NO_HISTORY or
        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
    )

    try {
      startActivity(marketIntent)
    } catch (anfe: ActivityNotFoundException) {
      Analytics.crashReporter().log(anfe.stackTraceToString())

      startActivity(
        Intent(Intent.ACTION_VIEW,
          "http://play.google.com/store/apps/details?id=${requireContext().packageName}".toUri()
        )
      )
    }
  }

  /**
   * Non-cancelable, so only the two buttons close it. Yes starts signOut at once, while the
   * dismiss waits 500 ms on the main thread.
   */
  private fun showLogoutDialog() {
    AlertDialog.Builder(requireContext())
      .setTitle(R.string.logout_confirmation)
      .setMessage(R.string.logout_message)
      .setCancelable(false)
      .setPositiveButton(R.string.yes) { dialog, _ ->
        CoroutineScope(Dispatchers.Main).launch {
          delay(500L)

          dialog.dismiss()
        }

        signOut()
      }
      .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }.show()?.run {
        getButton(AlertDialog.BUTTON_NEGATIVE)
          ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.positive))

        getButton(AlertDialog.BUTTON_POSITIVE)
          ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.negative))
      }
  }

  private fun signOut() {
    Timber.d("Signing out...")

    val appContext = requireContext().applicationContext

    // On failure only a warning is logged, so nothing is cleared and the user stays signed in.
    AuthUI.getInstance().signOut(requireContext()).addOnCompleteListener {
      if (it.isSuccessful) {
        // The completion listener runs on the main thread, so the clearing work moves to IO.
        // The application context is taken up front, so these steps do not need the fragment attached.
        CoroutineScope(Dispatchers.IO).launch {
          MoEHelper.getInstance(appContext).logoutUser()
          prefs.clearAll()
          Branch.getInstance()?.logout()

          // Only the database wipe goes back to IO. Glide's clearMemory must run on the main
          // thread, so the remaining steps stay on Main.
          withContext(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
              viewModel.clearDatabase()
            }

            // Downloads are removed while the tracker is still live, before release() shuts it
            // down.
            downloadTracker.removeAll()

            listener?.setLoading(true)

            Glide.get(appContext).clearMemory()

            downloadTracker.release()

            val notificationManager =
              appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.cancelAll()

            val intent = Intent(appContext, LauncherActivity::class.java)

            // CLEAR_TASK takes effect only together with NEW_TASK. NEW_TASK is also required when
            // starting an activity from an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            delay(750)

            // Restart from the launcher in a fresh process
            appContext.startActivity(intent)

            Runtime.getRuntime().exit(0)
          }
        }
      } else {
        Timber.w(it.exception, "UUUUUU: signOut:failure")
      }
    }
  }

  override fun initClickListeners() = with(getBinding()) {
    lblLanguage.setOnClickListener {
      // getUser runs off the main thread. Navigation happens only when it returns a non-null user,
      // and it is switched back to Main for that.
      lifecycleScope.launch(Dispatchers.IO) {
        viewModel.getUser()?.run {
          withContext(Dispatchers.Main) {
            findNavController().navigate(LanguageDialogFragmentDirections.actionGlobalLanguageDialogFragment())
          }
        }
      }
    }

    lblRating.setOnClickListener { openPlayStore() }
    lblTelegram.setOnClickListener { openTelegram() }

    // Navigation can throw, for example on a second quick tap when the current destination no
    // longer has the action. These handlers catch and print the exception instead of crashing.
    lblFaq.setOnClickListener {
      try {
        bundleOf("url" to "https://web.example/at-edu/faq")

        findNavController().navigate(WebFragmentDirections.actionGlobalWebFragment(getString(R.string.faq_url)))
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    lblPrivacyPolicy.setOnClickListener {
      try {
        findNavController().navigate(
          WebFragmentDirections.actionGlobalWebFragment(
            getString(R.string.privacy_policy)
          )
        )
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    lblTerms.setOnClickListener {
      try {
        findNavController().navigate(WebFragmentDirections.actionGlobalWebFragment(getString(R.string.toc)))
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    layoutLogout.setOnClickListener { showLogoutDialog() }
  }

  override fun setupInsets() {
    // The bottom inset comes from the navigation bar height stored in prefs.
    getBinding().root.applyInsets(prefs.navigationBarHeight())
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    if (context is OnFragmentInteractionListener) {
      listener = context
    } else {
      throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    // Fires whenever the view is recreated, so returning to this tab reports the screen again.
    session.trackEvent(ScreenViewEventBuilder.create("setting_tab"))

    analytics.setCurrentScreen(requireActivity(), "setting_tab", null)

    binding = FragmentSettingBinding.inflate(inflater, container, false)

    return binding!!.root
  }

  override fun onDestroy() {
    binding = null

    super.onDestroy()
  }

  override fun onDetach() {
    listener = null

    super.onDetach()
  }

  override fun onResume() {
    super.onResume()

    // Rechecked on every resume so the logout row reflects the current anonymous state. Anonymous
    // users never see it.
    getBinding().run {
      prefs.isAnonymous.let {
        if (it) makeGone(layoutLogout) else makeVisible(layoutLogout)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupInsets()
    initClickListeners()
    observeViewModel()
  }

  /**
   * signOut calls setLoading(true) on the host just before the restart.
   */
  interface OnFragmentInteractionListener {

    fun setLoading(isLoading: Boolean)
  }
}
