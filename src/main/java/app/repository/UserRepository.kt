/*
 * Keeps the locally stored user in step with the server and exposes it to callers. Each
 * Flow-returning method first emits loading. When offline, it streams the DAO's user as success.
 * When online, it emits loading with a cached snapshot, sends the request, saves any mapped
 * response body through the DAO, and then streams the DAO's user as success, or as error carrying
 * the response body. Callers therefore end up observing the database, not the raw response, and
 * flowOn runs this work on Dispatchers.IO. upgradeUser instead makes a blocking call built from
 * SessionManager values.
 */
package app.repository

import android.util.Log
import reporting.Analytics
import app.data.dao.UserDao
import com.jalvenex.data.db.entity.User
import app.livedata.SessionManager
import logging.AppLogger
import app.mapper.DataMappers
import app.api.ApiService
import network.ApiErrorResponse as ApiError
import network.ApiSuccessResponse as ApiSuccess
import network.NetworkUtils
import resource.Resource
import com.jalvenex.data.remote.UserPrefResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response
import java.io.File

class UserRepository(
    private val apiService: ApiService,
    private val userDao: UserDao
) {

    /**
     * Puts every entry in as a string value, so an empty map gives an empty JSON object, and key
     * order follows HashMap iteration.
     */
    private fun toJson(map: HashMap<String, String>): JSONObject {
        val json = JSONObject()
        for ((key, value) in map) {
            json.put(key, value)
        }
        return json
    }

    suspend fun loadUser(): User? = userDao.getUser()

    /**
     * The update flows call this too, and there flowOn keeps the write on Dispatchers.IO.
     */
    fun saveUser(user: User) {
        userDao.upsert(user)
    }

    fun createAnonymous(
        uid: String,
        isAnonymous: Boolean
    ): Flow<Resource<User?>> {
        // Runs when the method is called, not when the flow is collected, so the uid is logged
        // even if no one collects.
        AppLogger.log("firebase_user_uuid: $uid")
        return flow<Resource<User?>> {
            emit(Resource.loading())
            // Takes a snapshot before the network check so the online path can pair loading with
            // whatever user is already stored.
            val cached = userDao.observeUser().first()

            // With no connection, emitAll keeps relaying the DAO stream as long as it emits, so
            // the return is reached only after that stream ends.
            if (!NetworkUtils.instance.isConnected) {
                emitAll(userDao.observeUser().map { user -> Resource.success(user) })
                return@flow
            }

            emit(Resource.loading(cached))
            val json = JSONObject().apply { put("firebase_user_uuid", uid) }
            val body = json.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())

            // emitAll inside collect suspends this collector while the DAO stream runs, so any
            // later response waits behind it.
            apiService.createAnonymousUser(body).collect { response ->
                when (response) {
                    is ApiSuccess -> {
                        // With a null body nothing is written, yet success is still emitted with
                        // the previously stored user.
                        response.body?.let {
                            val user = DataMappers.toUser(it, uid, isAnonymous)
                            userDao.upsert(user)
                        }
                        emitAll(userDao.observeUser().map { user -> Resource.success(user) })
                    }
                    is ApiError -> {
                        Analytics.getInstance().log(
                            "createAnonymous: onFetchFailed: statusCode: ${response.statusCode} with body: ${response.body}"
                        )
                        AppLogger.log(
                            "createAnonymous: onFetchFailed: statusCode: ${response.statusCode} with body: ${response.body}"
                        )
                        // The error carries the stored user as data, so observers keep their last
                        // known user alongside the failure body.
                        emitAll(userDao.observeUser().map { user -> Resource.error(response.body, user) })
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    fun updateUserDataWithImage(
        uid: String,
        isAnonymous: Boolean,
        user_id: Int,
        file: File?,
        userData: HashMap<String, String>,
        userDataMap: HashMap<String, RequestBody>
    ): Flow<Resource<User?>> = flow<Resource<User?>> {
        emit(Resource.loading())
        val cached = userDao.observeUser().first()

        if (!NetworkUtils.instance.isConnected) {
            emitAll(userDao.observeUser().map { user -> Resource.success(user) })
            return@flow
        }

        emit(Resource.loading(cached))
        val json = toJson(userData)
        val body = json.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())

        // With a file, the request is multipart, with the image under "profile_image_file" plus
        // userDataMap. Without one, it falls back to the JSON preference update built from
        // userData.
        val request = if (file != null) {
            val requestFile = file.asRequestBody("image/*".toMediaType())
            val multipartBody = MultipartBody.Part.createFormData(
                    "profile_image_file", file.name, requestFile
            )
            apiService.updateUserDataWithImage(user_id, multipartBody, userDataMap)
        } else {
            apiService.updateUserPreferences(user_id, body)
        }

        request.collect { response ->
            when (response) {
                is ApiSuccess -> {
                    response.body?.let {
                        val user = DataMappers.toUser(it, uid, isAnonymous)
                        Log.v("Update User", "user List ...$user")
                        // Goes through saveUser, so the DAO upsert replaces the stored user that
                        // the following emitAll then reads.
                        saveUser(user)
                    }
                    emitAll(userDao.observeUser().map { user -> Resource.success(user) })
                }
                is ApiError -> {
                    Analytics.getInstance().log(
                        "userPref: onFetchFailed: statusCode: ${response.statusCode} with body: ${response.body}"
                    )
                    AppLogger.log(
                        "userPref: onFetchFailed: statusCode: ${response.statusCode} with body: ${response.body}"
                    )
                    emitAll(userDao.observeUser().map { user -> Resource.error(response.body, user) })
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Same loading, offline and online pattern as the image variant, but it always sends userData
     * as a JSON body.
     */
    fun updateUserPref(
        uid: String,
        isAnonymous: Boolean,
        user_id: Int,
        userData: HashMap<String, String>
    ): Flow<Resource<User?>> = flow<Resource<User?>> {
        emit(Resource.loading())
        val cached = userDao.observeUser().first()

        if (!NetworkUtils.instance.isConnected) {
            emitAll(userDao.observeUser().map { user -> Resource.success(user) })
            return@flow
        }

        emit(Resource.loading(cached))
        val json = toJson(userData)
        val body = json.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())

        apiService.updateUserPreferences(user_id, body).collect { response ->
            when (response) {
                is ApiSuccess -> {
                    response.body?.let {
                        val user = DataMappers.toUser(it, uid, isAnonymous)
                        Log.v("Update User", "user List ...$user")
                        saveUser(user)
                    }
                    emitAll(userDao.observeUser().map { user -> Resource.success(user) })
                }
                is ApiError -> {
                    Analytics.getInstance().log(
                        "userPref: onFetchFailed: statusCode: ${response.statusCode} with body: ${response.body}"
                    )
                    AppLogger.log(
                        "userPref: onFetchFailed: statusCode: ${response.statusCode} with body: ${response.body}"
                    )
                    emitAll(userDao.observeUser().map { user -> Resource.error(response.body, user) })
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * execute() blocks the calling thread and is not moved to a dispatcher, so callers must run
     * this off the Android main thread. SessionManager's sessionToken fills both token arguments.
     */
    fun upgradeUser(): Response<UserPrefResponse> {
        val session = SessionManager
        return apiService.upgradeUser(
            session.isEnabled,
            session.sessionToken,
            session.sessionToken
        ).execute()
    }
}
