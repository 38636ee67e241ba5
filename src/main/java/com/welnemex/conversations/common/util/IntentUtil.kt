package com.welnemex.conversations.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.welnemex.android.common.ui.goToAppSettings
import java.io.File

/**
 * Starts the system screens the conversation screens hand off to.
 */
class IntentUtil {

    /**
     * Opens this app's page in the system settings, where a permanently denied permission can be
     * granted.
     */
    fun openAppSettings(context: Context) = context.goToAppSettings()

    /**
     * Opens [file] in an app chosen by the user, shared through the file provider of [authority]
     * with read access. When no app can open it, or the provider cannot serve it, [errorHandler]
     * gets the file's name.
     */
    fun shareFile(context: Context, authority: String, file: File, mimeType: String, errorHandler: (String) -> Unit) {
        try {
            val uri = FileProvider.getUriForFile(context, authority, file)
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            errorHandler(file.name)
        } catch (e: IllegalArgumentException) {
            errorHandler(file.name)
        }
    }
}
