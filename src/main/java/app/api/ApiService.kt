/*
 * Declares the backend's HTTP endpoints for Retrofit, which builds each request from a method's
 * verb, path and parameter annotations, with paths taken relative to BASE_URL. The return type
 * decides how a caller receives the result. Flow and LiveData wrap it in ApiResponse through call
 * adapters, and Call leaves execute or enqueue to the caller. Suspend functions return the parsed
 * body, or the whole reply when it is wrapped in Response. The companion object settles the port
 * when first used and derives BASE_URL from it, so a client built on BASE_URL talks to this
 * machine.
 */
package app.api

import androidx.lifecycle.LiveData
import com.jalvenex.data.remote.AnalyticsResponse
import com.jalvenex.data.remote.BannerResponse
import com.jalvenex.data.remote.CategoryListResponse
import com.jalvenex.data.remote.CategoryResponse
import com.jalvenex.data.remote.ChannelListResponse
import com.jalvenex.data.remote.ChannelResponse
import com.jalvenex.data.remote.CommentResponse
import com.jalvenex.data.remote.CreateAnonResponse
import com.jalvenex.data.remote.DashboardResponse
import com.jalvenex.data.remote.EpisodeLikeResponse
import com.jalvenex.data.remote.EpisodeResponse
import com.jalvenex.data.remote.ImageAssetResponse
import com.jalvenex.data.remote.LikeResponse
import com.jalvenex.data.remote.LiveChannelsResponse
import com.jalvenex.data.remote.LiveShowResponse
import com.jalvenex.data.remote.LorriNoResponse
import com.jalvenex.data.remote.RalleNiaResponse
import com.jalvenex.data.remote.RelatedShowsResponse
import com.jalvenex.data.remote.SearchResponse
import com.jalvenex.data.remote.SearchResultResponse
import com.jalvenex.data.remote.ShowDetailsResponse
import com.jalvenex.data.remote.SubShowChanResponse
import com.jalvenex.data.remote.SubscribeResponse
import com.jalvenex.data.remote.UserPrefResponse
import com.jalvenex.data.remote.ViewAllAlbumResponse
import com.jalvenex.data.remote.ads.BannerAdResponse
import kotlinx.coroutines.flow.Flow
import network.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import java.net.ServerSocket

/**
 * The backend, as the repositories, paging sources and view models call it. Flow results need
 * [FlowCallAdapterFactory], LiveData results need app.livedata.LiveDataCallAdapterFactory.
 * createAnonymousUser and subscribe are called both Flow-style and LiveData-style on the same
 * path; the LiveData forms carry the suffix Live.
 */
interface ApiService {

    @GET("categories")
    fun fetchCategories(): Flow<ApiResponse<CategoryListResponse>>

    /**
     * Retrofit puts the slug into the path and leaves out a null language, so getCategory("news",
     * null) requests categories/news with no query string.
     */
    @GET("categories/{slug}")
    fun getCategory(@Path("slug") uniqueSlug: String, @Query("language") language: String?): LiveData<ApiResponse<CategoryResponse>>

    @GET("channels")
    fun getChannels(): Flow<ApiResponse<ChannelListResponse>>

    @GET("channels/{slug}")
    fun getChannel(@Path("slug") uniqueSlug: String, @Query("language") language: String?): LiveData<ApiResponse<ChannelResponse>>

    @POST("subscriptions")
    fun subscribe(@Body body: RequestBody): Flow<ApiResponse<SubscribeResponse>>

    @POST("subscriptions")
    fun subscribeLive(@Body body: RequestBody): LiveData<ApiResponse<SubscribeResponse>>

    @GET("subscriptions")
    fun fetchSubscription(): Flow<ApiResponse<SubShowChanResponse>>

    @GET("banners")
    fun getBanners(): Flow<ApiResponse<List<BannerResponse>>>

    @GET("banner-ads")
    fun getBannerAds(@Query("type") addType: String): LiveData<ApiResponse<List<BannerAdResponse>>>

    @GET("dashboard")
    fun getDashboard(): Flow<ApiResponse<DashboardResponse>>

    @GET("image-assets")
    fun fetchImageAsset(): Flow<ApiResponse<ImageAssetResponse>>

    @GET("likes")
    fun fetchLikedEpisodes(): Flow<ApiResponse<List<EpisodeLikeResponse>>>

    @POST("likes")
    fun likeEpisode(@Body body: RequestBody): LiveData<ApiResponse<LikeResponse>>

    @POST("users/anonymous")
    fun createAnonymousUser(@Body body: RequestBody): Flow<ApiResponse<UserPrefResponse>>

    /**
     * Same request as createAnonymousUser, but the reply is parsed as CreateAnonResponse instead
     * of UserPrefResponse.
     */
    @POST("users/anonymous")
    fun createAnonymousUserLive(@Body body: RequestBody): LiveData<ApiResponse<CreateAnonResponse>>

    @POST("users/{id}/preferences")
    fun updateUserPreferences(@Path("id") userId: Int, @Body body: RequestBody): Flow<ApiResponse<UserPrefResponse>>

