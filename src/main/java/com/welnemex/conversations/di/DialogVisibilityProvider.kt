package com.welnemex.conversations.di

import io.reactivex.Flowable

/**
 * Tells whether dialogs should currently be shown.
 */
interface DialogVisibilityProvider {

    /**
     * Returned as a stream, so callers react to every emitted value.
     */
    fun shouldShowDialogs(): Flowable<Boolean>

}
