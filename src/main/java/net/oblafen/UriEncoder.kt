/*
 * Percent-encodes a string through Android's Uri.encode; Java callers see the class UriEncoder.
 */
@file:JvmName("UriEncoder")

package net.oblafen

import android.net.Uri

fun encode(arg: String): String {
    return Uri.encode(arg)!!
}
