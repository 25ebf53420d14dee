/*
 * Shows the cards of a product whose risk level can be changed, and opens the restriction
 * operations screen for the card the user taps. start puts the product in the intent under
 * "KEY_PRODUCT". onCreate builds the toolbar and the list before attaching the presenter. The
 * presenter fills the list through showCards, and the adapter sends taps back to
 * cardClickListener.
 */
package ge.lb.mobilebank.presentation.main.card_restrictions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import app.feature.base.BaseActivity
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.ProductModel
import ge.lb.mobilebank.presentation.main.card_restrictions.adapters.CardRestrictionsAdapter
import ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations.RestrictionOperationsActivity

class CardRestrictionsActivity : BaseActivity<CardRestrictionsPresenter>(), CardRestrictionsView {

    companion object {
        /**
         * The key must match the one CardRestrictionsArgs reads with getParcelable.
         */
        fun start(context: Context, product: ProductModel) {
            val intent = Intent(context, CardRestrictionsActivity::class.java).apply {
                putExtra("KEY_PRODUCT", product)
            }
            context.startActivity(intent)
        }
    }


    /**
     * A null list shows as an empty one; the presenter passes null when the product has no card list.
     */
    override fun showCards(cards: List<CardModel>?) {
        (findViewById<RecyclerView>(R.id.cardsRecyclerView).adapter as CardRestrictionsAdapter).setCards(cards.orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_restrictions)
        setupToolbar()
        // The adapter must be set before attach, because showCards casts the list's adapter to
        // CardRestrictionsAdapter whenever the presenter calls it.
        setupRecyclerView()
        presenter.attach(this)
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        // Enable the Up button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.cardsRecyclerView).layoutManager = LinearLayoutManager(this)
        // The function reference lets each row hand its card back to this activity.
        findViewById<RecyclerView>(R.id.cardsRecyclerView).adapter = CardRestrictionsAdapter(::cardClickListener)
    }

    private fun cardClickListener(card: CardModel) {
        RestrictionOperationsActivity.startActivityFor(this, card)
    }
}
