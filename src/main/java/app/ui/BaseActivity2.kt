package app.ui

import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import app.connectivity.NetworkAware
import app.extension.simpleNameOf
import org.koin.core.component.KoinComponent

/**
 * Base of the app's Compose screens. onCreate runs initBeforeContent, sets [Content] as the
 * screen's content, then runs initAfterContent and initObservers.
 */
abstract class BaseActivity2 : AppCompatActivity(), KoinComponent, NetworkAware {

    open fun initBeforeContent() {}

    open fun initAfterContent() {}

    open fun initObservers() {}

    /** The screen's content; empty unless a subclass gives one. */
    @Composable
    open fun Content() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(simpleNameOf(this), "onCreate")
        super.onCreate(savedInstanceState)
        initBeforeContent()
        setContent { Content() }
        initAfterContent()
        initObservers()
    }
}
