/*
 * Stores institution links in one SQLite table and maps its rows to and from InstitutionLink
 * objects. A row with a non-empty ACCOUNT_IDS value is an account link; a row with an empty or
 * NULL value is a general link, and checkIds builds the SQL filter for each kind. Both setters go
 * through updateLinks, which upserts every given link by ID with one shared timestamp and then
 * deletes rows of the same kind that carry another timestamp, so each call replaces that kind's
 * set. Reads map each cursor row through asInstitutionLink, turning the stored TYPE integer into a
 * link type via linkTypeMapping.
 */
package com.welnemex.android.database.institutionlinks

import android.database.Cursor

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.InstitutionLinkType.*
import com.welnemex.android.institutionlink.persistence.InstitutionLinkDao
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain
import com.welnemex.android.utils.DateUtil

import io.reactivex.Flowable

import kotlinx.coroutines.flow.Flow

internal class SqliteInstitutionLinkDao(
    private val databaseManager: AndroidDatabaseManager,
    private val table: InstitutionLinkTable,
    private val currentTimeProvider: DateUtil.CurrentTimeProvider,
) : InstitutionLinkDao {

    /**
     * Asks the manager for the database on every access instead of keeping a reference.
     */
    private val database: AndroidDatabase
        get() = databaseManager.getDatabase()

    override fun getInstitutionLinks(): List<InstitutionLink> =
        readInstitutionLinks().use { cursor ->
            val result = mutableListOf<InstitutionLink>()
            // moveToFirst is false on an empty cursor, so no rows gives an empty list.
            if (cursor.moveToFirst()) {
                do {
                    result.add(cursor.asInstitutionLink())
                } while (cursor.moveToNext())
            }
            result.toList()
        }

    override fun setInstitutionLinks(links: List<InstitutionLink>) =
        updateLinks(links, ::getContentValues, false)

    /**
     * Passing true limits the stale-row delete to account links; a link mapped to an empty list
     * joins to "" and is stored as a general link.
     */
    override fun setAccountInstitutionLinks(links: Map<InstitutionLink, List<AccountId>>) =
        updateLinks(links.keys.toList(), { link, lastUpdated ->
            getContentValues(link, lastUpdated).apply {
                addAccountIds(this, link, links)
            }
        }, true)

    /**
     * The account id is matched as a whole entry of the comma-joined ACCOUNT_IDS text, and every
     * matching row is marked as an account link.
     */
    override fun getAccountInstitutionLinksBy(accountId: AccountId): List<InstitutionLink> =
        database.query(
            table.name,
            table.columns,
            "instr(',' || ${InstitutionLinkTable.ACCOUNT_IDS} || ',', ?) > 0",
            arrayOf(",${accountId.id},"),
            null,
            null,
            null
        ).use { cursor ->
            val result = mutableListOf<InstitutionLink>()
            // Worked case: ACCOUNT_IDS "12,34" is wrapped to ",12,34,", which contains ",34," but
            // not ",3,", so an id that is only part of another is not matched; NULL ACCOUNT_IDS
            // makes the whole expression NULL, so that row never matches.
            if (cursor.moveToFirst()) {
                do {
                    result.add(cursor.asInstitutionLink().copy(accountEntitled = true))
                } while (cursor.moveToNext())
            }
            result.toList()
        }

    /**
     * Each emission is a fresh list built by the query above, run through table.observingRead.
     */
    override fun observeAccountInstitutionLinksBy(accountId: AccountId): Flowable<List<InstitutionLink>> =
        table.observingRead { getAccountInstitutionLinksBy(accountId) }

    /**
     * Selects general links only: rows whose ACCOUNT_IDS is empty or NULL.
     */
    private fun readInstitutionLinks(): Cursor = readInstitutionLinks(forAccounts = false)

    override fun readAccountInstitutionLinks(): Map<InstitutionLink, List<AccountId>> =
        readInstitutionLinks(forAccounts = true).use { cursor ->
            buildList {
                // Each row becomes a link-to-ids pair; toMap keeps the last pair when two keys are
                // equal.
                if (cursor.moveToFirst()) {
                    do {
                        add(cursor.asAccountInstitutionLink())
                    } while (cursor.moveToNext())
                }
            }.toMap()
        }

    override fun observeAccountInstitutionLinks(): Flow<Map<InstitutionLink, List<AccountId>>> =
        table.flowingRead { readAccountInstitutionLinks() }

    /**
     * The selection from checkIds has no placeholders, hence the empty argument array.
     */
    private fun readInstitutionLinks(forAccounts: Boolean): Cursor =
        database.query(
            table.name,
            table.columns,
            checkIds(forAccounts),
            arrayOf(),
            null,
            null,
            null
        )

    private fun updateLinks(
        links: List<InstitutionLink>,
        contentCreator: (InstitutionLink, Long) -> DatabaseColumnContentValues,
        forAccounts: Boolean,
    ) {
        // One timestamp for the whole batch lets the delete below tell refreshed rows from stale
        // ones; an empty links list leaves every row of that kind stale, so all of them are
        // deleted.
        val lastUpdated = currentTimeProvider.currentTime()
        database.run {
            try {
                // The upserts and the delete run in one transaction, so readers see either the old
                // set or the new one.
                beginTransaction()
                links.forEach { updateOrInsert(it.id, contentCreator(it, lastUpdated)) }
                // Drop rows of the same kind that were not refreshed in this update
                database.delete(
                    table.name,
                    "${InstitutionLinkTable.LAST_UPDATED} != ? AND ${checkIds(forAccounts)}",
                    arrayOf(lastUpdated.toString())
                )
                // Reached only when every upsert and the delete finished without throwing;
                // endTransaction in finally runs in either case.
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    // Account links carry account IDs; general links have none
    private fun checkIds(forAccounts: Boolean): String =
        if (forAccounts) "${InstitutionLinkTable.ACCOUNT_IDS} != ''"
        else "((${InstitutionLinkTable.ACCOUNT_IDS} = '') OR (${InstitutionLinkTable.ACCOUNT_IDS} IS NULL))"

    /**
     * Rows are matched on the ID column, so a link whose ID is already stored overwrites that row.
     */
    private fun updateOrInsert(id: InstitutionLinkId, values: DatabaseColumnContentValues) {
        database.updateOrInsert(
            table.name,
            values,
            "${InstitutionLinkTable.ID} = ?",
            arrayOf(id.id)
        )
    }

    /**
     * ACCOUNT_IDS is not set here; only addAccountIds adds it, for account links.
     */
    private fun getContentValues(
        institutionLink: InstitutionLink,
        lastUpdated: Long,
    ): DatabaseColumnContentValues =
        DatabaseColumnContentValues().apply {
            put(InstitutionLinkTable.ID, institutionLink.id.id)
            // The type is stored as its integer key in linkTypeMapping.
            put(InstitutionLinkTable.TYPE, linkTypeMapping.toDatabase(institutionLink.type))
            put(InstitutionLinkTable.TITLE, institutionLink.title)
            put(InstitutionLinkTable.DESCRIPTION, institutionLink.description)
            put(InstitutionLinkTable.LAST_UPDATED, lastUpdated)
        }

    private fun addAccountIds(
        values: DatabaseColumnContentValues,
        institutionLink: InstitutionLink,
        links: Map<InstitutionLink, List<AccountId>?>,
    ) {
        // Account ids "7" and "9" are stored as "7,9"; a link absent from the map gets a null
        // value.
        values.put(
            InstitutionLinkTable.ACCOUNT_IDS,
            links[institutionLink]?.joinToString(",") { it.id }
        )
    }

    /**
     * accountEntitled is not read from the row and keeps the constructor default; account reads
     * set it afterwards.
     */
    private fun Cursor.asInstitutionLink(): InstitutionLink =
        InstitutionLink(
            id = InstitutionLinkId(getString(InstitutionLinkTable.ID)),
            type = linkTypeMapping.toDomain(getInt(InstitutionLinkTable.TYPE)),
            title = getString(InstitutionLinkTable.TITLE),
            description = getString(InstitutionLinkTable.DESCRIPTION),
        )

    /**
     * "7,9" splits into AccountId("7") and AccountId("9"); only rows passing the account filter
     * reach here, so the column is non-empty.
     */
    private fun Cursor.asAccountInstitutionLink(): Pair<InstitutionLink, List<AccountId>> =
        asInstitutionLink().copy(accountEntitled = true) to
            getString(InstitutionLinkTable.ACCOUNT_IDS).split(",").map { AccountId(it) }

    /**
     * Integer codes for the TYPE column. Stored rows keep these numbers, so changing an existing
     * pairing would change how those rows are read.
     */
    private val linkTypeMapping: Map<Int, InstitutionLinkType> =
        mapOf(
            -1 to NOT_RECOGNIZED_BY_CLIENT,
            0 to ACCOUNT_OPENING,
            1 to BUDGET_TOOLS,
            2 to CHECK_REORDERING,
            3 to DOCUMENTS,
            4 to DOCUMENTS_SETTINGS,
            5 to CHECK_REORDERING_BY_ACCOUNT,
            6 to LOAN_ACCOUNT_OPENING,
            7 to CU_REWARDS,
            8 to MANAGE_CREDIT_CARD,
            9 to CREDIT_CARD_FEATURES,
            10 to RESPONSIVE_BILL_PAY,
            11 to MORTGAGE_SERVICES,
            12 to BILL_PAY,
            13 to BROKERAGE_TOOLS,
            14 to CASH_MANAGEMENT,
            15 to CREDIT_CARD_CONTROLS,
            16 to E_STATUS_CONNECT,
            17 to FORMS,
            18 to INVOICES,
            19 to LOAN_PAYMENT,
            20 to NETTELLER,
            21 to REWARDS,
            22 to POWER_CHANGE_ADDRESS,
            23 to POWER_LOAN,
            24 to POWER_LOAN_APPLICATION,
            25 to POWER_OVERDRAFT,
            26 to POWER_SHARE,
            27 to POWER_SKIP_PAYMENT,
            28 to POWER_WITHDRAW_CHECK,
            29 to TEXT_BANKING,
            30 to CREDIT_SCORE,
            31 to FULL_SERVICE_CREDIT_CARD_PAYMENT,
            32 to CHARITABLE_GIVING,
            33 to DEBT_RELIEF,
            34 to PAYROLL_PROTECTION_PROGRAM,
            35 to REWARDS_MAIN,
            36 to POWER_CARD_LOCATION_MANAGEMENT,
            37 to DOCUMENTS_BY_ACCOUNT,
            38 to POWER_CD_RENEW,
            39 to POWER_MEMBER_TO_MEMBER_TRANSFERS,
            40 to BROKERAGE_TOOLS_2,
            41 to FOREIGN_CURRENCY,
            42 to PORTFOLIO_MANAGEMENT,
            43 to CHECK_PROCESSING,
            44 to POWER_MAIN_LOAN_APPLICATION,
            45 to POWER_REWARDS,
            46 to POWER_MAIN_REWARDS,
            47 to CARD_CONTROLS,
        )
}
