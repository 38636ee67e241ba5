/*
 * Provides a bottom sheet dialog base class whose Kodein container is built lazily from the
 * closest activity container. The container is then extended with a per-fragment module and
 * adjusted by the activity's BindingOverrider. The injected properties trigger that build when
 * onCreate first reads them, and requireContext means the fragment must be attached by then.
 * onCreate connects dialog visibility reporting on the ui scheduler. A View extension paints the
 * view with the themed surface color plus an elevation overlay.
 */
package com.welnemex.conversations.common.fragment

import android.os.Bundle
import android.view.View
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.di.BindingOverrider
import com.welnemex.conversations.di.DialogVisibilityProvider
import com.example.conversations.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.elevation.ElevationOverlayProvider
import io.reactivex.Scheduler
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * Adds DI and DialogVisibilityProvider integrations to [com.google.android.material.bottomsheet.BottomSheetDialogFragment].
 */
abstract class InjectedBottomSheetDialogFragment : BottomSheetDialogFragment(), KodeinAware {
    override val kodein = Kodein.lazy {
        val activityKodein: Kodein by closestKodein(requireContext())
        extend(activityKodein)
        import(kodeinFragmentModule())
        val bindingOverrider: BindingOverrider by activityKodein.instance()
        // This runs last in the builder, so overrides apply on top of both the activity bindings
        // and the fragment module.
        bindingOverrider.overrideBindings(this)
    }
    private val dialogVisibilityProvider: DialogVisibilityProvider by instance()
    private val uiScheduler: Scheduler by instance(tag = "ui")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindVisibility(dialogVisibilityProvider, uiScheduler)
    }

    /**
     * Subclasses override this to add their own bindings, and the default adds none.
     */
    open fun kodeinFragmentModule() = Kodein.Module {}

    fun View.setDarkModeOverlay() {
        val surfaceColor = requireContext().getColorIntFromAttr(R.attr.secondary_content_background_color)
        val elevation = requireContext().resources.getDimensionPixelSize(R.dimen.bottom_sheet_elevation).toFloat()

        // Material blends the overlay only when the theme enables elevation overlays, and
        // otherwise it returns the surface color unchanged.
        val extendedColor = ElevationOverlayProvider(requireContext()).compositeOverlayIfNeeded(
            surfaceColor,
            elevation
        )
        setBackgroundColor(extendedColor)
    }
}
