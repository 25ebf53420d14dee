/*
 * Binds the user's P2P cards into a list whose last slot is an extra add-card tile. The
 * constructor reads the screen width once, and every bind sizes the card image from it. A card's
 * bind loads its art with Glide and picks one of three looks from its flags. The extra slot shows
 * a placeholder image and the add layout, which calls the supplied callback, and it logs an
 * analytics event.
 */
package ge.lb.mobilebank.presentation.main.belbevo

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import ge.lb.mobilebank.BuildConfig
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.presentation.helper.dpToPx

class CardsAdapter(
    private val context: Context,
    private val cardsList: List<P2PCardModel>,
    private val addClickListener:() -> Unit
) : RecyclerView.Adapter<P2PCardViewHolder>() {

    private var displayMetrics = DisplayMetrics()
    private var screenWidth: Int

    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // On API 30+ the window manager's display gives the real size (the activity's base
        // context is not a visual one, so it has no display of its own).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
        }

        screenWidth = displayMetrics.widthPixels
    }


   /**
    * The add tile sits one past the last card, so with 3 cards position 3 is the add slot, and
    * with no cards position 0 is.
    */
   private fun isAddPosition(position: Int): Boolean = position == cardsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): P2PCardViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_p2p_card,parent,false)
        return P2PCardViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // One more than the card count, to make room for the add tile.
        return cardsList.size + 1
    }

    override fun onBindViewHolder(holder: P2PCardViewHolder, position: Int) {
        val scaleFactor = 0.62
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Width is the screen width less 70dp, and height is 0.62 of that. On a 1080px screen
            // at density 3, 70dp is 210px, which gives 870 by 539.
            width = (screenWidth - context.dpToPx(70f)).toInt()
            height = (width * scaleFactor).toInt()
        }

        holder.cardImage.layoutParams = layoutParams
        if (!isAddPosition(position)) {
            val currentCard = cardsList[position]

            Glide.with(context).load(currentCard.imageUrl).into(holder.cardImage)
            holder.addLayout.visibility = View.GONE
            // needToReplace is checked first, so it wins even for an active card. A card that is
            // neither flagged for replacement nor active falls through to the blocked look.
            when{
                currentCard.needToReplace ->{
                    holder.blockedLayout.visibility = View.VISIBLE
                    holder.cardImage.alpha = 0.4f
                    // Text width is 120px narrower than the card; this branch hides the icon, and
                    // the blocked branch below shows it again.
                    holder.blockedLayout.findViewById<ImageView>(R.id.blockedIcon).visibility = View.GONE
                    holder.blockedLayout.findViewById<TextView>(R.id.blockedText).let {
                        it.layoutParams.width = layoutParams.width - 120
                        it.text = it.resources.getString(R.string.p2p_card_need_to_change)

                    }
                }

                currentCard.active ->{
                    holder.blockedLayout.visibility = View.GONE
                    holder.cardImage.alpha = 1.0f
                }else ->{
                    holder.blockedLayout.visibility = View.VISIBLE
                    holder.cardImage.alpha = 0.3f
                    holder.blockedLayout.findViewById<ImageView>(R.id.blockedIcon).visibility = View.VISIBLE
                    holder.blockedLayout.findViewById<TextView>(R.id.blockedText).setText(R.string.p2p_card_blocked_text)
                }
                }

        }else{
            // Runs on every bind of the add slot, so scrolling it back into view logs the event
            // again.
            logEvent("app_mycard_add")
            Glide.with(context).load(R.drawable.p2p_cards_empty_visa_master).into(holder.cardImage)
            holder.addLayout.visibility = View.VISIBLE
            holder.blockedLayout.visibility = View.GONE
            holder.cardImage.alpha = 1.0f
        }

        // Set on every holder, though the add layout is only visible on the add slot.
        holder.addLayout.setOnClickListener {
            addClickListener()
        }


    }

    fun logEvent(eventname:String) {
        // Logs only when the build type is release and the flavor is not staging; all other builds
        // send nothing.
        if (BuildConfig.BUILD_TYPE == "release" && !BuildConfig.FLAVOR.equals("staging")) {

            var firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            firebaseAnalytics.logEvent(eventname, null)
        }
    }
}
