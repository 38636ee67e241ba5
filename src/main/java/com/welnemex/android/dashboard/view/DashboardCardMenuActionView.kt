/*
 * Renders one row of the dashboard card menu: an optional icon, a title, an optional subtitle and,
 * for the non-simple type, a radio group of enum choices. XML attributes set the initial content
 * and decide whether the row container itself is the tap target or the radio group is shown
 * instead. Callers then fill the group with setEnumSelection, toggle setLoading while a choice is
 * applied, and wire taps through setOnActionListener.
 */
package com.welnemex.android.dashboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.getResourceId
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.ViewDashboardCardMenuActionBinding

class DashboardCardMenuActionView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	private val views by viewBindings(ViewDashboardCardMenuActionBinding::inflate)

	init {
		// Views created from code have no attribute set, so the icon, subtitle and group keep
		// whatever visibility the inflated layout gives them.
		attrs?.let { applyAttributes(context, it, defStyleAttr) }
	}

	private fun applyAttributes(
		context: Context,
		attrs: AttributeSet,
		defStyleAttr: Int
	) = with(views) {
		val typedArray = context.obtainStyledAttributes(
			attrs,
			R.styleable.DashboardCardMenuActionView,
			defStyleAttr,
			0
		)

		// A missing actionViewType reads as 0, which equals SIMPLE_TYPE, so rows default to the
		// simple clickable form.
		val actionViewType = typedArray.getInt(R.styleable.DashboardCardMenuActionView_actionViewType, 0)
		val iconRes = typedArray.getResourceId(R.styleable.DashboardCardMenuActionView_icon)
		val titleRes = typedArray.getResourceId(R.styleable.DashboardCardMenuActionView_title)
		val subtextRes = typedArray.getResourceId(R.styleable.DashboardCardMenuActionView_subText)

		// Optional parts are hidden first and revealed below only when their resource is set; the
		// title has no such reset and keeps the layout's text when absent.
		icon.setVisibility(View.GONE)
		subtitle.setVisibility(View.GONE)
		enumSelectionGroupContainer.setVisibility(View.GONE)
		if (iconRes != null) {
			icon.setImageResource(iconRes)
			icon.setVisibility(View.VISIBLE)
		}
		if (titleRes != null) {
			title.setText(titleRes)
		}
		if (subtextRes != null) {
			subtitle.setText(subtextRes)
			subtitle.setVisibility(View.VISIBLE)
		}

		if (actionViewType == SIMPLE_TYPE) {
			container.setClickable(true)
			container.setFocusable(true)
			enumSelectionGroupContainer.setVisibility(View.GONE)
		} else {
			container.setClickable(false)
			container.setFocusable(false)
			enumSelectionGroupContainer.setVisibility(View.VISIBLE)
		}
		// Recycle only after every attribute has been read, since the TypedArray must not be used
		// afterwards.
		typedArray.recycle()
	}

	fun setTitle(title: CharSequence) {
		views.title.setText(title)
	}

	fun setSubtitle(subtitle: CharSequence) {
		views.subtitle.setText(subtitle)
	}

	fun setLoading(loading: Boolean) = with(views) {
		progressBar.setVisibility(if (loading) View.VISIBLE else View.INVISIBLE)
		// INVISIBLE rather than GONE keeps both views' space, so the row does not change height
		// while loading.
		enumSelectionGroup.setVisibility(if (loading) View.INVISIBLE else View.VISIBLE)
	}

	override fun setClickable(clickable: Boolean) = with(views) {
		super.setClickable(clickable)
		container.setClickable(clickable)
	}

	fun setOnActionListener(clickListener: () -> Unit) = with(views) {
		container.setOnSingleClickListener { clickListener() }
	}

	fun <T : Enum<T>> setEnumSelection(
		availableValues: Map<T, StringProvider>,
		initialSelection: T,
		selectionListener: (T) -> Unit
	) = with(views) {
		// Clearing first makes each call replace the previous choices instead of appending to
		// them.
		enumSelectionGroup.removeAllViews()

		val context: Context = getContext()
		val layoutInflater = LayoutInflater.from(context)

		var selectedButton: RadioButton? = null
		availableValues.forEach { (item, stringProvider) ->
			val inflatedView = layoutInflater.inflate(
				R.layout.view_dashboard_card_menu_enum_item,
				enumSelectionGroup,
				false
			) as RadioButton
			inflatedView.text = stringProvider.provideString(context)
			inflatedView.setOnSingleClickListener { selectionListener(item) }
			enumSelectionGroup.addView(inflatedView)
			if (item == initialSelection) {
				selectedButton = inflatedView
			}
		}
		// The button is checked only after all are added; if initialSelection is not a key of the
		// map, no button is checked.
		selectedButton?.isChecked = true
	}

	private companion object {
		@Deprecated("Use of SIMPLE_TYPE is deprecated.")
		const val SIMPLE_TYPE = 0
	}
}
