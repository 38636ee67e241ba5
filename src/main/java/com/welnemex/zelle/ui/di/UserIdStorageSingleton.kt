/*
 * Hands Kodein the user id storage held by a lazily built dependencies holder.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.common.persistence.UserIdStorage
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class UserIdStorageSingleton(
    private val dependenciesDelegate: Lazy<ZelleDependencies>
) : (NoArgSimpleBindingKodein<Any?>) -> UserIdStorage {
  /**
   * The kodein receiver is unused, and later calls reuse the same holder.
   */
  override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): UserIdStorage =
      dependenciesDelegate.value.userIdStorage
}
