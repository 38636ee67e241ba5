/*
 * Builds, on first use, a Kodein container that extends the nearest activity container, adds the
 * subclass module, and then lets the activity's BindingOverrider adjust the bindings. onCreate
 * resolves the visibility provider and the "ui" scheduler from that container, and ties the
 * dialog's showing and dismissal to them.
 */
package com.welnemex.conversations.common.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.welnemex.conversations.di.BindingOverrider
import com.welnemex.conversations.di.DialogVisibilityProvider
import io.reactivex.Scheduler
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

open class InjectedDialogFragment : AppCompatDialogFragment(), KodeinAware {
    override val kodein: Kodein = Kodein.lazy {
        val activityKodein: Kodein by closestKodein(requireContext())
        extend(activityKodein)
        import(kodeinFragmentModule())
        val bindingOverrider: BindingOverrider by activityKodein.instance()
        bindingOverrider.overrideBindings(this)
    }

    private val dialogVisibilityProvider: DialogVisibilityProvider by instance<DialogVisibilityProvider>()
    private val uiScheduler: Scheduler by instance<Scheduler>(tag = "ui")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindVisibility(dialogVisibilityProvider, uiScheduler)
    }

    /**
     * Empty by default; subclasses return their own bindings here, and because silent override is
     * off, a binding that clashes with an inherited one must be marked as an override explicitly.
     */
    open fun kodeinFragmentModule(): Kodein.Module = Kodein.Module(allowSilentOverride = false) {}
}
