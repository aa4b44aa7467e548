package app.livedata

import androidx.lifecycle.LiveData

/**
 * A [LiveData] that is given a `null` value when it is created.
 *
 * @param T The type of the data held by the receiver.
 */
class SingleValueLiveData<T> private constructor() : LiveData<T>() {
    init {
        postValue(null)
    }

    companion object {
        /**
         * Instantiates a new `SingleValueLiveData`
         *
         * @param <T> The type of data held by the new object
         * @return A new `LiveData` instance.
        </T> */
        fun <T> create(): LiveData<T> {
            // The constructor is private, so this factory is the only way to get an instance.
            return SingleValueLiveData()
        }

        fun <T> empty(): LiveData<T> = create()
    }
}
