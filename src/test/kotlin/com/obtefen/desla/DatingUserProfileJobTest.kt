package com.obtefen.desla

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dating.info.PetOwnership
import app.model.Gender
import com.alsaria.auth.model.data.desla.DatingActionData
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.desla.mvvm.view.user.DatingUserProfileActivity
import com.obtefen.desla.mvvm.view.user.MyDatingUsersActivity
import com.obtefen.gale.R
import dating.DatingUsersFragment
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendStandIn
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit.MILLISECONDS

/** Issue 13 job 4: one user's dating profile, opened from that user's swipe card. */
@RunWith(RobolectricTestRunner::class)
class DatingUserProfileJobTest {
    @Before fun boot() {
        // Assume skips the test on other architectures instead of failing it.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
    }
    @After fun stop() = BackendStandIn.stop()

    /**
     * Fifteen rounds of idling the main looper for 20 ms and then sleeping 30 ms, about 750 ms in
     * all, give background work time to post its results back to the main thread.
     */
    private fun settle() = repeat(15) { ShadowLooper.idleMainLooper(20, MILLISECONDS); Thread.sleep(30) }

    /** Thirty years and a hundred days old, [distance] metres away. */
    private fun leo(intro: String?, distance: Long?, pet: PetOwnership?) = DatingUser("u42", "Leo", Gender.Male,
        LocalDate.now().minusYears(30).minusDays(100).atStartOfDay().toEpochSecond(ZoneOffset.UTC), null, null, null, intro, null,
        DatingActionData(null, DatingActionData.Action("like_key", "right", "", 1, "#ffffff"), null, null),
        null, null, null, null, null, 0L, null, pet, null, null, null, null, null, null, null, null, distance, true, false, false)

    /** Shows [user]'s card on the people screen (as a tap on the who-liked-me list does) and taps its profile button. */
    private fun openFromCard(user: DatingUser): DatingUserProfileActivity {
        val screen = Robolectric.buildActivity(MyDatingUsersActivity::class.java).setup().get().also { settle() }
        val cards = screen.supportFragmentManager.fragments.filterIsInstance<DatingUsersFragment>().first().datingUserCardDialog
        cards.setUsers(listOf(user), true); settle()
        val stack = cards.requireView().findViewById<RecyclerView>(R.id.cardStackView)!!
        // The stack is measured at exactly 320x470 px and laid out by hand so that the
        // RecyclerView creates its first card view; without a layout pass getChildAt(0) would find
        // no child.
        stack.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
        stack.layout(0, 0, 320, 470)
        stack.getChildAt(0).findViewById<View>(R.id.ivUserDetailProfile)!!.performClick(); settle()
        // The intent the tap started is reused below, so the profile screen receives the same
        // extras the card's button put in it.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(DatingUserProfileActivity::class.java.name, opened?.component?.className)
        return Robolectric.buildActivity(DatingUserProfileActivity::class.java, opened).setup().get().also { settle() }
    }

    private fun DatingUserProfileActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun DatingUserProfileActivity.shown(vararg ids: Int) = ids.map { findViewById<View>(it)!!.visibility == View.VISIBLE }

    @Test fun theCardsProfileButtonShowsThatUsersProfile() {
        val profile = openFromCard(leo("Night nurse who hikes", 3500, PetOwnership.OwnCat))
        assertEquals("Leo", profile.text(R.id.tvUserName))
        // leo's birthday is 30 years and 100 days before today at UTC midnight, so the expected
        // age is 30.
        assertEquals(profile.getString(R.string.dating_user_age, 30L), profile.text(R.id.tvUserAge))
        assertEquals("Night nurse who hikes", profile.text(R.id.tvUserIntro))
        // The 3500 metres given to leo are expected on screen as "3.5" km.
        assertEquals(profile.getString(R.string.dating_profile_info_distance_km, "3.5"), profile.text(R.id.tvUserDistance))
        assertEquals(PetOwnership.OwnCat.getTitle(profile), profile.text(R.id.tvPet))
        // shown returns one Boolean per id, in the order the ids are given.
        assertEquals(listOf(true, true, true, true), profile.shown(R.id.llUserIntro, R.id.llDistance, R.id.llPersonalInfo, R.id.llPet))
    }

    @Test fun whatTheUserLeftOutIsHiddenAndFarDistancesAreCapped() {
        val sparse = openFromCard(leo(intro = null, distance = null, pet = null))
        // With intro, distance and pet all null, five sections are expected to be hidden,
        // including the job and relationship sections.
        assertEquals(listOf(false, false, false, false, false),
            sparse.shown(R.id.llUserIntro, R.id.llDistance, R.id.llPersonalInfo, R.id.llUserJob, R.id.llSearchRelationship))
        // 650_000 metres, which is 650 km, is expected to be capped and shown as "500+".
        val far = openFromCard(leo(intro = null, distance = 650_000, pet = null))
        assertEquals(far.getString(R.string.dating_profile_info_distance_km, "500+"), far.text(R.id.tvUserDistance))
    }
}
