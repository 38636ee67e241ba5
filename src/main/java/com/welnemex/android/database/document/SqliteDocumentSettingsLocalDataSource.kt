/*
 * Adapts a DocumentSettingsDao to the DocumentSettingsLocalDataSource interface by delegating each
 * read, write and observation to the DAO. Reads unwrap the DAO's optional-style results with
 * orNull, so an absent value becomes Kotlin null. Observations turn the DAO's reactive-streams
 * Publisher into a coroutine Flow and unwrap each emission the same way. Writes pass their
 * arguments through unchanged.
 */
package com.welnemex.android.database.document

import arrow.generic.coproduct2.Coproduct2

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.persistence.DocumentSettingsDao
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

class SqliteDocumentSettingsLocalDataSource(
    private val documentSettingsDao: DocumentSettingsDao
) : DocumentSettingsLocalDataSource {

    override suspend fun getInstitutionDocumentSettings(): InstitutionDocumentsSettings? {
        return documentSettingsDao.getInstitutionDocumentSettings().orNull()
    }

    override suspend fun setInstitutionDocumentSettings(settings: InstitutionDocumentsSettings) {
        documentSettingsDao.setInstitutionDocumentSettings(settings)
    }

    /**
     * The Coproduct2 holds exactly one alternative: either a list of AccountDocumentsSettings or a
     * single DocumentsSettings. The whole result is null when the DAO yields nothing.
     */
    override suspend fun getDocumentSettings(): Coproduct2<List<AccountDocumentsSettings>, DocumentsSettings>? {
        return documentSettingsDao.getDocumentSettings().orNull()
    }

    override suspend fun getDocumentSettingsForAccount(id: AccountId): DocumentsSettings? {
        return documentSettingsDao.getDocumentSettingsForAccount(id).orNull()
    }

    override suspend fun setAllAccountsDocumentSettings(settings: DocumentsSettings) {
        documentSettingsDao.setAllAccountsDocumentSettings(settings)
    }

    /**
     * Passes one AccountDocumentsSettings entry, whereas setPerAccountDocumentSettings passes a
     * whole list.
     */
    override suspend fun updateAccountDocumentSettingsForAccount(settings: AccountDocumentsSettings) {
        documentSettingsDao.updateAccountDocumentSettingsForAccount(settings)
    }

    override suspend fun setPerAccountDocumentSettings(settings: List<AccountDocumentsSettings>) {
        documentSettingsDao.setPerAccountDocumentSettings(settings)
    }

    /**
     * asFlow subscribes to the Publisher only when the Flow is collected. map applies orNull to
     * every emission, so collectors receive null while no settings are stored.
     */
    override fun observeDocumentSettings(): Flow<Coproduct2<List<AccountDocumentsSettings>, DocumentsSettings>?> {
        return documentSettingsDao.observeDocumentSettings().asFlow().map { it.orNull() }
    }

    override fun observeDocumentSettingsForAccount(id: AccountId): Flow<DocumentsSettings?> {
        return documentSettingsDao.observeDocumentSettingsForAccount(id).asFlow().map { it.orNull() }
    }

    override fun observeInstitutionDocumentSettings(): Flow<InstitutionDocumentsSettings?> {
        return documentSettingsDao.observeInstitutionDocumentSettings().asFlow().map { it.orNull() }
    }
}
