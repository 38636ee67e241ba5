/*
 * Exposes UserManager's user streams to callers as RxJava observables.
 */
package com.welnemex.android.user.persistence

import arrow.core.Option
import io.reactivex.Observable
import java.util.UUID

class UserRepository(private val userManager: UserManager) {

    fun getUserEntry(localUserId: UUID): Observable<Option<UserManager.UserEntry>> {
        return userManager.observeUser(localUserId)
    }

    /**
     * Each emitted map becomes a list of its values in the map's iteration order, and the keys are
     * dropped.
     */
    fun getSignedInUserEntries(): Observable<List<UserManager.UserEntry?>> {
        return userManager.observeAllSignedInUsers()
                .map { userEntries -> userEntries.values.toList() }
    }
}
