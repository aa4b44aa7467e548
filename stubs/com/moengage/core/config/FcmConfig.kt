// Stand-in for the MoEngage SDK's FcmConfig (not served here).
package com.moengage.core.config

class FcmConfig(val isRegistrationEnabled: Boolean, val isTokenRegistrationEnabled: Boolean)
