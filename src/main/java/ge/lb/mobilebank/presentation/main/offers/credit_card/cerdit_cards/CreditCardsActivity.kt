/*
 * Screen that lists credit cards offered for refinancing. Launcher.start puts the agreement model
 * into the intent under IntentArgsReader's key. onCreate sets the layout, attaches the presenter
 * and then runs setupViews, which prepares the toolbar and the list and asks the presenter to load
 * credits. The presenter answers through showCreditCards, which adds a zero-valued entry for the
 * summary row, sorts the list and gives it, with the loaded credits, to a new CreditCardsAdapter.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.cerdit_cards

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.feature.base.BaseActivity
import ge.lb.mobilebank.R

import ge.lb.mobilebank.data.models.business.credit.CreditModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardToRefinanceModel

import java.util.Comparator

class CreditCardsActivity : BaseActivity<CreditCardsPresenter>(), CreditCardsView {

  companion object Launcher {
    fun start(
      context: Context,
      response: CreditCardRegistrationRsAgreementModel
    ) {
      val intent = Intent(context, CreditCardsActivity::class.java)
          .putExtra(
              IntentArgsReader.IntentKeyForCreditCardModel,
              response
          )
      context.startActivity(intent)
    }
  }

  private fun setupViews() {
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
    title = getString(R.string.credits)

    findViewById<RecyclerView>(R.id.creditCardsRecycler).layoutManager = LinearLayoutManager(this)

    presenter.loadCreditCards()
  }

  override fun showCreditCards(
    response: CreditCardRegistrationRsAgreementModel,
    creditCards: List<CreditModel>
  ) {
    val updatedList = response.creditCardsToRefinance.toMutableList()
    // Empty entry for the summary row at the end of the list
    updatedList.add(
        response.creditCardsToRefinance.size,
        CreditCardToRefinanceModel(
            0,
            0.0,
            0.0,
            0.0,
            0.0,
            0.0,
            0.0
        )
    )
    // With only the summary entry in the list there is nothing to sort.
    if (updatedList.size > 1) {
      // The adapter treats the last position as the summary row. The zero-total entry stays last
      // only while no card total is below zero, and sortWith keeps equal elements in order, so
      // cards that also total zero stay ahead of it.
      updatedList.sortWith(RefinanceCostComparator())
    }
    val adapter = CreditCardsAdapter(
        this,
        updatedList,
        creditCards
    )
    findViewById<RecyclerView>(R.id.creditCardsRecycler).adapter = adapter
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_new_credit_cards)
    // Attach must come before setupViews, because loadCreditCards reads the presenter's view with
    // !!.
    presenter.attach(this)
    setupViews()
  }

  // Orders cards by total debt, largest first
  class RefinanceCostComparator : Comparator<CreditCardToRefinanceModel> {
    override fun compare(
      o1: CreditCardToRefinanceModel,
      o2: CreditCardToRefinanceModel
    ): Int {
      // The operands are swapped, with cost1 taken from o2, so the order is descending: totals 100
      // and 50 compare so that 100 comes first.
      val cost1 = o2.run {
        utilizedLimit + accruedInterest + fee + penalty + fixedCommission
      }
      val cost2 = o1.run {
        utilizedLimit + accruedInterest + fee + penalty + fixedCommission
      }
      return compareValues(cost1, cost2)
    }
  }
}
