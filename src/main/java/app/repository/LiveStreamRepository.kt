package app.repository

import app.api.ApiService
import com.jalvenex.data.remote.LiveChannelsResponse
import com.jalvenex.data.remote.LiveShowResponse
import retrofit2.Response

/**
 * The live tab's data: on-air and upcoming shows from the backend ([apiService]) and the open audio
 * channels from the live-audio provider ([liveService]).
 */
class LiveStreamRepository(private val apiService: ApiService, private val liveService: ApiService) {

    suspend fun getLiveShows(): Response<List<LiveShowResponse>> = apiService.getLiveShows()

    /** Blocks the calling thread until the provider answers. */
    fun getLiveChannels(): Response<LiveChannelsResponse> = liveService.getLiveChannels().execute()
}
