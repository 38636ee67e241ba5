/*
 * Groups a task id with the institution id, institution name and optional username, the same four
 * values that VerifyUsernamePassword posts.
 */
package com.welnemex.android.task.model

import com.welnemex.android.institution.model.InstitutionId

data class VerifyUsernamePasswordDetail(val taskId: String,
                                        val institutionId: InstitutionId,
                                        val institutionName: String,
                                        val username: String?)
