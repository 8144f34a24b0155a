/*
 * Markwon plugin that underlines links, colors them and sends link taps to a LinkClickHandler. It
 * also flattens headings to body size with no break and the default typeface, and replaces bold
 * and italic spans with default-typeface spans. Once CorePlugin is present, it attaches the two
 * mention listeners through PluginRegistrar, so matched mentions become link spans that this
 * resolver handles.
 */
package app.mention

import android.graphics.Typeface
import app.text.LinkClickHandler
import io.noties.markwon.AbstractMarkwonPlugin as a_2
import io.noties.markwon.LinkResolver as d_2
import io.noties.markwon.MarkwonConfiguration as f_2
import io.noties.markwon.MarkwonPlugin as h_2
import io.noties.markwon.MarkwonSpansFactory as j_2
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.core.MarkwonTheme as r_2
import org.commonmark.node.Emphasis
import org.commonmark.node.StrongEmphasis
import org.koin.core.component.KoinComponent

class LinkifyPlugin(
    private val color: Int,
    private val onClickListener: LinkClickHandler
) : a_2(), KoinComponent {
    override fun configureConfiguration(builder: f_2.Builder) {
        // The textView argument goes unused; only the link string reaches the handler.
        builder.linkResolver(d_2 { textView, link ->
            onClickListener(link)
        })
    }

    override fun configureTheme(builder: r_2.Builder) {
        builder.apply {
            isLinkUnderlined(true)
            linkColor(this@LinkifyPlugin.color)
            headingBreakHeight(0)
            headingTypeface(Typeface.DEFAULT)
            // One multiplier per heading level, h1 to h6; 1f keeps every level at normal text
            // size.
            headingTextSizeMultipliers(floatArrayOf(1f, 1f, 1f, 1f, 1f, 1f))
        }
    }

    override fun configure(registry: h_2.Registry) {
        with(PluginRegistrar.instance) {
            // require makes CorePlugin a dependency and runs the registrar's apply on it.
            registry.require(CorePlugin::class.java, this)
        }
    }

    override fun configureSpansFactory(builder: j_2.Builder) {
        builder.setFactory(StrongEmphasis::class.java, DefaultTypefaceProvider())
        builder.setFactory(Emphasis::class.java, DefaultTypefaceProviderAlt())
    }

    /**
     * Adds a [MentionPlugin] and a [DefaultMentionPlugin] to the text listeners of the core plugin.
     */
    class PluginRegistrar<P : h_2> private constructor() : h_2.Action<CorePlugin> {
        /**
         * MentionPlugin is added before DefaultMentionPlugin, and each call creates new listener
         * instances.
         */
        override fun apply(corePlugin: CorePlugin) {
            corePlugin.apply {
                addOnTextAddedListener(MentionPlugin())
                addOnTextAddedListener(DefaultMentionPlugin())
            }
        }

        companion object {
            /**
             * The private constructor makes this shared instance the only one, and every
             * LinkifyPlugin reuses it.
             */
            val instance = PluginRegistrar<h_2>()
        }
    }
}
