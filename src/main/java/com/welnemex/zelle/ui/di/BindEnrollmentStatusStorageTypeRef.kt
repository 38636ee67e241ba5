/*
 * TypeReference subclass that gives Kodein EnrollmentStatusStorage as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage
import org.kodein.di.TypeReference

class BindEnrollmentStatusStorageTypeRef : TypeReference<EnrollmentStatusStorage>()
