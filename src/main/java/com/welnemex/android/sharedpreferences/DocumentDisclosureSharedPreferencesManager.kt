/*
 * Stores one document disclosure and one user acceptance of it for a single user, each spread over
 * separate entries whose keys start with "documentDisclosureManager.". The setters write the
 * fields one at a time. The getters rebuild a model only when its stored id is non-empty, and
 * otherwise return None. The observe methods follow only the id entry and re-read all fields on
 * each emission, so they emit when the id changes, not when terms or dates change alone.
 */
package com.welnemex.android.sharedpreferences

import android.content.Context
import arrow.core.None
import arrow.core.Option
import arrow.core.some
import com.welnemex.android.document.model.DocumentDisclosure
import com.welnemex.android.document.model.DocumentDisclosureId
import com.welnemex.android.document.network.UserDocumentDisclosureAcceptance
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.util.UUID

class DocumentDisclosureSharedPreferencesManager(
    context: Context,
    localUserId: UUID
) : UserScopedSharedPreferencesManager(context, localUserId), DocumentDisclosureManager {

    /**
     * An empty string is the "no disclosure" marker that hasDocumentDisclosure tests for.
     */
    private val disclosureIdEntry = createEntry(key("disclosureId"), "")
    /**
     * Reads 0 until a disclosure has been stored.
     */
    private val createdDateEntry = createEntry(key("createdDateEntry"), 0L)
    private val termsEntry = createEntry(key("termsEntry"), "")

    private val userAcceptanceIdEntry = createEntry(key("userAcceptanceId"), "")
    private val userAcceptanceDateEntry = createEntry(key("userAcceptanceDate"), 0L)

    override fun setDocumentDisclosure(documentDisclosure: DocumentDisclosure) {
        disclosureIdEntry.set(documentDisclosure.id.uuid)
        createdDateEntry.set(documentDisclosure.createdDate)
        termsEntry.set(documentDisclosure.terms)
    }

    override fun observeDocumentDisclosure(): Flowable<Option<DocumentDisclosure>> {
        // Each id emission rebuilds the whole Option from the current entries; LATEST keeps only
        // the newest value when the consumer falls behind.
        return disclosureIdEntry.observe()
            .map { getDocumentDisclosure() }
            .toFlowable(BackpressureStrategy.LATEST)
    }

    override fun getDocumentDisclosure(): Option<DocumentDisclosure> {
        return when {
            // For example, on a fresh store the id is "" and the result is None; after
            // setDocumentDisclosure with a non-empty id, the result is Some holding id, terms and
            // date.
            hasDocumentDisclosure() -> DocumentDisclosure(disclosureId, terms, createdDate).some()
            else -> None
        }
    }

    override fun setUserDocumentDisclosureAcceptance(userDocumentDisclosureAcceptance: UserDocumentDisclosureAcceptance) {
        userAcceptanceIdEntry.set(userDocumentDisclosureAcceptance.id.uuid)
        userAcceptanceDateEntry.set(userDocumentDisclosureAcceptance.acceptedDateTime)
    }

    override fun observeUserDocumentDisclosureAcceptance(): Flowable<Option<UserDocumentDisclosureAcceptance>> {
        // Works like observeDocumentDisclosure, but keyed on the acceptance id entry.
        return userAcceptanceIdEntry.observe()
            .map { getUserDocumentDisclosureAcceptance() }
            .toFlowable(BackpressureStrategy.LATEST)
    }

    override fun getUserDocumentDisclosureAcceptance(): Option<UserDocumentDisclosureAcceptance> {
        return when {
            // Presence depends only on the acceptance id; the date is read as stored, 0 if it was
            // never set.
            hasUserAcceptedDisclosure() -> Option(UserDocumentDisclosureAcceptance(userAcceptanceId, userAcceptanceDate))
            else -> None
        }
    }

    private fun hasDocumentDisclosure(): Boolean {
        // Only the id is checked, so empty terms or a zero date still count as a present
        // disclosure.
        return disclosureIdEntry.get().length > 0
    }

    private fun hasUserAcceptedDisclosure(): Boolean {
        return userAcceptanceIdEntry.get().length > 0
    }
    private val disclosureId: DocumentDisclosureId get() = DocumentDisclosureId(disclosureIdEntry.get())
    private val createdDate: Long get() = createdDateEntry.get()!!
    private val terms: String get() = termsEntry.get()

    /**
     * The acceptance id is wrapped in DocumentDisclosureId, the same type as the disclosure id.
     */
    private val userAcceptanceId: DocumentDisclosureId get() = DocumentDisclosureId(userAcceptanceIdEntry.get())
    private val userAcceptanceDate: Long get() = userAcceptanceDateEntry.get()!!

    /**
     * Every entry of this class gets this prefix.
     */
    private fun key(subKey: String) = "documentDisclosureManager.$subKey"
}
