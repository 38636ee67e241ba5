package com.welnemex.android.common.ui

/** Events that affects the Screen View that is currently displayed. */
public sealed class TrackEvent {
  /** Change the screenName associated with the current screen */
  public data class Screen(val screenName: String) : TrackEvent()
}
