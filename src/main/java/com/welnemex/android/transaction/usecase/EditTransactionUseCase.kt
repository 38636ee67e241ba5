/*
 * Applies one edit to a stored transaction by sending its full editable state to the network
 * service and then waiting on the server task that the call returns. Fields not being edited are
 * filled from the locally read transaction, and the image list is the existing user images minus
 * any removed one. When an image is added, it is uploaded under a fresh local id, and the server
 * id mapped back to that local id is used to store the bytes locally before the task is awaited. A
 * missing transaction, a failed call, an unmatched image id or a task error each yield FAILURE.
 */
package com.welnemex.android.transaction.usecase

import arrow.core.computations.nullable
import com.welnemex.android.network.TaskExecutor
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.transaction.network.ImageUpload
import com.welnemex.android.transaction.network.TransactionNetworkService
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.persistence.TransactionImageDao
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.util.UUID

class EditTransactionUseCase(
    private val transactionNetworkService: TransactionNetworkService,
    private val userDao: UserDao,
    private val transactionDao: TransactionDao,
    private val transactionImageDao: TransactionImageDao,
    private val taskExecutor: TaskExecutor,
    dispatchers: DispatcherProvider
) : SingleUseCase<Pair<TransactionId, EditTransactionUseCase.EditType>, EditTransactionUseCase.Result>(dispatchers) {
    enum class Result {
        SUCCESS,
        FAILURE,
    }

    sealed class EditType {
        data class EditNote(val newNote: String) : EditType()

        data class EditTags(val newTags: List<String>) : EditType()

        /**
         * Not a data class, so two AddImage values compare by identity rather than by array
         * contents.
         */
        class AddImage(val newImage: ByteArray) : EditType()

        data class RemoveUserImage(val id: UserImageId) : EditType()
    }

    override suspend fun run(params: Pair<TransactionId, EditType>): Result {
        val (id, type) = params
        val userId = userDao.readCurrentUserId()
        // A missing transaction ends the edit before any network call is made.
        val transaction = transactionDao.readTransaction(transactionId = id).orNull()
            ?: return Result.FAILURE
        val originalTransactionImages =
            transactionImageDao.getUserTransactionImages(transactionId = transaction.id)

        val upload = if (type is EditType.AddImage) {
            ImageUpload(
                localImageId = "receipt" + UUID.randomUUID(),
                byteArray = type.newImage
            )
        } else {
            null
        }

        val result = transactionNetworkService.editTransaction(
            userId = userId,
            accountId = transaction.accountId,
            transactionId = id,
            note = when (type) {
                is EditType.EditNote -> type.newNote
                else -> transaction.notes.orNull().orEmpty()
            },
            tags = when (type) {
                is EditType.EditTags -> type.newTags
                else -> transaction.tags
            },
            imageIdsToKeep = originalTransactionImages.getExistingUserImages()
                .filterNot { existingId ->
                    type is EditType.RemoveUserImage && existingId == type.id.id
                },
            imageToUpload = upload
        ).fold(
            ifLeft = { return Result.FAILURE },
            ifRight = { it }
        )

        if (upload != null) {
            // The API id is only usable when it was assigned to the image just uploaded
            val apiImageId = nullable {
                // bind on a null value ends the nullable block with null, so a missing mapping or
                // one for another local id leaves apiImageId null.
                val (localImageId, apiId) = result.localImageIdToApiImageId.bind()
                (if (localImageId == upload.localImageId) apiId else null).bind()
            }
            if (apiImageId == null) {
                return Result.FAILURE
            }
            // The image row is written before the task is awaited, so it stays stored even if the
            // task later reports an error.
            transactionImageDao.createUserTransactionImage(
                transactionId = id,
                welnemexId = apiImageId,
                bitmapData = upload.byteArray
            )
        }

        // Once the request and any image save have succeeded, only the task outcome decides the
        // result.
        return when (taskExecutor.execute(taskId = result.taskId)) {
            is TaskResult.Success -> Result.SUCCESS
            is TaskResult.Error -> Result.FAILURE
        }
    }
}
