/*
 * Hands Kodein the time provider held by a lazily built dependencies holder.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.android.utils.DateUtil
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class CurrentTimeProviderSingleton(
    private val dependenciesDelegate: Lazy<ZelleDependencies>
) : (NoArgSimpleBindingKodein<Any?>) -> DateUtil.CurrentTimeProvider {
  /**
   * The kodein receiver is ignored, and the first read of value builds the holder.
   */
  override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): DateUtil.CurrentTimeProvider =
      dependenciesDelegate.value.timeProvider
}
