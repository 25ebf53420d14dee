package ge.lb.mobilebank.presentation.main.p2p_cards.select

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds

class P2PCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up but not exposed; only the other views are set by the adapter.
     */
    private val mainContainer: View = itemView.findViewById<ConstraintLayout>(ViewIds.mainContainer)
    val mainLayout: View = itemView.findViewById<ConstraintLayout>(ViewIds.mainLayout)
    val cardIcon: ImageView = itemView.findViewById(ViewIds.ivCardIcon)
    val cardTitle: TextView = itemView.findViewById(ViewIds.tvCardTitle)
    val primaryIcon: ImageView = itemView.findViewById(ViewIds.ivPrimary)
    val cardBalance: TextView = itemView.findViewById(ViewIds.tvCardBalance)
    /**
     * Toggled between VISIBLE and GONE, while the primary icon uses INVISIBLE so its space stays
     * reserved.
     */
    val selectedView: View = itemView.findViewById(ViewIds.vSelected)
    val alertIcon: View = itemView.findViewById<ImageView>(ViewIds.ivAlert)
}
