/*
 * The kinds of dialog for the high-risk screen; it holds one, a generic error.
 */
package com.welnemex.zelle.ui.highrisk

enum class DialogType { GENERIC_ERROR }
