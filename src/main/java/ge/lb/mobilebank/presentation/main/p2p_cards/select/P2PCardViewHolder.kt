/*
 * Holds the views of one card row, looked up once when the row is inflated so that binding can set
 * them without searching again. The adapter uses mainLayout both as the area it dims and as the
 * tap target.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.select

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R

class P2PCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val mainContainer: View = itemView.findViewById<ConstraintLayout>(R.id.mainContainer)
    val mainLayout: View = itemView.findViewById<ConstraintLayout>(R.id.mainLayout)
    val cardIcon: ImageView = itemView.findViewById(R.id.ivCardIcon)
    val cardTitle: TextView = itemView.findViewById(R.id.tvCardTitle)
    val primaryIcon: ImageView = itemView.findViewById(R.id.ivPrimary)
    val cardBalance: TextView = itemView.findViewById(R.id.tvCardBalance)
    val selectedView: View = itemView.findViewById(R.id.vSelected)
    val alertIcon: View = itemView.findViewById<ImageView>(R.id.ivAlert)
}
