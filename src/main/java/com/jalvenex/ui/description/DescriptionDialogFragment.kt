/*
 * Shows a bottom sheet with a show or episode title, icon and HTML description, all taken from the
 * DescriptionWrapper navigation argument. onCreateView inflates the layout, then onViewCreated
 * fills the views and wires the close icon. The binding only works once the view exists, so
 * populateViews must not run earlier. setupDialog turns off both cancel paths, leaving the close
 * icon as the sheet's way out.
 */
package com.jalvenex.ui.description

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import args.DescriptionFragmentArgs
import com.jalvenex.R
import app.ui.binding.BottomSheetDescriptionBinding
import app.viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.image.loadImage

class DescriptionDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private var wrapper: DescriptionWrapper? = null
    /**
     * The arguments are parsed on first access and cached. If the fragment was given no arguments
     * bundle, that first access throws IllegalStateException.
     */
    private val navArgsLazy: NavArgsLazy<DescriptionFragmentArgs> =
        NavArgsLazy(DescriptionFragmentArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }
    private val args: DescriptionFragmentArgs
        get() = navArgsLazy.value

    val binding by viewBinding(BottomSheetDescriptionBinding::bind)

    private fun populateViews() {
        wrapper = args.wrapper
        wrapper?.let {
            // For an empty or null trackName, the title shows just showName and lblAlbum keeps its
            // layout text. Otherwise, a trackId of 3 with a trackName of "Intro" fills the episode
            // string resource with "3" and "Intro", and showName moves to lblAlbum.
            if (it.trackName.isNullOrEmpty()) {
                binding.lblTitle.text = it.showName
            } else {
                binding.lblTitle.text = getString(R.string.episode_no_and_title,
                    it.trackId.toString(),
                    it.trackName)
                binding.lblAlbum.text = it.showName
            }
            binding.ivIcon.loadImage(it.icon, 0, 0)
            // The description is parsed as HTML markup, so tags in it render as styled text rather
            // than appearing literally.
            binding.lblDescription.text = Html.fromHtml(it.description)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.closeIcon.id -> dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_description, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
        binding.closeIcon.setOnClickListener(this)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.apply {
            // isCancelable on the fragment blocks dismissal by the back button, and
            // setCanceledOnTouchOutside blocks dismissal by tapping outside the sheet.
            this@DescriptionDialogFragment.isCancelable = false
            setCanceledOnTouchOutside(false)
        }
    }

}
