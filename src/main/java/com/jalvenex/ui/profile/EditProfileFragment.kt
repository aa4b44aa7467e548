/*
 * The screen fills its fields from the stored user once its view exists, and copies a picked photo
 * into the app's cache. On save, it sends the trimmed field texts and that file to ProfileStore.
 * It then follows ProfileStore's saved result: loading shows the spinner, success pops back, and
 * an error shows a toast. The binding lives from onViewCreated to onDestroyView, and later code
 * reaches it only through the nullable field.
 */
package com.jalvenex.ui.profile

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.image.loadImage
import app.ui.binding.EditProfileBinding
import com.jalvenex.R
import com.jalvenex.data.db.entity.User
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource
import userprofile.ProfileStore
import java.io.File

/**
 * The edit-profile screen, opened from the profile header: the stored user's name, email, phone,
 * date of birth, city and gender, and a photo picked from the device. Save sends them to the
 * backend and goes back once the updated user is stored.
 */
class EditProfileFragment : Fragment(R.layout.fragment_edit_profile) {

    private val viewModel by viewModel<ProfileStore>()
    /**
     * Null outside the view's lifetime; the picker callback and save check it, so they skip view
     * work once the view is gone.
     */
    private var binding: EditProfileBinding? = null
    /**
     * Stays null until a photo is copied; save passes it as is, so null means no new photo.
     */
    private var imageFile: File? = null

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // One fixed name, so each pick overwrites the same cache file and only the latest
            // photo is kept.
            val file = File(requireContext().cacheDir, "profile_image")
            // If the stream cannot be opened, nothing is copied and imageFile keeps its earlier
            // value; a cancelled pick (null uri) likewise changes nothing.
            requireContext().contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
                imageFile = file
                binding?.imgProfile?.setImageURI(uri)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = EditProfileBinding.bind(view)
        this.binding = binding
        // Tied to the view's lifecycle, so the lookup is cancelled if the view goes first; a null
        // user leaves the fields as the layout set them.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getUser()?.let { showUser(it) }
        }
        binding.imgBack.setOnClickListener { findNavController().popBackStack() }
        binding.imgEdit.setOnClickListener { pickImage.launch("image/*") }
        view.findViewById<View>(R.id.btn_save).setOnClickListener { save() }
        viewModel.saved.observe(viewLifecycleOwner) { result ->
            binding.progressCircular.visibility = if (result.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            when (result.status) {
                // Success leaves the screen; an error keeps it so the user can try again, using
                // the server's message or a fallback string.
                Resource.Status.SUCCESS -> findNavController().popBackStack()
                Resource.Status.ERROR -> Toast.makeText(
                    requireContext(), result.message ?: getString(R.string.profile_not_saved), Toast.LENGTH_SHORT
                ).show()
                Resource.Status.LOADING -> {}
            }
        }
    }

    private fun showUser(user: User) = binding?.run {
        edtFname.setText(user.firstName)
        edtLname.setText(user.lastName)
        edtEmail.setText(user.email)
        edtPhoneNumber.setText(user.phoneNumber)
        edtAge.setText(user.dateOfBirth)
        spinCity.setText(user.city)
        spinGender.setText(user.gender)
        // An empty image path leaves the image view as it is instead of loading nothing.
        if (user.profileImage.isNotEmpty()) imgProfile.loadImage(user.profileImage, circleCrop = true)
    }

    private fun save() {
        val binding = binding ?: return
        // Every value is trimmed, so "  Ann " is sent as "Ann". An empty field is still sent, as
        // an empty string, not left out of the map.
        val fields = hashMapOf(
            "first_name" to binding.edtFname.text.toString().trim(),
            "last_name" to binding.edtLname.text.toString().trim(),
            "email" to binding.edtEmail.text.toString().trim(),
            "phone_number" to binding.edtPhoneNumber.text.toString().trim(),
            "date_of_birth" to binding.edtAge.text.toString().trim(),
            "city" to binding.spinCity.text.toString().trim(),
            "gender" to binding.spinGender.text.toString().trim()
        )
        viewModel.save(fields, imageFile)
    }

    override fun onDestroyView() {
        // Cleared before the base call, so no later callback reaches a view being torn down.
        binding = null
        super.onDestroyView()
    }
}
