/*
 * Holds one card item's views: the card image, the add layout and the blocked overlay, each looked
 * up once when the holder is created.
 */
package ge.lb.mobilebank.presentation.main.belbevo

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R

class P2PCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val cardImage:ImageView = itemView.findViewById(R.id.cardImage);
    val addLayout:View = itemView.findViewById(R.id.addLayout);
    val blockedLayout:View = itemView.findViewById(R.id.blockedLayout);
}
