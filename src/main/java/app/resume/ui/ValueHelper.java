/*
 * Opens a group on ctx, reads resId's color through $composer, calls setEnabled($dirty), and
 * returns the color.
 */
package app.resume.ui;

import j2.ColorResources;
import x0.ComposerImpl;

public final class ValueHelper {

  public static long configureAndGet(ComposerImpl ctx, int paramsRes, int resId, ComposerImpl $composer, boolean $dirty) {
    ctx.startGroup(paramsRes);
    long t = ColorResources.colorFor(resId, $composer);
    ctx.setEnabled($dirty);
    return t;
  }
}
