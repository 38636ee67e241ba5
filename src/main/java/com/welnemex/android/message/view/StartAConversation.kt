/*
 * Declares an empty singleton object that carries no state or behaviour.
 */
package com.welnemex.android.message.view

object StartAConversation
