/*
 * Context and activity helpers for toasts, clipboard, network checks, screen sizes, package info,
 * file copying, screenshot sharing and file extensions. Most are one-call wrappers over platform
 * services. isNetworkAvailable builds on getNetworkType. getDisplayMetrics2 stores its first
 * reading in the shared top-level cachedDisplayMetrics, which nothing here clears, so every later
 * caller gets that same reading.
 */
package app.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import app.base.BaseActivity as HostActivity
import config.AppContext
import app.ui.BaseActivity
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min

/**
 * Duration comes first with a default, so a positional call must pass both arguments; the
 * one-argument overload below supplies Toast.LENGTH_SHORT.
 */
fun Context.showToast(duration: Int = Toast.LENGTH_SHORT, message: String?) {
    Toast.makeText(this, message, duration).show()
}

fun Context.showToast(message: String?) {
    showToast(Toast.LENGTH_SHORT, message)
}

@JvmName("showToastIn")
fun showToast(activity: Context, message: String?) {
    activity.showToast(Toast.LENGTH_SHORT, message)
}

/**
 * Walks from this context through each wrapper's baseContext until a non-wrapper ends the chain,
 * returning the first app.base.BaseActivity met, or null.
 */
fun Context.getActivity(): HostActivity<*>? {
    return generateSequence(this) {
        if (it is ContextWrapper) it.baseContext else null
    }.filterIsInstance<HostActivity<*>>().firstOrNull()
}

val Context.appConfig get() = AppContext.of(packageName)

@JvmName("appConfigOf")
fun Context.getAppConfig(): AppContext = appConfig

@JvmName("appConfigFor")
fun getAppConfig(context: Context): AppContext = context.appConfig

/**
 * From Q onward, per the sdkVersion check, the given network is classified by transport, with
 * cellular checked before Wi-Fi and Ethernet. Below that, the argument is ignored and the active
 * network's legacy type is read. Anything else yields null.
 */
fun Context.getNetworkType(network: Network): NetworkStatus.NetworkInfo2? {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (sdkVersion >= Build.VERSION_CODES.Q) {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return when {
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> NetworkStatus.NetworkInfo2.Cellular
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> NetworkStatus.NetworkInfo2.Wifi
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> NetworkStatus.NetworkInfo2.Ethernet
            else -> null
        }
    } else {
        return when (connectivityManager.activeNetworkInfo?.type) {
            ConnectivityManager.TYPE_MOBILE -> NetworkStatus.NetworkInfo2.Cellular
            ConnectivityManager.TYPE_WIFI -> NetworkStatus.NetworkInfo2.Wifi
            ConnectivityManager.TYPE_ETHERNET -> NetworkStatus.NetworkInfo2.Ethernet
            else -> null
        }
    }
}

/**
 * True only when an active network exists and getNetworkType recognizes it; any other transport
 * counts as offline.
 */
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: Network? = connectivityManager.activeNetwork
    return activeNetwork?.let { getNetworkType(it) } != null
}

fun BaseActivity<*>.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(null, text)
    clipboard.setPrimaryClip(clip)
}

var cachedDisplayMetrics: DisplayMetrics? = null
fun Context.getDisplayMetrics2(): DisplayMetrics {
    return cachedDisplayMetrics ?: DisplayMetrics().also {
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(it)
        cachedDisplayMetrics = it
    }
}

/**
 * Reads resources.displayMetrics, not the cached real metrics: a 1080 by 2340 display gives 2340
 * here and 1080 from the min variant, in either orientation.
 */
fun Context.getMaxScreenDimension() = max(resources.displayMetrics.heightPixels, resources.displayMetrics.widthPixels)

fun Context.getMinScreenDimension() = min(resources.displayMetrics.heightPixels, resources.displayMetrics.widthPixels)

fun Context.isDebuggable(): Boolean {
    return (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}

fun Context.getVersionName(): String? {
    var versionName: String? = null
    try {
        val packageManager = packageManager
        val packageName = packageName
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        versionName = packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
    }
    return versionName
}

/**
 * Copies in 4 KB chunks until read returns -1. If the resolver returns no stream, nothing is
 * written and the destination is not created.
 */
fun Context.copyUriToFile(uri: Uri, destinationFile: File) {
    contentResolver.openInputStream(uri)?.use { inputStream ->
        FileOutputStream(destinationFile).use { outputStream ->
            val buffer =
                ByteArray(4 * 1024)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } >= 0) {
                outputStream.write(buffer, 0, bytesRead)
            }
            outputStream.flush()
        }
    }
}

@JvmOverloads
fun BaseActivity<*>.saveScreenshot(bitmap: Bitmap? = null): Uri? {
    // Every call reuses Screenshots/screenshot.png under the external cache and deletes the old
    // file first, so earlier URIs end up showing the newest image. With a null bitmap an empty
    // file is still shared. The authority must match a FileProvider declared for this package.
    val image = File(externalCacheDir, "Screenshots")
    image.mkdirs()
    var file = File(image, "screenshot.png")
    file.delete()

    var outputStream = FileOutputStream(file)
    bitmap?.compress(Bitmap.CompressFormat.PNG, 90, outputStream)
    outputStream.flush()
    outputStream.close()

    return FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
}

/**
 * Scales by density and truncates: 10 dp at density 2.75 is 27.5, returned as 27.
 */
fun Context.dpToPx(dp: Int): Int {
    return (dp * resources.displayMetrics.density).toInt()
}

fun Context.getFileExtension(uri: Uri): String {
    return when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            try {
                // The cursor only confirms a row exists; the extension comes from the MIME type,
                // so image/jpeg maps to jpg. A null cursor, no row or any exception gives an empty
                // string.
                contentResolver.query(uri, null, null, null, null)?.let { cursor ->
                    MimeTypeMap.getSingleton().run {
                        (if (cursor.moveToFirst()) getExtensionFromMimeType(contentResolver.getType(uri)) else null).also {
                            cursor.close()
                        }
                    }
                }
            } catch (e: Exception) {
                null
            }.orEmpty()
        }

        ContentResolver.SCHEME_FILE -> File(uri.path!!).extension
        else -> ""
    }
}
