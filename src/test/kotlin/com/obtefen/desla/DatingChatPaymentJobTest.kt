/*
 * Drives two Robolectric screens against BackendStandIn, a local server that records every call
 * the app makes. boot passes a freshly started server to BackendStandIn.useAsDomain, and stop
 * shuts it down after each test. The chat test types padded text, taps send and searches the
 * recorded calls for the message. The payment test taps restore, then walks the views of every
 * showing dialog looking for the expected title. waitFor runs the main looper while it polls, so
 * the main-thread callbacks behind these results get delivered.
 */
package com.obtefen.desla

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obtefen.desla.mvvm.view.chat.DatingChatroomActivity
import com.obtefen.desla.mvvm.view.payment.DatingPaymentActivity
import com.obtefen.gale.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assume
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendStandIn

/** Issue 14: the dating chatroom (job 1) and subscriptions with billing answering unpaid (job 5). */
@RunWith(RobolectricTestRunner::class)
class DatingChatPaymentJobTest {
    @Before
    fun boot() {
        // Assume skips the test rather than failing it on other architectures, and this check runs
        // before any server is started.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
    }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Checks done every 50 ms for up to 10 s and idles the main looper between checks. It returns
     * the final check, so a timeout gives false instead of throwing.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        return done()
    }

    @Test
    fun chatroomSendsTypedTextToItsChat() {
        // The extra names chat "c7", which the assertion below expects to find in the request
        // path.
        val intent = Intent(RuntimeEnvironment.getApplication(), DatingChatroomActivity::class.java)
            .putExtra("intent_dating_chat_id", "c7")
        val screen = Robolectric.buildActivity(DatingChatroomActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        screen.findViewById<EditText>(R.id.etComment)!!.setText("  hello there ")
        screen.findViewById<View>(R.id.ivSend)!!.performClick()
        fun sent() = BackendStandIn.store.received.firstOrNull { it.method == "POST" && "hello there" in it.body }
        // The result is ignored here; the assertion below reports a timeout together with every
        // recorded call.
        waitFor { sent() != null }
        // The trimmed text went to this chat's send address, and the input was cleared.
        val call = sent()
        // sent() alone would also match the padded text, but the quoted "hello there" only matches
        // a JSON string that is exactly the trimmed text.
        assertTrue(BackendStandIn.store.received.toString(), call != null && "c7" in call.path && "\"hello there\"" in call.body)
        assertTrue(screen.findViewById<EditText>(R.id.etComment)!!.text.isEmpty())
    }

    @Test
    fun restoreOnUnpaidBillingShowsNothingToRestore() {
        val screen = Robolectric.buildActivity(DatingPaymentActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        screen.findViewById<View>(R.id.tvRestorePurchases)!!.performClick()
        // The title is read from resources, so the check follows whatever locale the test runs in.
        val title = screen.getString(R.string.nothing_to_restore_title)
        // Only dialogs that are showing count, and a TextView's whole text must equal the title.
        assertTrue(waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }
                .any { title in texts(it) }
        })
    }

    /**
     * Collects TextView texts depth-first, checking ViewGroup first; EditText is a TextView, so
     * input text is included too.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }
}
