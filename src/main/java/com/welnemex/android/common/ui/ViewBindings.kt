package com.welnemex.android.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import kotlin.Lazy
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Lazy delegate that initializes and caches a ViewBinding based on a Fragment's view.
 *
 * Example:
 * ```
 * class HomeFragment : Fragment(R.layout.fragment_home) {
 *         val views by viewBindings(FragmentHomeBinding::bind)
 * }
 * ```
 *
 * The binding is cached as a tag on the Fragment's view, keyed by the property name.
 */
fun <T : ViewBinding> Fragment.viewBindings(
    bind: (View) -> T,
) =
    object : ReadOnlyProperty<Fragment, T> {
      // Fragment.view is null before onCreateView and after onDestroyView, so access outside that
      // window throws.
      private fun Fragment.contentView(): android.view.View =
          view ?: error("ViewBinding attempt on null view")

      override fun getValue(
          thisRef: Fragment,
          property: KProperty<*>,
      ): T {
        // The cache lives on the view, so a recreated fragment view starts without a binding and
        // gets bound afresh.
        val viewBindingKey = property.name.hashCode() or 0xFF000000.toInt()
        val prevBinding: T? = contentView().getTag(viewBindingKey) as? T
        // contentView() is re-read on each call, so the tag is stored on the same view that was
        // bound.
        return prevBinding ?: bind(contentView()).apply { contentView().setTag(viewBindingKey, this) }
      }
    }

/**
 * Lazy delegate that initializes and caches a ViewBinding based on an Activity's view. Uses the top
 * level container content view from the `android.R.id.content` ViewGroup.
 *
 * Example:
 * ```
 * class HomeActivity : AppCompatActivity(R.layout.activity_home) {
 *         val views by viewBindings(ActivityHomeBinding::bind)
 * }
 * ```
 */
fun <T : ViewBinding> FragmentActivity.viewBindings(
    bind: (View) -> T,
) =
    object : Lazy<T> {
      // The cache is held in the delegate for the Activity's lifetime, and a later setContentView
      // does not rebind it.
      private var binding: T? = null

      override fun isInitialized(): Boolean = binding != null

      override val value: T
        get() {
          return binding ?: run {
            bind(contentView()).also { binding = it }
          }
        }

      private fun FragmentActivity.contentView(): android.view.View {
        val container: ViewGroup = findViewById(android.R.id.content)
        // The content container has no child until setContentView has run, so earlier access
        // throws.
        return container.getChildAt(0) ?: error("ViewBinding attempt on null view")
      }
    }

/**
 * Lazy delegate that inflates and caches a ViewBinding into this ViewGroup.
 *
 * Example:
 * ```
 * class ListView(context: Context) : FrameLayout(context) {
 *      val views by viewBindings(ListViewBinding::inflate)
 *
 *      fun reboundView() {
 *         views.title.text = "new text"
 *      }
 * }
 * ```
 */
fun <T : ViewBinding> ViewGroup.viewBindings(
    inflate: (LayoutInflater, ViewGroup) -> T,
) =
    object : Lazy<T> {
      private var binding: T? = null

      override fun isInitialized(): Boolean = binding != null

      // Inflation happens on first read of the property. The two-argument inflate is expected to
      // attach to this ViewGroup itself, as generated bindings for merge layouts do.
      override val value: T
        get() = binding ?: inflate(LayoutInflater.from(context), this@viewBindings).also { binding = it }
    }

/**
 * Lazy delegate that inflates and caches a ViewBinding for this ViewGroup, optionally attaching it
 * to the root.
 *
 * Example:
 * ```
 * class ListView(context: Context) : FrameLayout(context) {
 *      val views by viewBindings(ListViewBinding::inflate, attachToRoot = true)
 *
 *      fun reboundView() {
 *         views.title.text = "new text"
 *      }
 * }
 * ```
 */
fun <T : ViewBinding> ViewGroup.viewBindings(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> T,
    attachToRoot: Boolean,
) =
    object : Lazy<T> {
      private var binding: T? = null

      override fun isInitialized(): Boolean = binding != null

      // When attachToRoot is true, the inflated layout is added to this ViewGroup only on first
      // access.
      override val value: T
        get() =
            binding
                ?: inflate(LayoutInflater.from(context), this@viewBindings, attachToRoot).also { binding = it }
    }
