package imageloader.components

import coil.intercept.Interceptor
import coil.request.ImageRequest
import coil.request.ImageResult

/**
 * Runs [request] through [chain] and returns its result.
 */
suspend fun ExecuteChainContinuation(chain: Interceptor.Chain, request: ImageRequest): ImageResult =
    chain.proceed(request)
