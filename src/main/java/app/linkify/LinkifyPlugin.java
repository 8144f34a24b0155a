/*
 * Registers a setup step that adds one linkifier built with linkMask to a SpanRegistry's
 * factories: a GeoLinkifier when useGeo is set, otherwise a TextLinkifier.
 */
package app.linkify;

import android.text.util.Linkify;

import androidx.annotation.NonNull;

import uu.AbstractPlugin;
import uu.Plugin;
import uu.SetupRegistry;

import vu.SpanRegistry;

public final class LinkifyPlugin extends AbstractPlugin {

  /*
   * @see Linkify
   */
  public final int linkMask;
  public final boolean useGeo;

  public LinkifyPlugin() {
    // The only constructor fixes web, email and phone links and sets useGeo to false, so the plain
    // TextLinkifier is the one added.
    this.linkMask = Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS;
    this.useGeo = false;
  }

  @Override
  public void configure(@NonNull Plugin.Builder builder) {
    ((SetupRegistry) builder).addSetup(new Plugin.Setup() {
      @Override
      public void visit(@NonNull Plugin plugin) {
        final SpanRegistry registry = (SpanRegistry) plugin;
        final TextLinkifier linkifyFactory = useGeo ? new GeoLinkifier(linkMask) : new TextLinkifier(linkMask);
        registry.factories.add(linkifyFactory);
      }
    });
  }
}
