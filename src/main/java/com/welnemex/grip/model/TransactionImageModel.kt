package com.welnemex.grip.model

import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.transaction.model.GetTransactionImageData
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.transaction.usecase.GetTransactionImageEvent
import com.welnemex.android.transaction.usecase.GetTransactionImageUseCase
import com.welnemex.android.utils.GripBus
import com.squareup.otto.Subscribe
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TransactionImageModel @Inject constructor(
    bus: GripBus,
    private val getTransactionImageUseCase: Lazy<GetTransactionImageUseCase>,
    private val taskManager: TaskManager
) {

    /**
     * Ids with a request in flight. An id leaves the set only when its request completes.
     */
    private val fetchingImages: MutableSet<UserImageId> = HashSet()

    init {
        bus.register(this)
    }

    @Subscribe
    fun getTransactionImage(event: GetTransactionImageEvent) {
        // Ensure we only make one request at a time for each imageId
        if (fetchingImages.add(event.imageId)) {
            // The callback only clears the id. A finished or failed request lets a later event for
            // the same id fetch again.
            taskManager.launchRegisteredUseCase(
                getTransactionImageUseCase.get(),
                GetTransactionImageData(event.transactionId, event.imageId),
            ) {
                // We always want to remove the images from the set once a request is completed.
                fetchingImages.remove(event.imageId)
            }
        }
    }
}
