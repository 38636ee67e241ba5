@file:JvmName("BatchKt")

package com.welnemex.android.ensenta.api

import com.welnemex.android.ensenta.model.Batch as ModelBatch

/** Converts this API [Batch] to a domain model [ModelBatch]. */
fun Batch.toDomain(): ModelBatch = ModelBatch(batchId)
