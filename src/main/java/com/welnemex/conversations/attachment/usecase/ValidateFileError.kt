/*
 * Gives the two reasons a file can fail validation, each as a singleton object.
 */
package com.welnemex.conversations.attachment.usecase

sealed class ValidateFileError {
    object FileTooLarge : ValidateFileError()
    object InvalidFileType : ValidateFileError()
}
