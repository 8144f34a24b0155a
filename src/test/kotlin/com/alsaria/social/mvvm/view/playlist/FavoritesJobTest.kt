/*
 * Drives the favourites and playlist screens, both video players and the shared-image preview
 * under Robolectric, with answers preset in BackendStandIn's store and the app's requests recorded
 * there for the assertions. Each test stores the JSON its screens will read. It then opens an
 * activity, either straight from an Intent or through what Navigator starts from a bare host
 * activity. settle() lets the main looper and other threads run before views and recorded calls
 * are read. Dialog rows are found through the fragment manager, not the activity's own views.
 * setUp starts a server for each test and tearDown stops it after each one.
 */
package com.alsaria.social.mvvm.view.playlist

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AddPlaylistCardAdapter
import com.alsaria.social.mvvm.model.data.playlist.PlaylistData
import com.alsaria.social.mvvm.model.data.post.VideoData
import com.alsaria.social.mvvm.view.post.NewsVideoActivity
import com.alsaria.social.mvvm.view.post.ShareImagePreviewActivity
import com.alsaria.social.mvvm.view.post.VideoViewerActivity
import com.google.android.exoplayer2.ui.PlayerView
import com.obtefen.gale.R
import navigation.Navigator
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall
import java.util.concurrent.TimeUnit

