package resource

/**
 * A value together with the state of its load: the repositories emit LOADING (with any stored
 * value), then SUCCESS or ERROR (with the stored value and the server's message).
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    enum class Status { SUCCESS, ERROR, LOADING }

    /** The error message, under the name some screens read it by. */
    val error: String?
        get() = message

    /** An ERROR's message as a throwable, for the crash reporter; null for other states. */
    val exception: Throwable?
        get() = if (status == Status.ERROR) Exception(message) else null

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(message: String?, data: T?): Resource<T> = Resource(Status.ERROR, data, message)

        @JvmStatic
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
