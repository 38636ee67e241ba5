/*
 * Holds the note length limit of 140 as a public constant.
 */
package com.welnemex.zelle.ui.sendmoney.reviewandsend

const val MAX_NOTE_LENGTH = 140
