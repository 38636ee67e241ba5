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

  /**
   * The call form `to(Class) { ... }`: pairs the class with the lambda that builds it.
   */
  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("toProvider")
  fun <T: Fragment> to(fragmentClass: Class<T>, fragmentProvider: () -> T): ClassToFragmentProvider<T> {
    return ClassToFragmentProvider(fragmentClass, fragmentProvider)
  }
}
