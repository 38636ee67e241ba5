/*
 * Declares storage access for the primary institution and the stored institutions: reads, updates,
 * deletion by id and changing the primary id. The primary institution can be followed through a
 * coroutine Flow, and the full list through an RxJava Flowable.
 */
package com.welnemex.android.institution.persistence

import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.PrimaryInstitution
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Deprecated(
    message = "This DAO will be replaced with Room, do not use InstitutionDao directly in the use cases, instead use the abstraction InstitutionLocalDataSource",
    replaceWith = ReplaceWith("InstitutionLocalDataSource"),
)
/**
 * Reads here are blocking; a read finds null when nothing is stored.
 */
public interface InstitutionDao {
    public fun readPrimaryInstitution(): PrimaryInstitution?
    public fun flowPrimaryInstitution(): Flow<PrimaryInstitution?>

    public fun updatePrimaryInstitution(institution: PrimaryInstitution)
    public fun updateInstitution(institution: Institution)
    public fun observeInstitutions(): Flowable<List<Institution>>

    public fun readInstitution(id: InstitutionId): Institution?
    public fun deleteInstitutionById(id: InstitutionId)
    public fun readInstitutions(): List<Institution>

    /**
     * Takes only an id, where updatePrimaryInstitution takes a whole PrimaryInstitution value.
     */
    public fun changePrimaryInstitutionId(id: InstitutionId)
}
