package app.markdown

import io.noties.markwon.AbstractMarkwonPlugin

/**
 * The app's last Markwon plugin (createMarkwon adds it after linkify). Nothing in the sources says
 * which rendering rules it changed, so it keeps Markwon's defaults: a plain plugin with no
 * overrides, written from its one caller.
 */
class MarkdownPlugin : AbstractMarkwonPlugin()
