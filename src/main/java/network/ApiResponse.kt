package network

import retrofit2.Response

/**
 * The outcome of one backend call, as the Flow and LiveData call adapters deliver it: a success
 * with the decoded body, or an error with the HTTP status (-1 when no answer came) and the
 * error body or failure message.
 */
sealed class ApiResponse<T> {
    companion object {
        fun <T> create(response: Response<T>): ApiResponse<T> =
            if (response.isSuccessful) {
                ApiSuccessResponse(response.body())
            } else {
                val errorBody = response.errorBody()?.string()
                ApiErrorResponse(response.code(), if (errorBody.isNullOrEmpty()) response.message() else errorBody)
            }

        fun <T> create(error: Throwable): ApiResponse<T> = ApiErrorResponse(-1, error.message ?: error.toString())
    }
}

data class ApiSuccessResponse<T>(val body: T?) : ApiResponse<T>()

data class ApiErrorResponse<T>(val statusCode: Int, val body: String?) : ApiResponse<T>()
