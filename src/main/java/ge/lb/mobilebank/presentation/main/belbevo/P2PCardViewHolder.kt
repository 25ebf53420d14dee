package ge.lb.mobilebank.presentation.main.belbevo

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds

/**
 * The three views are looked up once when the holder is created, so binding reuses them instead of
 * searching the layout each time.
 */
class P2PCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val cardImage:ImageView = itemView.findViewById(ViewIds.cardImage);
    val addLayout:View = itemView.findViewById(ViewIds.addLayout);
    val blockedLayout:View = itemView.findViewById(ViewIds.blockedLayout);
}
