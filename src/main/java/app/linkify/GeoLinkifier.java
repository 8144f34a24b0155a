/*
 * Links phone numbers, web URLs, email addresses and map addresses in a SpannableStringBuilder
 * according to a Linkify mask. On API 28 and later the platform does all of it. On older versions
 * the platform adds only the phone spans, while web, email and address matches are gathered as
 * LinkSpec entries. Spans already on the text are folded into the same list so overlaps are
 * resolved in one sorted pass, and only the gathered entries that survive get new URLSpans.
 */
package app.linkify;

import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import androidx.annotation.NonNull;

import c4.LinkifyCompat;
import c4.LinkifyCompat.LinkSpec;
import d4.PatternsCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

public final class GeoLinkifier extends TextLinkifier {

  public GeoLinkifier(int mask) {
    super(mask);
  }

  @Override
  public boolean addLinks(@NonNull SpannableStringBuilder text, int mask) {
    if (Build.VERSION.SDK_INT >= 28)
      return Linkify.addLinks(text, mask);
    if (mask == 0)
      return false;
    // Clears URLSpans left from earlier calls so they don't enter the overlap pass as links.
    URLSpan[] old = text.getSpans(0, text.length(), URLSpan.class);
    for (int i = old.length - 1; i >= 0; i--)
      text.removeSpan(old[i]);
    if ((mask & Linkify.PHONE_NUMBERS) != 0)
      Linkify.addLinks(text, Linkify.PHONE_NUMBERS);
    ArrayList<LinkSpec> links = new ArrayList<LinkSpec>();
    if ((mask & Linkify.WEB_URLS) != 0)
      LinkifyCompat.gatherLinks(links, text, PatternsCompat.AUTOLINK_WEB_URL, new String[]{"http://", "https://", "rtsp://"}, Linkify.sUrlMatchFilter);
    if ((mask & Linkify.EMAIL_ADDRESSES) != 0)
      LinkifyCompat.gatherLinks(links, text, PatternsCompat.AUTOLINK_EMAIL_ADDRESS, new String[]{"mailto:"}, null);
    if ((mask & Linkify.MAP_ADDRESSES) != 0) {
      String string = text.toString();
      String address;
      int base, start, end;
      try {
        base = 0;
        // Each search runs on the part of the text not yet searched, and base holds that part's
        // offset in the full text; e.g. an address at 3 of length 4 gives link 3..7 and base 7, so
        // a later hit at index 2 of the rest maps to 9.
        while ((address = LinkifyCompat.findAddress(string)) != null) {
          start = string.indexOf(address);
          if (start < 0)
            break;
          LinkSpec link = new LinkSpec();
          end = start + address.length();
          link.start = base + start;
          base += end;
          link.end = base;
          string = string.substring(end);
          String result = null;
          try {
            result = URLEncoder.encode(address, "UTF-8");
          } catch (UnsupportedEncodingException e) {
            // The remaining text has already been advanced, so skipping here drops only this
            // address.
            continue;
          }
          link.url = "geo:0,0?q=" + result;
          links.add(link);
        }
      } catch (UnsupportedOperationException e) {
        // address lookup is not available; map links are skipped
      }
    }
    // Spans already on the text, such as phone links, are wrapped so they can be removed if they
    // lose an overlap.
    for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
      LinkSpec link = new LinkSpec();
      link.frameworkAddedSpan = span;
      link.start = text.getSpanStart(span);
      link.end = text.getSpanEnd(span);
      links.add(link);
    }
    Collections.sort(links, LinkifyCompat.COMPARATOR);
    // drop overlapping links, keeping the longer one
    for (int i = 0, l = links.size(); i < l - 1; i++) {
      LinkSpec a = links.get(i);
      LinkSpec b = links.get(i + 1);
      int remove = -1;
      // A link contained in its predecessor is dropped; otherwise the shorter one is dropped and
      // equal lengths keep both; i-- makes the loop compare position i again after a removal.
      if (a.start <= b.start && a.end > b.start) {
        if (b.end <= a.end)
          remove = i + 1;
        else if (a.end - a.start > b.end - b.start)
          remove = i + 1;
        else if (a.end - a.start < b.end - b.start)
          remove = i;
        if (remove != -1) {
          Object span = links.get(remove).frameworkAddedSpan;
          if (span != null)
            text.removeSpan(span);
          links.remove(remove);
          i--;
          l--;
          continue;
        }
      }
    }
    if (links.size() == 0)
      return false;
    for (LinkSpec link : links) {
      // Spans wrapped from the text are already set; only gathered links need a URLSpan.
      if (link.frameworkAddedSpan == null)
        text.setSpan(new URLSpan(link.url), link.start, link.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return true;
  }
}
