/*
 * Stores institutions in a SQLite table reached through AndroidDatabaseManager, with at most one
 * row meant to stay flagged as the primary institution. Each read opens a cursor, maps rows with
 * asInstitution or asPrimaryInstitution, and closes it through use. The single-row reads throw
 * when more than one row matches. A primary institution is stored in two parts: its links go to
 * InstitutionLinkLocalDataSource by blocking on a coroutine, and the rest goes into the row via
 * cursorGson. Observing reads wrap the plain reads with the table's flowingRead and observingRead
 * helpers.
 */
package com.welnemex.android.database.institution

import android.database.Cursor
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.InstitutionDao
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource
import com.google.gson.Gson
import io.reactivex.Flowable
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow

internal class SqliteInstitutionDao(
    private val databaseManager: AndroidDatabaseManager,
    private val institutionLinkLocalDataSource: InstitutionLinkLocalDataSource,
    private val institutionTable: InstitutionTable,
    private val cursorGson: Gson,
) :
    InstitutionDao {

    /**
     * Only these two columns are read for the institution list, so rows mapped from this query
     * carry just an id and a name.
     */
    private val minimalInstitutionColumns: Array<DatabaseColumn> = arrayOf(
        InstitutionTable.WELNEMEX_ID,
        InstitutionTable.NAME
    )

    /**
     * Fetched from the manager on every access rather than held in a field.
     */
    private val database: AndroidDatabase get() = databaseManager.getDatabase()

    /**
     * Emits results of readPrimaryInstitution through the table's flowingRead helper.
     */
    override fun flowPrimaryInstitution(): Flow<PrimaryInstitution?> =
        institutionTable.flowingRead { readPrimaryInstitution() }

    private fun readPrimaryInstitutionCursor(): Cursor =
        database.query(
            institutionTable.name,
            institutionTable.columns,
            "${InstitutionTable.IS_PRIMARY} =?",
            arrayOf("1"),
            null,
            null,
            null
        )

    /**
     * Returns null when no row has the id. With two matching rows, count is 2 on the first pass,
     * so it throws before mapping anything.
     */
    override fun readInstitution(id: InstitutionId): Institution? {
        var institution: Institution? = null
        readItemById(id).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    institution = cursor.asInstitution()
                } while (cursor.moveToNext())
            }
        }
        return institution
    }

    override fun readPrimaryInstitution(): PrimaryInstitution? {
        // Links are loaded first, blocking the calling thread until the suspend call returns, so
        // they can be attached while mapping the row.
        val links = runBlocking { institutionLinkLocalDataSource.getInstitutionLinks() }
        var institution: PrimaryInstitution? = null
        readPrimaryInstitutionCursor().use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    institution = cursor.asPrimaryInstitution(cursorGson, links)
                } while (cursor.moveToNext())
            }
        }
        return institution
    }

    override fun observeInstitutions(): Flowable<List<Institution>> =
        institutionTable.observingRead { readInstitutions() }

    /**
     * Rows whose NAME is NULL are skipped. The result is a read-only copy, and it is empty when no
     * rows match.
     */
    override fun readInstitutions(): List<Institution> {
        val cursor = database.query(
            institutionTable.name,
            minimalInstitutionColumns,
            "${InstitutionTable.NAME} IS NOT NULL",
            null,
            null,
            null,
            null
        )
        val list = mutableListOf<Institution>()
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    list.add(it.asInstitution())
                } while (it.moveToNext())
            }
        }
        return list.toList()
    }

    /**
     * Writes only id and name. Matching with IS rather than = makes a NULL id match rows whose id
     * is NULL.
     */
    override fun updateInstitution(institution: Institution) {
        val values = DatabaseColumnContentValues()
        values.put(InstitutionTable.WELNEMEX_ID, institution.id.id)
        values.put(InstitutionTable.NAME, institution.name)
        database.updateOrInsert(
            institutionTable.name,
            values,
            "${InstitutionTable.WELNEMEX_ID} IS ?",
            arrayOf(institution.id.id)
        )
    }

    override fun updatePrimaryInstitution(institution: PrimaryInstitution) {
        // Links are saved before the transaction starts, so a later failure in the row writes
        // leaves them already stored.
        runBlocking { institutionLinkLocalDataSource.setInstitutionLinks(institution.institutionLinks) }

        // Taken once so that begin, both writes and end all go through the same database object.
        val transactionDatabase = database
        try {
            transactionDatabase.beginTransaction()
            transactionDatabase.updateOrInsertByWelnemexId(
                institutionTable.name,
                institution.toDatabase(cursorGson),
                institution.id.id,
                InstitutionTable.WELNEMEX_ID.columnName
            )

            // Only the given institution stays marked as primary.
            transactionDatabase.update(
                institutionTable.name,
                DatabaseColumnContentValues().apply { put(InstitutionTable.IS_PRIMARY, 0) },
                "${InstitutionTable.WELNEMEX_ID} IS NOT ?",
                arrayOf(institution.id.id)
            )
            // Reached only when both writes return without throwing. endTransaction runs in every
            // case.
            transactionDatabase.setTransactionSuccessful()
        } finally {
            transactionDatabase.endTransaction()
        }
    }

    /**
     * Rewrites the id of every row flagged IS_PRIMARY = 1 and leaves its other columns as they
     * were. For example, a primary row with id "a" has id "b" after a call with "b".
     */
    override fun changePrimaryInstitutionId(id: InstitutionId) {
        val values = DatabaseColumnContentValues()
        values.put(InstitutionTable.WELNEMEX_ID, id.id)
        database.update(
            institutionTable.name,
            values,
            "${InstitutionTable.IS_PRIMARY} IS ?",
            arrayOf("1")
        )
    }

    override fun deleteInstitutionById(id: InstitutionId) {
        database.delete(
            institutionTable.name,
            "${InstitutionTable.WELNEMEX_ID} = ?",
            arrayOf(id.id)
        )
    }

    private fun readItemById(id: InstitutionId): Cursor =
        database.query(
            institutionTable.name,
            institutionTable.columns,
            "${InstitutionTable.WELNEMEX_ID} =?",
            arrayOf(id.id),
            null,
            null,
            null
        )
}
