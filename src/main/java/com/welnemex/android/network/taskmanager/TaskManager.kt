package com.welnemex.android.network.taskmanager

import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.utils.reportingCoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * TaskManager is a class that keeps track of *all* asynchronous operations that should take place *at the same time*. If
 * you have more than one group of tasks that *must* complete together, you may need more than one TaskManager instance.
 * Once all tasks are completed, the task manager holds a reference and performs the job of letting the UI know that
 * these tasks have completed.
 */
class TaskManager(
    private val cancelledListener: OnTasksCancelledListener,
    private val completedListener: OnTasksCompletedListener,
    internal val dispatcherProvider: DispatcherProvider
) {
    /**
     * SupervisorJob keeps one failing task from cancelling the others; failures go to the
     * reporting handler.
     */
    private val scope = CoroutineScope(dispatcherProvider.io + SupervisorJob() + reportingCoroutineExceptionHandler())
    /**
     * Duplicates are allowed: a task registered twice needs two unregisters before the list is
     * empty.
     */
    private val tasks: MutableList<RegisterableTask> = arrayListOf()
    private var tasksHaveBeenCompleted: Boolean = false
    private var tasksHaveBeenCancelled: Boolean = false
    private var finished: Boolean = false

    /**
     * Cooperative cancel. If some tasks are essential and need to complete, do *NOT* call this method and instead allow
     * the essential tasks to complete successfully. For tasks which are not necessary for the user to wait around for
     * (and possibly they navigate elsewhere), it could be important to cancel those immediately.
     *
     * Once a TaskManager starts canceling tasks, unregistering the last running task fires the cancelled callback
     * instead of the completed one.
     */
    @Synchronized fun cancelTasks() {
        // The flag stays set, so later cancelable registrations are refused.
        if (tasksHaveBeenCancelled) return
        tasksHaveBeenCancelled = true
        if (tasks.isEmpty()) {
            // there is nothing to cancel
            finished = true
            cancelledListener.onTasksCancelled()
        } else {
            tasks.forEach {
                // Non-cancelable tasks keep running; the last one to unregister fires the
                // cancelled callback.
                if (it.isCancelable()) {
                    it.cancel()
                }
            }
        }
    }

    /**
     * Withdraws an earlier call to `completeTasks()`, so the completed callback is not fired when the last running
     * task unregisters.
     *
     * @return false if a callback (cancelled or completed) has already fired, true otherwise.
     */
    @Synchronized fun cancelCompletion(): Boolean {
        //if completion has been requested, this will prevent the TaskManager from broadcasting it to the listener
        if (tasksHaveBeenCompleted) {
            // Only withdraws the request; running tasks continue, and a callback that has already
            // fired is not undone.
            tasksHaveBeenCompleted = false
        }
        //false once a callback has already fired
        return !finished
    }

    /**
     * Lets the TaskManager know that it can begin completion callbacks.
     */
    @Synchronized fun completeTasks() {
        if (tasksHaveBeenCompleted) return
        tasksHaveBeenCompleted = true
        if (tasks.isEmpty()) {
            //no tasks are running, so complete right away
            finished = true
            completedListener.onTasksCompleted()
        }
    }

    @Synchronized fun unregister(registerableTask: RegisterableTask) {
        // Fires only when this call removed the last task; an unknown task removes nothing and
        // fires nothing. Cancellation takes precedence over completion.
        if (tasks.remove(registerableTask) && tasks.isEmpty()) {
            //I was the last running task
            if (tasksHaveBeenCancelled) {
                //cancel has been called, so mark a canceled callback is finished
                finished = true
                cancelledListener.onTasksCancelled()
            } else if (tasksHaveBeenCompleted) {
                //completeTasks() has been called, so mark success
                finished = true
                completedListener.onTasksCompleted()
            }
        }
    }

    /**
     * register() will return false (and not actually register) if cancelTasks() has been called AND the candidate is
     * cancelable. In the case that the candidate is cancelable but cannot register, it is not necessary to cancel
     * it while it is not registered.
     *
     * If `register` returns false, it is *NOT* necessary to call `unregister()`.
     */
    @Synchronized fun register(registerableTask: RegisterableTask): Boolean =
        (!tasksHaveBeenCancelled || !registerableTask.isCancelable()) && tasks.add(registerableTask)

    interface RegisterableTask {
        fun cancel()
        fun isCancelable(): Boolean
    }

    /**
     * Not cancelable, so register accepts it even after cancelTasks, and cancelTasks leaves its
     * coroutine running.
     */
    class RegisterableReference : RegisterableTask {
        override fun cancel() = Unit
        override fun isCancelable(): Boolean = false
    }

    fun launchRegisteredBackgroundTask(block: suspend CoroutineScope.() -> Unit): Job? {
        val releaser = RegisterableReference()
        if (!register(releaser)) return null
        return scope.launch {
            try {
                block()
            } finally {
                // In finally so the reference is released on success, failure or cancellation;
                // otherwise the last-task callback would never fire.
                unregister(releaser)
            }
        }
    }

    fun <T, R>launchRegisteredUseCase(useCase: SingleUseCase<T, R>, input: T, onResult: (R) -> Unit) =
        launchRegisteredBackgroundTask {
            val result = useCase.run(input)
            // The result is delivered on the ui dispatcher before the finally block unregisters,
            // so it precedes the completed callback.
            withContext(dispatcherProvider.ui) {
                onResult(result)
            }
        }

    fun <T, R>launchRegisteredFunction(function: suspend (T) -> R, input: T, onResult: (R) -> Unit) =
        launchRegisteredBackgroundTask {
            val result = function(input)
            withContext(dispatcherProvider.ui) {
                onResult(result)
            }
        }

    fun <T> launchRegisteredUseCase(useCase: SingleUseCase<T, Unit>, input: T) = launchRegisteredBackgroundTask {
        useCase.run(input)
    }

    /**
     * Passes Unit, since the use case takes no input.
     */
    fun launchRegisteredUseCase(useCase: SingleUseCase<Unit, Unit>) = launchRegisteredUseCase(useCase, Unit)
}
