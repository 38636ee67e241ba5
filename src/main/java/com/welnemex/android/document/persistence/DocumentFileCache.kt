package com.welnemex.android.document.persistence

import com.welnemex.android.document.model.Document
import java.io.File

interface DocumentFileCache {
    /**
     * Null when no file is cached for the document.
     */
    fun get(document: Document): File?

    fun clear()

    /**
     * Get a [File] to store a [document] that is to be downloaded.
     *
     * @return A [File] that a [document] could be stored in
     */
    fun destinationFile(document: Document): File
}
