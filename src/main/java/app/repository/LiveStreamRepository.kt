package app.repository

import app.api.ApiService
import com.jalvenex.data.remote.LiveChannelsResponse
import com.jalvenex.data.remote.LiveShowResponse
import retrofit2.Response

/**
 * The live tab's data: the on-air and upcoming shows from the backend, and the rooms now open
 * from the live-audio provider's REST service (the "agora" ApiService).
 */
class LiveStreamRepository(private val apiService: ApiService, private val agoraService: ApiService) {

    suspend fun getLiveShows(): Response<List<LiveShowResponse>> = apiService.getLiveShows()

    /** Blocks the calling thread; called off the main thread. */
    fun getLiveChannels(): Response<LiveChannelsResponse> = agoraService.getLiveChannels().execute()
}
