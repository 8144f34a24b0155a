/*
 * Extension helpers that set up an activity's window and its closing animations: system bar
 * visibility, bar colors and icon contrast, a photo-picker launcher, and showing or hiding the
 * soft keyboard. Each bar helper builds a new WindowInsetsControllerCompat over the decor view,
 * and they all write the same window state, so whichever runs last wins. hideSystemBars turns off
 * fitting of system windows. setSystemBarStyle, makeEdgeToEdge and showStatusBarLight turn fitting
 * back on and show the bars again.
 */
package app.extension

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.base.BaseActivity
import vo.KoinServiceActivity
import app.ui.BaseActivity as UiBaseActivity
import com.obtefen.gale.R

/**
 * Shows both bars with content laid out inside them. A true light flag asks for dark bar icons, so
 * they stay readable on a light color, and the deprecated color setters need the suppressions.
 */
fun Activity.setSystemBarStyle(
    statusBarColor: Int,
    lightStatusBars: Boolean,
    navigationBarColor: Int,
    lightNavigationBars: Boolean
) {
    val controller = createSystemBarsController(window)
    WindowCompat.setDecorFitsSystemWindows(window, true)
    controller.show(WindowInsetsCompat.Type.systemBars())
    controller.isAppearanceLightStatusBars = lightStatusBars
    controller.isAppearanceLightNavigationBars = lightNavigationBars
    @Suppress("DEPRECATION")
    window.statusBarColor = statusBarColor
    @Suppress("DEPRECATION")
    window.navigationBarColor = navigationBarColor
}

/**
 * An extension and a top-level function that both take an Activity compile to the same static
 * signature, so this one gets its own JVM name for Java callers.
 */
@JvmName("makeEdgeToEdgeOf")
fun makeEdgeToEdge(activity: Activity) = activity.makeEdgeToEdge()

/**
 * Runs the same steps as setSystemBarStyle, with white behind both bars and dark icons on both.
 */
fun Activity.makeEdgeToEdge() {
    val controller = createSystemBarsController(window)
    WindowCompat.setDecorFitsSystemWindows(window, true)
    controller.show(WindowInsetsCompat.Type.systemBars())
    controller.isAppearanceLightStatusBars = true
    controller.isAppearanceLightNavigationBars = true
    @Suppress("DEPRECATION")
    window.statusBarColor = Color.WHITE
    @Suppress("DEPRECATION")
    window.navigationBarColor = Color.WHITE
}

/**
 * Fitting is turned off first so content draws under the hidden bars, and a swipe brings the bars
 * back for a moment.
 */
fun KoinServiceActivity<*>.hideSystemBars() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val controller = createSystemBarsController(window)
    controller.hide(WindowInsetsCompat.Type.systemBars())
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

/**
 * Only restores fitting and bar visibility; colors and icon contrast stay as they were.
 */
fun Activity.showStatusBarLight() {
    val windowInsetsController = createSystemBarsController(window)
    WindowCompat.setDecorFitsSystemWindows(window, true)
    windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
}

fun Activity.finishWithFade() {
    finish()
    // Setting the transition right after finish makes it apply to this closing transition.
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}

fun Activity.finishWithBottomSlide() {
    finish()
    overridePendingTransition(R.anim.anim_bottom_slide_in, R.anim.anim_bottom_slide_out)
}

fun Activity.finishWithRightSlide() {
    finish()
    overridePendingTransition(R.anim.anim_right_slide_in, R.anim.anim_right_slide_out)
}

/**
 * Must be called before the activity reaches STARTED, or registration throws. The returned
 * launcher takes a photo-picker request.
 */
fun ComponentActivity.registerActivityResult(
    action: (List<Uri>) -> Unit
): ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(ActivityResultContracts.PickVisualMedia(),
    UriResultCallback(action)
)

fun UiBaseActivity<*>.showKeyboard(view: EditText) {
    // Focus comes first because the input method shows for the focused view.
    view.requestFocus()
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun UiBaseActivity<*>.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = currentFocus
    // Nothing happens when no view has focus.
    view?.let { imm.hideSoftInputFromWindow(view.windowToken, 0) }
}

private fun createSystemBarsController(window: Window): WindowInsetsControllerCompat =
    WindowInsetsControllerCompat(window, window.decorView)