/** Issue 10 jobs 1, 3, 4 through the screens the app opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FavoritesJobTest {
    @Before
    fun setUp() {
        // Assume in @Before marks every test as skipped, not failed, on machines whose os.arch is
        // neither amd64 nor x86_64.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        // Points the app's requests at the server just started; every sent() check below depends
        // on it.
        BackendStandIn.useAsDomain(BackendStandIn.start())
    }

    /**
     * JUnit runs this after each test, also after a failed one, so no server outlives its test.
     */
    @After
    fun tearDown() = BackendStandIn.stop()

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each of the 30 rounds runs the main looper for 100 ms of virtual time, then sleeps 40 ms of
     * real time (1.2 s of real waiting in all). Posted UI work and work on other threads, such as
     * replies from the server, both get a chance to finish. Call it after each step that sends a
     * request or opens a dialog.
     */
    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(40) }

    /** What the backend holds at [path] (PUT: an object, POST: one more item of a list). */
    private fun store(method: String, path: String, body: String) =
        BackendStandIn.store.answer(ReceivedCall(method, path, emptyMap(), emptyMap(), body))
    /**
     * Filters the store's recorded calls by HTTP method only; callers check the path themselves.
     */
    private fun sent(method: String) = BackendStandIn.store.received.filter { it.method == method }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible. settle()
     * then lets the screen's first requests get their answers before the caller reads any views.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    /** Opens the screen the app's Navigator started from a plain host. */
    private fun <T : Activity> navigate(type: Class<T>, go: (Activity) -> Unit): T =
        Robolectric.buildActivity(Activity::class.java).setup().get().let { go(it); open(type, shadowOf(it).nextStartedActivity) }
    /**
     * Searches the views of every added fragment for the id and keeps the match from the last
     * fragment in the manager's list. With no match, last() throws NoSuchElementException.
     */
    private fun inDialog(activity: FragmentActivity, id: Int): View =
        activity.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<View>(id) }.last()

    /**
     * The unlisted entry must carry the info count (4) from the stored answer, ahead of p7 with
     * its own count (2). The latest-favourites list holds the one stored item.
     */
    @Test
    fun favouritesListThePlaylistsAfterTheUnlistedOneAndOpenTheChosenOne() {
        // The count in info (4) differs from p7's count (2), so the first assertion below can tell
        // which figure the unlisted entry shows.
        store("PUT", "/s1050", """{"info":{"count":4},"data":[{"playlist_id":"p7","name":"Night shifts","is_private":true,"count":2}]}""")
        // A POST answer adds one more item to a list, so the latest-favourites list has exactly
        // one item.
        store("POST", "/s1051", """{"param_id":"post9","type":"post","post":null,"collected_at":5,"created_at":5}""")
        val screen = open(MyFavoriteActivity::class.java, Intent(app, MyFavoriteActivity::class.java))
        val grid = screen.findViewById<RecyclerView>(R.id.rvPlaylist)!!
        // The adapter's playlists list starts with "unlisted". The grid's views start one position
        // earlier with the new-playlist card (see favouritesRules), so p7 is playlists[1] but view
        // position 2.
        assertEquals(listOf("unlisted" to 4, "p7" to 2), (grid.adapter as AddPlaylistCardAdapter).playlists.map { it.playListId to it.count })
        // One row, for the one stored favourite item.
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.rvLatestFavoriteItems)!!.adapter!!.itemCount)
        // The screen asks /s1051 for at most three items. single() also fails if that list was
        // requested more than once.
        assertEquals("3", sent("GET").single { it.path.endsWith("s1051") }.query["count"])
        // All the latest favourites, on their own screen.
        screen.findViewById<View>(R.id.cvGoAllLatestFavorite)!!.performClick()
        // The click only records an Intent. Building the activity from that Intent is what runs
        // the next screen.
        val latest = open(MyLatestFavoriteItemsActivity::class.java, shadowOf(screen).nextStartedActivity)
        assertEquals(1, latest.findViewById<RecyclerView>(R.id.rvPosts)!!.adapter!!.itemCount)
        // A playlist card (its root view) opens that playlist.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val next = shadowOf(screen).nextStartedActivity
        // The chosen PlaylistData travels under intent_playlist_data. The typed getParcelableExtra
        // overload needs API 33 or later.
        assertEquals("p7", next.getParcelableExtra("intent_playlist_data", PlaylistData::class.java)!!.playListId)
    }

    /**
     * The Intent's PlaylistData says "old" and public, while the stored answer says "Night shifts"
     * and private. So the name and badge checks below show that the screen takes both from the
     * server.
     */
    @Test
    fun playlistDetailShowsTheStoredPlaylistThenRenamesAndDeletesIt() {
        store("PUT", "/s1045/p7", """{"info":{"playlist_id":"p7","name":"Night shifts","is_private":true,"count":2},"data":[],"count":2}""")
        val intent = Intent(app, PlaylistDetailActivity::class.java).putExtra("intent_playlist_data", PlaylistData("p7", "old", false, 0))
        val screen = open(PlaylistDetailActivity::class.java, intent)
        assertEquals("Night shifts", screen.findViewById<TextView>(R.id.tvPlaylistName)!!.text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llPrivatePlaylistBadge)!!.visibility)
        // The options icon opens a dialog fragment; settle() lets it attach before inDialog looks
        // for its rows.
        screen.findViewById<View>(R.id.ivOptions)!!.performClick(); settle()
        inDialog(screen, R.id.llChangeName).performClick(); settle()
        // The rename field starts with the server's name, not the Intent's "old".
        val name = inDialog(screen, R.id.etPlaylistName) as EditText
        assertEquals("Night shifts", name.text.toString())
        name.setText("Day shifts")
        // tvPositive is looked up again after each dialog opens, because inDialog takes the match
        // from the last fragment.
        inDialog(screen, R.id.tvPositive).performClick(); settle()
        val rename = sent("PATCH").single()
        // The body must contain the new name as a quoted JSON string. On failure, the message
        // prints the whole recorded call.
        assertTrue(rename.toString(), rename.path.endsWith("/s1047/p7") && "\"Day shifts\"" in rename.body)
        screen.findViewById<View>(R.id.ivOptions)!!.performClick(); settle()
        inDialog(screen, R.id.llDelete).performClick(); settle()
        inDialog(screen, R.id.tvPositive).performClick(); settle()
        // PlaylistApi.deletePlaylist is a PATCH without a body, to the delete address.
        assertTrue(sent("PATCH").last().path.endsWith("/s1044/p7"))
        // The screen finishes after its playlist is deleted.
        assertTrue(screen.isFinishing)
    }

    /**
     * Navigator builds the viewer's Intent from the post id, the URL and the format. The player
     * must hold that URL as its current item.
     */
    @Test
    fun aPostsVideoOpensInThePlayer() {
        val viewer = navigate(VideoViewerActivity::class.java) { Navigator.openVideoViewer(it, "p1", "https://cdn.example/clip.mp4", "mp4") }
        // PlayerView.player stays null until the activity attaches a player, so the !! also checks
        // that one was attached.
        val player = viewer.findViewById<PlayerView>(R.id.exoPlayerView)!!.player!!
        assertEquals(Uri.parse("https://cdn.example/clip.mp4"), player.currentMediaItem!!.localConfiguration!!.uri)
    }

    /** The news video screen (nothing in the app lists news videos yet: opened by its Intent). */
    @Test
    fun aNewsVideoShowsItsTitleAndOpensInThePlayer() {
        val video = VideoData("v1", "Hand hygiene", "https://cdn.example/cover.png", "https://cdn.example/news.mp4", "Five steps")
        // The screen must show the VideoData's title and play its mp4 URL, not the cover URL.
        val screen = open(NewsVideoActivity::class.java, Intent(app, NewsVideoActivity::class.java).putExtra("intent_video_data", video))
        assertEquals("Hand hygiene", screen.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        val player = screen.findViewById<PlayerView>(R.id.exoPlayerView)!!.player!!
        assertEquals(Uri.parse("https://cdn.example/news.mp4"), player.currentMediaItem!!.localConfiguration!!.uri)
    }

    /**
     * Share must start a chooser whose inner Intent streams the file. Download must insert one
     * MediaStore image row of type image/png and write the file's exact bytes to it.
     */
    @Test
    fun aSharedImageGoesToTheChooserAndIsSavedToTheGallery() {
        // 3000 bytes from it.toByte(), so the values wrap every 256. The copy is compared byte for
        // byte.
        val image = java.io.File(app.cacheDir, "shot.png").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        val preview = navigate(ShareImagePreviewActivity::class.java) { Navigator.openShareImagePreview(it, Uri.fromFile(image)) }
        preview.findViewById<View>(R.id.ivShare)!!.performClick()
        // The started activity is a chooser; the Intent it offers sits in EXTRA_INTENT.
        val send = shadowOf(preview).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        val resolver = shadowOf(preview.contentResolver) // its first insert answers .../1
        val saved = java.io.ByteArrayOutputStream()
        // Registering this stream makes the shadow resolver hand it to whatever the app writes to
        // that URI, so saved collects the copied bytes.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved)
        preview.findViewById<View>(R.id.ivDownload)!!.performClick(); settle()
        assertTrue(saved.toByteArray().contentEquals(image.readBytes()))
        // single() fails unless the download inserted exactly one row.
        assertEquals("image/png", resolver.insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
    }

    /** Issue 35 item 1: the new-playlist dialog, closed with Cancel and opened again, creates once and opens afresh. */
    @Test
    fun aNewPlaylistDialogReopenedCreatesOnceAndStaysOpenAfterItsLastResult() {
        // Nothing is stored for the playlist list, so the grid starts with just the create card
        // and the unlisted entry.
        val screen = open(MyFavoriteActivity::class.java, Intent(app, MyFavoriteActivity::class.java))
        // A local function, so each call finds the create button again after the grid rebinds.
        fun create() = screen.findViewById<RecyclerView>(R.id.rvPlaylist)!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvCreatePlaylist)!!
        // Only CreatePlaylistDialog fragments whose dialog is showing count; a fragment whose
        // dialog was dismissed does not.
        fun shown() = screen.supportFragmentManager.fragments.filterIsInstance<app.dialog2.CreatePlaylistDialog>().filter { it.dialog?.isShowing == true }
        create().performClick(); settle()
        // Cancel first, so the loop below works with a dialog that was already opened and closed
        // once.
        inDialog(screen, R.id.tvCancel).performClick(); settle()
        assertTrue(shown().isEmpty())
        for (name in listOf("Night shifts", "Day shifts")) {
            create().performClick(); settle()
            (inDialog(screen, R.id.etPlaylistName) as EditText).setText(name)
            inDialog(screen, R.id.tvPositive).performClick(); settle()
            assertTrue(shown().isEmpty()) // created: the dialog closed
        }
        // The regex takes the first quoted "<word> shifts" from each POST body. The list must
        // equal both names in order, so each name was posted exactly once.
        assertEquals(listOf("Night shifts", "Day shifts"), sent("POST").map { Regex("\"(\\w+ shifts)\"").find(it.body)!!.groupValues[1] })
        // Each new playlist is listed after the unlisted one.
        val grid = screen.findViewById<RecyclerView>(R.id.rvPlaylist)!!.adapter as AddPlaylistCardAdapter
        // drop(1) skips the unlisted entry at playlists[0].
        assertEquals(listOf("Night shifts", "Day shifts"), grid.playlists.drop(1).map { it.name })
        // playlists[2] is the second new playlist. Its detail screen must show the name and stay
        // open, unlike the p8 case in favouritesRules.
        val detail = open(PlaylistDetailActivity::class.java, Intent(app, PlaylistDetailActivity::class.java).putExtra("intent_playlist_data", grid.playlists[2]))
        assertEquals("Day shifts", detail.findViewById<TextView>(R.id.tvPlaylistName)!!.text.toString())
        assertFalse(detail.isFinishing)
        // Opened again after its last result, it waits for a name.
        create().performClick(); settle()
        // Exactly one showing dialog: the reopened one waits for a name.
        assertEquals(1, shown().size)
    }

    /** Issue 35 item 2: a playlist item's options, on two items: one is taken out of the playlist, the other offers the playlists. */
    @Test
    fun aPlaylistItemsOptionsTakeItOutOrOfferThePlaylists() {
        // Two items under p7, newest first. Removing the first one must leave post8 as the only
        // row.
        store("PUT", "/s1045/p7", """{"info":{"playlist_id":"p7","name":"Night shifts","is_private":true,"count":2},"data":[
            {"param_id":"post9","type":"post","post":null,"collected_at":5,"created_at":5},
            {"param_id":"post8","type":"post","post":null,"collected_at":4,"created_at":4}],"count":2}""")
        val intent = Intent(app, PlaylistDetailActivity::class.java).putExtra("intent_playlist_data", PlaylistData("p7", "Night shifts", true, 2))
        val screen = open(PlaylistDetailActivity::class.java, intent)
        val list = screen.findViewById<RecyclerView>(R.id.rvPlaylistEntity)!!
        // Besides finding the icon, asserts it was laid out with a nonzero size, so the tap stands
        // for one a user could make.
        fun options(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ivOptions)!!
            .also { assertTrue("${it.width}x${it.height}", it.width > 0 && it.height > 0) }
        options(0).performClick(); settle()
        inDialog(screen, R.id.llUnsave).performClick(); settle()
        inDialog(screen, R.id.tvPositive).performClick(); settle()
        // The item leaves the playlist: the playlist's remove address with the item.
        val unsave = BackendStandIn.store.received.filter { it.method == "PATCH" }
        // Exactly one PATCH, to /s1052/p7, with post9 in its body.
        assertTrue(unsave.toString(), unsave.size == 1 && unsave.single().let { it.path.endsWith("/s1052/p7") && "\"post9\"" in it.body })
        // The list reloads without it: the other item is the first.
        assertEquals(1, list.adapter!!.itemCount)
        options(0).performClick(); settle()
        inDialog(screen, R.id.llAddToPlaylist).performClick(); settle()
        // single() also fails if more than one FavoriteListDialog fragment is added.
        assertTrue(screen.supportFragmentManager.fragments.filterIsInstance<app.dialog2.FavoriteListDialog>().single().dialog!!.isShowing)
    }

    @Test
    fun favouritesRules() {
        // No playlists kept yet: the grid holds the new-playlist card and the unlisted playlist.
        val screen = open(MyFavoriteActivity::class.java, Intent(app, MyFavoriteActivity::class.java))
        val grid = screen.findViewById<RecyclerView>(R.id.rvPlaylist)!!
        // The unlisted playlist (always first) opens the unlisted items, without a playlist.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The class name is compared because the Intent carries only a component, with no playlist
        // extra.
        assertEquals(MyUnlistedFavoriteItemActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // A new playlist without a name is not sent.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvCreatePlaylist)!!.performClick(); settle()
        // Positive is pressed with the name field left empty.
        inDialog(screen, R.id.tvPositive).performClick(); settle()
        assertEquals(emptyList<ReceivedCall>(), sent("POST"))
        // A playlist the server answers without its info: the detail screen closes.
        val intent = Intent(app, PlaylistDetailActivity::class.java).putExtra("intent_playlist_data", PlaylistData("p8", "x", false, 0))
        // Nothing is stored for p8, and the detail screen opened for it is already finishing once
        // setup and settle() return.
        assertTrue(open(PlaylistDetailActivity::class.java, intent).isFinishing)
    }
}
