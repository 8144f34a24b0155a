// Stand-in for the app's backend (issue 6). The real server and the native libraries that hide its
// addresses cannot be had here, so the native stand-ins (stubs/native) answer each address with a
// placeholder made from its function's own name (`/d1004`, `/d1006/%s`, ...; the megaphone's also
// from its library, `/mp-d1604`, as the shop's have the same names), and this server, the
// JDK's own HTTP server (com.sun.net.httpserver) on 127.0.0.1, answers those placeholder paths. It
// keeps in memory what the app sends (POST/PUT/PATCH/DELETE bodies) and answers later calls from
// that only, in the JSON shapes the app's Moshi models read: no canned data beyond an empty list
// or object (and, for the web pages' placeholders, a plain page made from the name). (OkHttp's
// mockwebserver 4.12 was the first choice, but its MockWebServer extends
// JUnit's ExternalResource, which is not on the app's compile class path.)
//
// Start:  val url = BackendStandIn.start()        // or start(port); returns "http://127.0.0.1:<port>"
//         BackendStandIn.useAsDomain(url)          // AlsariaDomain.CustomDomain(url) in the app's DomainSettings
//         BackendStandIn.stop()
package standin.backend

import com.alsaria.config.AlsariaDomain
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.koin.core.context.GlobalContext
import java.net.InetSocketAddress
import java.net.URI
import java.util.UUID
import java.util.concurrent.Executors

object BackendStandIn {

    private var server: HttpServer? = null

    /** What the app has sent, kept while the process lives (or until [stop]). */
    @JvmStatic
    val store = BackendStore()

    /** The running server's address without a trailing slash, or null when it is not running. */
    @JvmStatic
    val url: String?
        @Synchronized get() = server?.let { "http://127.0.0.1:${it.address.port}" }

    /**
     * Starts the server on 127.0.0.1 ([port] 0 picks a free one) and returns its address, the
     * value for `AlsariaDomain.CustomDomain(url)`. A second call returns the running server's.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 0): String {
        server?.let { return url!! }
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> store.handle(exchange) }
        http.executor = Executors.newCachedThreadPool { Thread(it, "backend-stand-in").apply { isDaemon = true } }
        http.start()
        server = http
        return url!!
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        store.clear()
    }

    /**
     * Points the app at [url] the way its admin screen (NimdaActivity) does: sets the Koin
     * DomainSettings to `CustomDomain(url)` and tells every constants object already registered.
     * Call it after Koin has started (the Application's initializers) and before the first call.
     */
    @JvmStatic
    @JvmOverloads
    fun useAsDomain(url: String = start()) {
        // config.DomainSettings is reached by name: this file is compiled with the app even while
        // DomainSettings.kt is still on the build's left-out list.
        val type = Class.forName("config.DomainSettings")
        val settings: Any = GlobalContext.get().get(type.kotlin)
        val domain = AlsariaDomain.CustomDomain(url)
        type.getMethod("setDomain", AlsariaDomain::class.java).invoke(settings, domain)
        @Suppress("UNCHECKED_CAST")
        val items = type.getMethod("getItems").invoke(settings) as List<AlsariaDomain.DomainListener>
        for (item in items) {
            item.onDomainSelected(domain)
        }
    }

    /**
     * The reviewer's decision on a signed-up user (what the backend's review staff would set):
     * `review_status` becomes [status] ("passed", "rejected", "inreview", "passed_with_expired");
     * with [character], on the user's character-update request (license / ID) instead.
     */
    @JvmStatic
    @JvmOverloads
    fun review(userId: String, status: String, character: Boolean = false) = store.review(userId, status, character)
}

/** One request as the server received it, for tests to look at. */
class ReceivedCall(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    /** The body as sent (uploads are binary). */
    val bytes: ByteArray = body.toByteArray(Charsets.UTF_8),
) {
    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value
    override fun toString() = "$method $path $query $body"
}

/** A status and a JSON body, or stored bytes with their type. */
class Answer(
    val code: Int,
    val body: String,
    val bytes: ByteArray = body.toByteArray(Charsets.UTF_8),
    val contentType: String = "application/json; charset=utf-8",
)

/**
 * The server's memory and its answers. Paths are read without the base-URL placeholder the native
 * stand-in puts in front under the Develop/Production domains (`/d0004/d1004` = `/d1004`), so the
 * same data answers either way.
 */
class BackendStore {
    private val moshi = Moshi.Builder().build()
    private val anyAdapter = moshi.adapter(Any::class.java)
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    /** Users by user_id, each as the JSON object the app's UserDetailInfo/UserInfo read. */
    private val users = linkedMapOf<String, MutableMap<String, Any?>>()
    /** Session token (the `Authorization` header) -> user_id. */
    private val sessions = mutableMapOf<String, String>()
    /** Social sign-in token (LoginReqBody/SignUpReqBody.token) -> user_id. */
    private val socialTokens = mutableMapOf<String, String>()
    /** Character-update requests (license, real_id) by user_id, with their review status. */
    private val characterRequests = mutableMapOf<String, MutableMap<String, Any?>>()
    /** Signed messages for the feature libraries' sign-in -> user_id. */
    private val signedMessages = mutableMapOf<String, String>()
    /** Feature-library accounts by (library, user_id), and their tokens. */
    private val libraryAccounts = mutableMapOf<Pair<String, String>, MutableMap<String, Any?>>()
    private val libraryTokens = mutableMapOf<String, Pair<String, String>>()
    /** Uploaded files by id: content type, bytes and the sent name, served back under `/files/<id>/<name>`. */
    private val files = mutableMapOf<String, Triple<String, ByteArray, String>>()
    /** The social chats by chat_id, and the users each user has blocked. */
    private val chats = linkedMapOf<String, Chat>()
    private val blocks = mutableMapOf<String, MutableSet<String>>()
    /** Everything else: objects sent to a path (PUT/PATCH) and lists of objects posted to it. */
    private val objects = mutableMapOf<String, MutableMap<String, Any?>>()
    private val collections = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    private var nextId = 1L

    /** Every request received, in order; tests read it while the server's thread adds to it. */
    val received: MutableList<ReceivedCall> = java.util.concurrent.CopyOnWriteArrayList()

    /** An answer a test gives before this server's own (none unless a test sets one). */
    var answerFirst: ((ReceivedCall) -> Answer?)? = null

    @Synchronized
    fun clear() {
        users.clear(); sessions.clear(); socialTokens.clear(); characterRequests.clear(); files.clear()
        signedMessages.clear(); libraryAccounts.clear(); libraryTokens.clear()
        objects.clear(); collections.clear(); chats.clear(); blocks.clear(); postLikes.clear(); superLikes.clear()
        verificationCodes.clear(); verifiedEmails.clear(); pendingVerifications.clear()
        datingChats.clear(); datingMatchedAt.clear(); datingFeels.clear(); datingBlocks.clear()
        received.clear(); nextId = 1L; answerFirst = null
    }

    /** Sets a user's review status, or with [character] that of their character-update request. */
    @Synchronized
    fun review(userId: String, status: String, character: Boolean = false) {
        val target = if (character) characterRequests[userId] else users[userId]
        checkNotNull(target) { "nothing to review for user $userId" }["review_status"] = status
        if (character && status == "passed") {
            // An accepted update becomes the user's own license and ID.
            users[userId]?.let { it["license_url"] = target["license"]; it["real_id"] = target["real_id"] }
        }
    }

