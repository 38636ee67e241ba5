/*
 * Queries the device's external image store and returns one content Uri per image row whose file
 * path column is not blank, ordered by image ID from highest to lowest. The class overrides run
 * with Unit params. It hands the cursor to loadItems, which walks the rows and builds the Uris.
 */
package com.welnemex.conversations.conversation.usecase

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job

class GetGalleryItemsUseCase(
    private val contentResolver: ContentResolver,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<Unit, List<Uri>>(ioScheduler, uiScheduler, logger, parentJob) {

    override suspend fun run(params: Unit): List<Uri> {
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
        // A null cursor from the query gives an empty list. The use block closes the cursor once
        // loadItems has copied the rows out, so loadItems must not keep the cursor.
        return contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            "",
            null,
            MediaStore.Images.Media._ID + " DESC"
        )?.use { cursor ->
            loadItems(cursor)
        } ?: listOf()
    }

    private fun loadItems(cursor: Cursor): List<Uri> {
        val idColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID)
        val dataColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
        val totalCount = cursor.count
        // The row count is only an upper bound for the capacity, because rows with a blank path
        // are skipped.
        val result = ArrayList<Uri>(totalCount)

        if (cursor.moveToFirst()) {
            do {
                val id = cursor.getInt(idColumnIndex).toString()
                val data = cursor.getString(dataColumnIndex)

                if (!data.isNullOrBlank()) {
                    // For an id of 42, this appends /42 to the external images content Uri.
                    val imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                    result.add(imageUri)
                }
            } while (cursor.moveToNext())
        }

        return result
    }
}
