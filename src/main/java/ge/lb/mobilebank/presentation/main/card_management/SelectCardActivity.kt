/*
 * Shows an account's cards and lets the user pick one for the action named by an integer key. The
 * presenter is attached in onCreate and drives the screen through setupCardsList, showCards and
 * onCardChosen. A chosen card goes to PIN-reset confirmation, back to a caller that asked for a
 * result, or on to CardModifierActivity. A result with request code 5 is passed on to this
 * screen's own caller through finishWithResult.
 */
package ge.lb.mobilebank.presentation.main.card_management

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import app.feature.base.BaseActivity
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.presentation.main.card_management.card_modifier.CardModifierActivity
import ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm.ResetCardPinConfirmActivity
import ge.lb.mobilebank.presentation.main.transactions.adapter.CardListAdapter

class SelectCardActivity: BaseActivity<SelectCardPresenter>(), SelectCardView{

    companion object Launcher {
        /**
         * Starts the screen without asking for a result and puts no GPay extra, so
         * ActivityArgs.isGpayButtonShown returns its default of true.
         */
        fun launch(context: Context, account: AccountModel, accountModificationKey: Int) {
            context.startActivity(Intent(context, SelectCardActivity::class.java).apply {
                // These keys must match the ones ActivityArgs reads, including the mixed case of
                // the modification key.
                putExtra("card_account_key", account)
                putExtra("card_Account_modification_key", accountModificationKey)
            })
        }

        fun launchForResult(
            fragment: Fragment,
            account: AccountModel,
            accountModificationKey: Int,
            requestCode: Int,
            isGPAYButtonShown: Boolean = true
        ) {
            fragment.startActivityForResult(Intent(fragment.activity, SelectCardActivity::class.java).apply {
                putExtra("card_account_key", account)
                putExtra("card_Account_modification_key", accountModificationKey)
                putExtra("CARD_SHOW_GPAY_BUTTON", isGPAYButtonShown)
            }, requestCode)
        }
    }

    private val cardClickListener: (CardModel) -> Unit = { selectedItem -> presenter.onCardSelected(selectedItem) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_card)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Comes after setContentView because the view callbacks the presenter makes look up
        // cardsRecyclerView in this layout.
        presenter.attach(this)
    }

    /**
     * Relies on setupCardsList having already installed a CardListAdapter; a null list throws at
     * !!, which happens when the account or its card list is null.
     */
    override fun showCards(filteredAccounts: List<CardModel>?) {
        (findViewById<RecyclerView>(R.id.cardsRecyclerView).adapter as CardListAdapter).setCards(filteredAccounts!!)
    }

    override fun setupCardsList(isGPAYButtonShown: Boolean) {
        findViewById<RecyclerView>(R.id.cardsRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.cardsRecyclerView).adapter = CardListAdapter(
            cardClickListener,
            showGPayWidget = isGPAYButtonShown,
            gPayConfig = presenter.cardRepository
        )
    }

    override fun onCardChosen(card: CardModel, actionType: Int?) {
        // 5 — сброс PIN-кода карты
        if (actionType == 5) {
            ResetCardPinConfirmActivity.start(
                this,
                card
            )
        } else {
            // callingActivity is non-null only when this screen was started for a result, as
            // launchForResult does.
            if  (callingActivity != null) {
                val i = Intent()
                i.putExtra("selected_card", card)
                setResult(RESULT_OK, i)
                finish()
            } else {
                CardModifierActivity.launch(this, card, actionType)
            }
        }
    }

    /**
     * Returns the PIN-reset status and phone to this screen's caller under the same keys they
     * arrived with, then closes the screen.
     */
    fun finishWithResult(responseCardStatus: String, responseCardPhone: String) {
        val result = Intent()
        result.putExtra("reset_card_response_status", responseCardStatus)
        result.putExtra("reset_card_response_phone", responseCardPhone)
        setResult(RESULT_OK, result)
        finish()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and the screen stays open.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Результат подтверждения сброса PIN-кода
                5 -> {
                    // Both extras must be present; null data or a missing extra throws through !!.
                    val responseCardStatus = data?.getStringExtra("reset_card_response_status")!!
                    val responseCardPhone = data?.getStringExtra("reset_card_response_phone")!!
                    finishWithResult(responseCardStatus, responseCardPhone)
                }
            }
        }
    }
}
