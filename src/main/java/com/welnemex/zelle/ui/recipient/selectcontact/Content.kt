/*
 * Lists the three mutually exclusive bodies of the contact list.
 */
package com.welnemex.zelle.ui.recipient.selectcontact

enum class Content { LOADING, EMPTY, CONTACTS }
