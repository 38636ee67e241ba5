package com.welnemex.conversations.attachment.network

/**
 * File progress status
 * */
sealed class FileProgressStatus {

    /**
     * Emitted when the file is being downloaded. [progress] indicates
     * the completed fraction of the operation.
     * */
    data class Progressing(val progress: Float) : FileProgressStatus()

    /**
     * Emitted when the file completed being downloaded.
     * */
    object Completed : FileProgressStatus()
}
