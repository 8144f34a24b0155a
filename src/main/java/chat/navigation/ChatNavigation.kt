/*
 * Opens the chat room screen for a chat ID, sliding it in from the right, through a launcher that
 * never throws: a failed first start is retried once as a new task, and a failure of the retry is
 * only logged.
 */
package chat.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import app.ui.BaseActivity
import app.extension.simpleNameOf
import com.alsaria.megaphone.mvvm.view.chat.MpChatroomActivity
import com.obtefen.gale.R

class ChatNavigation {
    companion object {
        fun openChatRoom(context: BaseActivity<*>, chatId: String) {
            val intent = Intent(context, MpChatroomActivity::class.java)
            intent.putExtra("intent_chat_id", chatId)
            startActivitySafely(context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out)
        }

        internal fun startActivitySafely(context: Context, intent: Intent, enterAnim: Int?, exitAnim: Int?) {
            try {
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // Retry as a new task, e.g. when started from a non-Activity context
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
                // The slide animation runs only after a successful start, and only when both
                // animation resources are given and the context is an Activity.
                if (enterAnim != null && exitAnim != null && context as? Activity != null){
                    (context as? Activity)?.overridePendingTransition(enterAnim,exitAnim)
                }
            } catch (e:Exception){
                Log.d(simpleNameOf(this), "e: $e")
            }
        }
    }

}
