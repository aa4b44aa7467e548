package imageloader.components

import n2.c_2
import app.params.h_2
import app.params.i_2

/**
 * Runs [request] through [chain] and returns its result.
 */
suspend fun ExecuteChainContinuation(chain: c_2, request: h_2): i_2 =
    chain.k(request)
