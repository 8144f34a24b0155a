package com.obtefen.gale

import com.alsaria.auth.model.data.login.SignUpReqBody
import com.alsaria.auth.model.repo.AuthRepositoryApi
import app.dating.viewmodel.DatingAccountViewModel
import app.model.Gender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowLooper
import repository.Result
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall

/**
 * Signs Ann up through the app's own repository (against the backend stand-in the test points the
 * app at), off the main thread, while the main looper keeps running the work queued on it.
 */
fun signUpThroughTheApp() {
    var signedUp = false
    CoroutineScope(Dispatchers.IO).launch {
        GlobalContext.get().get<AuthRepositoryApi>().signUp(SignUpReqBody("fb-token", "A123456789", "male", 1, "Ann")).first { it !is Result.Loading }
        signedUp = true
    }
    val deadline = System.currentTimeMillis() + 30_000
    while (!signedUp && System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
}

/** Then signs Ann up for dating as Mira through the app's dating view model. */
fun signUpForDatingThroughTheApp(birthday: Long = 642_902_400L) {
    val vm: DatingAccountViewModel = GlobalContext.get().get()
    vm.launchSignupDatingUser("Mira", Gender.Female, birthday, emptyList(), emptyList(), null, null, null)
    val deadline = System.currentTimeMillis() + 15_000
    while (vm.signupLive.value !is Result.Success && System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
}

/**
 * What the backend changes in the signed-in user's record ([fields], JSON members merged into it),
 * sent under the app's own session; the app sees it at its next read of the record.
 */
fun changeMyServerRecord(fields: String) = BackendStandIn.store.answer(ReceivedCall("PATCH", "/d1007", emptyMap(),
    mapOf("Authorization" to BackendStandIn.store.received.first { it.path == "/d1007" && it.header("Authorization") != null }.header("Authorization")!!),
    """{"updater":{$fields}}"""))

/** [name] signs up on another phone; answers their user id and the session header that phone sends. */
fun signUpOnAnotherPhone(name: String): Pair<String, String> {
    val made = BackendStandIn.store.answer(ReceivedCall("POST", "/d1005", emptyMap(), emptyMap(),
        """{"token":"fb-$name","real_id":"B1","gender":"female","platform":1,"name":"$name"}""")).body
    return field(made, "user_id") to "Bearer ${field(made, "token")}"
}

/** The string member [key] of the JSON answer [json]. */
private fun field(json: String, key: String) = Regex("\"$key\":\"([^\"]+)\"").find(json)!!.groupValues[1]

/** What the phone signed in with [session] sends ([method] [path], [body], to the running stand-in's host); answers the stand-in's answer. */
fun sendFromAnotherPhone(session: String, method: String, path: String, body: String = "") =
    BackendStandIn.store.answer(ReceivedCall(method, path, emptyMap(), mapOf("Authorization" to session, "Host" to java.net.URI(BackendStandIn.start()).authority), body)).body

/** The user of [session] signs up for dating as [name] ([gender], with the JSON members [fields]) on their phone; answers their dating user id and dating session header. */
fun signUpForDatingOnAnotherPhone(session: String, name: String, gender: String = "Male", fields: String = ""): Pair<String, String> {
    val signed = field(sendFromAnotherPhone(session, "GET", "/d2001"), "signed")
    val made = sendFromAnotherPhone(session, "POST", "/d2003", """{"signed_message":"$signed","name":"$name","gender":"$gender","birthday":631152000$fields}""")
    return field(made, "user_id") to field(made, "token")
}

/** The user of [session] opens the social chat with user [userId] on their phone; answers its chat id. */
fun openChatFromAnotherPhone(session: String, userId: String) = field(sendFromAnotherPhone(session, "POST",
    java.net.URI(GlobalContext.get().get<com.alsaria.social.constants.SocialConstants>().url1017()).path, """{"user_id":"$userId"}"""), "chat_id")

/** A square PNG of [colour], [size] px wide (a picture the size of the view it shows in keeps its pixels under Robolectric). */
fun squarePng(colour: Int, size: Int): ByteArray = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(size, size, 1).apply {
    for (x in 0 until size) for (y in 0 until size) setRGB(x, y, colour) }, "png", it) }.toByteArray()

/** The phone of [session] uploads a [squarePng] of [colour] and [size] as the file [name] (to the app's upload address); answers [name]. */
fun uploadFromAnotherPhone(session: String, name: String, colour: Int, size: Int): String {
    val png = squarePng(colour, size)
    val bytes = "--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"$name\"\r\nContent-Type: image/png\r\n\r\n".toByteArray() +
        png + "\r\n--b--\r\n".toByteArray()
    BackendStandIn.store.answer(ReceivedCall("POST", java.net.URI(GlobalContext.get().get<com.alsaria.auth.constants.AuthConstants>().uploadUrl).path, emptyMap(),
        mapOf("Authorization" to session, "Host" to java.net.URI(BackendStandIn.start()).authority, "Content-Type" to "multipart/form-data; boundary=b"), String(bytes, Charsets.ISO_8859_1), bytes))
    return name
}

/** The colour at the middle of the picture [view] shows once loaded (past a cross-fade), or null while it shows none. */
fun shownColour(view: android.widget.ImageView): Int? {
    val shown = view.drawable.let { if (it is android.graphics.drawable.TransitionDrawable) it.getDrawable(it.numberOfLayers - 1) else it }
    return (shown as? android.graphics.drawable.BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) and 0xFFFFFF }
}
