package com.welnemex.android.database.document

import android.database.Cursor
import arrow.core.Option
import arrow.core.none
import arrow.core.some
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentsNotificationSettings
import com.welnemex.android.document.model.DocumentsNotificationSettings.Email
import com.welnemex.android.document.model.DocumentsNotificationSettings.NoNotify
import com.welnemex.android.document.model.DocumentsNotificationSettings.Phone
import com.welnemex.android.document.model.DocumentsSettings

/**
 * Codes are -1 for no settings, 0 for Email, 1 for Phone, 2 for NoNotify; only Email and Phone
 * carry a value.
 */
fun DocumentsNotificationSettings?.toTypeIntAndValueString(): Pair<Int, Option<String>> = when (this) {
    null -> -1 to none()
    is Email -> 0 to email.some()
    is Phone -> 1 to phone.some()
    is NoNotify -> 2 to none()
}

/**
 * Inverse of toTypeIntAndValueString, e.g. (1, "555") gives Phone("555"); for -1 and 2 the value
 * is ignored.
 */
fun Pair<Int, String?>.toDocumentsNotificationSettings() = when (first) {
    -1 -> null
    // A missing value for codes 0 or 1 throws IllegalStateException through error rather than
    // building an empty address.
    0 -> Email(second ?: error("Invalid database value. DocumentsNotificationSettings.Email must have email value"))
    1 -> Phone(second ?: error("Invalid database value. DocumentsNotificationSettings.Phone must have phone value"))
    2 -> NoNotify
    else -> error("Invalid database value. DocumentsNotificationSettings must be within -1..2")
}

fun DocumentsSettings.toContentValues(): DatabaseColumnContentValues {
    // The pair is split before the row is built so the code and value land in separate columns.
    val (notifyType, notifyValue) = notifications.toTypeIntAndValueString()
    return DatabaseColumnContentValues().apply {
        // The all-accounts table holds a single row under a fixed id
        put(AllAccountsDocumentSettingsTable.ID, "all-accounts-settings")
        put(AllAccountsDocumentSettingsTable.DELIVERY_METHOD, deliveryMethod.toInt())
        put(AllAccountsDocumentSettingsTable.NOTIFICATION_METHOD_TYPE, notifyType)
        // notifyValue is none for codes -1 and 2, which putOptionString receives instead of a
        // string.
        putOptionString(AllAccountsDocumentSettingsTable.NOTIFICATION_METHOD_VALUE, notifyValue)
    }
}

/**
 * Reads only the settings columns and skips ID; a stored code of -1 yields null notifications.
 */
fun Cursor.toDocumentsSettings() = DocumentsSettings(
    deliveryMethod = getInt(AllAccountsDocumentSettingsTable.DELIVERY_METHOD).toDocumentsDeliveryMethod(),
    notifications = (
            getInt(AllAccountsDocumentSettingsTable.NOTIFICATION_METHOD_TYPE) to getOptionString(AllAccountsDocumentSettingsTable.NOTIFICATION_METHOD_VALUE).orNull()
            ).toDocumentsNotificationSettings(),
)

fun AccountDocumentsSettings.toContentValues(): DatabaseColumnContentValues {
    val (notifyType, notifyValue) = settings.notifications.toTypeIntAndValueString()
    return DatabaseColumnContentValues().apply {
        // accountId.id is the plain string that toAccountDocumentsSettings wraps back into
        // AccountId on read.
        put(PerAccountDocumentSettingsTable.ACCOUNT_ID, accountId.id)
        put(PerAccountDocumentSettingsTable.DELIVERY_METHOD, settings.deliveryMethod.toInt())
        put(PerAccountDocumentSettingsTable.NOTIFICATION_METHOD_TYPE, notifyType)
        putOptionString(PerAccountDocumentSettingsTable.NOTIFICATION_METHOD_VALUE, notifyValue)
    }
}

fun Cursor.toAccountDocumentsSettings() = AccountDocumentsSettings(
    accountId = AccountId(getString(PerAccountDocumentSettingsTable.ACCOUNT_ID)),
    settings = DocumentsSettings(
        deliveryMethod = getInt(PerAccountDocumentSettingsTable.DELIVERY_METHOD).toDocumentsDeliveryMethod(),
        notifications = (
                getInt(PerAccountDocumentSettingsTable.NOTIFICATION_METHOD_TYPE) to getOptionString(PerAccountDocumentSettingsTable.NOTIFICATION_METHOD_VALUE).orNull()
                ).toDocumentsNotificationSettings(),
    ),
)
