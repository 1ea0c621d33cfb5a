/*
 * Holds one dimension's score against its maximum, with an attention flag, parcelable between
 * Android components.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DimensionScore(
    val dimension: Dimension?,
    val dimensionMaxScore: Float,
    val dimensionName: String?,
    val needAttention: Boolean,
    val score: Float
) : BaseModel(), Parcelable
