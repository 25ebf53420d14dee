/*
 * Hosts the debit card offer and renewal flow in one activity that swaps screens inside a single
 * container. The injected presenter decides which step comes next and calls back into this view.
 * Each show method maps a step to a fragment and decides whether that step joins the back stack.
 * The registration result opens a separate confirmation activity instead. The activity also
 * exposes the Dagger Android injector that its fragments use.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.feature.base.BaseActivity
import app.ui.binding2.DebitCardBinding
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationResponse
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.card_management.card_modifier.CardModifierActivity
import ge.lb.mobilebank.presentation.main.offers.debit_card.closecard.CloseCardFragment
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.DebitCardConfirmationFragment as ConfirmationFragment
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm.ConfirmDebitCardRegistrationActivity
import ge.lb.mobilebank.presentation.main.offers.debit_card.details.CardDetailsFragment
import ge.lb.mobilebank.presentation.main.offers.debit_card.presenter.DebitCardInfoFragment
import ge.lb.mobilebank.presentation.main.offers.debit_card.restored.DebitCardFragment
import ge.lb.mobilebank.presentation.main.offers.debit_card.selectcard.SelectCardFragment
import ge.lb.mobilebank.presentation.main.offers.debit_card.view.BranchFragment
import ge.lb.mobilebank.presentation.main.offers.debit_card.viewmodel.RenewalFragment
import javax.inject.Inject

class DebitCardActivity : BaseActivity<DebitCardPresenter>(), DebitCardView, HasAndroidInjector {

    companion object {
        /**
         * Both extras are always written: the account is null when none is preselected, and
         * renewal defaults to false.
         */
        fun start(context: Context, model: AccountModel? = null, isRenewal: Boolean = false) {
            val intent: Intent = Intent(context, DebitCardActivity::class.java)
                .putExtra("SELECTED_ACCOUNT", model)
                .putExtra("IS_CARD_RENEWAL", isRenewal)

            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DebitCardBinding

    /**
     * Returned from androidInjector so that fragments hosted here can be injected by Dagger
     * Android.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Replaces whatever fragment sits in flContent. With addToBackStack, the entry is named after
     * the fragment's simple class name and Back returns to the replaced screen. Without it, Back
     * cannot reach the replaced screen.
     */
    private fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.flContent, fragment)
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment::class.simpleName)
        }

        fragmentTransaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DebitCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Attached only after setContentView, so any fragment the presenter shows in response has
        // flContent to go into.
        presenter.attach(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    /**
     * Kept off the back stack, so pressing Back on this entry screen does not return to an earlier
     * step.
     */
    override fun showCardSelectionScreen() {
        showFragment(DebitCardInfoFragment.create(), false)
    }

    override fun showCardRenewal(debitCardData: DebitCardData) {
        showFragment(BranchFragment.newInstance(debitCardData), true)
    }

    override fun showDebitCardData(debitCardData: DebitCardData) {
        showFragment(DebitCardFragment.newInstance(debitCardData), true)
    }

    override fun showDebitCardOrder(debitCardData: DebitCardData) {
        showFragment(CardDetailsFragment.newInstance(debitCardData), true)
    }

    override fun showPayrollDebitCard(debitCardData: DebitCardData) {
        showFragment(ConfirmationFragment.newInstance(debitCardData), true)
    }

    override fun showAccount(account: AccountModel) {
        // Not added to the back stack, unlike the order and renewal steps.
        showFragment(SelectCardFragment.newInstance(account), false)
    }

    /**
     * Asks the presenter for a choice only when the account holds more than one non-digital card.
     * For example, 3 cards with 1 digital leaves 2 physical, so selection runs. With 2 cards where
     * 1 is digital, the code goes straight to renewing the physical one.
     */
    override fun showRenewalForAccount(account: AccountModel) {
        val cards = account.cards
        if (cards.size > 1) {
            val virtualCards = cards.count { it.isDigital }

            if (cards.size - virtualCards > 1) {
                presenter.onAccountLoaded(account)
                return
            }
        }

        // Prefers the first non-digital card and falls back to the first card of any kind. With no
        // cards at all, null is passed on.
        presenter.selectRenewalCard(cards.firstOrNull { !it.isDigital } ?: cards.firstOrNull())
    }

    /**
     * Shows a dialog only when the card status is "1". The negative button opens
     * CardModifierActivity for the card, and the positive button only dismisses the dialog.
     */
    private fun showRenewalAlert(card: CardModel) {
        if (card.status == "1") {
            AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogStyle))
                .setMessage(getString(R.string.card_renewal_blocking_alert))
                .setNegativeButton(R.string.card_block) { _, _ ->
                    CardModifierActivity.launch(this, card, null)
                }
                .setPositiveButton(R.string.it_is_clear) { dialog, _ ->
                    dialog.cancel()
                }
                .show()
        }
    }

    override fun showRenewalNotAllowed() {
        val message: String = getString(R.string.card_renewal_not_allowed)
        showHtmlDialog(message)
    }

    override fun showDebitCardConfirmation(debitCardData: DebitCardData) {
        showFragment(RenewalFragment.create(debitCardData), true)
    }

    override fun showCardsToCloseDialog(
        numOfActiveCards: Int,
        cards: List<String>,
        card: CardModel,
        debitCardData: DebitCardData,
    ) {
        // The alert is shown first, then the close-card screen replaces the current fragment
        // without a back stack entry.
        showRenewalAlert(card)
        showFragment(
            CloseCardFragment.newInstance(
                debitCardData,
                numOfActiveCards,
                cards
            ), false
        )
    }

    override fun showRenewalConfirmation(
        debitCardData: DebitCardData,
        card: CardModel,
        isFragmentToBackStack: Boolean,
    ) {
        showRenewalAlert(card)
        // The caller's flag decides whether Back returns to the step before renewal.
        showFragment(RenewalFragment.create(debitCardData), isFragmentToBackStack)
    }

    override fun showRegistrationResult(
        debitCardData: DebitCardData,
        response: DebitCardRegistrationResponse,
    ) {
        // Opens a separate activity with the data and the response; this activity is not finished
        // here.
        ConfirmDebitCardRegistrationActivity.start(this, debitCardData, response)
    }
}
