/*
 * Stores and reads document settings across three SQLite tables: one institution row, per-account
 * rows, and one shared all-accounts row. Each combined or per-account read first loads the
 * institution row, and its enrollmentFlow picks which of the other two tables is consulted.
 * PER_ACCOUNT results go in the first slot of a Coproduct2 and ALL_OR_NONE results in the second.
 * Observe variants switchMap on the institution stream, so a change of flow swaps the table being
 * watched. The top-level observingRead extension turns the merged change signal into a stream of
 * fresh reads.
 */
package com.welnemex.android.database.document

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.some
import arrow.generic.coproduct2.Coproduct2
import arrow.generic.coproduct2.first
import arrow.generic.coproduct2.second
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.DaoUtils
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentsEnrollmentFlow.ALL_OR_NONE
import com.welnemex.android.document.model.DocumentsEnrollmentFlow.PER_ACCOUNT
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.persistence.DocumentSettingsDao
import io.reactivex.Flowable
import io.reactivex.Scheduler

/** SqLite implementation of DocumentSettings data access layer */
class SqliteDocumentSettingsDao(
	private val databaseManager: AndroidDatabaseManager,
	private val institutionTable: InstitutionDocumentSettingsTable,
	private val perAccountTable: PerAccountDocumentSettingsTable,
	private val allAccountsTable: AllAccountsDocumentSettingsTable
) : DocumentSettingsDao {

	/**
	 * Reads databaseManager.database on each access instead of keeping a reference in this class.
	 */
	private val database: AndroidDatabase get() = databaseManager.database

	/**
	 * Any write to any of the three tables emits here; the observingRead extension at the end of
	 * the file re-reads on each emission.
	 */
	override fun changeProcessor(): Flowable<Unit> = Flowable.merge(
		setOf(institutionTable.changeProcessor, perAccountTable.changeProcessor, allAccountsTable.changeProcessor)
	)

	/**
	 * The institution table is queried only by the fixed INSTITUTION_SETTINGS_ID key, so it is
	 * expected to hold at most one row.
	 */
	override fun getInstitutionDocumentSettings(): Option<InstitutionDocumentsSettings> = database.query(
		institutionTable.name, institutionTable.columns,
		"${InstitutionDocumentSettingsTable.ID.columnName} = ?",
		arrayOf(INSTITUTION_SETTINGS_ID), null, null, null
	).use { rows ->
		var settings: InstitutionDocumentsSettings? = null
		if (rows.moveToFirst()) {
			do {
				// The check uses the cursor's total count, so two matching rows throw on the first
				// pass instead of the last row being kept.
				if (rows.count > 1) throw IllegalStateException("Cannot convert multiple rows to single item.")
				settings = rows.toInstitutionDocumentsSettings()
			} while (rows.moveToNext())
		}
		// Gives None when no row matches, for example before setInstitutionDocumentSettings has
		// run.
		Option.fromNullable(settings)
	}

	override fun observeInstitutionDocumentSettings(): Flowable<Option<InstitutionDocumentsSettings>> =
		institutionTable.observingRead { getInstitutionDocumentSettings() }

	/**
	 * Every call passes the same fixed id, so repeated saves target one row.
	 */
	override fun setInstitutionDocumentSettings(settings: InstitutionDocumentsSettings) {
		database.updateOrInsert(
			institutionTable.name,
			settings.toContentValues(),
			"${InstitutionDocumentSettingsTable.ID.columnName} = ?",
			arrayOf(INSTITUTION_SETTINGS_ID)
		)
	}

	/**
	 * Example: with flow PER_ACCOUNT and an empty per-account table, the result is
	 * Some(first(emptyList)), not None. With ALL_OR_NONE and no shared row, it is None. With no
	 * institution row, it is None whatever the other tables hold.
	 */
	override fun getDocumentSettings(): Option<Coproduct2<List<AccountDocumentsSettings>, DocumentsSettings>> =
		when (val institutionSettings = getInstitutionDocumentSettings()) {
			is None -> None
			is Some -> when (institutionSettings.value.enrollmentFlow) {
				PER_ACCOUNT -> getPerAccountDocumentSettings()
					.first<List<AccountDocumentsSettings>, DocumentsSettings>().some()
				ALL_OR_NONE -> when (val settings = getAllAccountsDocumentSettings()) {
					is None -> None
					is Some -> Some(settings.value.second<List<AccountDocumentsSettings>, DocumentsSettings>())
				}
			}
		}

	/**
	 * switchMap drops the inner stream for the old table when the institution row changes flow, so
	 * results from the previously selected table stop arriving.
	 */
	override fun observeDocumentSettings(): Flowable<Option<Coproduct2<List<AccountDocumentsSettings>, DocumentsSettings>>> =
		observeInstitutionDocumentSettings()
			.switchMap {
				when (it) {
					is None -> Flowable.just(none<Coproduct2<List<AccountDocumentsSettings>, DocumentsSettings>>())
					is Some -> when (it.value.enrollmentFlow) {
						PER_ACCOUNT -> observePerAccountDocumentSettings().map { list ->
							list.first<List<AccountDocumentsSettings>, DocumentsSettings>().some()
						}
						ALL_OR_NONE -> observeAllAccountsDocumentSettings().map { settings ->
							when (settings) {
								is None -> None
								is Some -> Some(settings.value.second<List<AccountDocumentsSettings>, DocumentsSettings>())
							}
						}
					}
				}
			}

	/**
	 * Under ALL_OR_NONE the id is ignored and every account gets the shared row. Under PER_ACCOUNT
	 * only the settings part of that account's row is returned.
	 */
	override fun getDocumentSettingsForAccount(id: AccountId): Option<DocumentsSettings> =
		when (val institutionSettings = getInstitutionDocumentSettings()) {
			is None -> None
			is Some -> when (institutionSettings.value.enrollmentFlow) {
				PER_ACCOUNT -> when (val settings = getPerAccountDocumentSettingsForAccount(id)) {
					is None -> None
					is Some -> Some(settings.value.settings)
				}
				ALL_OR_NONE -> getAllAccountsDocumentSettings()
			}
		}

	override fun observeDocumentSettingsForAccount(id: AccountId): Flowable<Option<DocumentsSettings>> =
		observeInstitutionDocumentSettings()
			.switchMap {
				when (it) {
					is None -> Flowable.just(none<DocumentsSettings>())
					is Some -> when (it.value.enrollmentFlow) {
						// The per-account row is unwrapped to its settings so both branches emit
						// the same type.
						PER_ACCOUNT -> observePerAccountDocumentSettingsForAccount(id)
							.map { settings ->
								when (settings) {
									is None -> None
									is Some -> Some(settings.value.settings)
								}
							}
						ALL_OR_NONE -> observeAllAccountsDocumentSettings()
					}
				}
			}

	/**
	 * Reads every row without a filter and in cursor order; an empty table gives an empty list.
	 * toList returns a read-only copy of the list being built.
	 */
	private fun getPerAccountDocumentSettings(): List<AccountDocumentsSettings> = mutableListOf<AccountDocumentsSettings>().apply {
		database.query(perAccountTable.name, perAccountTable.columns, null, null, null, null, null)
			.use { rows ->
				if (rows.moveToFirst()) {
					do {
						add(rows.toAccountDocumentsSettings())
					} while (rows.moveToNext())
				}
			}
	}.toList()

	private fun observePerAccountDocumentSettings(): Flowable<List<AccountDocumentsSettings>> =
		perAccountTable.observingRead { getPerAccountDocumentSettings() }

	private fun getPerAccountDocumentSettingsForAccount(id: AccountId): Option<AccountDocumentsSettings> = database.query(
		perAccountTable.name, perAccountTable.columns,
		"${PerAccountDocumentSettingsTable.ACCOUNT_ID} = ?",
		arrayOf(id.id), null, null, null
	).use { rows ->
		var settings: AccountDocumentsSettings? = null
		if (rows.moveToFirst()) {
			do {
				// Same guard as the institution read: more than one row for an account id throws.
				if (rows.count > 1) throw IllegalStateException("Cannot convert multiple rows to single item.")
				settings = rows.toAccountDocumentsSettings()
			} while (rows.moveToNext())
		}
		Option.fromNullable(settings)
	}

	private fun observePerAccountDocumentSettingsForAccount(id: AccountId): Flowable<Option<AccountDocumentsSettings>> =
		perAccountTable.observingRead { getPerAccountDocumentSettingsForAccount(id) }

	/**
	 * Upserts only this account's row, outside any transaction, and leaves other accounts' rows
	 * untouched.
	 */
	override fun updateAccountDocumentSettingsForAccount(settings: AccountDocumentsSettings) {
		updateOrInsert(settings)
	}

	/**
	 * The transaction makes the upserts and the delete commit together. If anything throws,
	 * setTransactionSuccessful is skipped and endTransaction discards the changes.
	 */
	override fun setPerAccountDocumentSettings(settings: List<AccountDocumentsSettings>) {
		database.beginTransaction()
		try {
			settings.forEach { setting -> updateOrInsert(setting) }
			// Remove rows for accounts that are no longer in the given list
			val (inClause, ids) = DaoUtils.inArgumentConstructor(settings) { it.accountId.id }
			database.delete(
				perAccountTable.name,
				"${PerAccountDocumentSettingsTable.ACCOUNT_ID} NOT $inClause",
				ids.toTypedArray()
			)
			database.setTransactionSuccessful()
		} finally {
			database.endTransaction()
		}
	}

	/**
	 * The row is matched by account id, so each account maps to one row.
	 */
	private fun updateOrInsert(settings: AccountDocumentsSettings) {
		database.updateOrInsert(
			perAccountTable.name,
			settings.toContentValues(),
			"${PerAccountDocumentSettingsTable.ACCOUNT_ID} = ?",
			arrayOf(settings.accountId.id)
		)
	}

	/**
	 * Reads the single shared row keyed by ALL_ACCOUNTS_SETTINGS_ID; more than one match throws,
	 * and none gives None.
	 */
	private fun getAllAccountsDocumentSettings(): Option<DocumentsSettings> = database.query(
		allAccountsTable.name, allAccountsTable.columns,
		"${AllAccountsDocumentSettingsTable.ID} = ?",
		arrayOf(ALL_ACCOUNTS_SETTINGS_ID), null, null, null
	).use { rows ->
		var settings: DocumentsSettings? = null
		if (rows.moveToFirst()) {
			do {
				if (rows.count > 1) throw IllegalStateException("Cannot convert multiple rows to single item.")
				settings = rows.toDocumentsSettings()
			} while (rows.moveToNext())
		}
		Option.fromNullable(settings)
	}

	private fun observeAllAccountsDocumentSettings(): Flowable<Option<DocumentsSettings>> =
		allAccountsTable.observingRead { getAllAccountsDocumentSettings() }

	/**
	 * The fixed ALL_ACCOUNTS_SETTINGS_ID key keeps the shared settings in one row.
	 */
	override fun setAllAccountsDocumentSettings(settings: DocumentsSettings) {
		database.updateOrInsert(
			allAccountsTable.name,
			settings.toContentValues(),
			"${AllAccountsDocumentSettingsTable.ID} = ?",
			arrayOf(ALL_ACCOUNTS_SETTINGS_ID)
		)
	}

	/**
	 * Fixed keys that keep the institution and all-accounts tables to one row each.
	 */
	companion object {
		const val INSTITUTION_SETTINGS_ID = "settings"
		const val ALL_ACCOUNTS_SETTINGS_ID = "all-accounts-settings"
	}
}

/**
 * Emits one read at subscription and another after each change. onBackpressureLatest keeps only
 * the newest pending signal, so a burst of writes gives fewer reads. startWith sits after
 * observeOn, so the first read runs on the subscribing thread and later reads on ioScheduler.
 */
fun <T> DocumentSettingsDao.observingRead(
    ioScheduler: Scheduler,
    read: DocumentSettingsDao.() -> T
): Flowable<T> = changeProcessor()
    .onBackpressureLatest()
    .observeOn(ioScheduler)
    .startWith {
        // Emits one Unit and then completes, so startWith moves on to the change stream.
        it.onNext(Unit)
        it.onComplete()
    }
    .map { read(this) }
