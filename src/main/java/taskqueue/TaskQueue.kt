package taskqueue

/**
 * Runs queued tasks one at a time, in the order they were added. The executor starts a task; the
 * task's owner calls onTaskFinished when it is done, which starts the next one.
 */
class TaskQueue<T> {

    private val tasks = mutableListOf<T>()

    private var executor: ((T) -> Unit)? = null

    /**
     * Index of the running task, or -1 while the queue is idle.
     */
    private var current = -1

    fun addTask(task: T) {
        tasks.add(task)
    }

    fun setTaskExecutor(executor: (T) -> Unit) {
        this.executor = executor
    }

    /**
     * Starts from the first task. Ignored while a run is still going, so each task runs once per
     * run.
     */
    fun startExecution() {
        if (current >= 0) return
        current = 0
        runCurrent()
    }

    fun onTaskFinished() {
        if (current < 0) return
        current++
        runCurrent()
    }

    private fun runCurrent() {
        if (current >= tasks.size) {
            current = -1
            return
        }
        executor?.invoke(tasks[current])
    }
}
