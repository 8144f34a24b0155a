// Stand-in: DeepLinkDispatch 5.x's com.airbnb.deeplinkdispatch.base.Utils (see ../BaseRegistry.kt).
// Only the member the generated registries call.
package com.airbnb.deeplinkdispatch.base

object Utils {
    /**
     * The generated code stores the match index as strings of ISO-8859-1 characters (split to stay
     * under the class-file constant limit); this joins them back into the bytes.
     */
    @JvmStatic
    fun readMatchIndexFromStrings(strings: Array<String>): ByteArray =
        strings.joinToString("").toByteArray(Charsets.ISO_8859_1)
}
