package com.welnemex.android.common.ui.fragmentfactory

import androidx.fragment.app.Fragment

interface FeatureFragmentFactory {
  val classToFragmentPairs: List<ClassToFragmentProvider<*>>
  /**
   * Inside implementers this member extension takes precedence over the standard Pair `to`, so
   * `Class to { ... }` builds a ClassToFragmentProvider.
   */
  infix fun <T: Fragment> Class<T>.to(that: () -> T): ClassToFragmentProvider<T> {
    return ClassToFragmentProvider(this, that)
  }
}
