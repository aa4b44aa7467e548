/*
 * Provides two argument-free actions for the login flow, a global one into the login screen and
 * one leading on from it, each an ActionOnlyNavDirections around a resource id.
 */
package app.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalvenex.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_loginFragment)

    /** From the login screen to the OTP screen; no arguments. */
    fun actionLoginFragmentToValidateOtpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_validateOtpFragment)
  }
}
