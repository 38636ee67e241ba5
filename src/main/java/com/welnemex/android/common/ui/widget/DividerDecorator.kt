/*
 * Draws divider drawables over a RecyclerView's children, choosing the drawable for each child
 * from its adapter position: first, second-to-last, last or any other. Resource IDs are resolved
 * to drawables once in init. When an indent background attribute is given, each one is wrapped in
 * a LayerDrawable over a solid colour. onDrawOver reuses one Rect, fixing its horizontal edges
 * once and rewriting its vertical edges for each divider. getItemOffsets reserves space under
 * every item only when the divider is taller than the default dimension. The deprecated Builder
 * collects the same options and forwards them to the constructor.
 */
package com.welnemex.android.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.R
import com.welnemex.android.common.ui.getColorIntFromAttr

/**
 * A [RecyclerView.ItemDecoration] for drawing dividers between list items, with support for multiple
 * dividers:
 *
 * * A divider beneath the first item
 * * A distinct divider above the last item (drawn below the second to last item)
 * * Additional, optional, dividers above the first item and below the last item
 */
class DividerDecorator(
    private val context: Context,
    private val dividerHeight: Float = context.resources.getDimensionPixelSize(R.dimen.list_divider_height).toFloat(),
    private val drawFirstItemBottomDivider: Boolean = true,
    private val drawLastItemTopDivider: Boolean = true,
    private val itemDividerResource: Int = R.drawable.divider,
    private val firstItemTopDividerResource: Int? = null,
    private val firstItemBottomDividerResource: Int? = null,
    private val lastItemTopDividerResource: Int? = null,
    private val lastItemBottomDividerResource: Int? = null,
    private val indentBackgroundColor: Int = 0,
) : RecyclerView.ItemDecoration() {

    /**
     * Equal to the default dividerHeight, so item offsets apply only when a caller passes a taller
     * divider.
     */
    private val minDividerHeight: Float

    private var itemDivider: Drawable
    private var firstItemTopDivider: Drawable? = null
    private var firstItemBottomDivider: Drawable? = null
    private var lastItemTopDivider: Drawable? = null
    private var lastItemBottomDivider: Drawable? = null

    init {
        minDividerHeight = context.resources
            .getDimensionPixelSize(R.dimen.list_divider_height)
            .toFloat()

        // indentBackgroundColor is resolved as a theme attribute, with 0 meaning no indent layer.
        if (indentBackgroundColor != 0) {
            // createLayerDrawable returns null only for a null id, so the elvis fallback covers
            // that case alone.
            itemDivider = createLayerDrawable(itemDividerResource) ?: getDrawable(itemDividerResource)
            // Optional dividers whose resource id is null stay null and are then skipped or
            // replaced by itemDivider at draw time.
            firstItemTopDivider = createLayerDrawable(firstItemTopDividerResource)
            firstItemBottomDivider = createLayerDrawable(firstItemBottomDividerResource)
            lastItemTopDivider = createLayerDrawable(lastItemTopDividerResource)
            lastItemBottomDivider = createLayerDrawable(lastItemBottomDividerResource)
        } else {
            itemDivider = getDrawable(itemDividerResource)
            firstItemTopDivider = firstItemTopDividerResource?.let{ getDrawable(it) }
            firstItemBottomDivider = firstItemBottomDividerResource?.let { getDrawable(it) }
            lastItemTopDivider = lastItemTopDividerResource?.let { getDrawable(it) }
            lastItemBottomDivider = lastItemBottomDividerResource?.let { getDrawable(it) }
        }
    }

    private fun createLayerDrawable(@DrawableRes divider: Int?): Drawable? =
        if (divider == null) {
            null
        } else {
            // Layers draw in array order, so the solid colour sits underneath the divider
            // drawable.
            LayerDrawable(arrayOf(
                ColorDrawable(getColorIntFromAttr(context, indentBackgroundColor)),
                getDrawable(divider),
            ))
        }

    /**
     * The !! makes a null drawable fail at construction instead of at draw time.
     */
    private fun getDrawable(divider: Int) = AppCompatResources.getDrawable(context, divider)!!

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerBoundsHelper = Rect()
        // Left and right follow the RecyclerView padding and stay fixed for every divider in this
        // pass.
        dividerBoundsHelper.left = parent.paddingLeft
        dividerBoundsHelper.right = parent.width - parent.paddingRight

        (0 until parent.childCount).map { parent.getChildAt(it) }.forEach { child ->
            when {
                // Branch order matters: with two items, position 0 is both first and
                // second-to-last and takes this branch, so no second-to-last divider is drawn for
                // it.
                isFirstView(child, parent) -> {
                    firstItemTopDivider?.let {
                        drawDividerAboveView(it, c, dividerBoundsHelper, child)
                    }
                    // Passes the count of attached child views, not the adapter count, so a lone
                    // visible child gets no bottom divider.
                    getFirstItemBottomDivider(parent.childCount)?.let {
                        drawDividerBelowView(it, c, dividerBoundsHelper, child)
                    }
                }
                isSecondLastView(child, parent) -> getSecondToLastItemDivider()?.let {
                    drawDividerBelowView(it, c, dividerBoundsHelper, child)
                }
                // The last item gets a divider below it only when a last-item bottom drawable was
                // configured; there is no itemDivider fallback here.
                isLastView(child, parent) -> lastItemBottomDivider?.let {
                    drawDividerBelowView(it, c, dividerBoundsHelper, child)
                }
                else -> drawDividerBelowView(itemDivider, c, dividerBoundsHelper, child)
            }
        }
    }

    private fun getFirstItemBottomDivider(parentChildCount: Int): Drawable? {
        // Without a dedicated drawable, the first item's bottom divider falls back to the ordinary
        // item divider.
        val firstItemBottomDivider = this.firstItemBottomDivider ?: itemDivider
        return when {
            parentChildCount > 1 && drawFirstItemBottomDivider -> firstItemBottomDivider
            else -> null
        }
    }

    private fun getSecondToLastItemDivider(): Drawable? {
        // The divider above the last item is drawn below the second-to-last child, falling back to
        // itemDivider when none was set.
        val secondToLastItemDivider = lastItemTopDivider ?: itemDivider
        return when {
            drawLastItemTopDivider -> secondToLastItemDivider
            else -> null
        }
    }

    private fun drawDividerAboveView(divider: Drawable, c: Canvas, dividerBoundsHelper: Rect, child: View) {
        getDividerYBoundsForAboveView(dividerBoundsHelper, child)
        divider.bounds = dividerBoundsHelper
        divider.draw(c)
    }

    private fun drawDividerBelowView(divider: Drawable, c: Canvas, dividerBoundsHelper: Rect, child: View) {
        getDividerYBoundsForBelowView(dividerBoundsHelper, child)
        divider.bounds = dividerBoundsHelper
        divider.draw(c)
    }

    private fun getDividerYBoundsForAboveView(dividerBoundsHelper: Rect, child: View) {
        dividerBoundsHelper.top = child.top
        // Above-view bounds start at child.top and extend downward, so the divider overlaps the
        // top of the child.
        dividerBoundsHelper.bottom = dividerBoundsHelper.top + dividerHeight.toInt()
    }

    private fun getDividerYBoundsForBelowView(dividerBoundsHelper: Rect, child: View) {
        dividerBoundsHelper.top = child.bottom
        // Example: child.bottom = 200 with dividerHeight 1.5 gives bounds 200 to 201, since toInt
        // truncates the height to 1.
        dividerBoundsHelper.bottom = dividerBoundsHelper.top + dividerHeight.toInt()
    }

    private fun isLastView(child: View, parent: RecyclerView): Boolean {
        return parent.getChildAdapterPosition(child) == getAdapterCount(parent) - 1
    }

    private fun isFirstView(child: View, parent: RecyclerView): Boolean {
        return parent.getChildAdapterPosition(child) == 0
    }

    private fun isSecondLastView(child: View, parent: RecyclerView): Boolean {
        return parent.getChildAdapterPosition(child) == getAdapterCount(parent) - 2
    }

    private fun getAdapterCount(recyclerView: RecyclerView): Int {
        // A missing adapter counts as 0 items, so the last and second-to-last checks compare
        // against -1 and -2.
        return recyclerView.adapter?.itemCount ?: 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (dividerHeight.toInt() > minDividerHeight) {
            // Indexed assignment calls Rect.set(left, top, right, bottom), giving only a bottom
            // offset. For example, a dividerHeight of 4 against a default of 1 yields a 4-pixel
            // gap.
            outRect[0, 0, 0] = dividerHeight.toInt()
        }
    }

    @Deprecated("Use DividerDecorator constructor rather than Builder when creating a Divider from Kotlin")
    class Builder @JvmOverloads constructor(
        private val context: Context,
        private val dividerHeight: Float = context.resources.getDimensionPixelSize(R.dimen.list_divider_height).toFloat()
    ) {

        /**
         * These defaults match the DividerDecorator constructor defaults, so an unconfigured
         * Builder builds the same decorator.
         */
        private var shouldDrawFirstItemBottomDivider = true
        private var shouldDrawLastItemTopDivider = true
        private var itemDivider = R.drawable.divider

        /**
         * A null id means that optional divider is not drawn, or falls back to the item divider
         * where drawing uses one.
         */
        @DrawableRes private var firstItemTopDivider: Int? = null
        @DrawableRes private var firstItemBottomDivider: Int? = null
        @DrawableRes private var lastItemTopDivider: Int? = null
        @DrawableRes private var lastItemBottomDivider: Int? = null
        /**
         * 0 leaves out the colour layer, matching the check in the decorator's init.
         */
        private var indentBackgroundColor = 0

        /**
         * Each with method stores a single option and returns this, so calls can be chained before
         * build.
         */
        fun withDividerBelowFirstItemEnabled(enabled: Boolean): Builder {
            this.shouldDrawFirstItemBottomDivider = enabled
            return this
        }

        fun withDividerAboveLastItemEnabled(enabled: Boolean): Builder {
            this.shouldDrawLastItemTopDivider = enabled
            return this
        }

        fun withItemDivider(@DrawableRes divider: Int): Builder {
            itemDivider = divider
            return this
        }

        fun withDividerAboveFirstItem(@DrawableRes divider: Int): Builder {
            firstItemTopDivider = divider
            return this
        }

        fun withDividerBelowFirstItem(@DrawableRes divider: Int): Builder {
            firstItemBottomDivider = divider
            return this
        }

        fun withDividerAboveLastItem(@DrawableRes divider: Int): Builder {
            lastItemTopDivider = divider
            return this
        }

        fun withDividerBelowLastItem(@DrawableRes divider: Int): Builder {
            lastItemBottomDivider = divider
            return this
        }

        fun withIndentBackgroundColor(indentBackgroundColor: Int): Builder {
            this.indentBackgroundColor = indentBackgroundColor
            return this
        }

        /**
         * Arguments are passed in constructor parameter order, ending with indentBackgroundColor.
         */
        fun build(): DividerDecorator =
            DividerDecorator(
                context,
                dividerHeight,
                shouldDrawFirstItemBottomDivider,
                shouldDrawLastItemTopDivider,
                itemDivider,
                firstItemTopDivider,
                firstItemBottomDivider,
                lastItemTopDivider,
                lastItemBottomDivider,
                indentBackgroundColor,
            )

    }
}
