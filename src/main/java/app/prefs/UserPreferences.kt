package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Every setter writes through edit, which applies asynchronously, so a getter sees the new value
 * at once even before it reaches disk.
 */
class UserPreferences(private val prefs: SharedPreferences) {

    companion object {

        const val PREF_KEY_USER_TOKEN = "PREF_KEY_USER_TOKEN"
        const val PREF_KEY_USER_NAME = "PREF_KEY_USER_NAME"
        const val PREF_KEY_USER_PREF = "PREF_KEY_USER_PREF"
        const val PREF_KEY_REFRESH_DASHBOARD = "PREF_KEY_REFRESH_DASHBOARD"
        const val PREF_KEY_BACKGROUND_IMAGE_URL = "PREF_KEY_BACKGROUND_IMAGE_URL"
        const val PREF_KEY_BRANCH_CONTENT_ID = "PREF_KEY_BRANCH_CONTENT_ID"
        const val PREF_KEY_BRANCH_EXTRA_ID = "PREF_KEY_BRANCH_EXTRA_ID"
        const val PREF_KEY_BRANCH_NAV = "PREF_KEY_BRANCH_NAV"
        const val PREF_KEY_USER_FIREBASE_ID = "PREF_KEY_USER_FIREBASE_ID"
        const val PREF_KEY_DECORATION_URL = "PREF_KEY_DECORATION_URL"
        const val PREF_KEY_HOST_DB_ID = "PREF_KEY_HOST_DB_ID"
        const val PREF_KEY_USER_DB_ID = "PREF_KEY_USER_DB_ID"
        const val PREF_KEY_IS_ANONYMOUS = "PREF_KEY_IS_ANONYMOUS"
        const val PREF_KEY_LOGO_URL = "PREF_KEY_LOGO_URL"

    }

    fun clearAll(){
        // Removes every key in this preferences file, including any not declared below, so each
        // getter returns its default afterwards.
        prefs.edit().clear().apply()
    }

    // ===========================================================================================
    // Properties
    // ===========================================================================================

    /**
     * The user token
     * 사용자 토큰
     */
    var userToken: String?
        get() = prefs.getString(PREF_KEY_USER_TOKEN, null)
        set(value) {
            // Writing null removes the key, so the getter then returns null.
            prefs.edit {
                putString(
                    PREF_KEY_USER_TOKEN,
                    value
                )
            }
        }

    /**
     * The user name
     * 사용자 이름
     */
    var userName: String
        get() = prefs.getString(PREF_KEY_USER_NAME, "") ?: ""
        set(value) {
            prefs.edit {
                putString(
                    PREF_KEY_USER_NAME,
                    value
                )
            }
        }

    /**
     * Reads true when never written or after clearAll.
     */
    var isUserPref: Boolean
        get() = prefs.getBoolean(PREF_KEY_USER_PREF, true)
        set(value) {
            prefs.edit {
                putBoolean(
                    PREF_KEY_USER_PREF,
                    value
                )
            }
        }


    /**
     * Reads false when never written or after clearAll.
     */
    var isRefreshDashboard: Boolean
        get() = prefs.getBoolean(PREF_KEY_REFRESH_DASHBOARD, false)
        set(value) {
            prefs.edit {
                putBoolean(
                    PREF_KEY_REFRESH_DASHBOARD,
                    value
                )
            }
        }


    /**
     * 유저의 파이어베이스 id
     */
    var userFirebaseId: String
        get() = prefs.getString(PREF_KEY_USER_FIREBASE_ID, "0") ?: ""
        set(value) {
            // An unset id reads as "0", unlike the other string keys that read as empty.
            prefs.edit {
                putString(
                    PREF_KEY_USER_FIREBASE_ID,
                    value
                )
            }
        }



    /**
     * 배경 이미지 url
     */
    var backgroundImageUrl: String?
        get() = prefs.getString(PREF_KEY_BACKGROUND_IMAGE_URL, "")
        set(value) {
            // Writing null removes the key, after which the getter returns an empty string rather
            // than null.
            prefs.edit {
                putString(
                    PREF_KEY_BACKGROUND_IMAGE_URL,
                    value
                )
            }
        }

    /** The player screen's name for [backgroundImageUrl]. */
    val backgroundUrl: String?
        get() = backgroundImageUrl

