package app.mention

import android.graphics.Typeface
import app.text.LinkClickHandler
import k00.v_2
import uu.a_2
import uu.d_2
import uu.f_2
import uu.h_2
import uu.j_2
import vu.r_2
import org.koin.core.component.KoinComponent

class LinkifyPlugin(
    private val color: Int,
    private val onClickListener: LinkClickHandler
) : a_2(), KoinComponent {
    override fun d(builder: f_2.a_2) {
        // Only the tapped link is forwarded, and the text view is dropped.
        builder.d = d_2 { textView, link ->
            onClickListener(link)
        }
    }

    override fun f(builder: r_2.a_2) {
        builder.apply {
            b = true
            a = this@LinkifyPlugin.color
            g = 0
            h = Typeface.DEFAULT
            i = floatArrayOf(1f, 1f, 1f, 1f, 1f, 1f)
        }
    }

    override fun i(registry: h_2.b_2) {
        // The one shared registrar adds both mention plugins to the core plugin.
        with(PluginRegistrar.instance) {
            (registry as uu.p_2).b(this)
        }
    }

    override fun j(builder: j_2.a_2) {
        // Both span types get the default typeface.
        builder.a(v_2::class.java, DefaultTypefaceProvider())
        builder.a(k00.f_2::class.java, DefaultTypefaceProviderAlt())
    }

    /**
     * Adds a [MentionPlugin] and a [DefaultMentionPlugin] to the text listeners of the core plugin.
     */
    class PluginRegistrar<P : h_2> private constructor() : h_2.a_2<vu.p_2> {
        override fun a(corePlugin: vu.p_2) {
            corePlugin.d.apply {
                add(MentionPlugin())
                add(DefaultMentionPlugin())
            }
        }

        companion object {
            /**
             * The constructor is private, so this is the only instance.
             */
            val instance = PluginRegistrar<h_2>()
        }
    }
}
