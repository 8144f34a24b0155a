@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.mention

import com.alsaria.social.constants.SocialConstants
import java.util.regex.Pattern
import uu.j_2
import uu.k_2
import uu.n_2
import uu.u_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class DefaultMentionPlugin : vu.p_2.a_2, KoinComponent {
    // Resolved from the component's own scope when it has one, else from the root scope.
    private val constants: SocialConstants by lazy {
        val component: KoinComponent = this
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        scope.get(SocialConstants::class)
    }

    /**
     * Built by MentionPatternSupplier on first access, not taken from SocialConstants.
     */
    private val pattern: Pattern by lazy(MentionPatternSupplier)

    override fun a(visitor: k_2, text: String, literalStart: Int) {
        val matcher = pattern.matcher(text)
        while (matcher.find()) {
            val literal: String = matcher.group(0).orEmpty()
            // Same offset shift: a match at 3 with literalStart 10 starts at 13.
            val start = matcher.start() + literalStart
            val end = start + literal.length

            visitor as n_2
            val config = visitor.a
            val props = visitor.b
            vu.q_2.e.b(props, literal)
            val factoryRegistry = config.e as j_2
            val factories = factoryRegistry.a
            val factory = factories.get(k00.n_2::class.java)
                ?: throw NullPointerException(k00.n_2::class.java.name)
            val result = factory.a(config, props)

            val spannable = visitor.c
            u_2.c(spannable, result, start, end)
        }
    }

    object MentionPatternSupplier : () -> Pattern {
        override fun invoke(): Pattern {
            // An "@" followed by letters, digits or word characters. The lookahead means a match
            // is never directly followed by a dot and a word character. A trailing full stop, as
            // in "@ann.", still yields "@ann".
            val regex = "@[\\w\\p{L}\\p{N}]+(?!\\.\\w)"
            val patternFlag = Pattern.MULTILINE
            return Pattern.compile(regex, patternFlag)
        }
    }
}
