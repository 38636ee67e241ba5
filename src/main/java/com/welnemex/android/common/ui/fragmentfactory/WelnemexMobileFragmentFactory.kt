package com.welnemex.android.common.ui.fragmentfactory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * A [FragmentFactory] that can be composed with fragment providers from different modules. Each
 * provider supplies a [FeatureFragmentFactory] whose class-to-fragment pairs are used to create
 * fragments; classes without a matching pair fall back to the default [FragmentFactory] behaviour.
 *
 * Usage
 * ```kotlin
 * class MainActivity : AppCompatActivity(){
 *      ....
 *      override fun onCreate(
 *        savedInstanceState: Bundle?
 *      ) {
 *          super.onCreate(savedInstanceState)
 *          supportFragmentManager.fragmentFactory = WelnemexMobileFragmentFactory(
 *            { fragment1FragmentFactory() },
 *            { fragment2FragmentFactory() },
 *            ...
 *          )
 *         supportFragmentManager.commit {
 *              add<Fragment1>(R.id.fragment_container_view, FRAG_1_TAG)
 *         }
 *      }
 * }
 *
 * class Fragment1FragmentFactory : FeatureFragmentFactory {
 *      override val classToFragmentPairs = listOf(
 *           Fragment1::class.java to { Fragment1() }
 *      )
 * }
 * ```
 * In this example Fragment1 only *needs to be aware of Fragment1FragmentFactory* and not of
 * any Factory that MainActivity (or any other activity Fragment1 is hosted in) uses.
 *
 * For more information about fragment factories, see the FragmentFactory's base class docs.
 */
class WelnemexMobileFragmentFactory(
  private vararg val fragmentProviders: () -> FeatureFragmentFactory
) : FragmentFactory() {
  override fun instantiate(
    classLoader: ClassLoader,
    className: String
  ): Fragment {
    val fragmentClass = loadFragmentClass(classLoader, className)
    // Every provider lambda is invoked again on each instantiate call, so the feature factories
    // are rebuilt for every fragment created and should stay cheap.
    val pairs: List<Pair<Class<out Fragment>, () -> Fragment>> =
      fragmentProviders.flatMap { it().classToFragmentPairs }
        .map { it.fragmentClass to it.fragmentProvider }
    // toMap keeps the last pair for a repeated class, so a later provider overrides an earlier one
    // for the same fragment.
    val fragmentProviders: Map<Class<out Fragment>, () -> Fragment> = pairs.toMap()
    // Lookup is by exact class, so a subclass without its own pair goes to the default factory,
    // which needs a no-arg constructor.
    return fragmentProviders[fragmentClass]?.invoke() ?: super.instantiate(classLoader, className)
  }
}
