package com.welnemex.android.developeroptions.presentation

/**
 * A controller that lists out options and reacts to user interaction. Each row
 * has a title and a toggle
 */
