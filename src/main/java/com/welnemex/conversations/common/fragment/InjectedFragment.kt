/*
 * Gives plain fragments the same lazily built Kodein container as the dialog fragment: the
 * activity container, then the subclass module, then the BindingOverrider changes, so
 * requireContext() is reached only on first injection.
 */
package com.welnemex.conversations.common.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.welnemex.conversations.di.BindingOverrider
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

abstract class InjectedFragment : Fragment(), KodeinAware {
    override val kodein: Kodein = Kodein.lazy {
        val activityKodein: Kodein by closestKodein(requireContext())
        extend(activityKodein)
        import(kodeinFragmentModule())
        val bindingOverrider: BindingOverrider by activityKodein.instance()
        bindingOverrider.overrideBindings(this)
    }

    /**
     * Null when the host activity is not an AppCompatActivity or has no action bar.
     */
    val supportActionBar get() = (activity as? AppCompatActivity)?.supportActionBar

    open fun kodeinFragmentModule(): Kodein.Module = Kodein.Module(allowSilentOverride = false) {}
}
