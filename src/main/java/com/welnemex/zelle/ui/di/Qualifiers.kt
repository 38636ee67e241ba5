/*
 * Declares constant qualifier strings, each equal to its own constant name.
 */
package com.welnemex.zelle.ui.di

const val AppQualifier = "AppQualifier"

const val FlowQualifier = "FlowQualifier"

const val StepQualifier = "StepQualifier"
