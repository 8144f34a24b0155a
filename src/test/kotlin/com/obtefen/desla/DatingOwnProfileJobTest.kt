/*
 * Drives the own dating profile screens end to end in Robolectric against a local backend that
 * records each request it receives. Every test signs up through the app first, then taps real
 * views and checks two things: the PATCH or multipart bodies the backend got, and the profile that
 * DatingRepository stores afterwards. The helpers share one pattern: tap, idle the main looper,
 * then poll with waitFor until the network round trip shows up in `BackendStandIn.store.received`
 * or in the stored profile. Photo picking fakes the system picker's result on the activity that
 * asked for it.
 */
package com.obtefen.desla

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dating.info.PetOwnership
import com.obtefen.desla.mvvm.view.profile.*
import com.obtefen.desla.mvvm.view.user.DatingBlockUsersActivity
import com.obtefen.gale.R
import com.obtefen.gale.signUpThroughTheApp
import com.obtefen.gale.signUpForDatingThroughTheApp
import com.obtefen.gale.signUpOnAnotherPhone
import com.obtefen.gale.signUpForDatingOnAnotherPhone
import com.obtefen.gale.sendFromAnotherPhone
import dating.profile.DatingRepository
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall
import com.alsaria.auth.model.repo.AuthRepositoryApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import repository.Result
import java.io.File

/** Issue 14 jobs 2-3: own dating profile (photo upload and removal, card preview, info section), dating settings. */
@RunWith(RobolectricTestRunner::class)
class DatingOwnProfileJobTest {
    @Before
    fun signIn() {
        // On any other `os.arch` the whole class is skipped, not failed.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        // The backend must be started and set as the domain before the sign-ups below, and each
        // test then runs on the profile these sign-ups leave.
        BackendStandIn.useAsDomain(BackendStandIn.start())
        signUpThroughTheApp(); signUpForDatingThroughTheApp()
    }

    @After fun stop() = BackendStandIn.stop()

