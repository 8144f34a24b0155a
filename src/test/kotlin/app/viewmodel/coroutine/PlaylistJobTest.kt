/*
 * Robolectric test that drives PlaylistViewModel from the global Koin context against the backend
 * and checks the requests it records. await polls a result LiveData up to 200 times, 20 ms apart
 * (about 4 s), draining the main looper each round. It returns the first value that is neither
 * null nor Loading.
 */
package app.viewmodel.coroutine

import androidx.lifecycle.MutableLiveData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import repository.Result
import standin.backend.BackendStandIn

/** Issue 10, job 2: create and rename a playlist through the app's PlaylistViewModel (Koin). */
@RunWith(RobolectricTestRunner::class)
class PlaylistJobTest {
    @After
    fun stop() = BackendStandIn.stop()

    private fun <T> await(live: MutableLiveData<Result<T>>): Result<T> {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            val value = live.value
            if (value != null && value !is Result.Loading) return value
            Thread.sleep(20)
        }
        // Throwing here fails the test when no result arrives in time, instead of returning null.
        error("no result")
    }

    @Test
    fun createThenRenamePlaylist_reachesBackend() {
        BackendStandIn.useAsDomain(BackendStandIn.start())
        val vm = GlobalContext.get().get<PlaylistViewModel>()

        vm.createPlaylist("Road trip", false)
        assertTrue(await(vm.createPlaylistResult) is Result.Success)
        // The rename uses the id p7 directly, not an id taken from the create reply.
        vm.updatePlaylist("p7", "Night drive", true)
        assertTrue(await(vm.updatePlaylistResult) is Result.Success)

        val calls = BackendStandIn.store.received
        val create = calls.single { it.method == "POST" }
        assertTrue(create.body, create.body.contains("\"Road trip\""))
        val rename = calls.single { it.method == "PATCH" }
        assertTrue(rename.path, rename.path.endsWith("/p7"))
        assertTrue(rename.body, rename.body.contains("\"Night drive\""))
        // Exactly two calls are allowed: create and rename must send no other requests.
        assertEquals(2, calls.size)
    }
}
