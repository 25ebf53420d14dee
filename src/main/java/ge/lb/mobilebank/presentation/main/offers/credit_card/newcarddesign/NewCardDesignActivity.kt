/*
 * Shows card designs in a vertical list, passes each selection to the presenter, and opens the
 * branches screen on submit. onCreate attaches the presenter and then builds the views. The
 * adapter reports taps through onListClick, and the presenter sends the loaded cards back through
 * showCards. On continue, the presenter calls openBranches. The Launcher stores each launch value
 * as an extra under the keys that ActivityArgs reads.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import app.feature.base.BaseActivity
import ge.lb.mobilebank.data.models.business.credit_card_registration.CardProductsModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest
import ge.lb.mobilebank.presentation.main.offers.credit_card.branches.BranchesActivity
import ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign.adapter.CardAdapter as NewCreditCardDesignAdapter

class NewCardDesignActivity : BaseActivity<NewCardDesignPresenter>(), NewCardDesignView {

    /**
     * The cast expects the adapter that setupRecycler installs, so cards can only be shown after
     * setupViews has run.
     */
    override fun showCards(cards: List<CardProductsModel>) {
        (findViewById<RecyclerView>(R.id.cardsRecyclerView).adapter as NewCreditCardDesignAdapter).setCards(cards)
    }

    private fun setupViews() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.Card_design)
        setupRecycler()
        findViewById<Button>(R.id.continueButton).setOnClickListener { presenter.submit() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_card_design)
        // Attaching lets the presenter start loading cards with this activity as its view; the
        // results come back through showCards.
        presenter.attach(this)
        setupViews()
    }

    private fun onListClick(enabled: Boolean, cardDesignId: Int, cardCoverId: Int, iconBase64: String) {
        // The continue button follows the adapter's enabled flag, while the chosen design is
        // stored in the presenter whether it is true or false.
        findViewById<Button>(R.id.continueButton).isEnabled = enabled
        presenter.setDesign(cardDesignId, cardCoverId, iconBase64)
    }

    private fun setupRecycler() {
        findViewById<RecyclerView>(R.id.cardsRecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // When an item is tapped, the adapter calls onListClick with the enabled flag, design id,
        // cover id and icon of that item.
        findViewById<RecyclerView>(R.id.cardsRecyclerView).adapter = NewCreditCardDesignAdapter(this, ::onListClick)
    }

    /**
     * The refinance flag and product id come from the presenter, so all five launch values reach
     * BranchesActivity.
     */
    override fun openBranches(newCreditCardRegisterRequest: NewCreditCardRegisterRequest, fixedCommission: String, iconBase64: String) {
        BranchesActivity.Launcher.start(this, newCreditCardRegisterRequest, fixedCommission, iconBase64, presenter.isRefinance, presenter.productId)
    }

    companion object Launcher {

        /**
         * Every key here must match the key ActivityArgs reads, and the request is stored as a
         * Parcelable extra.
         */
        fun start(context: Context, newCreditCardRegisterRequest: NewCreditCardRegisterRequest, fixedCommission: String, isRefinance: Boolean, productId: String) {
            val intent = Intent(context, NewCardDesignActivity::class.java)
            intent.putExtra("New_Credit_Card_Register_Request", newCreditCardRegisterRequest)
            intent.putExtra("Monthly_Service_Commission_Value", fixedCommission)
            intent.putExtra("is_refinance", isRefinance)
            intent.putExtra("product_id", productId)
            context.startActivity(intent)
        }
    }

}
