package com.welnemex.android.dashboard.presentation

import android.view.View

/**
 * Returns null when no view is available, so callers must check.
 */
private typealias ViewProvider = () -> View?
