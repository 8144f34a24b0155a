/*
 * Handles a store result by starting it and builds an option through the given builder. Its c
 * method reports the installing package for a context.
 */
package app.hiring

import android.content.Context
import com.google.firebase.FirebaseCommonRegistrar
import handler.ResultHandler
import listener.StoreResult
import transition.OptionProvider

class ResumeStoreSource : ResultHandler<StoreResult>, gi.f_2.a_2, OptionProvider {
    override fun handleResult(result: StoreResult) = result.start()
    override fun createOption(builder: z.o_2): z.n1_2 = builder.b(a0.m_2.d(400, 0, null, 6), z.q_2.d)
    override fun c(context: Context): String {
        // When the package manager has no installer recorded, c returns an empty string instead of
        // calling FirebaseCommonRegistrar.a.
        val installer = context.packageManager.getInstallerPackageName(context.packageName)
        return if (installer != null) FirebaseCommonRegistrar.a(installer) else ""
    }
}
