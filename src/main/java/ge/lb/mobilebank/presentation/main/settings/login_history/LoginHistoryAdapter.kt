/*
 * Holds the login history rows in one growing list and binds each row's formatted date, IP, client
 * name and platform icon into item_login_hisory. addItems appends a page and replaceItems swaps in
 * a new first page. Both redraw the whole list.
 */
package ge.lb.mobilebank.presentation.main.settings.login_history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.identity.LoginHistoryModel
import ge.lb.mobilebank.presentation.helper.formatDateTime
import ge.lb.mobilebank.presentation.helper.loadImage

class LoginHistoryAdapter : RecyclerView.Adapter<LoginHistoryAdapter.LoginHistoryViewHolder>() {

    /**
     * The size of this list is the paging offset the activity reports, so it must hold exactly the
     * rows loaded so far.
     */
    private val items = ArrayList<LoginHistoryModel>()

    inner class LoginHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginHistoryViewHolder {

        //Inflate your layout and pass it to view holder
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_login_hisory, parent, false);

        return LoginHistoryViewHolder(view);
    }

    fun addItems(list: List<LoginHistoryModel>) {
        // Rows are appended in arrival order after the existing ones.
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun replaceItems(list: List<LoginHistoryModel>) {
        // Clearing first makes the count restart at the new list's size, for example 15 after a
        // fresh first page.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: LoginHistoryViewHolder, position: Int) {

        val item = items[position]

        holder.itemView.findViewById<TextView>(R.id.tvDate).text = item.created.formatDateTime()
        holder.itemView.findViewById<TextView>(R.id.tvIp).text = item.ip
        holder.itemView.findViewById<TextView>(R.id.tvClientName).text = item.clientName
        // The platform icon is loaded from the URL the model carries.
        holder.itemView.findViewById<ImageView>(R.id.ivClient).loadImage(item.platformIconUrl)
    }
}
