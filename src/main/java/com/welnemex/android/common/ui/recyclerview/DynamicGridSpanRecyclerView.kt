/*
 * Grid list whose column count follows its own measured width and the item size the caller sets.
 * It inflates a layout holding the inner RecyclerView and starts it with a one-column
 * GridLayoutManager. Each measure pass after setItemDimensions recomputes the span count, and the
 * adapter is passed straight through to the inner list.
 */
package com.welnemex.android.common.ui.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.R
import kotlin.math.max

class DynamicGridSpanRecyclerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val recycler: RecyclerView
  private val gridLayoutManager: GridLayoutManager
  /**
   * Both of these stay null until setItemDimensions, and while either is null onMeasure keeps the
   * current span count.
   */
  private var itemDimension: Int? = null
  private var itemPadding: Int? = null

  init {
    LayoutInflater
      .from(context)
      .inflate(R.layout.view_dynamic_grid_span_recycler, this, true)
    recycler = findViewById(R.id.dynamic_grid_recycler)
    gridLayoutManager = GridLayoutManager(context, 1)
    recycler.layoutManager = gridLayoutManager
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    val (dimension, padding) = itemDimension to itemPadding
    // Sizes that are zero or less skip the recount, which also keeps the division below away from
    // zero-width results.
    if (dimension != null && padding != null && measuredWidth > 0 && measuredHeight > 0) {
      // Start from the most items that fit without padding, then drop one at a time while the
      // padded total overflows, never going below one. With width 1000, dimension 200 and padding
      // 10, the start is 5, and 220 × 5 = 1100 is too wide, so it drops to 4, and 880 fits.
      val managerWidth = measuredWidth - paddingRight - paddingLeft
      // Padding applies to both sides of each item.
      val calculatedPadding = padding * 2
      var calculatedSpan = max(1, managerWidth / dimension)
      while (calculatedSpan > 1) {
        val totalItemSize = (dimension + calculatedPadding) * calculatedSpan
        if (totalItemSize > managerWidth) calculatedSpan-- else break
      }
      setSpanCount(calculatedSpan)
    }
  }

  fun setItemDimensions(dimension: Int, padding: Int) {
    itemDimension = dimension
    itemPadding = padding
    invalidate()
  }

  fun setAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?) {
    recycler.adapter = adapter
  }

  private fun setSpanCount(count: Int) {
    gridLayoutManager.spanCount = count
    recycler.invalidate()
  }
}
