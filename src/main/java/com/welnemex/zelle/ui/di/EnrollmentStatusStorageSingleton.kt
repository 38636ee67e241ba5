/*
 * Hands Kodein the enrollment status storage taken from the dependencies holder.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class EnrollmentStatusStorageSingleton(
    private val dependencies: () -> ZelleDependencies
) : (NoArgSimpleBindingKodein<Any?>) -> EnrollmentStatusStorage {
  /**
   * Unlike the Lazy-based creators, this calls the function on every invoke, so reuse depends on
   * what that function returns.
   */
  override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): EnrollmentStatusStorage =
      dependencies().enrollmentStatusStorage
}
