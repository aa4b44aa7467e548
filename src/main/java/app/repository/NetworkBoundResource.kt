package app.repository

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.jalvenex.vo.Resource
import executors.AppExecutors
import network.ApiErrorResponse
import network.ApiResponse
import network.ApiSuccessResponse

/**
 * A value that is read from a local source and refreshed from the network: once observed, it
 * loads the local value, asks [shouldFetch], and if so fetches, saves the result on the disk
 * executor and serves the local value again. A failed fetch serves the local value with the error.
 */
abstract class NetworkBoundResource<ResultType, RequestType> @MainThread constructor(
    private val appExecutors: AppExecutors
) {
    private val result = MediatorLiveData<Resource<ResultType>>()

    init {
        result.value = Resource.Loading(null)
        val dbSource = loadFromDb()
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                fetch(dbSource)
            } else {
                result.addSource(dbSource) { newData -> setValue(Resource.Success(newData)) }
            }
        }
    }

    @MainThread
    private fun setValue(newValue: Resource<ResultType>) {
        if (result.value != newValue) result.value = newValue
    }

    private fun fetch(dbSource: LiveData<ResultType>) {
        val apiResponse = fetchFromNetwork()
        result.addSource(dbSource) { newData -> setValue(Resource.Loading(newData)) }
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            result.removeSource(dbSource)
            when (response) {
                is ApiSuccessResponse -> appExecutors.diskIO().execute {
                    saveCallResult(processResponse(response))
                    appExecutors.mainThread().execute {
                        result.addSource(loadFromDb()) { newData -> setValue(Resource.Success(newData)) }
                    }
                }
                is ApiErrorResponse -> result.addSource(dbSource) { newData ->
                    setValue(Resource.Error(Exception(response.body), newData))
                }
            }
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> = result

    protected open fun processResponse(response: ApiSuccessResponse<RequestType>): RequestType? = response.body

    protected abstract fun saveCallResult(item: RequestType?)

    protected abstract fun shouldFetch(data: ResultType?): Boolean

    protected abstract fun loadFromDb(): LiveData<ResultType>

    protected abstract fun fetchFromNetwork(): LiveData<ApiResponse<RequestType>>
}
