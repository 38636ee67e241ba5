/*
 * Shows each pending attachment as a removable chip in a recycler list, built from the chips list
 * alone. createModels maps every chip in order to one model. A Right file info becomes an inlined
 * photo chip or a file chip, depending on isInlined. A Left noun info becomes a generic noun chip.
 */
package com.welnemex.conversations.conversation.composer

import android.net.Uri
import arrow.core.Either
import com.welnemex.conversations.attachable.model.attachableId
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.attachment.model.isInlined
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.conversations.common.recycler.RecyclerController
import com.welnemex.conversations.common.recycler.RecyclerModel
import com.welnemex.conversations.noun.model.NounInfo

class AttachmentChipController(
    private val deleteChipListener: (Either<NounInfo, ValidatedAttachmentFileInfo>) -> Unit,
) : RecyclerController() {
    var chips by RebuildProperty(emptyList<Either<NounInfo, ValidatedAttachmentFileInfo>>())

    override fun createModels(): List<RecyclerModel<*>> =
        chips.map { chip ->
            chip.toChipModel()
        }

    /**
     * The id comes from the same Either's attachableId, whichever branch builds the model.
     */
    private fun Either<NounInfo, ValidatedAttachmentFileInfo>.toChipModel(): RecyclerModel<*> =
        when (val chip = this) {
            is Either.Right -> {
                val fileInfo = chip.value
                // Inlined files only need their parsed uri, while other files pass the whole file
                // info to the chip.
                if (fileInfo.isInlined) {
                    InlinedPhotoAttachmentChipModel(Uri.parse(fileInfo.uri)) {
                        // Each delete callback passes the original Either, not the unwrapped
                        // value, so the caller gets back exactly the element it put in chips.
                        deleteChipListener(this@toChipModel)
                    }
                } else {
                    FileAttachmentChipModel(fileInfo) {
                        deleteChipListener(this@toChipModel)
                    }
                }
            }
            is Either.Left -> {
                GenericNounAttachmentChipModel(chip.value) {
                    deleteChipListener(this@toChipModel)
                }
            }
        }.id(attachableId.id)
}
