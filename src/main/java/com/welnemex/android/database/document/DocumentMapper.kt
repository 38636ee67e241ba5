package com.welnemex.android.database.document

import android.database.Cursor
import androidx.core.content.contentValuesOf
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.document.DocumentsTable.Companion.ACCOUNT_IDS
import com.welnemex.android.database.document.DocumentsTable.Companion.DATE
import com.welnemex.android.database.document.DocumentsTable.Companion.DESCRIPTION
import com.welnemex.android.database.document.DocumentsTable.Companion.DOCUMENT_ID
import com.welnemex.android.database.document.DocumentsTable.Companion.DOCUMENT_TYPE
import com.welnemex.android.database.document.DocumentsTable.Companion.FILENAME
import com.welnemex.android.database.document.DocumentsTable.Companion.TITLE
import com.welnemex.android.database.framework.util.getNullableString
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.model.DocumentId
import com.welnemex.android.utils.datetime.toLocalDate

/**
 * Account ids are stored as one comma-joined string. For example, ids a and b become "a,b", and an
 * empty set becomes "". No id may contain a comma, because the reader splits on it.
 */
fun Document.toContentValues() = contentValuesOf(
    DOCUMENT_ID.columnName to id.id,
    ACCOUNT_IDS.columnName to accountIds.joinToString(",") { it.id },
    DOCUMENT_TYPE.columnName to type.toInt(),
    TITLE.columnName to title,
    DESCRIPTION.columnName to description,
    DATE.columnName to date.toString(),
    FILENAME.columnName to filename,
)

/**
 * DATE round-trips through LocalDate.toString() and toLocalDate(), so both sides must agree on the
 * format. Only DESCRIPTION is read as nullable.
 */
fun Cursor.toDocument(): Document = Document(
    id = DocumentId(getString(DOCUMENT_ID)),
    accountIds = getString(ACCOUNT_IDS)?.takeIf { it.isNotBlank() }?.split(",")?.map { AccountId(it) }?.toSet() ?: setOf(),
    type = getInt(DOCUMENT_TYPE).toDocumentType(),
    title = getString(TITLE),
    description = getNullableString(DESCRIPTION),
    date = getString(DATE).toLocalDate(),
    filename = getString(FILENAME),
)
