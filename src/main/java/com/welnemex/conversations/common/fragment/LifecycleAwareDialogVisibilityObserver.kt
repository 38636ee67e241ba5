package com.welnemex.conversations.common.fragment

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.conversations.di.DialogVisibilityProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * This class observes [DialogVisibilityProvider]. When [DialogVisibilityProvider.shouldShowDialogs] emits true,
 * the dialog is displayed. Otherwise, the dialog is closed/dismissed.
 *
 * This class will also start and stop listening for changes as the dialog fragment is resumed and paused.
 */
internal class LifecycleAwareDialogVisibilityObserver(
    private val dialogFragment: DialogFragment,
    private val dialogVisibilityProvider: DialogVisibilityProvider,
    private val uiScheduler: Scheduler
) : DefaultLifecycleObserver {
    /**
     * Holds at most the one subscription started in onResume.
     */
    private val disposable = CompositeDisposable()

    /**
     * addObserver replays events up to the current state, so registering during onCreate still
     * gets onResume later.
     */
    init {
        // Start listening for future events
        dialogFragment.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        startListening()
    }

    override fun onPause(owner: LifecycleOwner) {
        stopListening()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        removeListener()
    }

    private fun startListening() {
        disposable.add(dialogVisibilityProvider.shouldShowDialogs()
            .observeOn(uiScheduler)
            .subscribeByDefault(onNext = ::updateDialogVisibility))
    }

    private fun stopListening() {
        // clear() disposes subscriptions but keeps the container usable, so the next onResume can
        // add again.
        disposable.clear()
    }

    private fun removeListener() {
        // The subscription was already cleared in onPause; this drops the lifecycle's reference to
        // the observer.
        dialogFragment.lifecycle.removeObserver(this)
    }

    private fun updateDialogVisibility(showDialog: Boolean) {
        if (showDialog) {
            // dialog is null before it is created or after destruction, so both branches skip it
            // then.
            dialogFragment.dialog?.show()
        } else {
            dialogFragment.dialog?.hide()
            // Hiding alone would leave the fragment attached; dismiss() removes it.
            dialogFragment.dismiss()
        }
    }

}
