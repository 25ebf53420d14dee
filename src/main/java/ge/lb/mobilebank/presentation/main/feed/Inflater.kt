package ge.lb.mobilebank.presentation.main.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates a feed row without attaching it; the parent only supplies layout params.
 */
object Inflater {
    fun inflate(layoutId: Int, parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
}