    /**
     * 로고 이미지 url
     */
    var logoUrl: String?
        get() = prefs.getString(PREF_KEY_LOGO_URL, "")
        set(value) {
            prefs.edit {
                putString(
                    PREF_KEY_LOGO_URL,
                    value
                )
            }
        }

    /**
     * branch contentId
     */
    var branchContentId: String
        get() = prefs.getString(PREF_KEY_BRANCH_CONTENT_ID, "") ?: ""
        set(value) {
            prefs.edit {
                putString(
                    PREF_KEY_BRANCH_CONTENT_ID,
                    value
                )
            }
        }

    /**
     * branch extra id
     */
    var branchExtraId: String?
        get() = prefs.getString(PREF_KEY_BRANCH_EXTRA_ID, null)
        set(value) {
            // With a null default, a null written here reads back as null.
            prefs.edit {
                putString(
                    PREF_KEY_BRANCH_EXTRA_ID,
                    value
                )
            }
        }





    /**
     * branch nav
     */
    var branchNav: String
        get() = prefs.getString(PREF_KEY_BRANCH_NAV, "") ?: ""
        set(value) {
            prefs.edit {
                putString(
                    PREF_KEY_BRANCH_NAV,
                    value
                )
            }
        }

    /**
     * decoration url
     */
    var decorationUrl: String?
        get() = prefs.getString(PREF_KEY_DECORATION_URL, "")
        set(value) {
            prefs.edit {
                putString(
                    PREF_KEY_DECORATION_URL,
                    value
                )
            }
        }

    /**
     * host db id
     */
    var hostDbId: Int
        get() = prefs.getInt(PREF_KEY_HOST_DB_ID, 0)
        set(value) {
            // An unset id reads as 0, so it can't be told apart from a stored 0.
            prefs.edit {
                putInt(
                    PREF_KEY_HOST_DB_ID,
                    value
                )
            }
        }

    /**
     * 유저 db id
     */
    var userDbId: Int
        get() = prefs.getInt(PREF_KEY_USER_DB_ID, 0)
        set(value) {
            prefs.edit {
                putInt(
                    PREF_KEY_USER_DB_ID,
                    value
                )
            }
        }

    /** The user's id on the backend, as the continue-listening screen reads it: [userDbId]. */
    val userId: Int
        get() = userDbId

    /**
     * Whether the user is known to have no subscriptions, so the continue-listening screen shows
     * its empty-subscription layout without asking the backend; false until written.
     */
    var hasEmptySubscription: Boolean
        get() = prefs.getBoolean("PREF_KEY_HAS_EMPTY_SUBSCRIPTION", false)
        set(value) {
            prefs.edit { putBoolean("PREF_KEY_HAS_EMPTY_SUBSCRIPTION", value) }
        }

    /**
     * anonymous 인지 아닌지
     */
    var isAnonymous: Boolean
        get() = prefs.getBoolean(PREF_KEY_IS_ANONYMOUS, true)
        set(value) {
            // Reads true when never written or after clearAll, so a fresh or cleared store counts
            // as anonymous.
            prefs.edit {
                putBoolean(
                    PREF_KEY_IS_ANONYMOUS,
                    value
                )
            }
        }

    /** The system navigation bar's height in pixels, or 0 where the system declares none. */
    fun navigationBarHeight(): Int {
        val resources = android.content.res.Resources.getSystem()
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * The Dolby asset level the home screen reports for a signed-in user; 0 (never written) means
     * none, and the home screen then skips Dolby handling.
     */
    var dolbyAssets: Int
        get() = prefs.getInt("PREF_KEY_DOLBY_ASSETS", 0)
        set(value) {
            prefs.edit { putInt("PREF_KEY_DOLBY_ASSETS", value) }
        }

    /**
     * Whether the home screen still owes its one-time login prompt and permission request. Reads
     * true until setLoginDialog(false) is written, so a fresh install gets the prompt once.
     */
    val hasLoginDialog: Boolean
        get() = prefs.getBoolean("PREF_KEY_LOGIN_DIALOG", true)

    fun setLoginDialog(show: Boolean) {
        prefs.edit { putBoolean("PREF_KEY_LOGIN_DIALOG", show) }
    }

}
