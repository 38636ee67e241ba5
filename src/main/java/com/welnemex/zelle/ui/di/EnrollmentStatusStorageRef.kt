/*
 * Gives Kodein the EnrollmentStatusStorage type through this TypeReference subclass's generic
 * supertype.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage

import org.kodein.di.TypeReference

class EnrollmentStatusStorageRef : TypeReference<EnrollmentStatusStorage>()
