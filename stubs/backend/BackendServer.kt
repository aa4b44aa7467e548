/*
 * Stand-in for the app's own backend (the REST service behind app.api.ApiService), which is not
 * available: a small HTTP server on this machine's loopback. It serves every ApiService path from
 * the seed catalog beside it (catalog.json: categories, channels, languages, shows with episodes,
 * dashboard sections, banners, ads, live shows) and the art and audio files in media/, and keeps
 * what the app sends in memory: anonymous users with fresh ids, preferences and profiles, likes,
 * subscriptions, comments and replies, continue-listening positions and counted analytics events.
 * It also answers the live-audio provider's channel list (getLiveChannels). Its JSON keys are
 * those of the Moshi adapters in com.jalvenex.data.remote.
 */
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BackendServer(private val port: Int) : NanoHTTPD("localhost", port) {

    private class Show(
        val id: Int, val slug: String, val title: String, val description: String, val language: String,
        val category: String, val channel: String, val artist: String, val releasedYear: String,
        val season: String, val atmos: Boolean, val episodes: MutableList<Episode> = ArrayList()
    )

    private class Episode(
        val show: Show, val number: Int, val title: String, val description: String, val seconds: Int, val likes: Int
    ) {
        val id get() = show.id * 100 + number
        val slug get() = "${show.slug}-ep-$number"
    }

    /** What one listener (told apart by the Authorization header) has liked and subscribed to. */
    private class Listener {
        val likes = LinkedHashSet<String>()
        val shows = LinkedHashSet<String>()
        val channels = LinkedHashSet<String>()
    }

    private class PostedComment(val id: Int, val showSlug: String, var message: String, val createdAt: String, val author: String)

    private class Failure(val status: Response.Status, message: String) : Exception(message)

    private val moshi = Moshi.Builder().build()
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )
    private val anyAdapter = moshi.adapter(Any::class.java).serializeNulls()
    private val base = "http://localhost:$port/"

    private val catalog: Map<String, Any?> = BackendServer::class.java.getResourceAsStream("catalog.json")!!
        .bufferedReader().use { mapAdapter.fromJson(it.readText())!! }
    private val languages = objects("languages").associate { it.str("name") to it.str("fullName") }
    private val categories = objects("categories")
    private val channels = objects("channels")
    private val shows = objects("shows").map { show ->
        Show(
            show.int("id"), show.str("uniqueSlug"), show.str("title"), show.str("description"), show.str("language"),
            show.str("category"), show.str("channel"), show.str("artist"), show.str("releasedYear"), show.str("season"),
            show["dolbyAtmos"] == true
        ).also { built ->
            (show["episodes"] as List<Map<String, Any?>>).forEachIndexed { index, episode ->
                built.episodes += Episode(
                    built, index + 1, episode.str("title"), episode.str("description"), episode.int("seconds"), episode.int("likes")
                )
            }
        }
    }
    private val episodes = shows.flatMap { it.episodes }
    private val sections = objects("sections")

    private val listeners = HashMap<String, Listener>()
    private val users = LinkedHashMap<Int, MutableMap<String, Any?>>()
    private val comments = ArrayList<PostedComment>()
    private val positions = HashMap<Int, LinkedHashMap<String, Long>>()
    private val analyticsCounts = HashMap<String, Int>()
    private val profileImages = HashMap<String, ByteArray>()

    /** How many analytics events of this name were accepted (player events included). */
    @Synchronized
    fun analyticsCount(eventName: String): Int = analyticsCounts[eventName] ?: 0

    override fun serve(session: IHTTPSession): Response {
        val segments = session.uri.trim('/').split('/').filter { it.isNotEmpty() }
        return try {
            if (session.method == Method.GET && segments.firstOrNull() == "media") return mediaFile(segments.drop(1).joinToString("/"))
            val files = HashMap<String, String>()
            if (session.method == Method.POST) session.parseBody(files)
            val answer = synchronized(this) { route(session, segments, files) }
            newFixedLengthResponse(Response.Status.OK, JSON, anyAdapter.toJson(answer))
        } catch (failure: Failure) {
            newFixedLengthResponse(failure.status, JSON, anyAdapter.toJson(mapOf("detail" to failure.message)))
        }
    }

    private fun route(session: IHTTPSession, path: List<String>, files: Map<String, String>): Any? {
        val get = session.method == Method.GET
        val query = session.parameters.mapValues { it.value.firstOrNull() }
        val listener = listeners.getOrPut(session.headers["authorization"] ?: "guest") { Listener() }
        fun body(): Map<String, Any?> = files["postData"]?.let { text ->
            runCatching { mapAdapter.fromJson(text) }.getOrNull() ?: throw Failure(Response.Status.BAD_REQUEST, "body is not JSON")
        } ?: emptyMap()
        return when {
            get && path == listOf("categories") -> page(categories.map(::categoryCard))
            get && path.size == 2 && path[0] == "categories" -> categoryPage(path[1], query["language"])
            get && path == listOf("channels") -> page(channels.map(::channelCard))
            get && path.size == 2 && path[0] == "channels" -> channelPage(path[1], query["language"], listener)
            get && path == listOf("subscriptions") -> mapOf(
                "shows" to listener.shows.map { subscribedShow(findShow(it)) },
                "channels" to listener.channels.map { subscribedChannel(findChannel(it)) }
            )
            !get && path == listOf("subscriptions") -> subscribe(body(), listener)
            get && path == listOf("banners") -> banners()
            get && path == listOf("banner-ads") -> bannerAds(query["type"])
            get && path == listOf("dashboard") -> dashboard()
            get && path == listOf("image-assets") -> imageAsset()
            get && path == listOf("likes") -> listener.likes.reversed().map { likedEpisode(findEpisode(it), listener) }
            !get && path == listOf("likes") -> like(body(), listener)
            !get && path == listOf("users", "anonymous") -> createAnonymous(body())
            !get && path == listOf("users", "upgrade") -> upgrade(query)
            !get && path.size == 3 && path[0] == "users" && path[2] == "preferences" ->
                updateUser(findUser(path[1]), body().mapValues { it.value?.toString() })
            !get && path.size == 3 && path[0] == "users" && path[2] == "profile" -> updateProfile(findUser(path[1]), session, files)
            path.size == 3 && path[0] == "users" && path[2] == "continue-listening" ->
                if (get) continueListening(number(path[1]), listener) else savePosition(number(path[1]), body())
            get && path.size == 3 && path[0] == "sections" && path[2] == "episodes" ->
                slice(sectionEpisodes(path[1]).map(::sectionEpisode), query, "sections/${path[1]}/episodes")
            get && path.size == 3 && path[0] == "sections" && path[2] == "albums" ->
                slice(sectionShows(path[1]).mapIndexed(::album), query, "sections/${path[1]}/albums")
            get && path.size == 2 && path[0] == "shows" -> showDetails(findShow(path[1]), listener)
            get && path == listOf("episodes") ->
                showEpisodes(findShow(query["show_slug"] ?: throw Failure(Response.Status.BAD_REQUEST, "show_slug is required")), query, listener)
            get && path.size == 3 && path[0] == "shows" && path[2] == "related" -> related(findShow(path[1]))
            get && path.size == 3 && path[0] == "shows" && path[2] == "comments" -> commentsOf(findShow(path[1]).slug)
            !get && path == listOf("comments") -> postComment(body(), listener)
            !get && path.size == 2 && path[0] == "comments" -> editComment(number(path[1]), body(), listener)
            !get && path.size == 3 && path[0] == "comments" && path[2] == "replies" -> reply(number(path[1]), body(), listener)
            !get && path.size == 2 && path[0] == "analytics" -> countEvent(body())
            !get && path == listOf("search") -> search(body())
            get && path == listOf("search", "sections") -> searchSections()
            get && path == listOf("live", "shows") -> liveShows()
            get && path == listOf("live", "channels") -> liveChannels()
            else -> throw Failure(Response.Status.NOT_FOUND, "no such path: ${session.method} /${path.joinToString("/")}")
        }
    }

    // ---- catalog lookups

    private fun objects(key: String) = catalog[key] as List<Map<String, Any?>>
    private fun Map<String, Any?>.str(key: String) = this[key] as String
    private fun Map<String, Any?>.int(key: String) = (this[key] as Number).toInt()
    private fun missing(what: String): Nothing = throw Failure(Response.Status.NOT_FOUND, "no such $what")
    private fun number(text: String) = text.toIntOrNull() ?: missing("id $text")
    private fun findShow(slug: String) = shows.firstOrNull { it.slug == slug } ?: missing("show $slug")
    private fun findEpisode(slug: String) = episodes.firstOrNull { it.slug == slug } ?: missing("episode $slug")
    private fun findChannel(slug: String) = channels.firstOrNull { it.str("uniqueSlug") == slug } ?: missing("channel $slug")
    private fun findCategory(slug: String) = categories.firstOrNull { it.str("uniqueSlug") == slug } ?: missing("category $slug")
    private fun findSection(slug: String) = sections.firstOrNull { it.str("uniqueSlug") == slug } ?: missing("section $slug")
    private fun findUser(id: String) = users[number(id)] ?: missing("user $id")
    private fun sectionShows(slug: String) = (findSection(slug)["shows"] as List<String>).map(::findShow)
    private fun sectionEpisodes(slug: String) = sectionShows(slug).flatMap { it.episodes }

    private fun media(name: String) = base + "media/" + name
    private val art get() = media("art.png")
    private val banner get() = media("banner.png")
    private val logo get() = media("logo.png")
    /** Each episode's own audio file (downloads are told apart by URL), made by [episodeAudio]. */
    private fun audio(episode: Episode) = media("${episode.slug}.wav")
    /** The app's share link; an episode's carries its show's slug too, which the app's episode route needs. */
    private fun share(kind: String, slug: String) = base + "share/$kind/$slug" + if (kind == "episode") "/" + findEpisode(slug).show.slug else ""
    private fun clock(seconds: Long) = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    private fun fullLanguage(code: String) = languages[code] ?: code
    private fun categoryName(slug: String) = findCategory(slug).str("name")
    private fun isLive(show: Show) = sections.any { it["contentType"] == "live_episode" && show.slug in (it["shows"] as List<String>) }
    private fun dolby(show: Show) = if (show.atmos) mapOf("name" to "Dolby Atmos", "iconUrl" to logo, "favIconUrl" to logo) else null
    private fun likes(episode: Episode) = episode.likes + listeners.values.count { episode.slug in it.likes }
    private fun subscribers(slug: String) = listeners.values.count { slug in it.shows || slug in it.channels }

    // ---- lists and paging

    private fun page(results: List<Any?>) = mapOf("count" to results.size, "next" to null, "previous" to null, "results" to results)

    /** One window of [all] by the limit and offset query values, with links to its neighbours. */
    private fun slice(all: List<Any?>, query: Map<String, String?>, path: String): Map<String, Any?> {
        val limit = query["limit"]?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        val offset = query["offset"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        fun link(at: Int) = "$base$path?limit=$limit&offset=$at"
        return mapOf(
            "count" to all.size,
            "next" to if (offset + limit < all.size) link(offset + limit) else null,
            "previous" to if (offset > 0) link((offset - limit).coerceAtLeast(0)) else null,
            "results" to all.drop(offset).take(limit)
        )
    }

    // ---- catalog answers

    private fun categoryCard(category: Map<String, Any?>) = mapOf(
        "uniqueSlug" to category.str("uniqueSlug"), "name" to category.str("name"), "bannerImageUrl" to banner, "iconImageUrl" to logo
    )

    private fun channelCard(channel: Map<String, Any?>) =
        mapOf("featuredImageUrl" to art, "title" to channel.str("title"), "uniqueSlug" to channel.str("uniqueSlug"))

    /** The shows in [all] whose language is one of [language] ("en", "en-hi", "en,hi"); all of them when none is named. */
    private fun inLanguages(all: List<Show>, language: String?): List<Show> {
        val wanted = language.orEmpty().split('-', ',').map { it.trim() }.filter { it.isNotEmpty() }
        return if (wanted.isEmpty()) all else all.filter { it.language in wanted }
    }

    private fun languageCounts(all: List<Show>) = all.groupBy { it.language }.map { (code, group) ->
        mapOf("name" to code, "fullName" to fullLanguage(code), "showCount" to group.size)
    }

    private fun categoryPage(slug: String, language: String?): Map<String, Any?> {
        val category = findCategory(slug)
        val all = shows.filter { it.category == slug }
        return mapOf(
            "uniqueSlug" to slug, "name" to category.str("name"), "titleColor" to category.str("titleColor"),
            "backgroundColor" to category.str("backgroundColor"), "bannerImageUrl" to banner,
            "languages" to languageCounts(all),
            "shows" to inLanguages(all, language).map { show ->
                mapOf(
                    "id" to show.id, "uniqueSlug" to show.slug, "title" to show.title, "language" to show.language,
                    "featuredImageUrl" to art, "fullLang" to fullLanguage(show.language), "dolbyAssets" to dolby(show)
                )
            }
        )
    }

    private fun channelPage(slug: String, language: String?, listener: Listener): Map<String, Any?> {
        val channel = findChannel(slug)
        val all = shows.filter { it.channel == slug }
        return mapOf(
            "bannerImageUrl" to banner, "color" to channel.str("color"), "deepUrl" to share("channel", slug),
            "featuredImageUrl" to art, "hasSubscribed" to (slug in listener.channels), "shortUrl" to share("channel", slug),
            "showCount" to all.size, "languages" to languageCounts(all), "title" to channel.str("title"), "uniqueSlug" to slug,
            "shows" to inLanguages(all, language).map { show ->
                mapOf(
                    "featuredImageUrl" to art, "title" to show.title, "language" to show.language,
                    "fullLang" to fullLanguage(show.language), "uniqueSlug" to show.slug,
                    "categories" to listOf(mapOf("name" to categoryName(show.category), "id" to show.category)),
                    "dolbyAssets" to dolby(show)
                )
            }
        )
    }

    private fun subscribedShow(show: Show) = mapOf(
        "uniqueSlug" to show.slug, "title" to show.title, "featuredImageUrl" to art,
        "fullLanguage" to fullLanguage(show.language), "category" to categoryName(show.category), "dolbyAssets" to dolby(show)
    )

    private fun subscribedChannel(channel: Map<String, Any?>) = mapOf(
        "uniqueSlug" to channel.str("uniqueSlug"), "title" to channel.str("title"), "featuredImageUrl" to art,
        "fullLanguage" to null, "category" to null, "dolbyAssets" to null
    )

    private fun subscribe(body: Map<String, Any?>, listener: Listener): Map<String, Any?> {
        val stop = body["unsubscribe"] == true
        val (slug, set) = when {
            body["channel_slug"] is String -> findChannel(body.str("channel_slug")).str("uniqueSlug") to listener.channels
            body["show_slug"] is String -> findShow(body.str("show_slug")).slug to listener.shows
            else -> throw Failure(Response.Status.BAD_REQUEST, "channel_slug or show_slug is required")
        }
        if (stop) set.remove(slug) else set.add(slug)
        return mapOf("count" to subscribers(slug), "hasSubscribed" to !stop)
    }

    private fun banners() = objects("banners").mapIndexed { index, item ->
        val target = item.str("contentSlug")
        val show = shows.firstOrNull { it.slug == target } ?: findEpisode(target).show
        mapOf(
            "uniqueSlug" to item.str("uniqueSlug"), "action" to item["action"].let { it as Map<String, Any?> }
                .let { mapOf("id" to it.int("id"), "name" to it.str("name")) },
            "actionContent" to target, "backgroundImageUrl" to banner, "contentSlug" to show.slug,
            "sequence" to (index + 1).toString(), "language" to show.language, "showTitle" to show.title
        )
    }

    private fun bannerAds(type: String?) = objects("bannerAds").filter { it.str("type").equals(type, ignoreCase = true) }.map { ad ->
        mapOf(
            "uniqueSlug" to ad.str("uniqueSlug"), "title" to ad.str("title"), "details" to ad.str("details"),
            "bannerImageUrl" to banner, "actionType" to ad.str("actionType"), "targetType" to ad["targetType"],
            "actionContent" to ad.str("actionContent"), "providerLogoUrl" to logo
        )
    }

    private fun imageAsset() = (catalog["imageAsset"] as Map<String, Any?>).let { asset ->
        mapOf(
            "id" to asset.int("id"), "logoUrl" to media(asset.str("logo")),
            "headerDecorationUrl" to media(asset.str("headerDecoration")),
            "backgroundImageUrl" to media(asset.str("background")), "platform" to asset.str("platform")
        )
    }

    private fun dashboard(): Map<String, Any?> {
        val results = sections.mapIndexed { index, section ->
            val type = section.str("contentType")
            val members = sectionShows(section.str("uniqueSlug"))
            val items = if (type == "episode" || type == "live_episode") {
                members.flatMap { it.episodes }.map { episode ->
                    dashboardItem(episode.show, episode.id.toString(), episode.title, "episode", null, episode.slug, episode.number)
                }
            } else {
                members.mapIndexed { at, show -> dashboardItem(show, show.id.toString(), show.title, "album", show.title, show.slug, at + 1) }
            }
            mapOf(
                "title" to section.str("title"), "uniqueSlug" to section.str("uniqueSlug"), "subtitle" to section.str("subtitle"),
                "color" to section.str("color"), "contentType" to type, "thumbnailImageUrl" to art,
                "backgroundImageUrl" to banner, "backgroundImageMobileUrl" to banner, "sequence" to index + 1, "items" to items
            )
        }
        return page(results)
    }

    private fun dashboardItem(show: Show, id: String, title: String, type: String, name: String?, slug: String, sequence: Int) = mapOf(
        "id" to id, "title" to title, "type" to type, "name" to name, "uniqueSlug" to slug, "showSlug" to show.slug,
        "showName" to show.title, "sequence" to sequence.toString(), "language" to show.language,
        "fullLanguage" to fullLanguage(show.language), "isLive" to isLive(show), "featuredImageUrl" to art,
        "category" to categoryName(show.category), "dolbyAssets" to dolby(show)
    )

    private fun sectionEpisode(episode: Episode) = mapOf(
        "id" to episode.id, "title" to episode.title, "type" to "episode", "uniqueSlug" to episode.slug, "featuredImageUrl" to art,
        "isLive" to isLive(episode.show), "fullLanguage" to fullLanguage(episode.show.language), "showSlug" to episode.show.slug,
        "showName" to episode.show.title, "language" to episode.show.language, "category" to categoryName(episode.show.category),
        "dolbyAssets" to dolby(episode.show)
    )

    private fun album(index: Int, show: Show) = mapOf(
        "id" to show.id, "title" to show.title, "type" to "album", "uniqueSlug" to show.slug, "sequence" to index + 1,
        "language" to show.language, "fullLanguage" to fullLanguage(show.language), "featuredImageUrl" to art,
        "category" to categoryName(show.category), "dolbyAssets" to dolby(show)
    )

    private fun showEpisodes(show: Show, query: Map<String, String?>, listener: Listener): Map<String, Any?> {
        val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val results = show.episodes.drop((page - 1) * SHOW_PAGE).take(SHOW_PAGE).map { episode ->
            mapOf(
                "title" to episode.title, "uniqueSlug" to episode.slug, "episodeNo" to episode.number,
                "description" to episode.description, "shortUrl" to share("episode", episode.slug),
                "episodeDuration" to episode.seconds.toString(), "epiDurationHumanRead" to clock(episode.seconds.toLong()),
                "featuredImageUrl" to art, "ac4AudioUrl" to audio(episode), "audioUrl" to audio(episode),
                "isDolbyAtmos" to show.atmos, "likesCount" to likes(episode), "hasLiked" to (episode.slug in listener.likes),
                "isLive" to isLive(show),
                "show" to mapOf(
                    "title" to show.title, "shortUrl" to share("show", show.slug), "uniqueSlug" to show.slug,
                    "language" to show.language,
                    "category" to mapOf("name" to categoryName(show.category), "uniqueSlug" to show.category)
                )
            )
        }
        return mapOf(
            "count" to show.episodes.size,
            "nextPage" to if (page * SHOW_PAGE < show.episodes.size) page + 1 else null,
            "previousPage" to if (page > 1) (page - 1).toString() else null,
            "results" to results
        )
    }

    private fun showDetails(show: Show, listener: Listener) = mapOf(
        "artist" to mapOf("name" to show.artist, "uniqueSlug" to slugOf(show.artist)), "bannerImageUrl" to banner,
        "dolbyAssets" to dolby(show),
        "categories" to listOf(mapOf("name" to categoryName(show.category), "uniqueSlug" to show.category)),
        "commentsCount" to comments.count { it.showSlug == show.slug }, "deepUrl" to share("show", show.slug),
        "description" to show.description, "releasedYear" to show.releasedYear,
        "showDuration" to clock(show.episodes.sumOf { it.seconds }.toLong()),
        "episodes" to show.episodes.map { episode ->
            mapOf(
                "audioFileUrl" to audio(episode), "ac4AudioUrl" to audio(episode), "isDolbyAtmos" to show.atmos,
                "episodeDuration" to episode.seconds.toString(), "epiDurationHumanRead" to clock(episode.seconds.toLong()),
                "shortDescription" to episode.description, "likesCount" to likes(episode),
                "hasLiked" to (episode.slug in listener.likes), "title" to episode.title, "episodeNo" to episode.number,
                "uniqueSlug" to episode.slug, "shortUrl" to share("episode", episode.slug), "featuredImageUrl" to art
            )
        },
        "featuredImageUrl" to art, "hasSubscribed" to (show.slug in listener.shows), "language" to show.language,
        "fullLang" to fullLanguage(show.language), "season" to show.season, "title" to show.title, "uniqueSlug" to show.slug,
        "shortUrl" to share("show", show.slug),
        "advertisements" to objects("showAds").map { ad ->
            mapOf(
                "uniqueSlug" to ad.str("uniqueSlug"), "adTitle" to ad.str("adTitle"), "adDetails" to ad.str("adDetails"),
                "adImageUrl" to banner, "adAudioUrl" to media("tone-b.wav"), "adTargetType" to ad.str("adTargetType"),
                "adTargetUrl" to ad.str("adTargetUrl")
            )
        }
    )

    private fun slugOf(name: String) = name.lowercase(Locale.US).replace(Regex("[^a-z0-9]+"), "-").trim('-')

    /** Shows of the same category or channel, the category's first. */
    private fun related(show: Show) =
        (shows.filter { it.category == show.category } + shows.filter { it.channel == show.channel })
            .distinct().filter { it != show }.mapIndexed { index, other -> album(index, other) }

    // ---- likes

    private fun likedEpisode(episode: Episode, listener: Listener) = mapOf(
        "id" to episode.id, "title" to episode.title, "description" to episode.description, "uniqueSlug" to episode.slug,
        "shortUrl" to share("episode", episode.slug), "episodeNo" to episode.number, "episodeDuration" to episode.seconds.toString(),
        "epiDurationHumanRead" to clock(episode.seconds.toLong()), "featuredImageUrl" to art, "audioUrl" to audio(episode),
        "ac4AudioUrl" to audio(episode), "likesCount" to likes(episode), "isDolbyAtmos" to episode.show.atmos,
        "hasLiked" to (episode.slug in listener.likes), "isLive" to isLive(episode.show),
        "fullLanguage" to fullLanguage(episode.show.language),
        "show" to listOf(
            mapOf(
                "title" to episode.show.title, "shortUrl" to share("show", episode.show.slug), "uniqueSlug" to episode.show.slug,
                "category" to categoryName(episode.show.category), "language" to episode.show.language
            )
        ),
        "dolbyAssets" to dolby(episode.show)
    )

    private fun like(body: Map<String, Any?>, listener: Listener): Map<String, Any?> {
        val episode = findEpisode(body["episode_slug"] as? String ?: throw Failure(Response.Status.BAD_REQUEST, "episode_slug is required"))
        if (body["dislike"] == true) listener.likes.remove(episode.slug) else listener.likes.add(episode.slug)
        return mapOf("likes" to likes(episode), "hasLiked" to (episode.slug in listener.likes))
    }

    // ---- users

    private fun createAnonymous(body: Map<String, Any?>): Map<String, Any?> {
        val uid = body["firebase_user_uuid"] as? String ?: throw Failure(Response.Status.BAD_REQUEST, "firebase_user_uuid is required")
        return users.values.firstOrNull { it["firebaseUserUuid"] == uid } ?: (users.size + 1).let { id ->
            linkedMapOf<String, Any?>(
                "id" to id, "firebaseUserUuid" to uid, "isAnonymous" to true, "city" to "", "dateOfBirth" to null,
                "email" to "", "firstName" to null, "gender" to "", "isActive" to true,
                "languagePreferences" to languages.keys.map { mapOf("name" to it) }, "lastName" to "", "phoneNumber" to "",
                "profileImage" to null
            ).also { users[id] = it }
        }
    }

    /** Stores the given fields (snake_case names, app_language_names as "en, hi") on the user. */
    private fun updateUser(user: MutableMap<String, Any?>, fields: Map<String, String?>): Map<String, Any?> {
        for ((key, value) in fields) {
            if (key == "app_language_names") {
                user["languagePreferences"] = value.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
                    .map { mapOf("name" to it) }
                continue
            }
            val name = key.split('_').mapIndexed { i, part -> if (i == 0) part else part.replaceFirstChar { it.uppercase() } }
                .joinToString("")
            if (name in user && name !in FIXED_USER_FIELDS) user[name] = value
        }
        return user
    }

    private fun updateProfile(user: MutableMap<String, Any?>, session: IHTTPSession, files: Map<String, String>): Map<String, Any?> {
        val upload = files["profile_image_file"] ?: throw Failure(Response.Status.BAD_REQUEST, "profile_image_file is required")
        val name = "profile-${user["id"]}"
        profileImages[name] = File(upload).readBytes()
        user["profileImage"] = media(name)
        // A field part sent with its own Content-Type (text/plain) is kept by NanoHTTPD as a file.
        return updateUser(user, session.parameters.filterKeys { it != "profile_image_file" }
            .mapValues { (key, values) -> files[key]?.let { File(it).readText() } ?: values.firstOrNull() })
    }

    private fun upgrade(query: Map<String, String?>): Map<String, Any?> {
        val uid = query["session_key"] ?: query["user_id"] ?: throw Failure(Response.Status.BAD_REQUEST, "session_key is required")
        // A phone sign-in has a new Firebase uid: its user is created here, as for an anonymous start.
        @Suppress("UNCHECKED_CAST")
        val user = createAnonymous(mapOf("firebase_user_uuid" to uid)) as MutableMap<String, Any?>
        user["isAnonymous"] = query["is_anonymous"].toBoolean()
        return user
    }

    // ---- continue listening

    private fun savePosition(userId: Int, body: Map<String, Any?>): Map<String, Any?> {
        val episode = findEpisode(body["episode_slug"] as? String ?: throw Failure(Response.Status.BAD_REQUEST, "episode_slug is required"))
        val position = (body["playhead_position"] as? Number)?.toLong() ?: throw Failure(Response.Status.BAD_REQUEST, "playhead_position is required")
        positions.getOrPut(userId) { LinkedHashMap() }.apply { remove(episode.slug); put(episode.slug, position) }
        return mapOf("episode_slug" to episode.slug, "playhead_position" to position)
    }

    /** The user's episodes with their stored positions, the latest first. */
    private fun continueListening(userId: Int, listener: Listener) =
        positions[userId].orEmpty().entries.reversed().map { (slug, position) ->
            val episode = findEpisode(slug)
            val show = episode.show
            mapOf(
                "title" to show.title, "uniqueSlug" to show.slug, "shortUrl" to share("show", show.slug),
                "description" to show.description, "season" to show.season, "language" to show.language,
                "deepUrl" to share("show", show.slug), "commentsCount" to comments.count { it.showSlug == show.slug },
                "hasSubscribed" to (show.slug in listener.shows),
                "artist" to mapOf("id" to show.id, "name" to show.artist, "uniqueSlug" to slugOf(show.artist)),
                "categories" to listOf(findCategory(show.category).let {
                    mapOf("id" to it.int("id"), "name" to it.str("name"), "uniqueSlug" to show.category)
                }),
                "episode" to mapOf(
                    "title" to episode.title, "description" to episode.description, "episodeNo" to episode.number,
                    "uniqueSlug" to episode.slug, "featuredImageUrl" to art, "episodeDuration" to episode.seconds.toString(),
                    "likesCount" to likes(episode), "hasLiked" to (slug in listener.likes), "showShortUrl" to share("show", show.slug)
                ),
                "playheadPosition" to position,
                "remainingTime" to clock((episode.seconds - position).coerceAtLeast(0))
            )
        }

    // ---- comments

    private fun commentsOf(showSlug: String) = mapOf("comments" to comments.filter { it.showSlug == showSlug }.map { comment ->
        mapOf(
            "id" to comment.id.toString(), "createdAt" to comment.createdAt, "message" to comment.message,
            "isEdit" to false, "isEditView" to false,
            "user" to mapOf("id" to comment.author, "profileImage" to null, "username" to comment.author)
        )
    })

    private fun addComment(showSlug: String, message: Any?, listener: Listener): Map<String, Any?> {
        val text = (message as? String)?.takeIf { it.isNotBlank() } ?: throw Failure(Response.Status.BAD_REQUEST, "message is required")
        val author = poster(listener)
        val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("Asia/Kolkata") }
            .format(Date())
        comments += PostedComment(comments.size + 1, showSlug, text, now, author)
        return commentsOf(showSlug)
    }

    /**
     * The user id of whoever sends a comment: a Firebase ID token (the Firebase Auth stand-in's are
     * "uid.random") names the uid of a user created here. Without one the answer is 401, on which
     * the app's client sends its token.
     */
    private fun poster(listener: Listener): String {
        val uid = listeners.entries.first { it.value === listener }.key.removePrefix("Bearer ").substringBefore('.')
        val user = users.values.firstOrNull { it["firebaseUserUuid"] == uid } ?: throw Failure(Response.Status.UNAUTHORIZED, "sign in to comment")
        return user["id"].toString()
    }

    /** Replaces the text of the sender's own comment [commentId]. */
    private fun editComment(commentId: Int, body: Map<String, Any?>, listener: Listener): Map<String, Any?> {
        val comment = comments.firstOrNull { it.id == commentId } ?: missing("comment $commentId")
        if (comment.author != poster(listener)) throw Failure(Response.Status.FORBIDDEN, "not your comment")
        comment.message = (body["message"] as? String)?.takeIf { it.isNotBlank() } ?: throw Failure(Response.Status.BAD_REQUEST, "message is required")
        return commentsOf(comment.showSlug)
    }

    private fun postComment(body: Map<String, Any?>, listener: Listener) =
        addComment(findShow(body["show_slug"] as? String ?: throw Failure(Response.Status.BAD_REQUEST, "show_slug is required")).slug,
            body["message"], listener)

    private fun reply(commentId: Int, body: Map<String, Any?>, listener: Listener) =
        addComment((comments.firstOrNull { it.id == commentId } ?: missing("comment $commentId")).showSlug, body["message"], listener)

    // ---- analytics, search, live

    private fun countEvent(body: Map<String, Any?>): Map<String, Any?> {
        val name = body["event_name"] as? String ?: throw Failure(Response.Status.BAD_REQUEST, "event_name is required")
        val count = (analyticsCounts[name] ?: 0) + 1
        analyticsCounts[name] = count
        return mapOf("message" to listOf("$name recorded", "count $count"))
    }

    private fun search(body: Map<String, Any?>): Map<String, Any?> {
        val text = (body["search"] as? String)?.trim().orEmpty()
        val page = (body["page"] as? Number)?.toInt()?.coerceAtLeast(1) ?: 1
        val size = (body["page_size"] as? Number)?.toInt()?.coerceAtLeast(1) ?: 10
        fun matches(vararg fields: String) = text.isNotEmpty() && fields.any { it.contains(text, ignoreCase = true) }
        val found = shows.filter { matches(it.title, it.description) }.map { show ->
            searchResult(show, show.title, "show", show.slug)
        } + episodes.filter { matches(it.title, it.description) }.map { episode ->
            searchResult(episode.show, episode.title, "episode", episode.slug)
        }
        return mapOf(
            "search" to text, "page" to page, "total" to found.size, "totalPages" to (found.size + size - 1) / size,
            "percentageMatch" to if (found.isEmpty()) 0.0 else 100.0,
            "results" to found.drop((page - 1) * size).take(size)
        )
    }

    private fun searchResult(show: Show, title: String, type: String, slug: String) = mapOf(
        "featuredImageUrl" to art, "isLive" to isLive(show), "language" to show.language, "showName" to show.title,
        "showSlug" to show.slug, "title" to title, "type" to type, "uniqueSlug" to slug
    )

    private fun searchSections(): List<Map<String, Any?>> {
        fun item(slug: String, name: String) =
            mapOf("uniqueSlug" to slug, "name" to name, "featuredImageUrl" to art, "bannerImageUrl" to banner, "iconImageUrl" to logo)
        fun section(id: Int, kind: String, name: String, subtitle: String, items: List<Any?>) = mapOf(
            "items" to items, "name" to name, "subtitle" to subtitle,
            "sectionType" to mapOf("id" to id, "name" to kind, "uniqueSlug" to kind)
        )
        return listOf(
            section(1, "category", "Categories", "Browse by topic", categories.map { item(it.str("uniqueSlug"), it.str("name")) }),
            section(2, "channel", "Channels", "Follow a channel", channels.map { item(it.str("uniqueSlug"), it.str("title")) }),
            section(3, "show", "Shows", "Start listening", shows.map { item(it.slug, it.title) })
        )
    }

    /** Live shows as scheduled now: begun and not finished are on air, the rest that have not begun are upcoming. */
    private fun schedule(): List<Pair<Map<String, Any?>, LongRange>> {
        val now = System.currentTimeMillis() / 1000
        return objects("live").map { show ->
            val begin = now + show.int("startsInMinutes") * 60L
            show to (begin until begin + show.int("minutes") * 60L)
        }
    }

    private fun liveShows(): List<Map<String, Any?>> {
        val now = System.currentTimeMillis() / 1000
        fun item(show: Map<String, Any?>, time: LongRange): Map<String, Any?> {
            val host = show["host"] as Map<String, Any?>
            return mapOf(
                "id" to show.int("id"), "currentSlug" to show.str("currentSlug"), "title" to show.str("title"),
                "rj" to listOf(mapOf(
                    "id" to host.int("id"), "name" to host.str("name"), "uniqueSlug" to host.str("uniqueSlug"),
                    "bio" to host.str("bio"), "profileImageUrl" to logo
                )),
                "description" to show.str("description"), "language" to show.str("language"), "featuredImageUrl" to art,
                "bannerImageUrl" to banner, "fullImageUrl" to banner, "beginTime" to time.first, "finishTime" to time.last + 1,
                "deepUrl" to share("live_show", show.str("currentSlug"))
            )
        }
        val (onAir, later) = schedule().filter { it.second.last >= now }.partition { now in it.second }
        return listOf(
            mapOf("uniqueSlug" to "live-now", "name" to "Live Now", "subtitle" to "On air", "shows" to onAir.map { item(it.first, it.second) }),
            mapOf("uniqueSlug" to "upcoming", "name" to "Upcoming Shows", "subtitle" to "Coming up", "shows" to later.map { item(it.first, it.second) })
        )
    }

    private fun liveChannels(): Map<String, Any?> {
        val now = System.currentTimeMillis() / 1000
        val onAir = schedule().filter { now in it.second }.map { (show, _) ->
            mapOf("channel_name" to show.str("title"), "user_count" to show.int("listeners"))
        }
        return mapOf("success" to true, "data" to mapOf("channels" to onAir, "total_size" to onAir.size))
    }

    // ---- files

    private fun mediaFile(name: String): Response {
        val bytes = synchronized(this) { profileImages[name] }
            ?: episodes.firstOrNull { "${it.slug}.wav" == name }?.let(::episodeAudio)
            ?: BackendServer::class.java.getResourceAsStream("media/$name")?.use { it.readBytes() }
            ?: return newFixedLengthResponse(Response.Status.NOT_FOUND, JSON, anyAdapter.toJson(mapOf("detail" to "no such file")))
        val type = when (name.substringAfterLast('.', "")) {
            "png" -> "image/png"
            "wav" -> "audio/wav"
            else -> "image/jpeg"
        }
        return newFixedLengthResponse(Response.Status.OK, type, bytes.inputStream(), bytes.size.toLong())
    }

    /** An episode's own audio file: its tone (odd episodes tone-a, even ones tone-b) repeated to the catalog's length. */
    private fun episodeAudio(episode: Episode): ByteArray {
        val tone = BackendServer::class.java.getResourceAsStream("media/tone-${if (episode.number % 2 == 1) "a" else "b"}.wav")!!
            .use { it.readBytes() }
        val byteRate = ByteBuffer.wrap(tone).order(ByteOrder.LITTLE_ENDIAN).getInt(28)
        val wav = tone.copyOf(WAV_HEADER + episode.seconds * byteRate)
        for (at in tone.size until wav.size) wav[at] = tone[WAV_HEADER + (at - WAV_HEADER) % (tone.size - WAV_HEADER)]
        ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN).putInt(4, wav.size - 8).putInt(40, wav.size - WAV_HEADER)
        return wav
    }

    companion object {
        private const val WAV_HEADER = 44
        private const val JSON = "application/json; charset=utf-8"
        private const val SHOW_PAGE = 10
        private val FIXED_USER_FIELDS = setOf("id", "firebaseUserUuid", "isAnonymous", "languagePreferences", "profileImage")
    }
}
