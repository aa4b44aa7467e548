/*
 * A bottom sheet that shows the available languages as checkboxes and saves the user's ticked
 * choice. When the view model emits a language list, `languageObserver` loads the stored user on
 * the IO dispatcher. It then rebuilds the checkbox column on the main thread, pre-ticking the
 * user's saved keys. On Save, `onClick` gathers the ticked tags, asks the view model to update the
 * user and records two analytics events. `saveObserver` then closes the sheet once the update
 * result arrives.
 */
package com.jalvenex.ui.language

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import androidx.core.view.forEach
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.jalvenex.R
import com.jalvenex.data.db.Language
import app.ui.binding.LanguageDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import analytics.events.LanguagePreferenceEvent
import extensions.loadBackground
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import com.jalvenex.data.db.entity.User
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.UserPreferences
import resource.Resource
import analytics.tracker.EventTracker
import app.viewbinding.viewBinding
import ui.language.LanguageViewModel

class LanguageDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {
    private val viewModel: LanguageViewModel by viewModel()
    private val preferences: UserPreferences by inject()
    private val repository: EventTracker by inject()
    val binding by viewBinding(LanguageDialogBinding::bind)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_language, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.loadBackground(preferences.backgroundImageUrl)
        observeLanguages()
        binding.btnSave.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
    }


    // The sheet can only be closed through its own buttons.
    override fun setupDialog(dialog: Dialog, style: Int) {
        // When the dialog is already showing, the parent setup is skipped, but the non-cancel
        // flags below are still applied in both cases.
        if (!dialog.isShowing) {
            super.setupDialog(dialog, style)
        }
        isCancelable = false
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    private val languageObserver = Observer<List<Language>> { languages ->
        AppLogger.d("languages : $languages")
        // A null or empty list closes the sheet, since there would be nothing to choose.
        if (languages.isNullOrEmpty()) {
            dismiss()
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                // If no user is found, no checkboxes are built and the sheet stays open with an
                // empty list.
                val userCheck: User? = viewModel.getUser()
                AppLogger.d("userCheck : $userCheck")
                if (userCheck != null) {
                    // View changes must happen on the main thread, so only the inflation and list
                    // building switch back from IO.
                    withContext(Dispatchers.Main) {
                        // Clearing first makes a repeated emission replace the checkboxes instead
                        // of appending duplicates.
                        binding.linearLang.removeAllViews()
                        languages.forEach {
                            val checkBox =
                                layoutInflater.inflate(R.layout.layout_checkbox, binding.linearLang, false) as CheckBox
                            checkBox.text = it.displayName
                            // The key travels in the tag; `onClick` reads it back with a cast to
                            // String.
                            checkBox.tag = it.key
                            binding.linearLang.addView(checkBox)

                            // For example, with saved preferences ["en", "hi"] and languages en
                            // and fr, only the en box starts ticked.
                            if (userCheck.languagePreferences.contains(it.key)) {
                                checkBox.isChecked = true
                            }
                        }
                    }
                }
            }
        }
    }

    private fun observeLanguages() {
        // Tying the observer to `viewLifecycleOwner` stops updates once the sheet's view is
        // destroyed.
        viewModel.languages.observe(viewLifecycleOwner, languageObserver)
    }

    /**
     * For save the users choice of languages.
     */
    private val saveObserver = Observer<Resource<User>> {
        // Any status other than SUCCESS or ERROR, such as an in-progress state, is ignored.
        when (it.status) {
            Resource.Status.SUCCESS -> {
                AppLogger.d("SUCCESS")
                // A success result with null data leaves the sheet open and changes nothing.
                it.data?.let { usersData ->
                    repository.setLanguage(usersData.languagePreferences)
                    // Resets the view model's update flag and marks the dashboard for a refresh
                    // elsewhere.
                    viewModel.userUpdated.value = false
                    preferences.isRefreshDashboard = true
                    dismiss()
                }
            }

            Resource.Status.ERROR -> {
                Toast.makeText(requireContext(), "Unable to save your preferences.", Toast.LENGTH_SHORT).show()
                Log.v("getImageProfile", "....." + it.message)
                // The sheet closes on failure as well, so the user's previous preferences remain.
                dismiss()
            }

            else -> {
            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == binding.btnSave.id) {
            AppLogger.d("LanguageDialogFragment save clicked...")
            val checkedList = ArrayList<String>()
            // Every child of `linearLang` is cast to CheckBox, because the observer only adds
            // checkboxes there.
            binding.linearLang.forEach {
                if ((it as CheckBox).isChecked) {
                    checkedList.add(it.tag as String)
                }
            }
            if (checkedList.isNotEmpty()) {
                // With a `userDbId` of 0, no update is sent and the sheet stays open, yet both
                // tracking calls below still run.
                if (preferences.userDbId != 0) {
                    viewModel.updateUserPref(preferences.userDbId, checkedList)
                    // Registering the same observer with the same owner again on a later click is
                    // ignored by LiveData, so only one observer is active.
                    viewModel.result.observe(viewLifecycleOwner, saveObserver)
                }
                // The list's toString gives a bracketed form, for example "[en, hi]".
                trackLanguagePreference(checkedList.toString())
                repository.trackEvent(LanguagePreferenceEvent.build("language_dialog_page",checkedList.toString()))
            } else {
                Toast.makeText(requireContext(), "Make selection.", Toast.LENGTH_SHORT).show()
            }
        }
        // This is a separate check, so a click on Save never reaches it.
        if (v.id == binding.btnCancel.id) {
            dismiss()
        }

    }
    private fun trackLanguagePreference(languagePref:String) {
        // Only errors while building the body are caught and logged; the launched request runs
        // outside this try and catches its own errors.
        try {
            val data = JSONObject()
            data.put("is_anonymous",preferences.isAnonymous)
            data.put("lang_pref",languagePref)
            data.put("page_source","language_dialog_page")
            val body = JSONObject()
            // The event name is sent upper-cased, as "LANG_PREFERENCE".
            body.put("event_name", "lang_preference".uppercase())
            body.put("platform", "android")
            body.put("user_id", preferences.userFirebaseId)
            body.put("data", data)

            val analyticsBody = body.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
            // This scope is not tied to the fragment, so the request can finish after the sheet is
            // dismissed.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    viewModel.authRepository.sendAnalyticsEvents(analyticsBody).run {
                        AppLogger.d("Analytics Event  response..lang_preference......$this")
                    }
                } catch (e: Exception) {
                    AppLogger.d("Analytics response..lang_preference...Exception...$e")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.d("Analytics response..lang_preference...Exception...$e")
        }
    }
}
