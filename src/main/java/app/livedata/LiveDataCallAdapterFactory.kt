/*
 * Retrofit calls get for each service method's return type. Anything but LiveData gets null so
 * other adapters can take it, and LiveData of anything but ApiResponse<T> fails at setup. The
 * adapter reports T as the body type and wraps each Call in a LiveData that sends it on first
 * activation.
 */
package app.livedata

import androidx.lifecycle.LiveData
import network.ApiResponse
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets ApiService methods return `LiveData<ApiResponse<T>>`: the call is sent once, when the
 * LiveData first becomes active, and its outcome is posted as the value.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val outcomeType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(outcomeType) == ApiResponse::class.java && outcomeType is ParameterizedType) {
            "a LiveData result must be LiveData<ApiResponse<T>>"
        }
        // For LiveData<ApiResponse<User>> this is User, the type Retrofit's converter decodes the
        // body into.
        val bodyType = getParameterUpperBound(0, outcomeType)
        return object : CallAdapter<Any, LiveData<ApiResponse<Any>>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): LiveData<ApiResponse<Any>> = object : LiveData<ApiResponse<Any>>() {
                private val started = AtomicBoolean(false)

                override fun onActive() {
                    super.onActive()
                    // Later activations, from another observer or one that comes back, find the
                    // flag set, so each LiveData makes at most one request.
                    if (!started.compareAndSet(false, true)) return
                    call.enqueue(object : Callback<Any> {
                        override fun onResponse(call: Call<Any>, response: Response<Any>) {
                            // postValue works from whatever thread the callback runs on.
                            postValue(ApiResponse.create(response))
                        }

                        override fun onFailure(call: Call<Any>, t: Throwable) {
                            postValue(ApiResponse.create(t))
                        }
                    })
                }
            }
        }
    }
}
