/*
 * Extension helpers that read the system AccessibilityManager and report whether touch
 * exploration, as used by TalkBack, is on.
 */
package com.welnemex.conversations.common.util

import android.content.Context
import android.view.accessibility.AccessibilityManager

val Context.accessibilityManager: AccessibilityManager
    get() = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

fun Context.isInTalkbackMode(): Boolean =
    this.accessibilityManager.isTouchExplorationEnabled
