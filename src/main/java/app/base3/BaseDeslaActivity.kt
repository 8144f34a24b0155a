/*
 * Base activity for dating screens that registers itself with DeslaFlowBus once trackers are
 * attached. It shows a short toast on chat updates, but only while the activity is resumed. The
 * other listener callbacks are empty hooks for subclasses.
 */
package app.base3

import org.koin.core.context.GlobalContext
import android.widget.Toast
import app.base.BaseActivity
import app.extension.makeEdgeToEdge
import app.extension.showToast
import com.obtefen.desla.mvvm.model.data.DatingUser
import dating.profile.DatingRepository
import desla.DeslaNotificationType
import androidx.viewbinding.ViewBinding
import event2.DeslaEventListener
import event2.DeslaFlowBus

abstract class BaseDeslaActivity<VB: ViewBinding>: BaseActivity<VB>(), DeslaEventListener {

    /**
     * Resolved lazily from the global Koin context on first access.
     */
    val deslaManager: DatingRepository by GlobalContext.get().inject()

    override fun prepareData() {
        makeEdgeToEdge(this)
    }

    override fun onUserUpdated(user: DatingUser) {
    }

    /**
     * Final, so every subclass gets the same toast; nothing is shown while the activity is not
     * resumed.
     */
    final override fun onChatUpdated(chatId: String, userName: String) {
        if (resumed) {
            val desla = DeslaNotificationType.DESLA_NEW_MESSAGE.getContent(
                this,
                listOf(userName)
            )
            showToast(Toast.LENGTH_SHORT, desla)
        }
    }

    override fun onMessageReceived(chatId: String, userName: String) {
    }

    override fun onChatUpdated2(chatId: String, userName: String) {
    }

    override fun onLogout() {
    }

    /**
     * Final; the base trackers attach first, then this activity is handed to the bus as the
     * listener.
     */
    final override fun attachTrackers() {
        super.attachTrackers()
        DeslaFlowBus.initListener(this, this)
    }
}
