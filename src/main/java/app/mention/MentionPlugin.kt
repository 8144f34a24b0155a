/*
 * Turns text matching a pattern read from SocialConstants into link spans during Markwon
 * rendering. The constants are resolved lazily from Koin, and the pattern compiles from
 * string3001() on first use, so Koin must be started before any text reaches onTextAdded. Each
 * match's text becomes the link destination in the render props, and the Link factory's spans are
 * set at the match's position in the builder.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.mention

import com.alsaria.social.constants.SocialConstants
import java.util.regex.Pattern
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.SpannableBuilder
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.core.CoreProps
import org.commonmark.node.Link
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class MentionPlugin : CorePlugin.OnTextAddedListener, KoinComponent {
    // Resolved from the component's own scope when it has one, else from the root scope.
    private val constants: SocialConstants by lazy {
        val component: KoinComponent = this
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        scope.get(SocialConstants::class)
    }

    /**
     * Compiled once per instance; reading constants here is the first Koin lookup.
     */
    private val pattern: Pattern by lazy {
        val regex = constants.string3001()
        val patternFlag = Pattern.MULTILINE
        Pattern.compile(regex, patternFlag)
    }

    override fun onTextAdded(visitor: MarkwonVisitor, text: String, literalStart: Int) {
        val matcher = pattern.matcher(text)
        while (matcher.find()) {
            val literal = matcher.group(0).orEmpty()
            // Offsets are shifted into builder coordinates: a match at 0 in text added at 25
            // starts at 25.
            val start = matcher.start() + literalStart
            val end = start + literal.length

            val config = visitor.configuration()
            val props = visitor.renderProps()
            CoreProps.LINK_DESTINATION.set(props, literal)
            val factory = config.spansFactory().get(Link::class.java)
                ?: throw NullPointerException(Link::class.java.name)
            val result = factory.getSpans(config, props)

            val spannable = visitor.builder()
            SpannableBuilder.setSpans(spannable, result, start, end)

        }
    }
}