    fun handle(exchange: HttpExchange) {
        val uri: URI = exchange.requestURI
        val request = ReceivedCall(
            method = exchange.requestMethod.uppercase(),
            path = uri.rawPath.orEmpty(),
            query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
                .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") },
            headers = exchange.requestHeaders.entries.associate { it.key to it.value.joinToString(",") },
            body = "",
        ).let { val raw = exchange.requestBody.readBytes()
            ReceivedCall(it.method, it.path, it.query, it.headers, raw.toString(Charsets.UTF_8), raw) }
        val answer = answer(request)
        val bytes = answer.bytes
        exchange.responseHeaders.set("Content-Type", answer.contentType)
        exchange.sendResponseHeaders(answer.code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Synchronized
    fun answer(request: ReceivedCall): Answer {
        received += request
        answerFirst?.invoke(request)?.let { return it }
        val segments = request.path.split('/').filter { it.isNotEmpty() }
            .map { java.net.URLDecoder.decode(it, "UTF-8") }
            .dropWhile { BASE.matches(it) }
        val multipart = request.header("Content-Type")?.startsWith("multipart/") == true
        // An upload may go to a base itself (hiring's photo upload posts to its base URL).
        val name = segments.firstOrNull() ?: if (multipart) "" else return error(404, "no path")
        val args = segments.drop(1)
        val method = request.method
        val body = request.body
        return try {
            when {
                // AuthConstants (auth-lib): loginUrl = privacyUrl (d1003 Nstation, d1004 others),
                // signUpUrl = termsUrl, meUrl = passwordUrl, userUrl = d1006/%s,
                // routineUpdateTimeUrl = d1010.
                method == "POST" && (name == "d1003" || name == "d1004") -> login(request, json(body))
                method == "POST" && name == "d1005" -> signUp(json(body))
                name == "d1007" && method == "GET" -> me(request)
                name == "d1007" && method == "PATCH" -> patchMe(request, json(body))
                name == "d1006" && method == "GET" -> user(request, args.firstOrNull())
                name == "d1010" && method == "PATCH" -> routineUpdate(request)
                // myCharacterUrl (d1012): the character-update request and its review.
                name == "d1012" && method == "POST" -> updateCharacter(request, json(body))
                name == "d1012" && method == "GET" -> characterReview(request)
                // The feature libraries (shop, meetup, megaphone, hiring, dating) each sign the
                // app's user in with a message this server signs for the session's user.
                method == "GET" && name in SIGNED -> signedMessage(request)
                method == "POST" && name in LIBRARY_LOGIN -> libraryLogin(LIBRARY_LOGIN.getValue(name), request, json(body))
                method == "POST" && name == "d2003" -> datingSignUp(request, json(body))
                // The dating purchases' receipt check (DeslaConstants.verifyReceiptUrl): this stand-in
                // verifies no purchase, so it refuses every receipt.
                method == "POST" && name == "ds1025" -> error(402, "receipt not verified")
                name in LIBRARY_ME && method == "GET" -> libraryMe(LIBRARY_ME.getValue(name), request)
                name in LIBRARY_ME && method == "PATCH" -> patchLibraryMe(LIBRARY_ME.getValue(name), request, json(body))
                // The résumé's entries, posted to their lists (d1904, d1906, d1908, d1910) and changed or
                // deleted at their own address (d1905/<id>, d1907/<id>, d1909/<id>, d1911/<id>), are kept
                // in the hiring user's résumé (d1903).
                method == "POST" && name in RESUME_LISTS -> resumeEntry(request, RESUME_LISTS.getValue(name), null, json(body))
                (method == "PATCH" || method == "DELETE") && name in RESUME_ENTRIES && args.size == 1 ->
                    resumeEntry(request, RESUME_ENTRIES.getValue(name), args[0], json(body).takeIf { method == "PATCH" })
                // AdConstants (ad-lib): announcements (ad1601/%s) and banners (ad1602/%s) are lists,
                // empty while none are kept.
                method == "GET" && (name == "ad1601" || name == "ad1602") -> ok(collections[segments.joinToString("/")] ?: emptyList<Any>())
                // Uploads (multipart bodies) and the stored files.
                method == "GET" && name == "files" -> file(args.firstOrNull())
                multipart -> upload(request)
                // The dating e-mail step (AuthConstants.deslaVerifyUrl, d2004): the address is checked against
                // the kept companies (ds1015) and a code made for it; the code step (PATCH) accepts only that code.
                method == "POST" && name == "d2004" -> verifyEmail(request, json(body)["email"] as? String)
                method == "PATCH" && name == "d2004" -> verifyCode(request, json(body)["code"] as? String)
                // ShopConstants (shop-lib): myOrderUrl (d1608) lists and adds the receipt addresses,
                // addressUrl (d1609/%s) is one of them; awardsUrl (d1610) takes the gift orders.
                method == "POST" && name == "d1608" && args.isEmpty() -> addAddress(request, json(body))
                name == "d1609" && collections["d1608"].orEmpty().any { it["address_id"] == args.firstOrNull() } ->
                    address(method, args.first(), json(body))
                method == "POST" && name == "d1610" && "\"gift_id\"" in body -> order(json(body))
                // The gift list (d1606) and the order list (d1610) are read as {data, next}: empty
                // while none are kept (a placed order joins d1610).
                method == "GET" && (name == "d1606" || name == "d1610") && args.isEmpty() &&
                    objects.keys.none { it == name || it.startsWith("$name?") } -> ok(mapOf("next" to null, "data" to emptyList<Any>()))
                // MpConstants (megaphone-lib, its paths as "mp-<name>"): the chat list (mp-d1604) and a
                // chat's messages (mp-d1606/<chat_id>) are read as {data, next}, empty while none are
                // kept; a message sent to the chat is made from what was sent and listed first.
                method == "POST" && name == "mp-d1606" && args.size == 1 -> sendMpMessage(request, args[0], json(body))
                // A delete (mp-d1608/<message_id>) takes the user's own message out of its chat.
                method == "PATCH" && name == "mp-d1608" && args.size == 1 -> deleteMpMessage(request, args[0])
                method == "GET" && (name == "mp-d1604" || name == "mp-d1606") && segments.joinToString("/") !in objects ->
                    ok(mapOf("data" to emptyList<Any>(), "next" to ""))
                // SocialConstants (social-lib): a post (url1035) and a comment (url1043) are made from
                // what the session's user sent, and kept where the feeds, the post and its comments are read.
                method == "POST" && name == "s1035" -> publishPost(request, json(body))
                method == "POST" && name == "s1043" -> comment(request, json(body))
                // A post's comments (url1056/<post_id>) are read for the session's user: is_self on their own (a comment kept as sent keeps its own).
                method == "GET" && name == "s1056" && segments.joinToString("/") in collections -> ok(collections.getValue(segments.joinToString("/"))
                    .map { it + ("is_self" to (it["is_self"] ?: (it["author_id"] == sessionUser(request)?.get("user_id")))) })
                // A delete (url1038/<id>) keeps the post as deleted and takes it out of the feeds.
                method == "PATCH" && name == "s1038" && "s1034/${args.firstOrNull()}" in objects -> deletePost(args[0])
                // A comment's delete (url1058/<id>) keeps it as deleted among its post's comments.
                method == "PATCH" && name == "s1058" && args.size == 1 ->
                    ok(emptyMap<String, Any?>()).also { collections.values.flatten().filter { it["comment_id"] == args[0] }.forEach { it["is_deleted"] = true } }
                // A save (url1039/<id>) or an un-save (url1053) changes the kept post's saved flag and count.
                method == "POST" && name == "s1039" && args.size == 1 -> savePost(args[0], json(body)["favorite"] == true)
                // A like (url1041/<id>) is counted on the kept post, a super-like lists its user (url1041a/<id>) and scores
                // them on the author's list (AuthConstants.mySuperLikeScoreUrl, d1011).
                method == "POST" && name == "s1041" && "s1034/${args.firstOrNull()}" in objects -> likePost(request, args[0], json(body))
                method == "GET" && name == "s1041a" && args.size == 1 && args[0] in superLikes ->
                    ok(superLikes.getValue(args[0]).keys.mapNotNull { id -> users[id]?.let { publicUser(request, it) } })
                method == "GET" && name == "d1011" -> superLikeScores(request)
                // A post (url1034/<id>), the feeds (url1027/<type>), a search (url1033) and a user's posts (url1030, url1036: the session user's
                // own, as url1030/<user_id>) are read for the session's user; a search, the hot feed and the tag, facility and department lists hold the kept posts.
                method == "GET" && name in POST_READS -> readPosts(request, name, args,
                    if (name == "s1036") "s1030/${sessionUser(request)?.get("user_id")}" else segments.joinToString("/"))
                // The playlists (url1050) are read as {info, data}: empty while none are kept.
                method == "GET" && name == "s1050" && "s1050" !in objects -> ok(mapOf("info" to mapOf("count" to 0), "data" to emptyList<Any>()))
                // A new playlist (url1046) joins that list and is kept at its address (url1045/<id>);
                // url1047/<id> renames it, url1044/<id> deletes it, url1048/<id> and url1052/<id>
                // add and remove an item, which lists the playlist among the item's (url1049/<id>).
                method == "POST" && name == "s1046" -> createPlaylist(json(body))
                method == "PATCH" && name in PLAYLIST_CHANGES && args.size == 1 && "s1045/${args[0]}" in objects ->
                    changePlaylist(name, args[0], json(body))
                // An un-save (url1053) takes the item out of every kept playlist.
                method == "PATCH" && name == "s1053" -> {
                    objects.keys.filter { it.startsWith("s1045/") }.forEach { changePlaylist("s1052", it.substringAfter('/'), json(body)) }
                    savePost(json(body)["param_id"], false)
                }
                // The web pages (termsOfUseUrl, privacyPolicyUrl, externalLinkUrl: s3002-s3010; the dating ds3001, ds3002) are plain pages.
                method == "GET" && WEB_PAGES.matches(name) && args.isEmpty() -> webPage(name)
                // A specialty (url1022) or clinic (url1024) application is kept with its own id, in review.
                method == "POST" && (name == "s1022" || name == "s1024") && args.isEmpty() -> application(name, json(body))
                // SocialConstants: the chats. Opening a chat with a user (url1017) answers the kept chat or keeps
                // a new one; the chat list (url1001), a chat (url1003/<id>) and its messages (url1005/<id>) are
                // read for the session's user; a message sent (url1009/<id>) joins the chat, url1011/<id>
                // unsends it, url1013/<id> deletes it, url1007/<id> marks the chat read, PATCH url1003/<id> leaves it.
                name in CHAT_PATHS -> socialChat(request, name, args.firstOrNull())
                // The blocked users (url1016) and a block or unblock (url1018/<id>).
                method == "GET" && name == "s1016" -> blockedUsers(request)
                method == "POST" && name == "s1018" && args.size == 1 -> blockUser(request, args[0], json(body)["block"] == true)
                // A notification read (url1021/<id>) is marked read in the kept list (url1019).
                method == "POST" && name == "s1021" && args.size == 1 -> readNotification(args[0])
                // DeslaConstants: a block or unblock (ds1013/<id>) changes the sender's block list, read as theirs (ds1014).
                method == "POST" && name == "ds1013" && args.size == 1 && libraryAccount("dating", request) != null ->
                    blockDatingUser(request, args[0], json(body)["block"] == true)
                method == "GET" && name == "ds1014" && libraryAccount("dating", request) != null -> blockedDatingUsers(request)
                // DeslaConstants: the dating chats kept here (opened by a match or a message to a dating user): the chat list
                // (ds1001), a chat (ds1002/<id>) and its messages (ds1003/<id>) are read for the dating user; a message sent
                // to the chat (ds1005/<id>) or to its partner (ds1006/<user>) joins it, ds1007/<id> unsends and ds1008/<id>
                // deletes one, ds1004/<id> marks the chat read, ds1009/<id> leaves it.
                name in DATING_CHAT_PATHS && keptDatingChat(request, name, args.firstOrNull()) -> datingChat(request, name, args.firstOrNull())
                // The liked-me and recommended users (ds1019) are the other kept dating users not yet passed, liked or
                // blocked by the reader, and the filter (ds1016) counts those within its ages; a feel (ds1020/<user>) on one is kept, and a like back on a user who liked the reader opens their chat.
                method == "GET" && name == "ds1019" && "ds1019" !in collections && libraryAccount("dating", request) != null -> datingUsers(request)
                method == "GET" && name == "ds1016" && libraryAccount("dating", request) != null -> filteredDatingUsers(request)
                method == "POST" && name == "ds1020" && args.size == 1 && datingProfile(args[0]) != null && libraryAccount("dating", request) != null ->
                    datingFeel(request, args[0], json(body)["feel"] as? String)
                // Constants (nstation-lib), the company ratings: a rating (a1504) is kept with the session's user who sent it,
                // and the rating status (a1505) says whether that user has sent one.
                method == "POST" && name == "a1504" -> sendRating(request, json(body))
                method == "GET" && name == "a1505" -> ratingStatus(request)
                else -> generic(method, segments.joinToString("/"), request, body)
            }
        } catch (e: Exception) {
            error(400, e.toString())
        }
    }

    // --- Account (sign-up, login, me) ---

    private fun signUp(body: Map<String, Any?>): Answer {
        val social = body["token"] as? String ?: return error(400, "token missing")
        if (socialTokens.containsKey(social)) return error(409, "already signed up")
        val now = System.currentTimeMillis() / 1000
        val userId = (nextId++).toString()
        // A new account: what the app sent, and the server's own bookkeeping (id, times, zero
        // counters, not reviewed yet).
        val user = linkedMapOf<String, Any?>(
            "user_id" to userId,
            "username" to body["name"],
            "gender" to body["gender"],
            "real_id" to body["real_id"],
            "license_url" to body["license_url"],
            "platform" to body["platform"],
            "created_at" to now,
            "login_at" to now,
            "review_status" to "inreview",
            "is_official" to false, "is_admin" to false, "is_vendor" to false, "is_followed" to false,
            "level" to 0, "post_count" to 0, "favorites_count" to 0, "followers_count" to 0,
            "comment_count" to 0, "likes" to 0, "superlikes" to 0, "notif_badge" to 0,
            "msg_badge" to 0, "healing_score" to 0,
        )
        users[userId] = user
        socialTokens[social] = userId
        return ok(loginBody(user))
    }

    private fun login(request: ReceivedCall, body: Map<String, Any?>): Answer {
        val social = body["token"] as? String ?: return error(400, "token missing")
        val user = socialTokens[social]?.let { users[it] } ?: return error(404, "user not found")
        user["login_at"] = System.currentTimeMillis() / 1000
        // The record as `me` answers it: a picture or cover naming an upload as that upload's address.
        return ok(loginBody(pictures(request, user).toMutableMap()))
    }

    /** LoginResBody / SignUpResBody: the user with a new session token. */
    private fun loginBody(user: MutableMap<String, Any?>): Map<String, Any?> {
        val session = UUID.randomUUID().toString()
        sessions[session] = user["user_id"] as String
        return mapOf("data" to user + ("token" to session))
    }

    private fun sessionUser(request: ReceivedCall): MutableMap<String, Any?>? {
        val token = request.header("Authorization")?.removePrefix("Bearer ")?.trim() ?: return null
        return sessions[token]?.let { users[it] }
    }

    /** GetMeResponseBody. */
    private fun me(request: ReceivedCall): Answer {
        val user = sessionUser(request) ?: return error(401, "not signed in")
        return ok(mapOf("data" to pictures(request, user)))
    }

    /**
     * PatchMeReqBody: the `updater`'s fields replace the user's; a new ID or license (an
     * application sent again) puts the user back in review.
     */
    private fun patchMe(request: ReceivedCall, body: Map<String, Any?>): Answer {
        val user = sessionUser(request) ?: return error(401, "not signed in")
        @Suppress("UNCHECKED_CAST")
        val updater = body["updater"] as? Map<String, Any?> ?: return ok(emptyMap<String, Any?>())
        user.putAll(updater)
        if (updater["real_id"] != null || updater["license_url"] != null) user["review_status"] = "inreview"
        return ok(emptyMap<String, Any?>())
    }

    /** UserInfo: another user, without the private fields. */
    private fun user(request: ReceivedCall, userId: String?): Answer {
        val user = users[userId] ?: return error(404, "user not found")
        return ok(publicUser(request, user))
    }

    private fun routineUpdate(request: ReceivedCall): Answer {
        val user = sessionUser(request) ?: return error(401, "not signed in")
        user["data_updated_at"] = System.currentTimeMillis() / 1000
        return ok(emptyMap<String, Any?>())
    }

    /** UpdateMyCharacterReqBody: a new license / ID for review; it replaces an earlier request. */
    private fun updateCharacter(request: ReceivedCall, body: Map<String, Any?>): Answer {
        val user = sessionUser(request) ?: return error(401, "not signed in")
        val userId = user["user_id"] as String
        characterRequests[userId] = linkedMapOf(
            "user_id" to userId,
            "license" to body["license"],
            "real_id" to body["real_id"],
            "review_status" to "inreview",
        )
        return ok(emptyMap<String, Any?>())
    }

    /** GetMyCharacterUpdateReviewStatusResBody: the user's last request, if any. */
    private fun characterReview(request: ReceivedCall): Answer {
        val user = sessionUser(request) ?: return error(401, "not signed in")
        val pending = characterRequests[user["user_id"]] ?: return error(404, "no character update")
        return ok(pending)
    }

    // --- Feature libraries (AuthConstants: shop d16xx, meetup d17xx, megaphone d18xx, hiring d19xx, dating d20xx) ---

    /** SignedMessageData for the session's user, valid for one library sign-in. */
    private fun signedMessage(request: ReceivedCall): Answer {
        val token = request.header("Authorization")?.removePrefix("Bearer ")?.trim()
        val userId = sessions[token] ?: return error(401, "not signed in")
        val signed = UUID.randomUUID().toString()
        signedMessages[signed] = userId
        return ok(mapOf("signed" to signed))
    }

    /** The user a signed message was made for (it is used up), or null. */
    private fun signedUser(signed: Any?): MutableMap<String, Any?>? = signedMessages.remove(signed)?.let { users[it] }

    /**
     * Signs the app's user in to [library] with a signed message (`signed_message` in the query
     * or body, `encrypted_user_info` for meetup and megaphone), making the library's own account
     * on the first sign-in; the dating library only knows users who signed up to it.
     */
    private fun libraryLogin(library: String, request: ReceivedCall, body: Map<String, Any?>): Answer {
        val signed = request.query["signed_message"] ?: body["signed_message"] ?: body["encrypted_user_info"]
        val user = signedUser(signed) ?: return error(401, "signed message not valid")
        val key = library to user["user_id"] as String
        if (library == "dating" && key !in libraryAccounts) return error(404, "no dating profile")
        val account = libraryAccounts.getOrPut(key) {
            val id = (nextId++).toString()
            when (library) {
                // WalletUserInfo.
                "shop" -> linkedMapOf("user" to mapOf("user_id" to id, "address_id" to null),
                    "wallet" to mapOf("wallet_id" to (nextId++).toString(), "awards" to 0, "coins" to 0))
                // HiringUserData.
                "hiring" -> linkedMapOf("id" to id, "app_id" to (request.query["app_id"] ?: body["app_id"]),
                    "app_user_id" to key.second, "name" to user["username"])
                // MeetupUserInfo, MegaphoneUserInfo.
                else -> linkedMapOf("user_id" to id, "external_user_id" to key.second, "app_id" to body["app_id"],
                    "name" to user["username"], "picture" to user["picture"], "unread_count" to 0)
            }
        }
        return ok(account + ("token" to libraryToken(key)))
    }

    private fun libraryToken(key: Pair<String, String>): String =
        UUID.randomUUID().toString().also { libraryTokens[it] = key }

    /** DatingSignupReqBody -> MyDatingUserProfile: the sent profile, with no swipe actions yet. */
    private fun datingSignUp(request: ReceivedCall, body: Map<String, Any?>): Answer {
        val user = signedUser(body["signed_message"]) ?: return error(401, "signed message not valid")
        val key = "dating" to user["user_id"] as String
        if (key in libraryAccounts) return error(409, "already signed up")
        val profile = LinkedHashMap(datingPhotos(request, body - "signed_message"))
        profile["user_id"] = (nextId++).toString()
        profile["logined_at"] = System.currentTimeMillis() / 1000
        profile["action"] = emptyMap<String, Any?>()
        libraryAccounts[key] = profile
        return ok(profile + ("token" to libraryToken(key)))
    }

    private fun libraryAccount(library: String, request: ReceivedCall): MutableMap<String, Any?>? {
        val token = request.header("Authorization")?.removePrefix("Bearer ")?.trim()
        return libraryTokens[token]?.takeIf { it.first == library }?.let { libraryAccounts[it] }
    }

    private fun libraryMe(library: String, request: ReceivedCall): Answer =
        libraryAccount(library, request)?.let { ok(it) } ?: error(401, "not signed in")

    /** The `updater`'s fields (dating) or the sent fields (megaphone) replace the account's. */
    private fun patchLibraryMe(library: String, request: ReceivedCall, body: Map<String, Any?>): Answer {
        val account = libraryAccount(library, request) ?: return error(401, "not signed in")
        @Suppress("UNCHECKED_CAST")
        account.putAll(body["updater"] as? Map<String, Any?> ?: body)
        // A dating profile's photos that name uploads are kept as their addresses.
        if (library == "dating") account.putAll(datingPhotos(request, account))
        return ok(emptyMap<String, Any?>())
    }

    /**
     * A résumé entry in the hiring user's list [field] (HiringUserData's education, license,
     * work_experience, language): without [id] the sent entry joins it, with an id and the user as
     * its candidate; entry [id] takes the [sent] fields, or with none (a DELETE) leaves the list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun resumeEntry(request: ReceivedCall, field: String, id: String?, sent: Map<String, Any?>?): Answer {
        val resume = libraryAccount("hiring", request) ?: return error(401, "not signed in")
        val entries = (resume[field] as? List<Map<String, Any?>>).orEmpty()
        resume[field] = when {
            id == null -> entries + (sent.orEmpty() + mapOf("id" to (nextId++).toString(), "candidate_id" to resume["id"]))
            entries.none { it["id"] == id } -> return error(404, "no $field $id")
            sent == null -> entries.filter { it["id"] != id }
            else -> entries.map { if (it["id"] == id) it + (sent - "id") else it }
        }
        return ok(emptyMap<String, Any?>())
    }

    // --- Shop: receipt addresses and gift orders ---

    private val addresses get() = collections.getOrPut("d1608") { mutableListOf() }

    /** A new ReceiptInfo: the sent fields with an `address_id` and the shop user's `user_id`. */
    private fun addAddress(request: ReceivedCall, body: Map<String, Any?>): Answer {
        val address = LinkedHashMap(body)
        if (address["address_id"] == null) address["address_id"] = (nextId++).toString()
        @Suppress("UNCHECKED_CAST")
        val shopUser = (libraryAccount("shop", request)?.get("user") as? Map<String, Any?>)?.get("user_id")
        if (address["user_id"] == null) address["user_id"] = shopUser ?: ""
        addresses += address
        return ok(address)
    }

    /** The listed address whose `address_id` is [id]: GET answers it, PATCH/PUT change it, DELETE removes it. */
    private fun address(method: String, id: String, body: Map<String, Any?>): Answer {
        val address = addresses.first { it["address_id"] == id }
        when (method) {
            "PATCH", "PUT" -> address.putAll(body - "address_id")
            "DELETE" -> addresses.remove(address)
        }
        return ok(address)
    }

    /**
     * SubmitGiftOrderReqBody -> OrderStatusData: the gift kept at `d1607/<gift_id>`, sent to the
     * listed address (physical) or the e-mail (coupon), else the status that names what is missing.
     * A placed order joins the paged order list at d1610.
     */
    private fun order(body: Map<String, Any?>): Answer {
        val gift = objects["d1607/${body["gift_id"]}"]
        val address = addresses.firstOrNull { it["address_id"] == body["address_id"] }
        val status = when {
            gift == null -> "order_gift_not_found"
            gift["type"] == "physical" && address == null -> "order_address_not_found"
            gift["type"] == "coupon" && (body["email"] as? String).isNullOrBlank() -> "order_email_not_found"
            else -> "order_success"
        }
        if (gift == null || status != "order_success") return ok(mapOf("order" to null, "status" to status))
        val now = System.currentTimeMillis() / 1000
        val order = linkedMapOf("order_id" to (nextId++).toString(), "status" to "processing", "awards" to gift["awards"],
            "coins" to gift["coins"], "created_at" to now, "updated_at" to now, "gift" to gift, "email" to body["email"])
        address?.let { order.putAll(it.filterKeys { key -> key in setOf("name", "phone", "postcode", "address") }) }
        val list = objects.getOrPut("d1610") { linkedMapOf("next" to null, "data" to mutableListOf<Any?>()) }
        @Suppress("UNCHECKED_CAST")
        list["data"] = listOf(order) + (list["data"] as? List<Any?>).orEmpty()
        return ok(mapOf("order" to order, "status" to status))
    }

    // --- Megaphone: a chat's messages ---

    /**
     * SendMegaphoneChatMessageReqBody -> a MegaphoneMessage from the megaphone user (its text, the
     * uploaded images as pictures, the message it replies to), first in the chat's kept messages.
     */
    @Suppress("UNCHECKED_CAST")
    private fun sendMpMessage(request: ReceivedCall, chatId: String, body: Map<String, Any?>): Answer {
        val sender = libraryAccount("megaphone", request) ?: return error(401, "not signed in")
        val messages = objects.getOrPut("mp-d1606/$chatId") { linkedMapOf("data" to emptyList<Any?>(), "next" to "") }
        val kept = (messages["data"] as? List<Map<String, Any?>>).orEmpty()
        val message = linkedMapOf("message_id" to (nextId++).toString(), "chat_id" to chatId,
            "sender" to sender, "type" to body["type"], "status" to "sent", "is_broadcast" to false,
            "reply_to" to kept.firstOrNull { it["message_id"] == body["reply_to_message_id"] }, "created_at" to java.time.Instant.now().toString(),
            "body" to body["text"], "medias" to (body["media_ids"] as? List<*>)?.map { mapOf("url" to fileUrl(request, it), "type" to 1) })
        messages["data"] = listOf(message) + kept
        return ok(emptyMap<String, Any?>())
    }

    /**
     * A delete of the megaphone user's own message [id]: it leaves its chat's kept messages, and a reply to it
     * quotes it as deleted.
     */
    @Suppress("UNCHECKED_CAST")
    private fun deleteMpMessage(request: ReceivedCall, id: String): Answer {
        val user = libraryAccount("megaphone", request) ?: return error(401, "not signed in")
        val chat = objects.filterKeys { it.startsWith("mp-d1606/") }.values
            .firstOrNull { messages -> (messages["data"] as? List<Map<String, Any?>>).orEmpty().any { it["message_id"] == id } }
            ?: return error(404, "no message $id")
        val kept = chat["data"] as List<Map<String, Any?>>
        val message = kept.first { it["message_id"] == id }
        if ((message["sender"] as? Map<*, *>)?.get("user_id") != user["user_id"]) return error(403, "not the sender")
        chat["data"] = kept.filter { it !== message }.map {
            if ((it["reply_to"] as? Map<*, *>)?.get("message_id") == id) it + ("reply_to" to (message + ("status" to "deleted"))) else it
        }
        return ok(emptyMap<String, Any?>())
    }

    // --- Company ratings ---

    /** SendAnswerReqBody: the rating, kept in the ratings' list (a1504) with the session's user who sent it. */
    private fun sendRating(request: ReceivedCall, body: Map<String, Any?>): Answer {
        val user = sessionUser(request) ?: return error(401, "not signed in")
        collections.getOrPut("a1504") { mutableListOf() } += linkedMapOf<String, Any?>("id" to (nextId++).toString(), "user_id" to user["user_id"]).apply { putAll(body) }
        return ok(emptyMap<String, Any?>())
    }

    /** RateUserStatus: whether the session's user has sent a rating. */
    private fun ratingStatus(request: ReceivedCall): Answer {
        val user = sessionUser(request) ?: return error(401, "not signed in")
        return ok(mapOf("has_reviewed" to collections["a1504"].orEmpty().any { it["user_id"] == user["user_id"] }))
    }

    // --- Posts and comments ---

    /**
     * PublishPostReqBody -> PostInfo: the sent post by the session's user, with its id, time and
     * zero counts (a poll's options get ids), kept at its address (s1034/<id>) and first in the new
     * feed (s1027/new), its category's posts (s1027/category?category=<id>) and the user's profile's posts
     * (s1030/<user_id>, also read as their own, s1036); each user's likes on it are counted from none.
     */
    private fun publishPost(request: ReceivedCall, body: Map<String, Any?>): Answer {
        val user = sessionUser(request) ?: return error(401, "not signed in")
        val id = (nextId++).toString()
        val post = linkedMapOf<String, Any?>("post_id" to id, "author" to user - PRIVATE, "author_id" to user["user_id"],
            "is_author" to true, "is_deleted" to false, "is_blocked" to false, "is_detented" to false,
            "created_at" to System.currentTimeMillis() / 1000, "upvote" to 0, "is_upvoted" to 0, "is_favited" to false,
            "favorite_count" to 0, "comments_count" to 0, "commentor_count" to 0, "superlikes" to 0, "shares" to 0)
        post.putAll(body)
        post["medias"] = medias(request, body["medias"])
        if (body["contains_vote"] == true) post["votes"] = mapOf("total" to 0, "is_voted" to false, "duration" to body["poll_duration"],
            "remaining_time" to body["poll_duration"], "is_debate" to false, "debate_cover" to null,
            "options" to (body["vote_options"] as? List<*>).orEmpty().map {
                mapOf("id" to (nextId++).toString(), "title" to it, "voted" to 0, "is_voted" to false, "arguments" to emptyList<Any>())
            })
        objects["s1034/$id"] = post
        postLikes[id] = linkedMapOf()
        for (list in listOf("s1027/new", "s1027/category?category=${body["category"]}", "s1030/${user["user_id"]}"))
            collections.getOrPut(list) { mutableListOf() }.add(0, post)
        return ok(post)
    }

    /**
     * PostCommentReqBody -> CommentInfo: the sent comment by the session's user, on the post's next
     * floor, listed after the post's comments (s1056/<post_id>, is_self there only to its author) and counted on the kept post.
     */
    private fun comment(request: ReceivedCall, body: Map<String, Any?>): Answer {
        val user = sessionUser(request) ?: return error(401, "not signed in")
        val post = objects["s1034/${body["post_id"]}"]
        val comments = collections.getOrPut("s1056/${body["post_id"]}") { mutableListOf() }
        val comment = linkedMapOf<String, Any?>("comment_id" to (nextId++).toString(), "author" to publicUser(request, user),
            "author_id" to user["user_id"], "is_author" to (post?.get("author_id") == user["user_id"]),
            "is_deleted" to false, "floor" to comments.size + 1, "upvote" to 0, "is_upvoted" to false,
            "created_at" to System.currentTimeMillis() / 1000)
        comment.putAll(body)
        comment["medias"] = medias(request, body["medias"])
        comments += comment
        post?.let { it["comments_count"] = ((it["comments_count"] as? Number)?.toInt() ?: 0) + 1 }
        return ok(comment + ("is_self" to true))
    }

    /** Each user's likes on each post this server made (a post kept as sent counts one is_upvoted for all), and each user's super-likes on a post, in the order first given. */
    private val postLikes = mutableMapOf<String, MutableMap<String, Int>>()
    private val superLikes = mutableMapOf<String, MutableMap<String, Int>>()

    /**
     * UpvotePostReqBody: the sent count of likes on the kept post [id], the user's own among them;
     * once the user's own reach ten, each like also counts a super-like (as the app's SocialDatabase
     * counts them), which lists the user among the post's super-likers and counts on its author's record.
     */
    private fun likePost(request: ReceivedCall, id: String, body: Map<String, Any?>): Answer {
        val user = sessionUser(request)?.get("user_id") as? String ?: return error(401, "not signed in")
        val post = objects.getValue("s1034/$id")
        fun add(field: String, count: Int) { post[field] = ((post[field] as? Number)?.toInt() ?: 0) + count }
        val count = (body["count"] as? Number)?.toInt() ?: 0
        add("upvote", count)
        val own = postLikes[id]?.merge(user, count, Int::plus) ?: run { add("is_upvoted", count); (post["is_upvoted"] as Number).toInt() }
        if (own >= 10) {
            add("superlikes", 1)
            superLikes.getOrPut(id) { linkedMapOf() }.merge(user, 1, Int::plus)
            (post["author_id"] as? String)?.let(users::get)?.merge("superlikes", 1) { count, one -> (count as Number).toInt() + (one as Int) }
        }
        return ok(emptyMap<String, Any?>())
    }

    /** SuperLikeScore list of the session's user: each user who super-liked their posts, with the super-likes given, most first. */
    private fun superLikeScores(request: ReceivedCall): Answer {
        val me = sessionUser(request)?.get("user_id") ?: return error(401, "not signed in")
        val scores = linkedMapOf<String, Int>()
        superLikes.filterKeys { objects["s1034/$it"]?.get("author_id") == me }.values
            .forEach { given -> given.forEach { (user, count) -> scores.merge(user, count, Int::plus) } }
        return ok(scores.entries.sortedByDescending { it.value }
            .mapNotNull { (user, score) -> users[user]?.let { mapOf("user" to publicUser(request, it), "score" to score) } })
    }

    /**
     * The posts at [key] as the session's user reads them: a post, or the list kept there with, for a search
     * (keyword in the title or text), the hot feed (most liked first) and the tag, facility and department
     * lists, the kept posts that belong in it (newest first, deleted ones left out); paged as asked (a
     * search whole).
     */
    private fun readPosts(request: ReceivedCall, name: String, args: List<String>, key: String): Answer {
        if (name == "s1034") return objects[key]?.let { ok(asRead(request, it)) } ?: generic("GET", key, request, "")
        val filter = request.query.filterKeys { it !in PAGING }.toSortedMap().entries.joinToString("&")
        val stored = collections[if (filter.isEmpty()) key else "$key?$filter"] ?: collections[key]
        val kept = postLikes.keys.reversed().mapNotNull { objects["s1034/$it"] }.filter { it["is_deleted"] != true }
        fun carrying(field: String, value: String?) = kept.filter { value in (it[field] as? List<*>).orEmpty() }
        val keyword = request.query["keyword"].orEmpty().trim()
        val belonging = when {
            name == "s1033" -> kept.filter { post -> keyword.isNotEmpty() && listOf(post["title"], post["text"]).any { (it as? String)?.contains(keyword, true) == true } }
            args == listOf("hot") -> kept
            args == listOf("filter") -> carrying("tags", request.query["tag"])
            args == listOf("facility") -> carrying("facility_tag", request.query["facility"])
            args == listOf("department") -> carrying("departments_tag", request.query["department"])
            else -> emptyList()
        }
        if (stored == null && belonging.isEmpty()) return generic("GET", key, request, "")
        val listed = stored.orEmpty().let { list -> list + belonging.filter { post -> list.none { it === post } } }
        val ordered = if (args == listOf("hot")) listed.sortedByDescending { (it["upvote"] as? Number)?.toInt() ?: 0 } else listed
        return ok((if (name == "s1033") ordered else page(ordered, request.query)).map { asRead(request, it) })
    }

    /** A post this server made as the session's user reads it: is_author only to its author, is_upvoted their own likes, its author as answered now. */
    private fun asRead(request: ReceivedCall, post: Map<String, Any?>): Map<String, Any?> {
        val likes = postLikes[post["post_id"]] ?: return post
        val me = sessionUser(request)?.get("user_id")
        return post + mapOf("is_author" to (post["author_id"] == me), "is_upvoted" to (likes[me] ?: 0),
            "author" to (users[post["author_id"]]?.let { publicUser(request, it) } ?: post["author"]))
    }

    /** The kept post [id] is deleted: kept as such at its address, and no longer listed in the feeds. */
    private fun deletePost(id: String): Answer {
        val post = objects.getValue("s1034/$id")
        post["is_deleted"] = true
        collections.values.forEach { list -> list.removeAll { it === post } }
        return ok(emptyMap<String, Any?>())
    }

    /** PostFavoriteReqBody (or an un-save): the kept post [id], if any, saved or not, its count changed by one. */
    private fun savePost(id: Any?, saved: Boolean): Answer {
        val post = objects["s1034/$id"]
        if (post != null && post["is_favited"] != saved) {
            post["is_favited"] = saved
            post["favorite_count"] = ((post["favorite_count"] as? Number)?.toInt() ?: 0) + if (saved) 1 else -1
        }
        return ok(emptyMap<String, Any?>())
    }

    // --- Playlists ---

    /** UpdatePlaylistReqBody.Updater -> a new PlaylistData, with no items. */
    private fun createPlaylist(body: Map<String, Any?>): Answer {
        val playlist = linkedMapOf<String, Any?>("playlist_id" to (nextId++).toString(), "name" to body["name"],
            "is_private" to body["is_private"], "count" to 0)
        val list = objects.getOrPut("s1050") { linkedMapOf("info" to mapOf("count" to 0), "data" to emptyList<Any?>()) }
        list["data"] = (list["data"] as? List<Any?>).orEmpty() + playlist
        objects["s1045/${playlist["playlist_id"]}"] = linkedMapOf("info" to playlist, "data" to emptyList<Any?>(), "count" to 0)
        return ok(emptyMap<String, Any?>())
    }

    /** Renames (s1047), deletes (s1044), adds an item to (s1048) or takes one from (s1052) the kept playlist [id]. */
    @Suppress("UNCHECKED_CAST")
    private fun changePlaylist(change: String, id: String, body: Map<String, Any?>): Answer {
        val list = objects["s1050"]
        val listed = (list?.get("data") as? List<MutableMap<String, Any?>>).orEmpty()
        if (change == "s1044") {
            objects.remove("s1045/$id")
            list?.set("data", listed.filter { it["playlist_id"] != id })
            collections.filterKeys { it.startsWith("s1049/") }.values.forEach { holders -> holders.removeAll { it["playlist_id"] == id } }
            return ok(emptyMap<String, Any?>())
        }
        val detail = objects.getValue("s1045/$id")
        val playlist = detail["info"] as MutableMap<String, Any?>
        // The playlist as listed and at its own address (one map when this server made it).
        val copies = listed.filter { it["playlist_id"] == id } + playlist
        val items = (detail["data"] as? List<Map<String, Any?>>).orEmpty()
        val item = body["param_id"]
        val kept = when (change) {
            "s1047" -> items.also { (body["updater"] as? Map<String, Any?>)?.let { updater -> copies.forEach { it.putAll(updater) } } }
            "s1048" -> if (items.any { it["param_id"] == item }) items else {
                val now = System.currentTimeMillis() / 1000
                collections.getOrPut("s1049/$item") { mutableListOf() } += playlist
                listOf(mapOf("param_id" to item, "type" to body["type"], "post" to objects["s1034/$item"],
                    "collected_at" to now, "created_at" to now)) + items
            }
            else -> items.filter { it["param_id"] != item }.also { collections["s1049/$item"]?.removeAll { it["playlist_id"] == id } }
        }
        detail["data"] = kept
        detail["count"] = kept.size
        copies.forEach { it["count"] = kept.size }
        return ok(emptyMap<String, Any?>())
    }

    // --- Web pages ---

    /** A plain HTML page for the web-page placeholder [name]: its name as the title, and text enough to scroll. */
    private fun webPage(name: String): Answer {
        val text = (1..40).joinToString("\n") { "<p>$name, paragraph $it.</p>" }
        return Answer(200, "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>$name</title></head>\n<body><h1>$name</h1>\n$text\n</body></html>\n",
            contentType = "text/html; charset=utf-8")
    }

    // --- Specialty review ---

    /** ApplicationReqBody -> ApplicationReview: the sent certificate with its own id, in review, listed at [list]. */
    private fun application(list: String, body: Map<String, Any?>): Answer {
        val application = LinkedHashMap(body + mapOf("id" to (nextId++).toString(), "review_status" to "inreview"))
        collections.getOrPut(list) { mutableListOf() } += application
        return ok(application)
    }

    // --- Dating: the block list ---

    /** The dating users each dating user has blocked, by their dating user ids. */
    private val datingBlocks = mutableMapOf<String, MutableSet<String>>()

    /** BlockUserReqBody: a block lists the dating user [id] in the sender's block list, an unblock takes them out. */
    private fun blockDatingUser(request: ReceivedCall, id: String, block: Boolean): Answer {
        val blocked = datingBlocks.getOrPut(libraryAccount("dating", request)!!["user_id"] as String) { linkedSetOf() }
        if (block) blocked += id else blocked -= id
        return ok(emptyMap<String, Any?>())
    }

    /** The reader's block list (ds1014): each signed-up dating user they blocked as DatingUser reads a user (their kept profile, not liked, recommended or blurred). */
    private fun blockedDatingUsers(request: ReceivedCall): Answer = ok(datingBlocks[libraryAccount("dating", request)!!["user_id"]].orEmpty()
        .mapNotNull { id -> datingProfile(id)?.let { linkedMapOf<String, Any?>("liked_me" to false, "recommend" to false, "is_blur" to false).apply { putAll(it) } } })

    // --- Dating: the users offered, and the feels sent to them ---

    /** The feel key each dating user sent to another, by their dating user ids. */
    private val datingFeels = mutableMapOf<Pair<String, String>, String>()

    /**
     * DatingUser for the reader: the kept dating users of the other gender, within the reader's age range, not yet
     * passed, liked or blocked by the reader, each with whether their like reached the reader, and the pass (left) and like (right) to send.
     */
    private fun datingUsers(request: ReceivedCall): Answer {
        val me = libraryAccount("dating", request)!!["user_id"] as String
        return ok(offeredDatingUsers(request, emptyMap()).map { it + mapOf("liked_me" to (datingFeels[it["user_id"] as String to me] == "like"), "recommend" to true, "is_blur" to false,
            "action" to mapOf("left" to mapOf("feeling_key" to "pass", "direction" to "left", "feeling_msg_tw" to "Pass", "feel_type" to 0, "color" to "#9e9e9e"),
                "right" to mapOf("feeling_key" to "like", "direction" to "right", "feeling_msg_tw" to "Like", "feel_type" to 3, "color" to "#ff5a79"))) })
    }

    /** The kept dating users offered to the reader, within the ages [asked] (age_min, age_max) or else the reader's own range. */
    private fun offeredDatingUsers(request: ReceivedCall, asked: Map<String, String>): List<Map<String, Any?>> {
        val reader = libraryAccount("dating", request)!!
        val me = reader["user_id"] as String
        val blocked = datingBlocks[me].orEmpty()
        val year = 365.25 * 24 * 3600
        fun age(profile: Map<String, Any?>) = ((System.currentTimeMillis() / 1000 - ((profile["birthday"] as? Number)?.toLong() ?: 0L)) / year).toInt()
        val ageMin = asked["age_min"]?.toIntOrNull() ?: (reader["age_min"] as? Number)?.toInt() ?: 0
        val ageMax = asked["age_max"]?.toIntOrNull() ?: (reader["age_max"] as? Number)?.toInt() ?: Int.MAX_VALUE
        return libraryAccounts.filterKeys { it.first == "dating" }.values.filter {
            it["user_id"] != me && it["user_id"] !in blocked && datingFeels.keys.none { (from, to) -> from == me && to == it["user_id"] } &&
                !it["gender"].toString().equals(reader["gender"].toString(), true) && age(it) in ageMin..ageMax
        }
    }

    /** GetFilteredUsersResBody: how many dating users the filter's ages (ds1016) offer the reader, counted by job. */
    private fun filteredDatingUsers(request: ReceivedCall): Answer {
        val offered = offeredDatingUsers(request, request.query)
        return ok(mapOf("total" to offered.size, "detail" to offered.groupingBy { it["job"]?.toString() ?: "" }.eachCount()
            .map { (job, count) -> mapOf("job" to job, "count" to count) }))
    }

    /** PostUserFeelReqBody: the reader's feel on dating user [id] is kept; a like back on a user who liked the reader opens their chat. */
    private fun datingFeel(request: ReceivedCall, id: String, feel: String?): Answer {
        val me = libraryAccount("dating", request)!!["user_id"] as String
        datingFeels[me to id] = feel ?: return error(400, "no feel")
        if (feel == "like" && datingFeels[id to me] == "like") openDatingChat(me, id)
        return ok(emptyMap<String, Any?>())
    }

    // --- Dating: the chats ---

    /** The dating chats by chat_id, kept as the social ones are (members: dating user ids), and when each was matched. */
    private val datingChats = linkedMapOf<String, Chat>()
    private val datingMatchedAt = mutableMapOf<String, Long>()

    /** The kept dating profile of dating user [id]. */
    private fun datingProfile(id: Any?) = libraryAccounts.entries.firstOrNull { it.key.first == "dating" && it.value["user_id"] == id }?.value

    /** The pair's kept dating chat, or a new one. */
    private fun openDatingChat(me: String, other: String): Chat = datingChats.values.firstOrNull { me in it.members && other in it.members }
        ?: Chat((nextId++).toString(), listOf(me, other)).also { datingChats[it.id] = it; datingMatchedAt[it.id] = it.updatedAt }

    /** Whether the request is about a dating chat this stand-in keeps (else the path is a plain store one). */
    private fun keptDatingChat(request: ReceivedCall, name: String, id: String?): Boolean {
        val me = libraryAccount("dating", request)?.get("user_id") ?: return false
        return when (name) {
            "ds1001" -> datingChats.values.any { me in it.members }
            "ds1006" -> id != me && datingProfile(id) != null
            "ds1007", "ds1008" -> datingChats.values.any { chat -> me in chat.members && chat.messages.any { it["message_id"] == id } }
            else -> datingChats[id]?.members?.contains(me) == true
        }
    }

    /** The dating chat requests of the session's dating user (see the routes in [answer]). */
    private fun datingChat(request: ReceivedCall, name: String, id: String?): Answer {
        val me = libraryAccount("dating", request)!!["user_id"] as String
        val now = System.currentTimeMillis() / 1000
        when (name) {
            // The chats the user is in, last changed first (a page: before an update time, at most count).
            "ds1001" -> {
                val before = request.query["before"]?.toLongOrNull() ?: Long.MAX_VALUE
                return ok(datingChats.values.filter { me in it.members && me !in it.left && it.updatedAt < before }
                    .sortedByDescending { it.updatedAt }.take(request.query["count"]?.toIntOrNull() ?: Int.MAX_VALUE)
                    .map { datingChatInfo(it, me) })
            }
            // An unsend or a delete of the user's own message.
            "ds1007", "ds1008" -> {
                val message = datingChats.values.filter { me in it.members }.flatMap { it.messages }.first { it["message_id"] == id }
                if (message["sender_id"] != me) return error(403, "not the sender")
                message[if (name == "ds1007") "unsent" else "is_deleted"] = true
                return ok(emptyMap<String, Any?>())
            }
        }
        val chat = if (name == "ds1006") openDatingChat(me, id!!) else datingChats.getValue(id!!)
        when (name) {
            "ds1002" -> return ok(datingChatInfo(chat, me))
            "ds1003" -> return ok(page(chat.messages.filter { it["is_deleted"] != true }.map { datingMessageInfo(chat, it, me) }, request.query))
            "ds1004" -> chat.readAt[me] = now
            "ds1009" -> chat.left += me
            // DatingSendChatMessageReqBody -> a message from the user, with its id and time, first in the chat.
            else -> {
                val body = json(request.body)
                chat.messages.add(0, linkedMapOf("message_id" to (nextId++).toString(), "sender_id" to me, "message" to body["message"],
                    "type" to body["type"], "auto_message_type" to null, "medias" to medias(request, body["medias"]),
                    "question" to collections["ds1010"].orEmpty().firstOrNull { body["question_id"] != null && it["id"] == body["question_id"] },
                    "created_at" to now, "reply_to" to body["reply_message_id"], "unsent" to false))
                chat.updatedAt = now
                chat.left.clear()
            }
        }
        return ok(emptyMap<String, Any?>())
    }

    /** DatingChatInfo for [me]: the partner's profile, the last message, when the partner last read it, how many of theirs [me] has not read. */
    private fun datingChatInfo(chat: Chat, me: String): Map<String, Any?> {
        val other = chat.members.first { it != me }
        val shown = chat.messages.filter { it["is_deleted"] != true }
        return mapOf("chat_id" to chat.id, "user" to datingProfile(other), "updated_at" to chat.updatedAt, "matched_at" to datingMatchedAt[chat.id],
            "message" to shown.firstOrNull()?.let { datingMessageInfo(chat, it, me) }, "read_at" to chat.readAt[other],
            "badge" to shown.count { it["sender_id"] == other && (it["created_at"] as Long) > (chat.readAt[me] ?: 0L) })
    }

    /** DatingMessageInfo for [me]: the kept message, its sender's profile, and the message it replies to unless that was deleted or unsent. */
    private fun datingMessageInfo(chat: Chat, message: Map<String, Any?>, me: String): Map<String, Any?> {
        fun shown(it: Map<String, Any?>) = it - "reply_to" - "is_deleted" - "sender_id" + mapOf("sender" to datingProfile(it["sender_id"]),
            "is_mine" to (it["sender_id"] == me), "reply_message" to null, "reply_deleted" to false, "reply_unsent" to false)
        val reply = chat.messages.firstOrNull { message["reply_to"] != null && it["message_id"] == message["reply_to"] }
        return shown(message) + mapOf("reply_deleted" to (reply?.get("is_deleted") == true), "reply_unsent" to (reply?.get("unsent") == true),
            "reply_message" to reply?.takeIf { it["is_deleted"] != true && it["unsent"] != true }?.let(::shown))
    }

    // --- Dating: the company e-mail verification ---

    /** The code made for each address (this stand-in sends no mail), and the dating account each verified address belongs to. */
    val verificationCodes: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    private val verifiedEmails = mutableMapOf<String, Pair<String, String>>()
    /** The address and company each dating account's code step is for. */
    private val pendingVerifications = mutableMapOf<Pair<String, String>, Pair<String, Map<String, Any?>>>()

    private fun datingKey(request: ReceivedCall) =
        libraryTokens[request.header("Authorization")?.removePrefix("Bearer ")?.trim()]?.takeIf { it.first == "dating" }

    /** VerifyEmailReqBody -> VerifyEmailResBody: the kept company whose e-mail suffix the address ends with, and a code for it. */
    private fun verifyEmail(request: ReceivedCall, email: String?): Answer {
        val key = datingKey(request) ?: return error(401, "not signed in")
        fun refused(result: String) = Answer(400, anyAdapter.serializeNulls().toJson(mapOf("result" to result, "company" to null)))
        val address = email?.trim()?.lowercase() ?: return refused("email_format_error")
        if (verifiedEmails[address].let { it != null && it != key }) return refused("email_in_use")
        @Suppress("UNCHECKED_CAST")
        val company = collections["ds1015"].orEmpty().firstOrNull { c ->
            (c["email_suffix"] as? List<String>).orEmpty().any { address.substringAfter('@') == it.lowercase().removePrefix("@") }
        } ?: return refused("email_company_not_found")
        val code = (100_000 + java.security.SecureRandom().nextInt(900_000)).toString()
        verificationCodes[address] = code
        pendingVerifications[key] = address to company
        return ok(mapOf("result" to "verify_error_nil", "company" to company))
    }

    /** VerifyMyCodeReqBody: the code made for the account's address marks the address used and the account verified with its company. */
    private fun verifyCode(request: ReceivedCall, code: String?): Answer {
        val key = datingKey(request) ?: return error(401, "not signed in")
        val (address, company) = pendingVerifications[key] ?: return error(400, "wrong_verify_code")
        if (code != verificationCodes[address]) return error(400, "wrong_verify_code")
        pendingVerifications.remove(key); verificationCodes.remove(address)
        verifiedEmails[address] = key
        libraryAccounts[key]?.set("character", company)
        return ok(emptyMap<String, Any?>())
    }

    // --- Social chats, blocks and notifications ---

    /** A chat between two users: its messages (newest first), when each member last read it, who has left it. */
    private class Chat(val id: String, val members: List<String>) {
        val messages = mutableListOf<MutableMap<String, Any?>>()
        val readAt = mutableMapOf<String, Long>()
        val left = mutableSetOf<String>()
        var updatedAt = System.currentTimeMillis() / 1000
    }

    /** The chat requests of the session's user (see the routes in [answer]). */
    private fun socialChat(request: ReceivedCall, name: String, id: String?): Answer {
        val user = sessionUser(request) ?: return error(401, "not signed in")
        val me = user["user_id"] as String
        val now = System.currentTimeMillis() / 1000
        when (name) {
            // CreateChatroomReqBody -> ChatInfo: the chat with that user, kept anew if there is none.
            "s1017" -> {
                val other = json(request.body)["user_id"] as? String
                if (other == null || other == me || other !in users) return error(404, "user not found")
                val chat = chats.values.firstOrNull { me in it.members && other in it.members }
                    ?: Chat((nextId++).toString(), listOf(me, other)).also { chats[it.id] = it }
                chat.left -= me
                return ok(chatInfo(request, chat, me))
            }
            // The chats the user is in, last changed first (a page: before an update time, at most count).
            "s1001" -> {
                val before = request.query["before"]?.toLongOrNull() ?: Long.MAX_VALUE
                return ok(chats.values.filter { me in it.members && me !in it.left && it.updatedAt < before }
                    .sortedByDescending { it.updatedAt }.take(request.query["count"]?.toIntOrNull() ?: Int.MAX_VALUE)
                    .map { chatInfo(request, it, me) })
            }
            // An unsend or a delete of the user's own message.
            "s1011", "s1013" -> {
                val message = chats.values.filter { me in it.members }.flatMap { it.messages }.firstOrNull { it["message_id"] == id }
                    ?: return error(404, "no message $id")
                if ((message["sender"] as Map<*, *>)["user_id"] != me) return error(403, "not the sender")
                message[if (name == "s1011") "unsent" else "is_deleted"] = true
                return ok(emptyMap<String, Any?>())
            }
        }
        val chat = chats[id]?.takeIf { me in it.members } ?: return error(404, "no chat $id")
        when {
            name == "s1003" && request.method == "PATCH" -> chat.left += me
            name == "s1003" -> return ok(chatInfo(request, chat, me))
            name == "s1005" -> return ok(page(chat.messages.filter { it["is_deleted"] != true }.map { messageInfo(chat, it) }, request.query))
            name == "s1007" -> chat.readAt[me] = now
            // SendChatMessageReqBody -> a message from the user, with its id and time, first in the chat.
            else -> {
                val body = json(request.body)
                chat.messages.add(0, linkedMapOf("message_id" to (nextId++).toString(), "sender" to publicUser(request, user),
                    "message" to body["message"], "type" to body["type"], "medias" to medias(request, body["medias"]), "created_at" to now,
                    "reply_to" to body["reply_message_id"], "unsent" to false, "reply_deleted" to false, "reply_unsent" to false))
                chat.updatedAt = now
            }
        }
        return ok(emptyMap<String, Any?>())
    }

    /** ChatInfo for [me]: the other member, the last message, when the other last read it, and how many of theirs [me] has not read. */
    private fun chatInfo(request: ReceivedCall, chat: Chat, me: String): Map<String, Any?> {
        val other = chat.members.first { it != me }
        val shown = chat.messages.filter { it["is_deleted"] != true }
        return mapOf("chat_id" to chat.id, "user" to publicUser(request, users.getValue(other)), "updated_at" to chat.updatedAt,
            "message" to shown.firstOrNull()?.let { messageInfo(chat, it) }, "read_at" to chat.readAt[other],
            "badge" to shown.count { (it["sender"] as Map<*, *>)["user_id"] == other && (it["created_at"] as Long) > (chat.readAt[me] ?: 0L) })
    }

    /** MessageInfo: the kept message with the one it replies to, unless that was deleted or unsent. */
    private fun messageInfo(chat: Chat, message: Map<String, Any?>): Map<String, Any?> {
        val reply = chat.messages.firstOrNull { message["reply_to"] != null && it["message_id"] == message["reply_to"] }
        return message - "reply_to" - "is_deleted" + mapOf("reply_deleted" to (reply?.get("is_deleted") == true),
            "reply_unsent" to (reply?.get("unsent") == true),
            "reply_message" to reply?.takeIf { it["is_deleted"] != true && it["unsent"] != true }?.let { it - "reply_to" - "is_deleted" })
    }

    /** The users the session's user has blocked, as UserInfo. */
    private fun blockedUsers(request: ReceivedCall): Answer {
        val user = sessionUser(request) ?: return error(401, "not signed in")
        return ok(blocks[user["user_id"]].orEmpty().mapNotNull { users[it]?.let { blocked -> publicUser(request, blocked) } })
    }

    /** BlockUserReqBody: a block lists the user [id] among the session user's blocked ones, an unblock takes them out. */
    private fun blockUser(request: ReceivedCall, id: String, block: Boolean): Answer {
        val user = sessionUser(request) ?: return error(401, "not signed in")
        if (id !in users) return error(404, "user not found")
        val blocked = blocks.getOrPut(user["user_id"] as String) { linkedSetOf() }
        if (block) blocked += id else blocked -= id
        return ok(emptyMap<String, Any?>())
    }

    /** The kept notification [id] (in a list of url1019) is read. */
    private fun readNotification(id: String): Answer {
        val notification = collections.filterKeys { it == "s1019" || it.startsWith("s1019?") }.values.flatten()
            .firstOrNull { (it["id"] as? Number)?.toLong()?.toString() == id || it["id"]?.toString() == id } ?: return error(404, "no notification $id")
        notification["is_read"] = true
        return ok(emptyMap<String, Any?>())
    }

    // --- Uploads ---

    /**
     * Keeps each file part of a multipart body under a new id and answers where it is kept
     * (`id`/`media_id`, `url`, the sent `file_name`), the fields the upload models read. The other
     * parts are plain form fields and come back as sent.
     */
    private fun upload(request: ReceivedCall): Answer {
        val boundary = request.header("Content-Type")!!.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return error(400, "no multipart boundary")
        // ISO-8859-1 maps each byte to one char, so the parts' bytes come back unchanged.
        val text = String(request.bytes, Charsets.ISO_8859_1)
        val answer = linkedMapOf<String, Any?>()
        for (part in text.split("--$boundary").drop(1)) {
            if (part.startsWith("--")) break
            val head = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val field = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (fileName == null) {
                if (field != null) answer[field] = content
                continue
            }
            val type = Regex("Content-Type:\\s*(\\S+)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1)
                ?: "application/octet-stream"
            val id = (nextId++).toString()
            files[id] = Triple(type, content.toByteArray(Charsets.ISO_8859_1), fileName)
            answer["id"] = id
            answer["media_id"] = id
            answer["url"] = fileUrl(request, id)
            answer["file_name"] = fileName
        }
        return ok(answer)
    }

    /** Where this server serves the kept file [id]: its address ends with the sent file's name. */
    private fun fileUrl(request: ReceivedCall, id: Any?) = "http://${request.header("Host") ?: "127.0.0.1"}/files/$id/" +
        java.net.URLEncoder.encode(files[id]?.third.orEmpty(), "UTF-8").replace("+", "%20")

    /** The sent medias, each that names a kept upload (the name it was sent with) answered as that upload's address. */
    private fun medias(request: ReceivedCall, sent: Any?): Any? = (sent as? List<*>)?.map { media ->
        files.entries.firstOrNull { it.value.third == media }?.let { fileUrl(request, it.key) } ?: media } ?: sent

    /** The user's record with its picture and cover (or the given [fields]) that name an upload answered as that upload's address. */
    private fun pictures(request: ReceivedCall, user: Map<String, Any?>, fields: List<String> = listOf("picture", "cover")): Map<String, Any?> =
        user + fields.filter { user[it] != null }.associateWith { (medias(request, listOf(user[it])) as List<*>).single() }

    /** A dating profile with its photos and medias that name an upload answered as that upload's address. */
    private fun datingPhotos(request: ReceivedCall, profile: Map<String, Any?>) = pictures(request, profile,
        listOf("main_photo", "work_photo", "daily_photo", "hobby_photo")) + ("medias" to medias(request, profile["medias"]))

    /** [user] as others read them: without the private fields, with their pictures' addresses. */
    private fun publicUser(request: ReceivedCall, user: Map<String, Any?>) = pictures(request, user - PRIVATE)

    private fun file(id: String?): Answer {
        val (type, bytes) = files[id] ?: return error(404, "no file $id")
        return Answer(200, "", bytes, type)
    }

    // --- Every other path: a plain store ---

    /**
     * POST appends the sent object to the path's list (with an `id` when it has none) and answers
     * it; PUT/PATCH merge it into the path's object (or into the item of the parent's list whose
     * id is the last segment); DELETE removes that; GET answers the path's object, its list (a page
     * of it when asked with before/count), or
     * the parent list's item, else an empty list (a paged call: before/count/next/page/offset/
     * limit in the query, or a path read as a list: LISTS) or an empty object. An object PUT with a query (paging aside) answers
     * only GETs with that query, so one path can hold, say, a month's detail beside its list.
     */
    private fun generic(method: String, key: String, request: ReceivedCall, body: String): Answer {
        val parent = key.substringBeforeLast('/', "")
        val last = key.substringAfterLast('/')
        val filter = request.query.filterKeys { it !in PAGING }.toSortedMap().entries.joinToString("&")
        val keyed = if (filter.isEmpty()) key else "$key?$filter"
        fun item(): MutableMap<String, Any?>? = collections[parent]?.firstOrNull { it["id"]?.toString() == last }
        return when (method) {
            "POST" -> {
                val sent = body.takeIf { it.isNotBlank() }?.let { anyAdapter.fromJson(it) }
                if (sent is Map<*, *>) {
                    @Suppress("UNCHECKED_CAST")
                    val obj = LinkedHashMap(sent as Map<String, Any?>)
                    if (obj["id"] == null) obj["id"] = (nextId++).toString()
                    collections.getOrPut(key) { mutableListOf() } += obj
                    ok(obj)
                } else {
                    ok(emptyMap<String, Any?>())
                }
            }
            "PUT", "PATCH" -> {
                val sent = if (body.isBlank()) emptyMap() else json(body)
                val target = item() ?: objects.getOrPut(if (method == "PUT") keyed else key) { linkedMapOf() }
                target.putAll(sent)
                ok(target)
            }
            "DELETE" -> {
                item()?.let { collections[parent]?.remove(it) } ?: objects.remove(key)
                collections.remove(key)
                ok(emptyMap<String, Any?>())
            }
            else -> {
                objects[keyed]?.let { return ok(it) }
                objects[key]?.let { return ok(it) }
                collections[keyed]?.let { return ok(page(it, request.query)) }
                collections[key]?.let { return ok(page(it, request.query)) }
                item()?.let { return ok(it) }
                val paged = request.query.keys.any { it in PAGING }
                if (paged || key.substringBefore('/') in LISTS) ok(emptyList<Any>()) else ok(emptyMap<String, Any?>())
            }
        }
    }

    /**
     * A list asked with `before` (a time) answers its items created before it, and with `count`
     * no more than that many; items without a `created_at` time are always listed.
     */
    private fun page(list: List<Map<String, Any?>>, query: Map<String, String>): List<Map<String, Any?>> {
        val before = query["before"]?.toDoubleOrNull()
        val kept = if (before == null) list else list.filter { (it["created_at"] as? Number)?.toDouble()?.let { at -> at < before } ?: true }
        return query["count"]?.toIntOrNull()?.let { kept.take(it) } ?: kept
    }

    // --- JSON ---

    private fun json(body: String): Map<String, Any?> =
        if (body.isBlank()) emptyMap() else mapAdapter.fromJson(body) ?: emptyMap()

    private fun ok(value: Any?): Answer = Answer(200, anyAdapter.serializeNulls().toJson(value))

    /** The app's error body: `{"request_id": …, "error": …}` (AlsariaError). */
    private fun error(code: Int, message: String): Answer =
        Answer(code, mapAdapter.toJson(mapOf("request_id" to UUID.randomUUID().toString(), "error" to message)))

    private companion object {
        /** Base-URL placeholders of the native stand-in (README of stubs/native: kind "base"). */
        val BASE = Regex("(s|d|h|ds)00\\d\\d[ab]?|ad1010|a0002|a300[45]")
        val PRIVATE = setOf("real_id", "platform", "token")
        val SIGNED = setOf("d1602", "d1701", "d1802", "d1901", "d2001")
        val LIBRARY_LOGIN = mapOf("d1603" to "shop", "d1702" to "meetup", "d1801" to "megaphone", "d1902" to "hiring", "d2005" to "dating")
        val LIBRARY_ME = mapOf("d1601" to "shop", "d1703" to "meetup", "d1803" to "megaphone", "d1903" to "hiring", "d2002" to "dating")
        /** The résumé's lists (HiringUserData) by the address of the list and of one entry. */
        val RESUME_LISTS = mapOf("d1904" to "education", "d1906" to "license", "d1908" to "work_experience", "d1910" to "language")
        val RESUME_ENTRIES = mapOf("d1905" to "education", "d1907" to "license", "d1909" to "work_experience", "d1911" to "language")
        val PAGING = setOf("before", "count", "next", "page", "offset", "limit", "cursor")
        val PLAYLIST_CHANGES = setOf("s1044", "s1047", "s1048", "s1052")
        /** Where posts are read: a post, the feeds, a search, a user's posts, the user's own. */
        val POST_READS = setOf("s1027", "s1030", "s1033", "s1034", "s1036")
        /** The social chats' paths: list, chat, messages, read, send, unsend, delete, new chat. */
        val CHAT_PATHS = setOf("s1001", "s1003", "s1005", "s1007", "s1009", "s1011", "s1013", "s1017")
        /** The dating chats' paths: list, chat, messages, read, send, send to a user, unsend, delete, leave. */
        val DATING_CHAT_PATHS = setOf("ds1001", "ds1002", "ds1003", "ds1004", "ds1005", "ds1006", "ds1007", "ds1008", "ds1009")
        /** Lists read without paging: the specialty and clinic applications (s1022, s1024), a search
         *  (s1033), super-likes (s1041a), the categories' read times (s1042), the playlists holding a
         *  post (s1049), a post's comments (s1056). */
        val LISTS = setOf("s1022", "s1024", "s1033", "s1041a", "s1042", "s1049", "s1056")
        /** The web pages' placeholders (SocialConstants s3002-s3010: terms, privacy policy, contact;
         *  DeslaConstants ds3001, ds3002: the dating terms and contact). */
        val WEB_PAGES = Regex("s30(0[2-9]|10)|ds300[12]")
    }
}
