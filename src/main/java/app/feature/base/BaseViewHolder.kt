package app.feature.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseViewHolder<VH>() {

    companion object {

        /**
         * Passes false so the caller attaches the view; the parent only supplies layout params.
         */
        fun inflateView(layoutId: Int, parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }
    }
}
