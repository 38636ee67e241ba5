/*
 * Dialog-visibility source whose stream emits true once and then completes, so dialogs are always
 * allowed.
 */
package com.welnemex.conversations.di

import io.reactivex.Flowable

class AlwaysShowDialogVisibilityProvider : DialogVisibilityProvider {
    override fun shouldShowDialogs(): Flowable<Boolean> = Flowable.just(true)
}
