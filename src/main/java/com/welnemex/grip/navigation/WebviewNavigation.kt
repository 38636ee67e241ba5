/*
 * Declares one navigation call that takes a URL and a title to show.
 */
package com.welnemex.grip.navigation

interface WebviewNavigation {
  fun showJavascriptBridgeWebview(url: String, title: String)
}
