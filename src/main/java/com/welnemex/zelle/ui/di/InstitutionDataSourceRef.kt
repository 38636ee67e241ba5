/*
 * Gives Kodein the InstitutionDataSource type through this TypeReference subclass's generic
 * supertype.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.common.persistence.InstitutionDataSource

import org.kodein.di.TypeReference

class InstitutionDataSourceRef : TypeReference<InstitutionDataSource>()
