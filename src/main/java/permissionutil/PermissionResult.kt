package permissionutil

/**
 * How a runtime-permission request behaves. With [explainFirst], permissions for which the system
 * asks for an explanation are handed back as rationale instead of being asked for, so the screen
 * can explain them before it asks again.
 */
class PermissionOptions(val explainFirst: Boolean = false)

/** The user's answer for one permission. */
enum class PermissionAnswer { GRANTED, RATIONALE, DENIED }

/** The outcome of one request: every permission asked for, with its answer where one is known. */
class PermissionResult(val requestCode: Int, val asked: List<String>, val answers: Map<String, PermissionAnswer>)

/** Permissions that are granted. */
val PermissionResult.granted: List<String>
    get() = answers.filterValues { it == PermissionAnswer.GRANTED }.keys.toList()

/** Permissions that were refused but may be asked for again after an explanation. */
val PermissionResult.rationale: List<String>
    get() = answers.filterValues { it == PermissionAnswer.RATIONALE }.keys.toList()

/** Permissions that were refused for good ("don't ask again"); only the settings screen can grant them. */
val PermissionResult.denied: List<String>
    get() = answers.filterValues { it == PermissionAnswer.DENIED }.keys.toList()

/** True when every permission asked for is granted. */
val PermissionResult.isGranted: Boolean
    get() = granted.size == asked.size

/** True when some permission needs an explanation before it is asked for again. */
val PermissionResult.isRationale: Boolean
    get() = rationale.isNotEmpty()

/** True when every permission asked for is refused for good. */
val PermissionResult.isPermanentlyDenied: Boolean
    get() = asked.isNotEmpty() && denied.size == asked.size
