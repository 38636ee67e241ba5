/*
 * Kodein type token capturing InstitutionDataSource so its generic type survives erasure.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.persistence.InstitutionDataSource
import org.kodein.di.TypeReference

internal class InstitutionDataSourceTypeReference: TypeReference<InstitutionDataSource>()
