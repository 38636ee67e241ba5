/*
 * Base fragment for steps hosted inside a parent fragment that implements ProcessContainer<T>.
 * Every container helper resolves that parent through the container getter and silently does
 * nothing when the parent is missing or has another type. A single completion flag is kept in the
 * saved-instance Bundle so it survives recreation. That flag decides which of the two abstract
 * login-failure displays handleLoginInteractiveFailed uses. Subclasses supply back-stack popping,
 * the removal and cancel hooks, the interrupt name and both failure displays.
 */
package com.welnemex.grip.process

import android.os.Bundle

import androidx.annotation.StringRes

import com.welnemex.android.task.model.LoginInteractiveFailedEvent
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment

/*
 * Base class to be implemented by fragments that are part of the process flow.
 */
abstract class BaseProcessFragment<T> : BaseFragment() {
    /**
     * Written in onSaveInstanceState and restored in onCreate under KEY_PROCESS_COMPLETE; it is
     * false on a fresh start.
     */
    private var isProcessComplete: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Bundle is null on first creation, so the default false is kept; Bundle.getBoolean
        // also returns false when the key is absent.
        if (savedInstanceState != null) {
            this.isProcessComplete = savedInstanceState.getBoolean(KEY_PROCESS_COMPLETE)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PROCESS_COMPLETE, isProcessComplete)
    }

    /**
     * Pass in popBackStackImmediate in the activity or the fragment depending
     * where the process is contained.
     */
    abstract fun popBackStackImmediate(): Boolean

    abstract fun onPreRemoval()

    abstract fun onCancel()

    /**
     * Names the process; getInterruptStrategyMessage passes the resolved string as the format
     * argument.
     */
    @get:StringRes
    protected abstract val interruptNameResId: Int

    @get:StringRes
    open val interruptStrategyPositiveResId: Int = R.string.yes

    @get:StringRes
    open val interruptStrategyNegativeResId: Int = R.string.no

    protected fun resetContainerDetails() {
        val container = container ?: return

        container.resetScreenDetails()
    }

    protected fun updateContainerDetails(@StringRes titleResId: Int) {
        // The same resource serves as both the title and the screen description.
        updateContainerDetails(titleResId, titleResId)
    }

    protected fun updateContainerDetails(
            @StringRes titleResId: Int,
            @StringRes screenDescriptionResId: Int
    ) {
        val container = container ?: return

        container.updateScreenDetails(titleResId, screenDescriptionResId)
    }

    protected fun onFinished(resultData: T) {
        val container = container ?: return

        container.onProcessFinished(resultData)
    }

    protected fun cancel() {
        val container = container ?: return
        container.cancelProcess()
    }

    protected fun stop() {
        val container = container ?: return
        container.stopProcess()
    }

    protected fun setPromptInterrupts(promptInterrupts: Boolean) {
        val container = container ?: return
        container.setPromptInterrupts(promptInterrupts)
    }

    /**
     * Subclasses may override this; the value stored here is what handleLoginInteractiveFailed
     * reads and what is saved to the Bundle.
     */
    protected open fun setProcessComplete(complete: Boolean) {
        this.isProcessComplete = complete
    }

    protected fun isProcessComplete(): Boolean = isProcessComplete

    protected fun handleLoginInteractiveFailed(event: LoginInteractiveFailedEvent) {
        // A null or empty institutionName gives the plain error string; any other name is passed
        // as the format argument of error_with_institution.
        val title = if (event.institutionName.isNullOrEmpty()) {
            getString(R.string.error)
        } else {
            getString(R.string.error_with_institution, event.institutionName)
        }

        // A completed process gets the plain failure display, while an incomplete one gets the
        // variant with retry.
        if (isProcessComplete) {
            showLoginInteractiveFailed(title, event.message)
        } else {
            showLoginInteractiveFailedWithRetry(title, event.message)
        }
    }

    protected abstract fun showLoginInteractiveFailed(title: String, message: String?)

    protected abstract fun showLoginInteractiveFailedWithRetry(title: String, message: String?)

    open fun getInterruptStrategyMessage(strategy: BaseProcessContainerFragment.InterruptProcessStrategy<*>): String {
        return getString(strategy.messageResId, getString(interruptNameResId))
    }

    /**
     * The parent is looked up on every access rather than cached, and the cast is unchecked, so T
     * is not verified against the parent's actual type.
     */
    protected val container
            @Suppress("UNCHECKED_CAST")
            get(): ProcessContainer<T>? = parentFragment as? ProcessContainer<T>

    private companion object {
        @Deprecated("")
        const val KEY_PROCESS_COMPLETE = "processComplete"
    }
}
