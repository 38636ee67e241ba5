package com.welnemex.android.common.ui.fragmentfactory

import androidx.fragment.app.Fragment

/**
 * Pairs a fragment class with a function that creates an instance of it, for use with
 * [WelnemexMobileFragmentFactory].
 *
 * Usage, in the companion object of the fragment:
 * ```kotlin
 *      class MyComposableFragment() : Fragment {
 *              ...
 *          companion object : FeatureFragmentFactory {
 *               override val classToFragmentPairs = listOf(
 *                   MyComposableFragment::class.java to { MyComposableFragment() }
 *               )
 *          }
 *      }
 * ```
 */
data class ClassToFragmentProvider<out T : Fragment>(
  val fragmentClass: Class<out T>,
  val fragmentProvider: () -> T
)
