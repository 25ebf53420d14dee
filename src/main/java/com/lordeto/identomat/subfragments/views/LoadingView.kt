package com.lordeto.identomat.subfragments.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The module's busy indicator: an indeterminate spinner.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs)
