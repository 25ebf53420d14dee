/*
 * No-op bind and render hooks for view-holder wrappers, plus helpers that inflate a layout without
 * attaching it to the parent.
 */
package app.feature.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseViewHolder<VH>() {

    open fun bind(vh: VH) {}

    open fun render(viewHolder: VH) {}

    open fun bindViewHolder(vh: VH) {}

    companion object {

        fun inflateView(layoutId: Int, parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }

        fun inflate(layoutId: Int, parent: ViewGroup): View = inflateView(layoutId, parent)

        /**
         * JvmName keeps this generic overload from clashing with the View overload. A wrong T
         * fails only where the caller uses the result.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmName("inflateAs")
        fun <T : View> inflate(layoutId: Int, parent: ViewGroup): T = inflateView(layoutId, parent) as T
    }
}
