/*
 * Dispatches a clicked link by its prefix. Each branch first passes the value with its prefix
 * removed to its optional callback, then runs a default action: dialing, email, opening tagged
 * posts, or deep-link handling. Mentions get only the callback.
 */
package app.text

import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import app.ui.BaseActivity
import app.navigation4.Navigation
import app.search.filter.FilterTag
import navigation.Navigator
import app.deeplink.DeepLinkLauncher
import com.obtefen.gale.R
import org.koin.core.context.GlobalContext

class LinkClickHandler(
    private val context: BaseActivity<*>,
    private val onTel: ((String) -> Unit)?,
    private val onMailto: ((String) -> Unit)?,
    private val onAnchor: ((String) -> Unit)?,
    private val onMention: ((String) -> Unit)?,
    private val onOther: ((String) -> Unit)?
) : (String) -> Unit {

    override fun invoke(link: String) {
        val launcher = Navigation.Launcher
        when {
            link.startsWith("tel:") -> {
                onTel?.invoke(link.replace("tel:", ""))
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${link.replace("tel:", "")}")
                // The dialer starts only if some activity resolves ACTION_DIAL; otherwise the
                // click does nothing beyond the callback.
                if (intent.resolveActivity(context.packageManager) != null) {
                    Navigator.startActivitySafely(
                        context,
                        intent,
                        enterAnim = R.anim.anim_right_slide_in,
                        exitAnim = R.anim.anim_right_slide_out
                    )
                }
            }

            link.startsWith("mailto:") -> {
                onMailto?.invoke(link.replace("mailto:", ""))
                // The full link, prefix included, goes to sendEmail.
                launcher.sendEmail(context, link)
            }

            link.startsWith("#") -> {
                // replace removes every '#', not just the leading one, so the tag value loses any
                // inner '#' too.
                onAnchor?.invoke(link.replace("#", ""))
                Navigator.openPostsPaging(context, FilterTag(link.replace("#", "")), false)
            }

            link.startsWith("@") -> {
                onMention?.invoke(link.replace("@", ""))
            }

            else -> {
                onOther?.invoke(link)
                // Any other text, including plain web URLs, becomes a VIEW intent handed to the
                // DeepLinkLauncher from Koin, with an empty completion lambda.
                GlobalContext.get().get<DeepLinkLauncher>().handleDeepLink(
                    context,
                    Intent(Intent.ACTION_VIEW, link.toUri())
                ) {}
            }
        }
    }
}
