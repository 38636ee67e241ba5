/*
 * TypeReference subclass that gives Kodein ZelleEnrollmentService as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.enrollment.network.ZelleEnrollmentService
import org.kodein.di.TypeReference

class BindZelleEnrollmentServiceTypeRef : TypeReference<ZelleEnrollmentService>()
