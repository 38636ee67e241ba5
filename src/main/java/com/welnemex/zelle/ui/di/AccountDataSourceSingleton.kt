/*
 * Hands Kodein the account data source held by a lazily built dependencies holder.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.token.data.AccountDataSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class AccountDataSourceSingleton(
    private val dependenciesDelegate: Lazy<ZelleDependencies>
) : (NoArgSimpleBindingKodein<Any?>) -> AccountDataSource {
  /**
   * The kodein receiver is unused, and reading value builds the holder once.
   */
  override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): AccountDataSource =
      dependenciesDelegate.value.accountDataSource
}
