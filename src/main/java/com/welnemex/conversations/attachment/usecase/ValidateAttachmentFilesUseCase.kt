/*
 * Splits a list of attachment files into valid and invalid groups, running as a SingleUseCase on
 * the contexts and job it is given. Each file is checked first for a name, a MIME type and an
 * allowed extension, then for size, and the first failing check decides its error. Files that pass
 * become ValidatedAttachmentFileInfo with a non-null name and MIME type.
 */
package com.welnemex.conversations.attachment.usecase

import com.welnemex.conversations.attachment.model.AttachmentFileInfo
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

// Perform a check to see if we should try and upload a files.
class ValidateAttachmentFilesUseCase(
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<List<AttachmentFileInfo>, ValidateAttachmentFilesUseCase.Result>(ioScheduler, uiScheduler, logger, parentJob) {

    /**
     * Invalid files keep their original info, paired with the reason they failed.
     */
    data class Result(val validFiles: List<ValidatedAttachmentFileInfo>, val invalidFiles: List<Pair<AttachmentFileInfo, ValidateFileError>>)

    /**
     * Each file is appended to the accumulator in turn, so both lists keep the input order; an
     * empty input gives two empty lists.
     */
    override suspend fun run(params: List<AttachmentFileInfo>): Result {
        return params.fold(Result(emptyList(), emptyList())) { acc, file ->
            val filename = file.filename
            val mimeType = file.mimeType
            // The type check runs before the size check, so a file that has the wrong type and is
            // also too large is reported only as InvalidFileType.
            if(filename == null || mimeType == null || !filename.isValidFileType()) {
                acc.copy(invalidFiles = acc.invalidFiles + (file to ValidateFileError.InvalidFileType))
            } else if(file.fileSizeInBytes.isLargerThan20Megabytes()) {
                acc.copy(invalidFiles = acc.invalidFiles + (file to ValidateFileError.FileTooLarge))
            } else {
                val validatedFile = ValidatedAttachmentFileInfo(
                    uri = file.uri,
                    filename = filename,
                    fileSizeInBytes = file.fileSizeInBytes,
                    mimeType = mimeType,
                    imageSize = file.imageSize
                )
                acc.copy(validFiles = acc.validFiles + validatedFile)
            }
        }
    }

    /**
     * Takes the text after the last dot and matches it exactly, so "report.PDF" yields "PDF",
     * which is not in the list and is rejected.
     */
    private fun String.isValidFileType(): Boolean =
        validFileTypes.contains(substringAfterLast('.', ""))

    /**
     * 20971520 is 20 × 1024 × 1024 bytes; a file of exactly that size still passes because the
     * comparison is strict.
     */
    private fun Long.isLargerThan20Megabytes(): Boolean =
        this > 20971520L

    companion object {
        // File extensions accepted as attachments
        val validFileTypes = listOf(
            "text",
            "txt",
            "avi",
            "csv",
            "doc",
            "docx",
            "gif",
            "html",
            "jpg",
            "jpeg",
            "m4a",
            "mp3",
            "mp4",
            "mpg",
            "pdf",
            "png",
            "ppt",
            "pptx",
            "rtf",
            "tiff",
            "wma",
            "wmv",
            "xls",
            "xlsx",
            "zip"
        )
    }
}
