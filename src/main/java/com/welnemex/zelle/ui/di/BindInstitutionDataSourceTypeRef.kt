/*
 * TypeReference subclass that gives Kodein InstitutionDataSource as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.common.persistence.InstitutionDataSource
import org.kodein.di.TypeReference

class BindInstitutionDataSourceTypeRef : TypeReference<InstitutionDataSource>()
