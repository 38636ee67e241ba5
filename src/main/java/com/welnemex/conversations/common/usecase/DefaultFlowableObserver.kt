/*
 * A base observer whose callbacks do nothing, so subclasses override only the events they need.
 */
package com.welnemex.conversations.common.usecase

open class DefaultFlowableObserver<T> {
    open fun onNext(t: T) {}
    open fun onError(e: Throwable) {}
    open fun onComplete() {}
}
