package com.welnemex.conversations.common.network

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Allows a caller to track any running Rx work against the underlying HTTP stack.
 */
interface NetworkTaskRegistry {
    /**
     * Each overload hands back the stream that should be subscribed in place of its argument.
     */
    fun <T> registerNetworkTask(observable: Observable<T>): Observable<T>
    fun <T> registerNetworkTask(flowable: Flowable<T>): Flowable<T>
    fun <T> registerNetworkTask(single: Single<T>): Single<T>
}
