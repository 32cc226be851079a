/*
 * Runs the task directly in the calling coroutine and returns its result.
 */
package app.ui

suspend fun promiseTaskCoroutine(task: () -> Any?): Any? {
    return task.invoke()
}
