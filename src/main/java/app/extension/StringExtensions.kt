/*
 * String helpers: an MD5 hex digest, spacing before URLs, and checks for email shape, image or
 * video extensions, and a bounded integer.
 */
package app.extension

import android.util.Patterns
import android.webkit.MimeTypeMap
import java.security.MessageDigest
import java.util.regex.Pattern

fun String.md5(): String {
    val md = try {
        MessageDigest.getInstance("MD5")
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
    val array = md.digest(this.toByteArray())
    val sb = StringBuffer()
    for (item in array) {
        // Masking maps signed bytes to 0..255. Values below 0x10 get a leading zero so every byte
        // gives two hex digits, e.g. 10 becomes 0a, for 32 characters in all.
        val num = 0xff and item.toInt()
        if (num < 0x10) sb.append("0")
        sb.append(Integer.toHexString(num))
    }
    return sb.toString()
}

fun String.spaceBeforeUrls(): String =
    if (Patterns.WEB_URL.matcher(this).find()) {
        this.replace("(?<!\\s|://)(?=www\\.|https?://)".toRegex(), " ")
    } else this

fun String.isEmail() : Boolean {
    val regex = "^[A-Z0-9a-z._%+-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$"
    val input = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
    return input.matcher(this).matches()
}

fun String.isImageUrl(): Boolean {
    val extension = MimeTypeMap.getFileExtensionFromUrl(this)
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    return mimeType?.startsWith("image") == true
}

fun String.isVideoUrl(): Boolean {
    val extension = MimeTypeMap.getFileExtensionFromUrl(this)
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    return mimeType?.startsWith("video") == true
}

/**
 * The range includes both 0 and max; text that is not a number or overflows Int gives false.
 */
fun String.isNumberInRange(max: Int) = toIntOrNull()?.let { it in 0..max } ?: false
