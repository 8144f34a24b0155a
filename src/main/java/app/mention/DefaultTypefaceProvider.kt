/*
 * Span factory that ignores the configuration and props and returns one new CustomTypefaceSpan
 * using Typeface.DEFAULT on every call.
 */
package app.mention

import android.graphics.Typeface
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory
import io.noties.markwon.core.spans.CustomTypefaceSpan

class DefaultTypefaceProvider : SpanFactory {
    override fun getSpans(config: MarkwonConfiguration, props: RenderProps): Any {
        return CustomTypefaceSpan(Typeface.DEFAULT)
    }
}
