/*
 * Adapts TaskManager to NetworkTaskRegistry by passing each Flowable, Observable or Single through
 * a TaskManagerUtil.TaskManagerTransformer with compose. The three overloads differ only in stream
 * type. Callers must use the returned stream, because compose leaves the original unchanged.
 */
package com.welnemex.android.conversations

import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

class TaskManagerNetworkRegistry(
    private val taskManager: TaskManager
) : NetworkTaskRegistry {

    override fun <T> registerNetworkTask(flowable: Flowable<T>): Flowable<T> =
        flowable.compose(TaskManagerUtil.TaskManagerTransformer<T>(taskManager))

    override fun <T> registerNetworkTask(observable: Observable<T>): Observable<T> =
        observable.compose(TaskManagerUtil.TaskManagerTransformer(taskManager))

    override fun <T> registerNetworkTask(single: Single<T>): Single<T> =
        single.compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
}
