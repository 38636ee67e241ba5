/*
 * Dagger module that binds the institution storage interface to a SQLite-backed implementation and
 * builds the institution use cases on top of it. Every use case here takes the
 * InstitutionLocalDataSource returned by the first method, so changing that one binding changes
 * the storage behind all five. None of the methods carries a scope, so each injection point
 * receives newly built objects.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.database.institution.SqliteInstitutionLocalDataSource
import com.welnemex.android.institution.persistence.InstitutionDao
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.usecase.GetInstitutionUseCase
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.UpdatePrimaryInstitutionUseCase

import dagger.Module
import dagger.Provides

@Module
class InstitutionDi {

    /**
     * The declared return type is the interface rather than the SQLite class, and that is what
     * lets Dagger satisfy the InstitutionLocalDataSource parameters below. InstitutionDao must be
     * bound in the component for this method to resolve.
     */
    @Provides
    fun institutionLocalDataSource(institutionDao: InstitutionDao): InstitutionLocalDataSource {
        return SqliteInstitutionLocalDataSource(institutionDao)
    }

    /**
     * The require, get, observe-nullable, get-by-institution and update use cases are each built
     * with nothing but the shared data source binding, so they differ only in the class
     * constructed.
     */
    @Provides
    fun requirePrimaryInstitutionUseCase(
        institutionLocalDataSource: InstitutionLocalDataSource,
    ) = RequirePrimaryInstitutionUseCase(institutionLocalDataSource)

    @Provides
    fun getPrimaryInstitutionUseCase(
        institutionLocalDataSource: InstitutionLocalDataSource,
    ) = GetPrimaryInstitutionUseCase(institutionLocalDataSource)

    @Provides
    fun observeNullablePrimaryInstitutionUseCase(
        institutionLocalDataSource: InstitutionLocalDataSource,
    ) = ObserveNullablePrimaryInstitutionUseCase(institutionLocalDataSource)

    @Provides
    fun getInstitutionUseCase(
        institutionLocalDataSource: InstitutionLocalDataSource,
    ) = GetInstitutionUseCase(institutionLocalDataSource)

    @Provides
    fun updatePrimaryInstitutionUseCase(
        institutionLocalDataSource: InstitutionLocalDataSource,
    ) = UpdatePrimaryInstitutionUseCase(institutionLocalDataSource)
}
