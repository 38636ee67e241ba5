/*
 * Keeps document files in the app's private "documents" folder. Each name gets the local user id
 * as a prefix, so several users can share the folder while lookups and clearing touch only this
 * user's files.
 */
package com.welnemex.android.document.di

import android.content.Context

import com.welnemex.android.document.model.Document
import com.welnemex.android.document.persistence.DocumentFileCache

import java.io.File
import java.util.UUID

internal class AndroidDocumentFileCache(private val applicationContext: Context, private val localUserId: UUID) :
    DocumentFileCache {
    /**
     * Created on first access, so the folder is made only when the cache is first used.
     */
    private val documentsDirectory: File by lazy {
        val dir = File(applicationContext.filesDir, "documents")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        dir
    }

    override fun get(document: Document): File? {
        val file = destinationFile(document)
        if (file.exists()) {
            return file
        }
        return null
    }

    override fun destinationFile(document: Document) = File(documentsDirectory, "$localUserId-${document.filename}")

    override fun clear() {
        // listFiles() returns null when the path is not a readable directory, and then there is
        // nothing to clear.
        val files = documentsDirectory.listFiles() ?: return
        files.forEach {
            // Matches names such as "<localUserId>-report.pdf", which destinationFile produces.
            if (it.name.startsWith(localUserId.toString())) {
                it.delete()
            }
        }
    }
}
