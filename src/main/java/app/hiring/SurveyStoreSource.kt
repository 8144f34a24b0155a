/*
 * Takes the same handler and option roles as ResumeStoreSource, but stops the store result and
 * builds its option through a different builder call.
 */
package app.hiring

import handler.ResultHandler
import listener.StoreResult
import transition.OptionSource

class SurveyStoreSource : ResultHandler<StoreResult>, OptionSource {
    override fun handleResult(result: StoreResult) = result.stop()
    override fun createOption(builder: z.o_2): z.l1_2 = builder.e(a0.m_2.d(400, 0, null, 6), z.p_2.d)
}
