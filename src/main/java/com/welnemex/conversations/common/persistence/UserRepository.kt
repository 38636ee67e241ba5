/*
 * Exposes the data source's current user identifier directly and as an RxJava Single.
 */
package com.welnemex.conversations.common.persistence

import com.welnemex.conversations.author.model.UserId
import io.reactivex.Single

class UserRepository(private val userDataSource: UserDataSource) {

    fun getCurrentUserIdSync(): UserId {
        return userDataSource.getCurrentUserIdSync()
    }

    fun getCurrentUserId(): Single<UserId> {
        // The lookup runs only on subscription, and a thrown exception becomes onError.
        return Single.fromCallable { getCurrentUserIdSync() }
    }
}
