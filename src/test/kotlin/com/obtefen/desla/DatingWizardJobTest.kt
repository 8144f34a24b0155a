package com.obtefen.desla

import androidx.lifecycle.ViewModelProvider
import app.dating.viewmodel.DatingAccountViewModel
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.*
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import app.dating.birthdate.*
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.view.main.TalteVanActivity
import com.obtefen.desla.mvvm.view.profile.MySelreDexActivity
import com.obtefen.desla.mvvm.view.registration.DatingRegistrationActivity
import com.obtefen.gale.R
import com.obtefen.gale.signUpThroughTheApp
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendStandIn
import org.json.JSONArray
import java.io.File
import java.net.URI
import java.net.URL
import java.time.*
import java.util.concurrent.TimeUnit

/** Issue 13, job 2: the dating sign-up wizard screen, driven step by step as the user taps it. */
@RunWith(RobolectricTestRunner::class)
class DatingWizardJobTest {
    @Before fun boot() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
        signUpThroughTheApp()
    }

    @After fun stop() = BackendStandIn.stop()

    private fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        return done()
    }

    /** The wizard as the drawer entry opens it (an Intent naming it). */
    private fun open(): DatingRegistrationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DatingRegistrationActivity::class.java)
        return Robolectric.buildActivity(DatingRegistrationActivity::class.java, intent).setup().get()
            .also { ShadowLooper.idleMainLooper() }
    }

    /** The view [id] of step [T], which must be the step showing. */
    private inline fun <reified T : Fragment, V : View> DatingRegistrationActivity.on(id: Int): V =
        supportFragmentManager.fragments.filterIsInstance<T>().single()
            .also { assertTrue("${T::class.simpleName} showing", it.isVisible) }.requireView().findViewById<V>(id)!!

    /** A tap on a view that shows with its size, then past the 500 ms click throttle. */
    private fun tap(v: View) {
        assertTrue("${v.width}x${v.height}", v.isShown && v.width > 0 && v.height > 0)
        v.performClick(); ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    /** The wizard on [screen] filled as [name] with [photos] picked for its three slots, as the user taps it; answers the dating sign-up it sends. */
    private fun signUp(screen: DatingRegistrationActivity, name: String, photos: List<ByteArray>): String {
        screen.on<DatingRegistrationNameFragment, EditText>(R.id.etName).setText(name)
        tap(screen.on<DatingRegistrationNameFragment, View>(R.id.tvBtnNext))
        screen.on<BirthDateFragment, EditText>(R.id.etBirthDate).setText("1990/05/17")
        tap(screen.on<BirthDateFragment, View>(R.id.tvBtnNext))
        tap(screen.on<GenderFragment, View>(R.id.tvFemale))
        tap(screen.on<GenderFragment, View>(R.id.tvBtnNext))
        val chips = screen.on<DatingSelfTagsFragment, ViewGroup>(R.id.flexboxLayout)
        for (i in 0 until 9) tap(chips.getChildAt(i))
        assertTrue("tags step's Next enabled at nine tags", screen.on<DatingSelfTagsFragment, View>(R.id.tvBtnNext).isEnabled)
        tap(screen.on<DatingSelfTagsFragment, View>(R.id.tvBtnNext))
        // The photo step: a picture picked for each of the three slots is uploaded at once; the next
        // is picked once the upload dialog is done, as a user would.
        val account = ViewModelProvider(screen)[DatingAccountViewModel::class.java]
        val uploaded = listOf({ account.searchName }, { account.searchLocation }, { account.searchKeyword })
        for ((n, slot) in listOf(R.id.clWorkPhoto, R.id.clDailyPhoto, R.id.clHobbyPhoto).withIndex()) {
            tap(screen.on<DatingRegistrationPhotoFragment, View>(slot))
            val picture = File(screen.cacheDir, "photo$n.png").apply { writeBytes(photos[n]) }
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent,
                Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            waitFor { BackendStandIn.store.received.count { it.header("Content-Type").orEmpty().startsWith("multipart/") } > n && uploaded[n]() != null }
        }
        val next = screen.on<DatingRegistrationPhotoFragment, View>(R.id.tvBtnNext)
        assertTrue("photo step's Next enabled after three photos", next.isEnabled)
        tap(next)
        fun sent() = BackendStandIn.store.received.firstOrNull { it.method == "POST" && "d2003" in it.path }
        waitFor { sent() != null }
        return sent()?.body.orEmpty()
    }

    @Test
    fun wizardSendsTheTappedValuesToTheDatingSignUp() {
        val screen = open()
        val body = signUp(screen, "Mira", List(3) { byteArrayOf(1, 2, 3) })
        // The dating service got the typed name, the typed birthday (epoch seconds, the device's
        // midnight), the chosen gender, the tapped tags in the order they were laid out,
        val birthday = LocalDate.of(1990, 5, 17).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
        assertTrue(body, "\"name\":\"Mira\"" in body && "\"birthday\":$birthday" in body && "\"gender\":\"Female\"" in body)
        val tags = GlobalContext.get().get<dating.profile.DatingRepository>().tags.take(9).joinToString(",") { "\"${it.key}\"" }
        assertTrue(body, "\"self_tags\":[$tags]" in body)
        // and the three uploaded photos, one per slot, each its own upload.
        val photos = listOf("work_photo", "daily_photo", "hobby_photo").map { Regex("\"$it\":\"([^\"]+)\"").find(body)?.groupValues?.get(1) }
        assertTrue(body, photos.all { it != null } && photos.distinct().size == 3)
        assertEquals(3, BackendStandIn.store.received.count { it.header("Content-Type").orEmpty().startsWith("multipart/") })
        // Signed up: the dating home opens and the wizard closes.
        assertTrue(waitFor { screen.isFinishing })
        val started = generateSequence { shadowOf(screen).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), TalteVanActivity::class.java.name in started)
    }

    @Test
    fun aBirthDatePickedInTheCalendarFillsTheField() {
        val screen = open()
        screen.on<DatingRegistrationNameFragment, EditText>(R.id.etName).setText("Mira")
        tap(screen.on<DatingRegistrationNameFragment, View>(R.id.tvBtnNext))
        tap(screen.on<BirthDateFragment, View>(R.id.etBirthDate))
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single().requireDialog()
        // The calendar's typed-date mode (US format here), then its OK.
        picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)!!.performClick(); ShadowLooper.idleMainLooper()
        picker.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date)!!.editText!!.setText("5/17/1990")
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick(); ShadowLooper.idleMainLooper()
        val date = screen.on<BirthDateFragment, EditText>(R.id.etBirthDate).text.toString()
        assertEquals("1990/05/17", date) // the picked day, whatever the device's zone
        assertTrue(screen.on<BirthDateFragment, View>(R.id.tvBtnNext).isEnabled)
    }

    @Test
    fun eachStepHoldsItsNextUntilItsInputIsValid() {
        val screen = open()
        // An empty name does not move on.
        tap(screen.on<DatingRegistrationNameFragment, View>(R.id.tvBtnNext))
        screen.on<DatingRegistrationNameFragment, EditText>(R.id.etName).setText("Mira")
        tap(screen.on<DatingRegistrationNameFragment, View>(R.id.tvBtnNext))
        // A date that does not exist keeps Next disabled, a real one enables it.
        val date = screen.on<BirthDateFragment, EditText>(R.id.etBirthDate)
        date.setText("2000/02/30")
        assertFalse(screen.on<BirthDateFragment, View>(R.id.tvBtnNext).isEnabled)
        date.setText("2000/02/29")
        assertTrue(screen.on<BirthDateFragment, View>(R.id.tvBtnNext).isEnabled)
        tap(screen.on<BirthDateFragment, View>(R.id.tvBtnNext))
        // No gender tapped yet: Next is disabled.
        assertFalse(screen.on<GenderFragment, View>(R.id.tvBtnNext).isEnabled)
        tap(screen.on<GenderFragment, View>(R.id.tvMale))
        tap(screen.on<GenderFragment, View>(R.id.tvBtnNext))
        // One tag is not enough; back returns to the gender step.
        tap(screen.on<DatingSelfTagsFragment, ViewGroup>(R.id.flexboxLayout).getChildAt(0))
        assertFalse(screen.on<DatingSelfTagsFragment, View>(R.id.tvBtnNext).isEnabled)
        tap(screen.on<DatingSelfTagsFragment, View>(R.id.ivBack))
        screen.on<GenderFragment, View>(R.id.tvBtnNext)
        // Nothing reached the dating service on the way.
        assertEquals(0, BackendStandIn.store.received.count { "d2003" in it.path })
    }

    /**
     * Issue 78: Haruka's red, green and blue pictures picked in the wizard: her dating home's avatar shows red (320 dp, then 360 dp
     * after she adds a photo from her dating profile), and Yuki's phone, offered her, reads the three as addresses that load in their colours.
     */
    @Test
    fun thePhotosPickedInTheWizardShowOnTheHomeAndLoadOnAnotherPhone() {
        val colours = listOf(0xCC3333, 0x33CC33, 0x3333CC)
        val screen = open()
        signUp(screen, "Haruka", colours.map { com.obtefen.gale.squarePng(it, 36) })
        assertTrue(waitFor { screen.isFinishing }) // signed up: the home is started
        val home = generateSequence { shadowOf(screen).nextStartedActivity }.first { it.component?.className == TalteVanActivity::class.java.name }
        val yuki = com.obtefen.gale.signUpForDatingOnAnotherPhone(com.obtefen.gale.signUpOnAnotherPhone("Yuki").second, "Yuki").second
        val desla = GlobalContext.get().get<DeslaConstants>()
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val avatar = Robolectric.buildActivity(TalteVanActivity::class.java, home).setup().visible().get().findViewById<ImageView>(R.id.ivUserAvatar)!!
            assertTrue(qualifiers, waitFor { avatar.isShown && avatar.width > 0 && com.obtefen.gale.shownColour(avatar) == colours[0] })
            val offered = JSONArray(com.obtefen.gale.sendFromAnotherPhone(yuki, "GET", URI(desla.likedMeUsersUrl()).path))
            val haruka = (0 until offered.length()).map(offered::getJSONObject).single { it.getString("name") == "Haruka" }
            val loaded = listOf("work_photo", "daily_photo", "hobby_photo").map { javax.imageio.ImageIO.read(URL(haruka.getString(it))).getRGB(18, 18) and 0xFFFFFF }
            assertEquals(qualifiers, colours, loaded)
            if (qualifiers.startsWith("w320")) {
                // Haruka adds a yellow photo in her dating profile's photo grid, as the system picker answers it.
                val profile = Robolectric.buildActivity(MySelreDexActivity::class.java).setup().visible().get()
                val grid = profile.photoItemFragment.requireView().findViewById<RecyclerView>(R.id.rvPhotos)!!.also { assertTrue(waitFor { it.childCount > 0 }) }
                tap(grid.getChildAt(grid.childCount - 1))
                val yellow = File(screen.cacheDir, "yellow.png").apply { writeBytes(com.obtefen.gale.squarePng(0xCCCC33, 36)) }
                shadowOf(profile).receiveResult(shadowOf(profile).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(yellow)))
                assertTrue(waitFor { BackendStandIn.store.received.any { it.method == "PATCH" && "d2002" in it.path } })
            }
        }
    }
}
