package permission

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.permissionx.guolindev.request.PermissionBuilder

/** The scope PermissionX hands to the explain-reason callback. */
typealias GrantResult = ExplainScope

/** The scope PermissionX hands to the forward-to-settings callback. */
typealias DenyResult = ForwardScope

/**
 * Starts a PermissionX request for this activity.
 */
val FragmentActivity.permissionX: PermissionRequest
    get() = PermissionRequest(PermissionX.init(this))

/**
 * Thin wrapper over PermissionX taking Kotlin function types as callbacks.
 */
class PermissionRequest(private val mediator: PermissionMediator) {

    fun permissions(permissions: List<String>): Builder = Builder(mediator.permissions(permissions))

    class Builder(private val builder: PermissionBuilder) {

        fun onExplainRequestReason(callback: (GrantResult, List<String>) -> Unit): Builder {
            builder.onExplainRequestReason { scope, deniedList -> callback(scope, deniedList) }
            return this
        }

        fun onForwardToSettings(callback: (DenyResult, List<String>) -> Unit): Builder {
            builder.onForwardToSettings { scope, deniedList -> callback(scope, deniedList) }
            return this
        }

        /** [callback] runs once the request is over, whatever was granted. */
        fun request(callback: () -> Unit) {
            builder.request { _, _, _ -> callback() }
        }
    }
}