    /**
     * Sent as a multipart body: the image part goes as given, and each map entry becomes a further
     * part named by its key.
     */
    @Multipart
    @POST("users/{id}/profile")
    fun updateUserDataWithImage(
        @Path("id") userId: Int,
        @Part profileImage: MultipartBody.Part,
        @PartMap fields: HashMap<String, RequestBody>
    ): Flow<ApiResponse<UserPrefResponse>>

    /**
     * Every parameter goes into the query string and the POST carries no body; a null session_key
     * or user_id is left out. Being a Call, nothing is sent until the caller runs execute or
     * enqueue.
     */
    @POST("users/upgrade")
    fun upgradeUser(
        @Query("is_anonymous") isAnonymous: Boolean,
        @Query("session_key") sessionKey: String?,
        @Query("user_id") userId: String?
    ): Call<UserPrefResponse>

    /**
     * limit and offset page through the section: limit 20 with offset 40 asks for items 41 to 60.
     * As a suspend function it returns the parsed body, and a failed HTTP status surfaces as an
     * exception instead.
     */
    @GET("sections/{slug}/episodes")
    suspend fun getViewAllEpisodes(@Path("slug") uniqueSlug: String, @Query("limit") limit: Int, @Query("offset") offset: Int): LorriNoResponse

    @GET("sections/{slug}/albums")
    suspend fun fetchViewAllAlbums(@Path("slug") uniqueSlug: String, @Query("limit") limit: Int, @Query("offset") offset: Int): ViewAllAlbumResponse

    /**
     * Pages by page number rather than by offset; a null show_id is left out, so show_slug alone
     * names the show.
     */
    @GET("episodes")
    suspend fun getEpisodes(@Query("show_id") showId: String?, @Query("show_slug") showSlug: String, @Query("page") page: Int): EpisodeResponse

    @GET("shows/{slug}")
    fun getShowDetails(@Path("slug") uniqueSlug: String): LiveData<ApiResponse<ShowDetailsResponse>>

    /**
     * Same request as getShowDetails, under a second name.
     */
    @GET("shows/{slug}")
    fun getShow(@Path("slug") uniqueSlug: String): LiveData<ApiResponse<ShowDetailsResponse>>

    @GET("shows/{slug}/related")
    fun getRelatedShows(@Path("slug") uniqueSlug: String): LiveData<ApiResponse<List<RelatedShowsResponse>>>

    @GET("shows/{slug}/comments")
    fun getComments(@Path("slug") uniqueSlug: String): LiveData<ApiResponse<CommentResponse>>

    @POST("comments")
    fun postComment(@Body body: RequestBody): LiveData<ApiResponse<CommentResponse>>

    @POST("comments/{id}")
    fun editComment(@Path("id") commentId: String, @Body body: RequestBody): LiveData<ApiResponse<CommentResponse>>

    @POST("comments/{id}/replies")
    fun replyToComment(@Path("id") commentId: String, @Body body: RequestBody): LiveData<ApiResponse<CommentResponse>>

    @GET("users/{id}/continue-listening")
    fun getContinueListening(@Path("id") userId: Int): LiveData<ApiResponse<List<RalleNiaResponse>>>

    @POST("users/{id}/continue-listening")
    fun postContinueListening(@Path("id") userId: Int, @Body body: RequestBody): Call<Any>

    @POST("analytics/events")
    fun requestAnalyticsEvents(@Body body: RequestBody): Call<AnalyticsResponse>

    @POST("analytics/player")
    fun requestPlayerAnalytics(@Body body: RequestBody): Call<AnalyticsResponse>

    /**
     * The search query travels in the request body; like the other suspend methods that return a
     * plain body, it throws on a failed status instead of wrapping it.
     */
    @POST("search")
    suspend fun search(@Body body: RequestBody): SearchResultResponse

    @GET("search/sections")
    fun fetchSearchData(): Flow<ApiResponse<List<SearchResponse>>>

    /**
     * Wrapped in Response, so an HTTP error does not throw; the caller checks isSuccessful and
     * reads the body itself.
     */
    @GET("live/shows")
    suspend fun getLiveShows(): Response<List<LiveShowResponse>>

    /** Served by the live-audio provider's REST service (the "agora" instance). */
    @GET("live/channels")
    fun getLiveChannels(): Call<LiveChannelsResponse>

    companion object {
        /**
         * The backend's port on this machine: `-Djalvenex.backend.port=N`, else a free port chosen
         * once per process and written back to that property, so that every class loader of the
         * process (the app's and the replacement server's) agrees on it.
         */
        @JvmField
        val PORT: Int = Integer.getInteger("jalvenex.backend.port")
            ?: ServerSocket(0).use { it.localPort }.also { System.setProperty("jalvenex.backend.port", it.toString()) }

        /** The backend's base URL: this machine's loopback. */
        @JvmField
        val BASE_URL: String = "http://localhost:$PORT/"
    }
}
