package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Stand-in for foundation-layout's navigationBarsPadding (added after the Compose 1.0 served
 * here): pads the content by the window's navigation bar insets.
 */
fun Modifier.navigationBarsPadding(): Modifier = composed {
    val insets = ViewCompat.getRootWindowInsets(LocalView.current)
        ?.getInsets(WindowInsetsCompat.Type.navigationBars()) ?: Insets.NONE
    with(LocalDensity.current) {
        absolutePadding(insets.left.toDp(), insets.top.toDp(), insets.right.toDp(), insets.bottom.toDp())
    }
}
