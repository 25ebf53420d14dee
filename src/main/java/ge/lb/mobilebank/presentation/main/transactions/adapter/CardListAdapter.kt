/*
 * Binds CardModel rows for a RecyclerView. Each row shows the name, holder, number, expiry and a
 * status coloured by active, plus an optional risk-level link, GPay widget and benefits badge.
 * Rows are filled through repeated findViewById lookups on the inflated item_card layout. Because
 * holders are recycled, most optional parts are set to a definite state on every bind. Data
 * arrives only through setCards, which swaps the whole list and redraws every row.
 */
package ge.lb.mobilebank.presentation.main.transactions.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import app.account.usecase.GpayCardTokenFilter
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.presentation.helper.formatDayMonthYear
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.main.gpay.widget.GPayWidgetView

/**
 * Both callbacks are optional: without onCardClick no tap listener is set, and without
 * onRiskLevelClick the risk-level link stays hidden. gPayConfig is passed unchanged to every
 * GPayWidgetView.
 */
class CardListAdapter(
    private val onCardClick: ((CardModel) -> Unit)? = null,
    private val onRiskLevelClick: ((CardModel) -> Unit)? = null,
    private val showGPayWidget: Boolean = false,
    private val gPayConfig: GpayCardTokenFilter? = null
) : RecyclerView.Adapter<CardListAdapter.CardViewHolder>() {
    /**
     * Backing list for adapter positions. It starts empty, so getItemCount returns 0 until
     * setCards runs.
     */
    private var cards: List<CardModel> = emptyList()

    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params come from it.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_card, parent, false)
        return CardViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cards[position]
        card.imageUrl?.let {
            holder.itemView.findViewById<ImageView>(R.id.ivCardIcon)
                .loadImage(url = it)
        }

        // Digital cards get the localized title, a space and then the card name; all other cards
        // show the name alone.
        holder.itemView.findViewById<TextView>(R.id.tvCardName).text =
            if (card.isDigital) holder.itemView.context.getString(R.string.digital_card_title) + " " + card.name else card.name
        holder.itemView.findViewById<TextView>(R.id.tvCardHolderName).text = card.cardHolderName
        holder.itemView.findViewById<TextView>(R.id.tvCardNumber).text = card.getCardNumber()
        holder.itemView.findViewById<TextView>(R.id.tvExpirationDate).text = card.expirationDate.formatDayMonthYear()
        holder.itemView.findViewById<TextView>(R.id.tvCardStatus).text = card.statusText
        // The status text is green when the card is active and red otherwise, chosen again on
        // every bind.
        val statusColor = ContextCompat.getColor(
            holder.itemView.context,
            if (card.active) R.color.green_amount else R.color.red_amount
        )
        holder.itemView.findViewById<TextView>(R.id.tvCardStatus).setTextColor(statusColor)
        val linkText = holder.itemView.findViewById<TextView>(R.id.tvRiskLevel)
        // The underline is set on the TextView's paint on each bind, whether or not the link ends
        // up visible.
        linkText.paint?.isUnderlineText = true

        // Card tap
        if (onCardClick != null) {
            holder.itemView.setOnClickListener { onCardClick.invoke(card) }
        }

        // Risk level link — only when the card allows changing it
        if (onRiskLevelClick != null && (card.canChangeRiskLevel || card.isDigital)) {
            // Both risk-level views are shown only when a callback exists and the card either
            // allows changing its risk level or is digital. A click hands that row's card to the
            // callback.
            holder.itemView.findViewById<TextView>(R.id.tvRiskLevel).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvRiskLevelTitle).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvRiskLevel).setOnClickListener {
                onRiskLevelClick.invoke(card)
            }
        } else {
            // Hidden here; the branch above makes them visible again when a recycled row is
            // bound to a card that qualifies.
            holder.itemView.findViewById<TextView>(R.id.tvRiskLevel).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvRiskLevelTitle).visibility = View.GONE
        }

        // GPay widget — inject view programmatically
        if (showGPayWidget) {
            // The container is emptied before adding, so a rebound row holds one widget for its
            // current card rather than one per bind.
            holder.itemView.findViewById<LinearLayout>(R.id.llGPayContainer).removeAllViews()
            holder.itemView.findViewById<LinearLayout>(R.id.llGPayContainer)
                .addView(GPayWidgetView(holder.itemView.context, card, gPayConfig))
        } else {
            // The container is emptied here as well, so a recycled row never keeps a widget while
            // the feature is off.
            holder.itemView.findViewById<LinearLayout>(R.id.llGPayContainer).removeAllViews()
        }

        if (card.additionalBenefitsType.isNullOrEmpty()) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.clAdditionalBenefits).visibility = View.GONE
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.clAdditionalBenefits).visibility = View.VISIBLE
            // Matching ignores case, and "elite" is checked first, so a type containing both words
            // shows World Elite. A type that matches neither word shows the section without its
            // text or icon being set here.
            when {
                card.additionalBenefitsType!!.lowercase().contains("elite") -> {
                    holder.itemView.findViewById<TextView>(R.id.tvAdditionalBenefits).text = "World Elite"
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ivAdditionalBenefits)
                        .setImageResource(R.drawable.ic_world_elite)
                }
                card.additionalBenefitsType!!.lowercase().contains("visa") -> {
                    holder.itemView.findViewById<TextView>(R.id.tvAdditionalBenefits).text = "Visa Infinite"
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ivAdditionalBenefits)
                        .setImageResource(R.drawable.ic_visa_gold)
                }
            }
        }
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item diff.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCards(cards: List<CardModel>) {
        this.cards = cards
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = cards.size
}
