/*
 * Provider-style creator that takes NoArgBindingKodein and returns the sync util held by a lazily
 * built dependencies holder.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.common.persistence.ZelleSyncUtil
import org.kodein.di.bindings.NoArgBindingKodein

internal class SyncUtilProvider(
    private val dependenciesDelegate: Lazy<ZelleDependencies>
) : (NoArgBindingKodein<Any?>) -> ZelleSyncUtil {
  /**
   * The kodein receiver is unused, and the holder is built on the first read of value.
   */
  override fun invoke(kodein: NoArgBindingKodein<Any?>): ZelleSyncUtil =
      dependenciesDelegate.value.syncUtil
}
