/*
 * Holds a screenshot permission flag that can be read, written and observed as an RxJava stream.
 */
package com.welnemex.android.settings.persistence

import io.reactivex.Observable

interface SecurityPreferencesManager {
    var screenshotsEnabled: Boolean

    fun observeScreenshotsEnabled(): Observable<Boolean>
}
