/*
 * Carries a comment and related questions for an optional dimension, parcelable between Android
 * components.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DimensionComment(
    val dimension : Dimension?,
    val dimensionName : String?,
    val comment : String,
    val questions : List<String>
) : BaseModel(), Parcelable
