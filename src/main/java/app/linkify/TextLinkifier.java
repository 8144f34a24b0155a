/*
 * For each run of rendered text, finds links in a separate copy through addLinks, then writes a
 * span produced by the LinkNode renderer over each found link in the render builder. Subclasses
 * override addLinks to change how links are detected.
 */
package app.linkify;

import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import androidx.annotation.NonNull;

import k00.LinkNode;

import uu.NodeRenderer;
import uu.RenderBase;
import uu.RenderContext;
import uu.RendererRegistry;
import uu.SpanWriter;

import vu.LinkProperties;
import vu.SpanRegistry;

/**
 * Detects links in rendered text with {@link Linkify} and applies the
 * link renderer's spans to them.
 */
public class TextLinkifier
    implements SpanRegistry.SpanFactory {

  public final int linkMask;

  public TextLinkifier(int linkMask) {
    this.linkMask = linkMask;
  }

  @Override
  public void applyLinks(@NonNull RenderBase context, @NonNull String renderedText, int startIndex) {
    final RenderContext renderCtx = (RenderContext) context;
    NodeRenderer renderer = ((RendererRegistry) renderCtx.visitor.configuration).renderers.get(LinkNode.class);
    // Without a LinkNode renderer no link span can be produced, so the text is left as it is.
    if (renderer == null) {
      return;
    }
    // Detection works on a copy, so its URLSpans never reach the render builder.
    SpannableStringBuilder spannable = new SpannableStringBuilder(renderedText);
    boolean linked = addLinks(spannable, linkMask);
    if (linked) {
      URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
      if (spans != null && spans.length > 0) {
        Object renderedSpan;
        int plainSpanStart;
        int plainSpanEnd;
        for (URLSpan span : spans) {
          // for auto-linked we need to reset destination to match the URLSpan that was found
          LinkProperties.DESTINATION.set(renderCtx.props, span.getURL());
          // The shared props are overwritten on each pass, so every rendered span carries its own
          // URL.
          renderedSpan = renderer.render(renderCtx.visitor, renderCtx.props);
          // Span offsets are relative to renderedText and startIndex shifts them; e.g. a span at
          // 4..9 with startIndex 10 becomes 14..19.
          plainSpanStart = startIndex + spannable.getSpanStart(span);
          plainSpanEnd = startIndex + spannable.getSpanEnd(span);
          SpanWriter.setSpan(renderCtx.builder, renderedSpan, plainSpanStart, plainSpanEnd);
        }
      }
    }
  }

  public boolean addLinks(@NonNull SpannableStringBuilder text, int mask) {
    return Linkify.addLinks(text, mask);
  }
}
