/*
 * Loops over the queue, taking each item from c() while holding the queue's lock and passing it to
 * e_2.a; it returns once c() yields null. If the call throws, the runner resubmits itself to
 * queue.a before rethrowing, so the remaining items are still processed.
 */
package taskqueue

import java.util.logging.Level

class QueueRunner(val queue: e_2) : Runnable {
	override fun run() {
		while (true) {
			var logTask: a_2
			logTask = synchronized(queue) { queue.c() }
				?: return
			val jobRecord = logTask.c!!
			val loggable = e_2.i.isLoggable(Level.FINE)
			var startNs = -1L
			if (loggable) {
				startNs = jobRecord.a.a.c()
				b_2.a(logTask, jobRecord, "starting")
			}
			// This flag is set only after the call returns, so the finally block can tell success
			// from a throw.
			var completedNormally = false
			try {
				try {
					e_2.a(queue, logTask)
				} catch (e: Throwable) {
					// Hand the loop to a new thread before the failure leaves this one
					queue.a.execute(this)
					throw e
				}
				completedNormally = true
			} finally {
				if (loggable) {
					if (completedNormally) {
						b_2.a(logTask, jobRecord, "finished run in " + b_2.b(jobRecord.a.a.c() - startNs))
					} else {
						b_2.a(logTask, jobRecord, "failed a run in " + b_2.b(jobRecord.a.a.c() - startNs))
					}
				}
			}
		}
	}
}
