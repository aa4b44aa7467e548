// Stand-in for the MoEngage SDK's AppStatus (not served here).
package com.moengage.core.model

enum class AppStatus { INSTALL, UPDATE }
