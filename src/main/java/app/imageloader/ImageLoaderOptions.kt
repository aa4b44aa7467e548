package app.imageloader

/**
 * Configuration for the image loader.
 */
data class ImageLoaderOptions(
    /**
     * Append the 'last modified' value to the file cache key.
     */
    val addLastModifiedToFileCacheKey: Boolean = true,

    /**
     * Whether the image loader launches its interceptor chain on the main thread.
     */
    val launchInterceptorChainOnMainThread: Boolean = true
)
