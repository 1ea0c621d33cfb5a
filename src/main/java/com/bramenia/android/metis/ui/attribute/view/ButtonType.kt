package com.bramenia.android.metis.ui.attribute.view

/** How a button looks: filled in the primary colour, or outlined. */
enum class ButtonType { Primary, SecondaryStroke }