    /**
     * Polls `done` every 50 ms, idling the main looper each time so posted UI and result callbacks
     * run, for up to 15 s. It returns the last check rather than throwing, so callers either
     * assert on it or just use it as a wait.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        return done()
    }

    /**
     * `!!` fails the test at once if the repository holds no own profile.
     */
    private fun stored() = GlobalContext.get().get<DatingRepository>().getMySelreDex()!!
    private fun ownProfile() = Robolectric.buildActivity(MySelreDexActivity::class.java).setup().get()
    // The sign-in's own updates (push tokens) left aside.
    private fun patches() = BackendStandIn.store.received.filter { it.method == "PATCH" && "push_token" !in it.body }
    /**
     * Counts only multipart requests; a request with no Content-Type header is left out because
     * the comparison with true fails.
     */
    private fun uploads() = BackendStandIn.store.received.filter { it.header("Content-Type")?.startsWith("multipart/") == true }
    /**
     * About 600 ms of idling, used before asserting that nothing was sent, since there is no event
     * to wait for.
     */
    private fun settle() = repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }
    /**
     * Measures and lays out the list at 1080x1920 on every poll so the RecyclerView binds its
     * rows. After the 15 s timeout it returns whatever children exist, which may be none.
     */
    private fun rows(list: RecyclerView): List<View> {
        waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
    /**
     * Returns the intent the click recorded as the next started activity, which the caller then
     * builds its own activity from.
     */
    private fun next(from: Activity, tap: View): Intent =
        tap.performClick().let { ShadowLooper.idleMainLooper(); shadowOf(from).nextStartedActivity }

    /** Picks [file] in the photo tab's picker, as the system picker answers the screen. */
    private fun pickPhoto(screen: MySelreDexActivity, file: File) {
        // The free cell is the grid's last row. Tapping it records a started-for-result request,
        // and receiveResult answers that same request with RESULT_OK and the file's Uri.
        val photos = screen.photoItemFragment.requireView().findViewById<DatingPhotoView>(R.id.datingPhotoView)!!
        rows(photos.findViewById(R.id.rvPhotos)!!).last().performClick() // the grid's free cell
        val asked = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun photoPickedOnThePhotoTabIsUploadedAndAddedToTheProfile() {
        val screen = ownProfile()
        pickPhoto(screen, File.createTempFile("face", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) })
        waitFor { patches().isNotEmpty() }
        val upload = uploads().single()
        // Captures the quoted filename value of the multipart part, so the later checks compare
        // against the name the app chose.
        val sentName = Regex("filename=\"([^\"]*)\"").find(upload.body)!!.groupValues[1]
        // The four raw bytes written to the file must appear unchanged in the request body.
        assertTrue(sentName.endsWith(".png") && "\u0001\u0002\u0003\u0004" in upload.body)
        // The profile update carries the uploaded file's name as the profile's photos.
        assertEquals("{\"updater\":{\"medias\":[\"$sentName\"]}}", patches().single().body)
        // Stored photos are full http addresses whose last path segment is the uploaded name,
        // while the PATCH above sent only the bare name.
        assertTrue(waitFor { stored().medias.orEmpty().map { it.substringAfterLast('/') } == listOf(sentName) && stored().medias!!.all { it.startsWith("http") } })
        // A second photo is uploaded too and kept beside the first.
        Thread.sleep(600); ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS) // past the cells' throttle
        pickPhoto(screen, File.createTempFile("smile", ".png").apply { writeBytes(byteArrayOf(5, 6, 7, 8)) })
        // Two PATCHes in total, one per picked photo.
        assertTrue(waitFor { patches().size == 2 })
        val secondName = Regex("filename=\"([^\"]*)\"").find(uploads().last().body)!!.groupValues[1]
        assertTrue(uploads().size == 2 && secondName != sentName)
        assertTrue(waitFor { stored().medias.orEmpty().map { it.substringAfterLast('/') } == listOf(sentName, secondName) })
        // Issue 62: both show in the grid at 320 dp, kept as the uploads' addresses; one removed stays removed when read again at 360 dp.
        for ((n, qualifiers) in listOf("w320dp-h470dp", "w360dp-h800dp").withIndex()) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            // visible() attaches the window, so isShown and the widths checked below are real.
            val grid = Robolectric.buildActivity(MySelreDexActivity::class.java).setup().visible().get().photoItemFragment.requireView().findViewById<RecyclerView>(R.id.rvPhotos)!!
            // Keeps only remove icons that are shown and have a laid-out width.
            fun removable() = (0 until grid.childCount).mapNotNull { grid.getChildAt(it).findViewById<View>(R.id.ivRemove)?.takeIf { v -> v.isShown && v.width > 0 } }
            assertTrue(qualifiers, waitFor { removable().size == 2 - n })
            // Only the first pass removes, and that removal must produce a third PATCH.
            if (n == 0) removable().first().performClick().also { assertTrue(waitFor { patches().size == 3 }) }
        }
        // The remaining list holds only the second bare file name.
        assertEquals("{\"updater\":{\"medias\":[\"$secondName\"]}}", patches().last().body)
        assertTrue(stored().medias!!.single().let { it.startsWith("http") && it.endsWith(secondName) })
        // Kenji's phone is offered Mira's card with that photo's address, which serves the picture.
        val kenji = signUpForDatingOnAnotherPhone(signUpOnAnotherPhone("Kenji").second, "Kenji").second
        // The second user's list from /ds1019 carries the first profile with its remaining photo
        // address.
        val photo = org.json.JSONArray(sendFromAnotherPhone(kenji, "GET", "/ds1019")).getJSONObject(0).getJSONArray("medias").getString(0)
        // Answering a GET on that address's path returns the second photo's bytes 5..8.
        assertTrue(BackendStandIn.store.answer(ReceivedCall("GET", java.net.URI(photo).path, emptyMap(), emptyMap(), "")).bytes.contentEquals(byteArrayOf(5, 6, 7, 8)))
    }

    @Test
    fun aStoredPhotoRemovedFromTheGridIsTakenOffTheProfile() {
        // Collects the user info flow on IO until its first non-Loading result; the `read` flag is
        // what waitFor polls on the main thread.
        fun readProfile() {
            var read = false
            CoroutineScope(Dispatchers.IO).launch { GlobalContext.get().get<AuthRepositoryApi>().getDeslaUserInfo().first { it !is Result.Loading }; read = true }
            waitFor { read }
        }
        readProfile() // the app's own read carries its dating token
        // The Authorization header is taken from the app's latest GET of /d2002, so the PATCH
        // below is applied to this user's profile.
        val token = BackendStandIn.store.received.last { it.method == "GET" && it.path.endsWith("/d2002") }.header("Authorization")!!
        // The dating server holds the profile's photos as addresses; the app reads the profile anew.
        BackendStandIn.store.answer(ReceivedCall("PATCH", "/d2002", emptyMap(), mapOf("Authorization" to token),
            """{"updater":{"medias":["http://127.0.0.1/files/a.png","http://127.0.0.1/files/b.png"]}}"""))
        // A second read pulls the two addresses into the repository before the screen is built.
        readProfile()
        val photos = ownProfile().photoItemFragment.requireView().findViewById<DatingPhotoView>(R.id.datingPhotoView)!!
        val before = patches().size // the server's own change above
        // The first row holds a.png, so removing it must leave b.png.
        rows(photos.findViewById(R.id.rvPhotos)!!).first().findViewById<View>(R.id.ivRemove)!!.performClick()
        assertTrue(waitFor { patches().size > before })
        // The app sends the remaining photo as its bare file name, not its stored address.
        assertEquals("{\"updater\":{\"medias\":[\"b.png\"]}}", patches().last().body)
    }

    @Test
    fun cardPreviewFromTheOwnProfileShowsTheStoredProfile() {
        val profile = ownProfile()
        val intent = next(profile, profile.findViewById(R.id.tvPreview)!!)
        val preview = Robolectric.buildActivity(MyDatingCardPreviewActivity::class.java, intent).setup().get()
        // The preview shows the stored profile as the first card of the stack.
        val card = rows(preview.findViewById(R.id.cardStackView)!!).first()
        assertEquals("Mira", card.findViewById<TextView>(R.id.tvUserName)!!.text.toString())
    }

    @Test
    fun editedInfoSectionIsSentToTheServerAndStored() {
        val profile = ownProfile()
        // Tab 1 is the info tab.
        profile.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        val intent = next(profile, profile.infoItemFragment.requireView().findViewById(R.id.llPet)!!)
        val edit = Robolectric.buildActivity(EditMyDatingInfoActivity::class.java, intent).setup().get()
        // The row is found by its localized title, so the test does not depend on row order.
        val cat = edit.getString(R.string.dating_info_pet_own_cat)
        rows(edit.findViewById(R.id.rvInfo)!!).first { it.findViewById<TextView>(R.id.tvTitle)!!.text.toString() == cat }.performClick()
        ShadowLooper.idleMainLooper()
        edit.findViewById<View>(R.id.tvBtnOk)!!.performClick()
        waitFor { patches().isNotEmpty() }
        // The choice goes out as its wire value and is read back as the matching PetOwnership
        // enum.
        assertEquals("{\"updater\":{\"pet\":\"pet_own_cat\"}}", patches().single().body)
        // The edit screen finishes only after saving.
        assertTrue(waitFor { edit.isFinishing })
        assertEquals(PetOwnership.OwnCat, stored().pet)
    }

    @Test
    fun settingsShowOnlyTheBlockListForThisFlavorAndOpenIt() {
        val profile = ownProfile()
        profile.findViewById<View>(R.id.ivSettings)!!.performClick()
        ShadowLooper.idleMainLooper()
        val root = profile.datingSettingsDialog.requireView()
        // Nstation: terms, share, contact and logout are MediTalk's only.
        for (id in listOf(R.id.llTermsOfUse, R.id.llShareTheApp, R.id.llContactUs, R.id.llLogout)) {
            assertEquals(View.GONE, root.findViewById<View>(id)!!.visibility)
        }
        // The block list's row shows its label, with its size.
        val blockList = root.findViewById<View>(R.id.llBlackList)!!
        // Waits until the row is laid out before reading its label.
        assertTrue(waitFor { blockList.height > 0 })
        // The row's first child is its label TextView.
        assertEquals(profile.getString(R.string.dating_settings_block_list), (blockList as ViewGroup).getChildAt(0).let { it as TextView }.text.toString())
        val intent = next(profile, blockList)
        // The block list screen is identified by the class name in the started intent's component.
        assertEquals(DatingBlockUsersActivity::class.java.name, intent.component?.className)
    }

    @Test
    fun unsupportedPhotoAndMissingSelectionSendNothing() {
        val screen = ownProfile()
        // A GIF is refused before anything is uploaded.
        pickPhoto(screen, File.createTempFile("anim", ".gif").apply { writeBytes(byteArrayOf(1)) })
        // There is nothing to wait for when nothing is sent, so settle gives any upload time to
        // happen before the empty check.
        settle()
        assertTrue(uploads().isEmpty())

        // A section with no stored value and nothing chosen saves nothing.
        val intent = Intent(screen, EditMyDatingInfoActivity::class.java)
            .putExtra("intent_section", app.dating.section.DatingInfoSection.Smoking)
        // The Smoking section is opened with no stored value, and OK is tapped without choosing
        // anything.
        val edit = Robolectric.buildActivity(EditMyDatingInfoActivity::class.java, intent).setup().get()
        edit.findViewById<View>(R.id.tvBtnOk)!!.performClick()
        settle()
        // No PATCH was sent and the screen stays open.
        assertTrue(patches().isEmpty() && !edit.isFinishing)

        // A section opens with its stored value chosen: the day off saved here is the bold row next time.
        fun offDay() = Robolectric.buildActivity(EditMyDatingInfoActivity::class.java, Intent(screen, EditMyDatingInfoActivity::class.java)
            .putExtra("intent_section", app.dating.section.DatingInfoSection.OffDay)).setup().get()
        // Picks the first off-day row, settles, and saves.
        val first = offDay().apply { rows(findViewById(R.id.rvInfo)!!).first().performClick(); settle(); findViewById<View>(R.id.tvBtnOk)!!.performClick() }
        // Finishing shows the save went through.
        assertTrue(waitFor { first.isFinishing })
        // A new screen for the same section marks the saved row bold. A null typeface gives null
        // and fails the assertion.
        assertEquals(android.graphics.Typeface.BOLD, rows(offDay().findViewById(R.id.rvInfo)!!).first().findViewById<TextView>(R.id.tvTitle)!!.typeface?.style)
    }
}
