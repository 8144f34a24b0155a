/*
 * Turns each match of a fixed mention pattern in rendered Markwon text into a link span. When the
 * core plugin reports added text, onTextAdded scans it with the lazily compiled pattern. For each
 * match it stores the matched text as the link destination in the render props, asks the
 * registered Link span factory for spans, and applies them at the match's position in the output
 * builder.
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

class DefaultMentionPlugin : CorePlugin.OnTextAddedListener, KoinComponent {
    // Resolved from the component's own scope when it has one, else from the root scope.
    private val constants: SocialConstants by lazy {
        val component: KoinComponent = this
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        scope.get(SocialConstants::class)
    }

    /**
     * Compiled once per instance, on the first text scanned.
     */
    private val pattern: Pattern by lazy(MentionPatternSupplier)

    override fun onTextAdded(visitor: MarkwonVisitor, text: String, literalStart: Int) {
        val matcher = pattern.matcher(text)
        while (matcher.find()) {
            val literal: String = matcher.group(0).orEmpty()
            // Matcher offsets are relative to text, and literalStart shifts them into the whole
            // builder: a match at 3 in text added at 10 covers 13 to 13 plus its length.
            val start = matcher.start() + literalStart
            val end = start + literal.length

            val config = visitor.configuration()
            val props = visitor.renderProps()
            // Set before calling the factory, since the Link span factory reads the destination
            // from these props; each match overwrites the previous one.
            CoreProps.LINK_DESTINATION.set(props, literal)
            val factory = config.spansFactory().get(Link::class.java)
                ?: throw NullPointerException(Link::class.java.name)
            val result = factory.getSpans(config, props)

            val spannable = visitor.builder()
            SpannableBuilder.setSpans(spannable, result, start, end)
        }
    }

    object MentionPatternSupplier : () -> Pattern {
        override fun invoke(): Pattern {
            // The possessive ++ cannot give characters back, so a following dot and word character
            // rejects the whole mention: "@bob." yields "@bob", but "@bob.com" yields nothing.
            val regex = "@[\\w\\p{L}\\p{N}]++(?!\\.\\w)"
            val patternFlag = Pattern.MULTILINE
            return Pattern.compile(regex, patternFlag)
        }
    }
}
