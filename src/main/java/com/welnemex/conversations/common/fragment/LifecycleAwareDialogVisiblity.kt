package com.welnemex.conversations.common.fragment

import androidx.appcompat.app.AppCompatDialogFragment
import com.welnemex.conversations.di.DialogVisibilityProvider
import io.reactivex.Scheduler

/**
 * Start listening for changes to the dialog visibility. When the dialog is no longer supposed
 * to be shown, dismiss the dialog immediately.
 *
 * @param dialogVisibilityProvider The source of truth for determining when the dialog should be displayed.
 */
fun AppCompatDialogFragment.bindVisibility(dialogVisibilityProvider: DialogVisibilityProvider, uiScheduler: Scheduler) {
    // Nothing keeps the result; the lifecycle registration holds it until destroy. Each call adds
    // another observer, so call once per fragment.
    LifecycleAwareDialogVisibilityObserver(this, dialogVisibilityProvider, uiScheduler)
}
