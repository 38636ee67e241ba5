/*
 * Creates and locates the original and cropped profile photo files in a fixed subdirectory of the
 * application cache. The tempPhotoFile and tempCroppedFile paths match the files that the create
 * functions make.
 */
package com.welnemex.android.common.ui

import android.content.Context

import java.io.File
import java.io.IOException

fun Context.tempPhotoFile(): File =
    File(File(applicationContext.cacheDir, DIR_NAME), FILE_NAME)

fun Context.tempCroppedFile(): File =
    File(File(applicationContext.cacheDir, DIR_NAME), CROPPED_FILE_NAME)

fun Context.createOriginalTempPhoto(): File? = createTempPhoto(FILE_NAME)

fun Context.createCroppedTempPhoto(): File? = createTempPhoto(CROPPED_FILE_NAME)

/**
 * Deletes any earlier file first, so each call starts with a new empty file. If the directory
 * cannot be made, createNewFile throws IOException, and the function returns null.
 */
private fun Context.createTempPhoto(name: String): File? {
    return try {
        File(applicationContext.cacheDir, DIR_NAME).mkdirs()
        File(File(applicationContext.cacheDir, DIR_NAME), name).apply {
            delete()
            createNewFile()
            deleteOnExit()
        }
    } catch (e: IOException) {
        null
    }
}

private const val CROPPED_FILE_NAME = "temp-cropped-profile-photo.png"
private const val DIR_NAME = "temp-profile-photos"
private const val FILE_NAME = "temp-profile-photo.png"
