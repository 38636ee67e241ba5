/*
 * Hands Kodein the institution data source held by a lazily built dependencies holder.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.common.persistence.InstitutionDataSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class InstitutionDataSourceSingleton(
    private val dependenciesDelegate: Lazy<ZelleDependencies>
) : (NoArgSimpleBindingKodein<Any?>) -> InstitutionDataSource {
  /**
   * The first read of value builds the holder. An exception thrown while building it propagates
   * out of this call.
   */
  override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): InstitutionDataSource =
      dependenciesDelegate.value.institutionDataSource
}
