/*
 * Wraps the podcast API in two styles of call. Most reads and writes build a one-shot
 * NetworkBoundResource subclass and return its LiveData of Resource. The continue-listening post
 * and the analytics sends run a Retrofit call synchronously and return the raw Response. Every
 * resource subclass has the same shape: fetchFromNetwork picks the ApiService endpoint,
 * processResponse takes the response body, saveCallResult keeps it in a per-instance result field,
 * and loadFromDb returns that field through a small LiveData that reads it when it becomes active.
 * Each repository call creates a fresh resource, so nothing is cached between calls, and the
 * resources reach the API through the static getNetwork accessor.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import com.jalvenex.data.remote.AnalyticsResponse;
import com.jalvenex.data.remote.CategoryResponse;
import com.jalvenex.data.remote.ChannelResponse;
import com.jalvenex.data.remote.CommentResponse;
import com.jalvenex.data.remote.RalleNiaResponse;
import com.jalvenex.data.remote.CreateAnonResponse;
import com.jalvenex.data.remote.LikeResponse;
import com.jalvenex.data.remote.RelatedShowsResponse;
import com.jalvenex.data.remote.ShowDetailsResponse;
import com.jalvenex.data.remote.SubscribeResponse;
import com.jalvenex.data.remote.ads.BannerAdResponse;
import com.jalvenex.vo.Resource;

import executors.AppExecutors;
import app.api.ApiService;
import app.livedata.SingleValueLiveData;
import logging.AppLogger;
import network.ApiResponse;
import network.ApiSuccessResponse;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.koin.java.KoinJavaComponent;

import retrofit2.Response;

public final class PodcastRepository {
    /**
     * The API client used by every resource and every synchronous call; the nested resources read
     * it through getNetwork with the repository they hold.
     */
    private final ApiService network;
    /**
     * Koin's inject returns a Lazy, so the container lookup for AppExecutors happens on the first
     * getValue in getExecutors, not when the repository is constructed.
     */
    private final Lazy<AppExecutors> executors;

    public PodcastRepository(ApiService network) {
        this.network = network;
        this.executors = KoinJavaComponent.inject(AppExecutors.class);
    }

    /**
     * The string goes to CreateAnonResource, whose constructor wraps it in a JSON body before
     * anything is sent; the returned LiveData comes from asLiveData on that new resource.
     */
    public LiveData<Resource<CreateAnonResponse>> createAnonymousUser(final String it) {
        return new PodcastRepository.CreateAnonResource(this, it, PodcastRepository.this.getExecutors()).asLiveData();
    }

    /**
     * Reply and edit share CommentResource; with its edit flag left false, fetchFromNetwork calls
     * replyToComment with this id and body.
     */
    public LiveData<Resource<CommentResponse>> replyToComment(String commentId, RequestBody data) {
        return new PodcastRepository.CommentResource(this, commentId, data, PodcastRepository.this.getExecutors()).asLiveData();
    }

    /** Replaces the text of the comment with commentId by the message in data. */
    public LiveData<Resource<CommentResponse>> editComment(String commentId, RequestBody data) {
        // edit is read inside fetchFromNetwork, so it is set on the fresh resource before
        // asLiveData hands it out; left false, the same arguments would be sent as a reply rather
        // than an edit.
        PodcastRepository.CommentResource resource = new PodcastRepository.CommentResource(this, commentId, data, getExecutors());
        resource.edit = true;
        return resource.asLiveData();
    }


    /**
     * The slug and language go unchanged to ApiService.getCategory; getChannel below does the same
     * with the channel endpoint.
     */
    public LiveData<Resource<CategoryResponse>> getCategory(String uniqueSlug, String language) {
        return new PodcastRepository.CategoryResource(this, uniqueSlug, language, PodcastRepository.this.getExecutors()).asLiveData();
    }

    public LiveData<Resource<ChannelResponse>> getChannel(String uniqueSlug, String language) {
        return new PodcastRepository.ChannelResource(this, uniqueSlug, language, PodcastRepository.this.getExecutors()).asLiveData();
    }

    public LiveData<Resource<CommentResponse>> getComments(String uniqueSlug) {
        return new PodcastRepository.CommentsResource(this, uniqueSlug, PodcastRepository.this.getExecutors()).asLiveData();
    }

    /**
     * The list is exposed through a LiveData with a wildcard element type; RelatedShowsResource
     * shows the raw casts this needs.
     */
    public LiveData<Resource<List<RelatedShowsResponse>>> getRelatedShows(String uniqueSlug) {
        return new PodcastRepository.RelatedShowsResource(this, uniqueSlug, PodcastRepository.this.getExecutors()).asLiveData();
    }

    /**
     * getShowDetails and getShow yield the same response type but go through separate resource
     * classes that call different ApiService methods.
     */
    public LiveData<Resource<ShowDetailsResponse>> getShowDetails(String uniqueSlug) {
        return new PodcastRepository.ShowDetailsResource(this, uniqueSlug, PodcastRepository.this.getExecutors()).asLiveData();
    }

    public LiveData<Resource<ShowDetailsResponse>> getShow(String uniqueSlug) {
        return new PodcastRepository.ShowResource(this, uniqueSlug, PodcastRepository.this.getExecutors()).asLiveData();
    }

    /**
     * The int user id is the only input; RalleNiaResource passes it to
     * ApiService.getContinueListening.
     */
    public LiveData<Resource<List<RalleNiaResponse>>> getContinueListening(int userId) {
        return new PodcastRepository.RalleNiaResource(this, userId, PodcastRepository.this.getExecutors()).asLiveData();
    }


    /**
     * Builds the like body here and hands the finished RequestBody to LikeResource. Any exception
     * from JSONObject.put, including the checked JSONException, is rethrown unchanged through
     * sneakyThrow, so callers can receive it although the method declares none.
     */
    public LiveData<Resource<LikeResponse>> likeEpisode(String episodeId, boolean dislike) {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("episode_slug", episodeId);
            // dislike is written only when true; false leaves the key out entirely. Example:
            // ("ep-1", true) gives {"episode_slug":"ep-1","dislike":true}, while ("ep-1", false)
            // gives just {"episode_slug":"ep-1"}.
            if (dislike)
                jsonObject.put("dislike", dislike);

            // The media type passed to create labels the body as UTF-8 JSON; the same construction
            // is used in postContinueListening and CreateAnonResource.
            final RequestBody requestBody = RequestBody.Companion
                    .create(jsonObject.toString(),
                            MediaType.Companion.get("application/json; charset=utf-8"));
            AppLogger.instance.log("getLikes checked : " + episodeId + " and request = " + requestBody.toString());

            return new PodcastRepository.LikeResource(this, requestBody, PodcastRepository.this.getExecutors()).asLiveData();
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw keyword lets the compiler see that the
            // method ends here without a return value.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The body is passed through exactly as the caller built it; SubscribeResource sends it with
     * subscribeLive.
     */
    public LiveData<Resource<SubscribeResponse>> subscribe(RequestBody data) {
        return new PodcastRepository.SubscribeResource(this, data, PodcastRepository.this.getExecutors()).asLiveData();
    }

    /**
     * As with subscribe, the caller builds the body; PostCommentResource sends it with
     * ApiService.postComment.
     */
    public LiveData<Resource<CommentResponse>> postComment(RequestBody data) {
        return new PodcastRepository.PostCommentResource(this, data, PodcastRepository.this.getExecutors()).asLiveData();
    }

    /**
     * Unlike the LiveData methods, this runs the request on the calling thread: Retrofit's execute
     * blocks until the server answers, so it must not be called from the main thread. A network
     * failure surfaces as IOException and a bad put as JSONException, while an HTTP error status
     * comes back as a Response instead of an exception.
     */
    public final Response<Object> postContinueListening(int userId, String showSlug,
                                                        String epSlug, long progress) throws IOException, JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("show_slug", showSlug);
        jsonObject.put("episode_slug", epSlug);
        // progress is written as a JSON number with no conversion. Example: (7, "show-a", "ep-3",
        // 125000) sends {"show_slug":"show-a","episode_slug":"ep-3","playhead_position":125000}
        // with 7 passed as the userId argument.
        jsonObject.put("playhead_position", progress);
        RequestBody request = RequestBody.Companion
                .create(jsonObject.toString(),
                        MediaType.Companion.get("application/json; charset=utf-8"));

        Response<Object> response = this.network.postContinueListening(userId, request).execute();

        return response;
    }

    /**
     * Also synchronous, but checked failures such as IOException are rethrown through sneakyThrow
     * instead of being declared. Because Java refuses a catch of a checked exception that the try
     * block does not declare, callers can only handle them through a broader type such as
     * Exception.
     */
    public final Response<AnalyticsResponse> sendAnalyticsEvents(RequestBody request) {
        try {
            Response<AnalyticsResponse> response = this.network.requestAnalyticsEvents(request).execute();

            return response;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /** The name that the main and login screens post their analytics events under. */
    public final Response<AnalyticsResponse> postEvent(RequestBody request) {
        return sendAnalyticsEvents(request);
    }

    /** The name that the player screen sends its analytics events under. */
    public final Response<AnalyticsResponse> sendEvent(RequestBody request) {
        return sendAnalyticsEvents(request);
    }

    /**
     * add_type goes unchanged to ApiService.getBannerAds through BannerAdsResource.
     */
    public LiveData<Resource<List<BannerAdResponse>>> getBannerAds(String add_type) {
        return new PodcastRepository.BannerAdsResource(this, add_type, PodcastRepository.this.getExecutors()).asLiveData();
    }

    /**
     * Same synchronous pattern as sendAnalyticsEvents but on requestPlayerAnalytics, and it
     * declares IOException instead of hiding it, so callers must catch or pass it on.
     */
    public final Response<AnalyticsResponse> sendPlayerAnalytics(RequestBody request) throws IOException {
        Response<AnalyticsResponse> response = this.network.requestPlayerAnalytics(request).execute();

        return response;
    }


    /**
     * Every resource constructor receives executors from here; Lazy.getValue does the lookup once
     * and returns the same instance on later calls.
     */
    private AppExecutors getExecutors() {
        return this.executors.getValue();
    }

    /**
     * Nested resources call this with their stored repository to get the client; it returns the
     * field as is, with no checks.
     */
    public static final ApiService getNetwork(PodcastRepository repository) {
        return repository.network;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at runtime and the original
        // Throwable is thrown as it was; the caller's inferred T lets the compiler treat the call
        // as throwing nothing checked.
        throw (T) thrown;
    }


    /**
     * Builds its JSON body once in the constructor and reuses it on every fetch, so a repeated
     * fetch sends the same body.
     */
    public static final class CreateAnonResource extends NetworkBoundResource<CreateAnonResponse, CreateAnonResponse> {
        /**
         * Null until saveCallResult runs; while it is null, loadFromDb returns an empty source
         * instead of a CreateAnonLiveData.
         */
        private CreateAnonResponse result;
        private final RequestBody requestBody;
        /**
         * Kept beside requestBody; after construction only requestBody is read, by
         * fetchFromNetwork.
         */
        private final JSONObject requestJson;

        final PodcastRepository repository;
        final String firebaseUserUuid;

        CreateAnonResource(PodcastRepository repository, String firebaseUserUuid, AppExecutors appExecutors) {
            super(appExecutors);
            this.repository = repository;
            this.firebaseUserUuid = firebaseUserUuid;

            // JSONObject.put declares the checked JSONException, which this constructor does not
            // declare; sneakyThrow rethrows it unchanged, so a failure here aborts construction of
            // the resource.
            try {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("firebase_user_uuid", firebaseUserUuid);
                final Unit unit = Unit.INSTANCE;
                requestJson = jsonObject;
                final RequestBody body = RequestBody.Companion
                        .create(this.requestJson.toString(),
                                MediaType.Companion.get("application/json; charset=utf-8"));
                requestBody = body;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        @Override
        protected LiveData<ApiResponse<CreateAnonResponse>> fetchFromNetwork() {
            // ApiService already returns the call as LiveData of ApiResponse, so no Retrofit Call
            // is executed directly here.
            return getNetwork(this.repository).createAnonymousUserLive(this.requestBody);
        }

        @Override
        protected LiveData<CreateAnonResponse> loadFromDb() {
            // The raw LiveData casts let the two branches, SingleValueLiveData's empty source and
            // the inner class, be returned as one type. Example: before any save, result is null
            // and the empty source comes back; once saveCallResult has stored a response, a
            // CreateAnonLiveData over this resource is returned and reports that response on
            // activation.
            return this.result == null ? (LiveData) SingleValueLiveData.Companion.empty() : (LiveData) (new CreateAnonResource.CreateAnonLiveData(this));
        }

        @Override
        protected CreateAnonResponse processResponse(ApiSuccessResponse<CreateAnonResponse> response) {
            // The body is taken as is; no mapping or validation happens between the network and
            // the result field.
            return response.getBody();
        }

        @Override
        protected void saveCallResult(CreateAnonResponse item) {
            // The only storage step: the value lives in memory for as long as this resource
            // instance does.
            this.result = item;
        }

        @Override
        protected boolean shouldFetch(CreateAnonResponse data) {
            // Answers true for any argument, null included, so the stored data never decides
            // against fetching.
            return true;
        }

        /**
         * Holds the resource rather than a copy of its result, so a value saved after this object
         * is built is still seen.
         */
        public final class CreateAnonLiveData extends LiveData<CreateAnonResponse> {
            final CreateAnonResource resource;

            CreateAnonLiveData(CreateAnonResource resource) {
                this.resource = resource;
            }

            /**
             * The result is read when onActive() runs, not when this LiveData is built, so it reflects
             * the field as it stands at that moment.
             */
            @Override
            protected void onActive() {
                super.onActive();
                this.setValue(CreateAnonResource.getResult(this.resource));
            }
        }

        /**
         * Static accessor the inner LiveData uses to read the private field; it returns the
         * current value, which may still be null.
         */
        public static final CreateAnonResponse getResult(CreateAnonResource resource) {
            return resource.result;
        }
    }

    /**
     * One class serves both reply and edit; the edit flag chooses the endpoint at fetch time, and
     * the stored result is a CommentResponse either way.
     */
    public static final class CommentResource extends NetworkBoundResource<CommentResponse, CommentResponse> {
        private CommentResponse result;

        final PodcastRepository repository;
        final String commentId;
        final RequestBody data;
        /** Set before the resource is observed: the request is an edit of the comment instead. */
        boolean edit;

        CommentResource(PodcastRepository repository, String commentId, RequestBody data, AppExecutors appExecutors) {
            super(appExecutors);
            this.repository = repository;
            this.commentId = commentId;
            this.data = data;
        }

        @Override
        protected LiveData<ApiResponse<CommentResponse>> fetchFromNetwork() {
            // Both endpoints take the same commentId and body; edit true calls editComment,
            // otherwise replyToComment. The flag is read on each call, so a fetch made after the
            // flag changes uses the new endpoint.
            return edit ? getNetwork(repository).editComment(commentId, data) : getNetwork(this.repository).replyToComment(this.commentId, this.data);
        }

        @Override
        protected LiveData<CommentResponse> loadFromDb() {
            // Same null check as the other resources: an empty source until a response is saved,
            // then a CommentLiveData over this instance.
            return this.result == null ? (LiveData) SingleValueLiveData.Companion.empty() : (LiveData) (new PodcastRepository.CommentResource.CommentLiveData(this));
        }

        @Override
        protected CommentResponse processResponse(ApiSuccessResponse<CommentResponse> response) {
            return response.getBody();
        }

        @Override
        protected void saveCallResult(CommentResponse item) {
            this.result = item;
        }

        @Override
        protected boolean shouldFetch(CommentResponse data) {
            return true;
        }

        /**
         * Reads through the resource, so a result saved later is picked up the next time it
         * becomes active.
         */
        public final class CommentLiveData extends LiveData<CommentResponse> {
            final CommentResource resource;

            CommentLiveData(CommentResource resource) {
                this.resource = resource;
            }

            @Override
            protected void onActive() {
                super.onActive();
                // LiveData calls onActive on the main thread, where setValue is allowed, so
                // postValue is not needed here.
                this.setValue(CommentResource.getResult(this.resource));
            }
        }

        public static final CommentResponse getResult(CommentResource resource) {
            return resource.result;
        }
    }

    /**
     * Category and channel resources differ only in the endpoint; both pass slug and language
     * straight through to it.
     */
    public static final class CategoryResource extends NetworkBoundResource<CategoryResponse, CategoryResponse> {

        private CategoryResponse result;
        final PodcastRepository repository;
        final String uniqueSlug;
        final String language;

        CategoryResource(PodcastRepository repository, String uniqueSlug, String language, AppExecutors appExecutors) {
            super(appExecutors);
            this.repository = repository;
            this.uniqueSlug = uniqueSlug;
            this.language = language;
        }

        @Override
        protected LiveData<ApiResponse<CategoryResponse>> fetchFromNetwork() {
            // The slug and language given to getCategory in the repository arrive here unchanged.
            return getNetwork(this.repository).getCategory(this.uniqueSlug, this.language);
        }

        @Override
        protected LiveData<CategoryResponse> loadFromDb() {
            return this.result == null ? (LiveData) SingleValueLiveData.Companion.empty() : (LiveData) (new PodcastRepository.CategoryResource.CategoryLiveData(this));
        }

        @Override
        protected CategoryResponse processResponse(ApiSuccessResponse<CategoryResponse> response) {
            return response.getBody();
        }

        @Override
        protected void saveCallResult(CategoryResponse item) {
            this.result = item;
        }

        @Override
        protected boolean shouldFetch(CategoryResponse data) {
            return true;
        }

        public final class CategoryLiveData extends LiveData<CategoryResponse> {
            final CategoryResource resource;

            CategoryLiveData(CategoryResource resource) {
                this.resource = resource;
            }

            @Override
            protected void onActive() {
                super.onActive();
                this.setValue(CategoryResource.getResult(this.resource));
            }
        }

        public static final CategoryResponse getResult(CategoryResource resource) {
            return resource.result;
        }
    }

    /**
     * Same pattern as CategoryResource, calling ApiService.getChannel with the same two arguments.
     */
    public static final class ChannelResource extends NetworkBoundResource<ChannelResponse, ChannelResponse> {

        private ChannelResponse result;
        final PodcastRepository repository;
        final String uniqueSlug;
        final String language;

        ChannelResource(PodcastRepository repository, String uniqueSlug, String language, AppExecutors appExecutors) {
            super(appExecutors);
            this.repository = repository;
            this.uniqueSlug = uniqueSlug;
            this.language = language;
        }

        @Override
        protected LiveData<ApiResponse<ChannelResponse>> fetchFromNetwork() {
            return getNetwork(this.repository).getChannel(this.uniqueSlug, this.language);
        }

        @Override
        protected LiveData<ChannelResponse> loadFromDb() {
            // ChannelLiveData is named without the outer prefix here; it resolves to the nested
            // class declared below.
            return this.result == null ? (LiveData) SingleValueLiveData.Companion.empty() : (LiveData) (new ChannelLiveData(this));
        }


        @Override
        protected ChannelResponse processResponse(ApiSuccessResponse<ChannelResponse> response) {
            return response.getBody();
        }

        @Override
        protected void saveCallResult(ChannelResponse item) {
            this.result = item;
        }

        @Override
        protected boolean shouldFetch(ChannelResponse data) {
            return true;
        }

        /**
         * Declared before the inner LiveData, unlike the other resources, but it returns the
         * current field in the same way.
         */
        public static final ChannelResponse getResult(ChannelResource resource) {
            return resource.result;
        }

        public final class ChannelLiveData extends LiveData<ChannelResponse> {
            final ChannelResource resource;

            ChannelLiveData(ChannelResource resource) {
                this.resource = resource;
            }

            @Override
            protected void onActive() {
                super.onActive();
                this.setValue(ChannelResource.getResult(this.resource));
            }
        }
    }

    /**
     * Loads the comments for a slug, while CommentResource and PostCommentResource send comments;
     * all three store a CommentResponse.
     */
    public static final class CommentsResource extends NetworkBoundResource<CommentResponse, CommentResponse> {

        private CommentResponse result;

        final PodcastRepository repository;
        final String uniqueSlug;

        CommentsResource(PodcastRepository repository, String uniqueSlug, AppExecutors appExecutors) {
            super(appExecutors);
            this.repository = repository;
            this.uniqueSlug = uniqueSlug;

        }

        @Override
        protected LiveData<ApiResponse<CommentResponse>> fetchFromNetwork() {
            // The slug is the only input; no body is sent, unlike the other comment resources.
            return getNetwork(this.repository).getComments(this.uniqueSlug);
        }

        @Override
        protected LiveData<CommentResponse> loadFromDb() {
            return this.result == null ? (LiveData) SingleValueLiveData.Companion.empty() : (LiveData) (new PodcastRepository.CommentsResource.CommentsLiveData(this));
        }

        @Override
        protected CommentResponse processResponse(ApiSuccessResponse<CommentResponse> response) {
            return response.getBody();
        }

        @Override
        protected void saveCallResult(CommentResponse item) {
            this.result = item;
        }

        @Override
        protected boolean shouldFetch(CommentResponse data) {
            return true;
        }

        public final class CommentsLiveData extends LiveData<CommentResponse> {
            final CommentsResource resource;

            CommentsLiveData(CommentsResource resource) {
                this.resource = resource;
            }

            @Override
            protected void onActive() {
                super.onActive();
                this.setValue(CommentsResource.getResult(this.resource));
            }
        }

        public static final CommentResponse getResult(CommentsResource resource) {
            return resource.result;
        }
    }

    /**
     * Generic over List<RelatedShowsResponse>, but its LiveData holds List<? extends
     * RelatedShowsResponse>, which Java does not treat as the same type; the raw casts in
     * loadFromDb and getResult bridge the two.
     */
    public static final class RelatedShowsResource extends NetworkBoundResource<List<RelatedShowsResponse>, List<RelatedShowsResponse>> {

        private List<RelatedShowsResponse> result;
        final PodcastRepository repository;
        final String uniqueSlug;

        RelatedShowsResource(PodcastRepository repository, String uniqueSlug, AppExecutors appExecutors) {
            super(appExecutors);
            this.repository = repository;
            this.uniqueSlug = uniqueSlug;

        }

        @Override
        protected LiveData<ApiResponse<List<RelatedShowsResponse>>> fetchFromNetwork() {
            return getNetwork(this.repository).getRelatedShows(this.uniqueSlug);
        }

        @Override
        protected LiveData<List<RelatedShowsResponse>> loadFromDb() {
            // Without the raw cast, RelatedShowsLiveData could not be returned as
            // LiveData<List<RelatedShowsResponse>>, since generic types with different type
            // arguments do not convert.
            return this.result == null ? (LiveData) SingleValueLiveData.Companion.empty() : (LiveData) (new PodcastRepository.RelatedShowsResource.RelatedShowsLiveData(this));
        }

        @Override
        protected List<RelatedShowsResponse> processResponse(ApiSuccessResponse<List<RelatedShowsResponse>> response) {
            return response.getBody();
        }

        @Override
        protected void saveCallResult(List<RelatedShowsResponse> item) {
            this.result = item;
        }

        @Override
        protected boolean shouldFetch(List<RelatedShowsResponse> data) {
            return true;
        }

        /**
         * The wildcard element type is why this class cannot simply reuse the resource's own
         * generic type.
         */
        public final class RelatedShowsLiveData extends LiveData<List<? extends RelatedShowsResponse>> {

            final RelatedShowsResource resource;

            RelatedShowsLiveData(RelatedShowsResource resource) {
                this.resource = resource;
            }

            @Override
            protected void onActive() {
                super.onActive();
                this.setValue(RelatedShowsResource.getResult(this.resource));
            }
        }


        /**
         * The raw List return lets setValue in RelatedShowsLiveData accept the field without a
         * generic mismatch; the cast changes nothing at runtime.
         */
        public static final List getResult(RelatedShowsResource resource) {
            return (List) resource.result;
        }
    }

    /**
     * ShowDetailsResource and ShowResource store the same response type and differ only in calling
     * getShowDetails or getShow.
     */
    public static final class ShowDetailsResource extends NetworkBoundResource<ShowDetailsResponse, ShowDetailsResponse> {
        private ShowDetailsResponse result;
        final PodcastRepository repository;
        final String uniqueSlug;

        ShowDetailsResource(PodcastRepository repository, String uniqueSlug, AppExecutors appExecutors) {
            super(appExecutors);
            this.repository = repository;
            this.uniqueSlug = uniqueSlug;

        }

        @Override
        protected LiveData<ApiResponse<ShowDetailsResponse>> fetchFromNetwork() {
            // Calls getShowDetails; ShowResource uses getShow with the same slug.
            return getNetwork(this.repository).getShowDetails(this.uniqueSlug);
        }

        @Override
        protected LiveData<ShowDetailsResponse> loadFromDb() {
            return this.result == null ? (LiveData) SingleValueLiveData.Companion.empty() : (LiveData) (new PodcastRepository.ShowDetailsResource.ShowDetailsLiveData(this));
        }

        @Override
        protected ShowDetailsResponse processResponse(ApiSuccessResponse<ShowDetailsResponse> response) {
            return response.getBody();
        }

        @Override
        protected void saveCallResult(ShowDetailsResponse item) {
            this.result = item;
        }

        @Override
        protected boolean shouldFetch(ShowDetailsResponse data) {
            return true;
        }


        public final class ShowDetailsLiveData extends LiveData<ShowDetailsResponse> {
            final ShowDetailsResource resource;

            ShowDetailsLiveData(ShowDetailsResource resource) {
                this.resource = resource;
            }

            @Override
            protected void onActive() {
                super.onActive();
                this.setValue(ShowDetailsResource.getResult(this.resource));
            }
        }

        public static final ShowDetailsResponse getResult(ShowDetailsResource resource) {
            return resource.result;
        }
    }

    /**
     * Identical to ShowDetailsResource except for the endpoint in fetchFromNetwork.
     */
    public static final class ShowResource extends NetworkBoundResource<ShowDetailsResponse, ShowDetailsResponse> {

        private ShowDetailsResponse result;
        final PodcastRepository repository;
        final String uniqueSlug;

        ShowResource(PodcastRepository repository, String uniqueSlug, AppExecutors appExecutors) {
            super(appExecutors);
            this.repository = repository;
            this.uniqueSlug = uniqueSlug;

        }

        @Override
        protected LiveData<ApiResponse<ShowDetailsResponse>> fetchFromNetwork() {
            return getNetwork(this.repository).getShow(this.uniqueSlug);
        }

        @Override
        protected LiveData<ShowDetailsResponse> loadFromDb() {
            // Returns a ShowLiveData over this instance once a response is stored, else the empty
            // source.
            return this.result == null ? (LiveData) SingleValueLiveData.Companion.empty() : (LiveData) (new ShowLiveData(this));
        }

        @Override
        protected ShowDetailsResponse processResponse(ApiSuccessResponse<ShowDetailsResponse> response) {
            return response.getBody();
        }

        @Override
        protected void saveCallResult(ShowDetailsResponse item) {
            this.result = item;
        }

        @Override
        protected boolean shouldFetch(ShowDetailsResponse data) {
            return true;
        }

        public final class ShowLiveData extends LiveData<ShowDetailsResponse> {

            final ShowResource resource;

            ShowLiveData(ShowResource resource) {
                this.resource = resource;
            }

            @Override
            protected void onActive() {
                super.onActive();
                this.setValue(ShowResource.getResult(this.resource));
            }
        }

        public static final ShowDetailsResponse getResult(ShowResource resource) {
            return resource.result;
        }

    }

    /**
     * Keyed by the int user id rather than a slug, and uses the same wildcard list pattern as
     * RelatedShowsResource.
     */
    public static final class RalleNiaResource extends NetworkBoundResource<List<RalleNiaResponse>, List<RalleNiaResponse>> {

        private List<RalleNiaResponse> result;
        final PodcastRepository repository;
        final int userId;

        RalleNiaResource(PodcastRepository repository, int userId, AppExecutors appExecutors) {
            super(appExecutors);
            this.repository = repository;
            this.userId = userId;

        }

        @Override
        protected LiveData<ApiResponse<List<RalleNiaResponse>>> fetchFromNetwork() {
            // The id is passed as an int straight to the endpoint; no JSON body is built for this
            // read.
            return getNetwork(this.repository).getContinueListening(this.userId);
        }

        @Override
        protected LiveData<List<RalleNiaResponse>> loadFromDb() {
            // Same null check as the other list resources; the raw cast covers the wildcard
            // element type of RalleNiaLiveData.
            return this.result == null ? (LiveData) SingleValueLiveData.Companion.empty() : (LiveData) (new RalleNiaLiveData(this));
        }

        @Override
        protected List<RalleNiaResponse> processResponse(ApiSuccessResponse<List<RalleNiaResponse>> response) {
            return response.getBody();
        }

        @Override
        protected void saveCallResult(List<RalleNiaResponse> item) {
            this.result = item;
        }

        @Override
        protected boolean shouldFetch(List<RalleNiaResponse> data) {
            return true;
        }

        public final class RalleNiaLiveData extends LiveData<List<? extends RalleNiaResponse>> {
            final RalleNiaResource resource;

            RalleNiaLiveData(RalleNiaResource resource) {
                this.resource = resource;
            }

            @Override
            protected void onActive() {
                super.onActive();
                this.setValue(RalleNiaResource.getResult(this.resource));
            }
        }

        /**
         * Raw for the same reason as RelatedShowsResource.getResult: it must fit the wildcard
         * element type of RalleNiaLiveData.
         */
        public static final List getResult(RalleNiaResource resource) {
            return (List) resource.result;
        }
    }

    /**
     * Sends the body prepared by likeEpisode and logs both when the fetch starts and when a
     * successful response is processed.
     */
    public static final class LikeResource extends NetworkBoundResource<LikeResponse, LikeResponse> {

        private LikeResponse result;
        final PodcastRepository repository;
        final RequestBody request;

        LikeResource(PodcastRepository repository, RequestBody request, AppExecutors appExecutors) {
            super(appExecutors);
            this.repository = repository;
            this.request = request;

        }

        @Override
        protected LiveData<ApiResponse<LikeResponse>> fetchFromNetwork() {
            // Logged on every fetchFromNetwork call, marking when the request starts.
            AppLogger.instance.log("like createCall");
            return getNetwork(this.repository).likeEpisode(this.request);
        }

        @Override
        protected LiveData<LikeResponse> loadFromDb() {
            return this.result == null ? (LiveData) SingleValueLiveData.Companion.empty() : (LiveData) (new LikeLiveData(this));
        }

        @Override
        protected LikeResponse processResponse(ApiSuccessResponse<LikeResponse> response) {
            // Logs the success wrapper's string form before taking the body.
            AppLogger.instance.log("like response: " + response);
            return response.getBody();
        }

        @Override
        protected void saveCallResult(LikeResponse item) {
            this.result = item;
        }

        @Override
        protected boolean shouldFetch(LikeResponse data) {
            return true;
        }

        public final class LikeLiveData extends LiveData<LikeResponse> {
            final LikeResource resource;

            LikeLiveData(LikeResource resource) {
                this.resource = resource;
            }

            @Override
            protected void onActive() {
                super.onActive();
                this.setValue(LikeResource.getResult(this.resource));
            }
        }

        public static final LikeResponse getResult(LikeResource resource) {
            return resource.result;
        }
    }

    /**
     * Sends the caller's body through the subscribeLive endpoint and keeps the reply in memory
     * like the others.
     */
    public static final class SubscribeResource extends NetworkBoundResource<SubscribeResponse, SubscribeResponse> {

        private SubscribeResponse result;

        final PodcastRepository repository;
        final RequestBody request;

        SubscribeResource(PodcastRepository repository, RequestBody request, AppExecutors appExecutors) {
            super(appExecutors);
            this.repository = repository;
            this.request = request;

        }

        @Override
        protected LiveData<ApiResponse<SubscribeResponse>> fetchFromNetwork() {
            return getNetwork(this.repository).subscribeLive(this.request);
        }

        @Override
        protected LiveData<SubscribeResponse> loadFromDb() {
            return this.result == null ? (LiveData) SingleValueLiveData.Companion.empty() : (LiveData) (new SubscribeLiveData(this));
        }

        @Override
        protected SubscribeResponse processResponse(ApiSuccessResponse<SubscribeResponse> response) {
            return response.getBody();
        }

        @Override
        protected void saveCallResult(SubscribeResponse item) {
            this.result = item;
        }

        @Override
        protected boolean shouldFetch(SubscribeResponse data) {
            return true;
        }

        /**
         * Reads the resource on activation, so a response saved after creation is still reported.
         */
        public final class SubscribeLiveData extends LiveData<SubscribeResponse> {
            final SubscribeResource resource;

            SubscribeLiveData(SubscribeResource resource) {
                this.resource = resource;
            }

            @Override
            protected void onActive() {
                super.onActive();
                this.setValue(SubscribeResource.getResult(this.resource));
            }
        }

        public static final SubscribeResponse getResult(SubscribeResource resource) {
            return resource.result;
        }
    }

    /**
     * Posts a comment from the caller's body through ApiService.postComment, with no comment id,
     * unlike CommentResource.
     */
    public static final class PostCommentResource extends NetworkBoundResource<CommentResponse, CommentResponse> {

        private CommentResponse result;
        final PodcastRepository repository;
        final RequestBody request;

        PostCommentResource(PodcastRepository repository, RequestBody request, AppExecutors appExecutors) {
            super(appExecutors);
            this.repository = repository;
            this.request = request;

        }

        @Override
        protected LiveData<ApiResponse<CommentResponse>> fetchFromNetwork() {
            // Only the body is sent; whatever identifies the target must already be inside it.
            return getNetwork(this.repository).postComment(this.request);
        }

        @Override
        protected LiveData<CommentResponse> loadFromDb() {
            return this.result == null ? (LiveData) SingleValueLiveData.Companion.empty() : (LiveData) (new PodcastRepository.PostCommentResource.PostCommentLiveData(this));
        }

        @Override
        protected CommentResponse processResponse(ApiSuccessResponse<CommentResponse> response) {
            return response.getBody();
        }

        @Override
        protected void saveCallResult(CommentResponse item) {
            this.result = item;
        }

        @Override
        protected boolean shouldFetch(CommentResponse data) {
            return true;
        }

        public final class PostCommentLiveData extends LiveData<CommentResponse> {
            final PostCommentResource resource;

            PostCommentLiveData(PostCommentResource resource) {
                this.resource = resource;
            }

            @Override
            protected void onActive() {
                super.onActive();
                this.setValue(PostCommentResource.getResult(this.resource));
            }
        }

        public static final CommentResponse getResult(PostCommentResource resource) {
            return resource.result;
        }
    }

    /**
     * Banner ad list keyed by an ad type string, using the wildcard list pattern of the other list
     * resources.
     */
    public static final class BannerAdsResource extends NetworkBoundResource<List<BannerAdResponse>, List<BannerAdResponse>> {
        private List<BannerAdResponse> result;
        final PodcastRepository repository;
        final String addType;

        BannerAdsResource(PodcastRepository repository, String addType, AppExecutors appExecutors) {
            super(appExecutors);
            this.repository = repository;
            this.addType = addType;

        }

        @Override
        protected LiveData<ApiResponse<List<BannerAdResponse>>> fetchFromNetwork() {
            // addType holds the repository's add_type argument unchanged.
            return getNetwork(this.repository).getBannerAds(this.addType);
        }

        @Override
        protected LiveData<List<BannerAdResponse>> loadFromDb() {
            // An empty source until a list is stored, then a BannerAdsLiveData over this instance.
            return this.result == null ? (LiveData) SingleValueLiveData.Companion.empty() : (LiveData) (new BannerAdsLiveData(this));
        }

        @Override
        protected List<BannerAdResponse> processResponse(ApiSuccessResponse<List<BannerAdResponse>> response) {
            return response.getBody();
        }

        @Override
        protected void saveCallResult(List<BannerAdResponse> item) {
            this.result = item;
        }

        @Override
        protected boolean shouldFetch(List<BannerAdResponse> data) {
            return true;
        }

        /**
         * The wildcard element type is why loadFromDb and getResult need raw types.
         */
        public final class BannerAdsLiveData extends LiveData<List<? extends BannerAdResponse>> {
            final BannerAdsResource resource;

            BannerAdsLiveData(BannerAdsResource resource) {
                this.resource = resource;
            }

            @Override
            protected void onActive() {
                super.onActive();
                this.setValue(BannerAdsResource.getResult(this.resource));
            }
        }

        /**
         * Raw for the same reason as the other list getResult methods: the value must fit
         * BannerAdsLiveData's wildcard element type.
         */
        public static final List getResult(BannerAdsResource resource) {
            return (List) resource.result;
        }
    }
}
