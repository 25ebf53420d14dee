/*
 * Wraps the item_loading row layout as a RecyclerView view holder.
 */
package ge.lb.mobilebank.presentation.main.list.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ge.lb.mobilebank.R

class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {

        /**
         * Inflates with attachToRoot set to false because RecyclerView attaches the row itself, so
         * the parent supplies only context and layout params.
         */
        fun create(parent: ViewGroup): LoadingViewHolder {

            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_loading, parent, false)

            return LoadingViewHolder(
                view
            )
        }
    }
}
