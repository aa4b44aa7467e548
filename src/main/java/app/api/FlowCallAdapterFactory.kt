package app.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ApiResponse
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets [ApiService] methods return `Flow<ApiResponse<T>>`: each collection runs the call once, on
 * the collector's dispatcher, and emits its one outcome; a failure to reach the server is an
 * error outcome, not an exception.
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        val outcomeType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(outcomeType) == ApiResponse::class.java && outcomeType is ParameterizedType) {
            "a Flow result must be Flow<ApiResponse<T>>"
        }
        val bodyType = getParameterUpperBound(0, outcomeType)
        return object : CallAdapter<Any, Flow<ApiResponse<Any>>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Flow<ApiResponse<Any>> = flow {
                val outcome = try {
                    ApiResponse.create(call.clone().execute())
                } catch (e: Exception) {
                    ApiResponse.create<Any>(e)
                }
                emit(outcome)
            }
        }
    }
}
