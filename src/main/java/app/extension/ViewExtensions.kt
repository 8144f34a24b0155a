/*
 * View helpers that walk the context wrapper chain to find the hosting activity, render a card to
 * a bitmap and find the hosting fragment. They also turn clicks into coroutine flows collected in
 * a lifecycle scope, optionally shaped in time and paired with a short vibration.
 */
package app.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.BaseActivity
import app.ui.ViewBindingFragment
import androidx.fragment.app.FragmentManager
import flow.ViewClickFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Finds the Activity associated with this View tree.
 */
fun View.findActivity(): Activity? {
    var context: Context = this.context
    // Wrapping contexts are unwrapped through baseContext until an Activity appears; a chain with
    // no Activity ends in null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Converts this card view to a Bitmap.
 */
fun CardView.toBitmap(): Bitmap {
    // The card must already be laid out, since createBitmap rejects a zero width or height.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
}

/**
 * Finds the BaseActivity associated with this View tree.
 */
fun View.findLifecycleContext() = context.run {
    var ctx: Context = this
    var lifecycleContext: BaseActivity<*>? = null
    while (ctx is ContextWrapper) {
        if (ctx is BaseActivity<*>) {
            lifecycleContext = ctx
            break
        }
        ctx = ctx.baseContext
    }
    lifecycleContext
}

fun ViewGroup.layoutInflater() = LayoutInflater.from(context)

val ViewGroup.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/**
 * Returns the fragment hosting this view cast to ViewBindingFragment, or null when there is none
 * or it has another type.
 */
fun View.findNavController() = try {
    FragmentManager.findFragment(this) as ViewBindingFragment<*>
} catch (e: Exception) { null }

fun View.observeClicks(
    lifecycleOwner: LifecycleOwner,
    windowMillis: Long,
    streamType: ClickStreamType,
    vibrate: Boolean,
    action: () -> Unit
) {
    //initial of clickStream
    var clickStream: Flow<Any> = callbackFlow(ViewClickFlow(this)).conflate()

    // Debounce leaves the stream only conflated. WindowTimeout emits a click only after
    // windowMillis pass with no further click.
    clickStream = when (streamType) {
        ClickStreamType.Debounce -> clickStream
        ClickStreamType.ThrottleFirst -> clickStream.throttleFirst(windowMillis)
        ClickStreamType.WindowTimeout -> clickStream.debounce(windowMillis)
    }

    //CONSUME FLOW
    clickStream.onEach {
        if(vibrate)
        // Vibrates for 30 ms at amplitude 70, and only when a BaseActivity is found in the context
        // chain.
        findLifecycleContext()?.let {
            (it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
                VibrationEffect.createOneShot(30, 70)
            )
        }
        action()
    }.launchIn(lifecycleOwner.lifecycleScope)
}


/**
 * Unlike observeClicks, this applies no timing filter. Conflate only keeps the latest pending
 * click when the collector falls behind, and collection stops when the activity's lifecycleScope
 * is cancelled.
 */
fun View.onViewClick(lifecycleOwner: BaseActivity<*>, action: () -> Unit) {
    //initial of clickStream
    val clickStream = callbackFlow(ViewClickFlow(this)).conflate()

    clickStream.onEach { action() }.launchIn(lifecycleOwner.lifecycleScope)
}
