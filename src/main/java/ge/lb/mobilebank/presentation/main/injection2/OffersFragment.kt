/*
 * Builds the offers screen for a presenter that drives it. setDepositsAvailable fills the deposit,
 * loan and card rows, and showMaxAmount fills the personal loan row, each a horizontal
 * RecyclerView with a fresh OfferAdapter. Every card carries a fixed offerItemId, and onIndexClick
 * maps that id back to an info activity or, for id 7, to the presenter. A user toggle of the
 * credit-offers switch is forwarded to the presenter, and setCreditInfoVisible later applies the
 * confirmed state with the listener detached. The switch's checked state then decides which
 * description text and custom-offer row are shown.
 */
package ge.lb.mobilebank.presentation.main.injection2

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.data.models.business.OfferItemModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.deposit.DepositEnabledModel
import ge.lb.mobilebank.data.models.business.deposit.DepositProductType
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel
import ge.lb.mobilebank.presentation.helper.formatAmountMinFraction
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.home.listener.IndexClickListener
import ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.info.AccumulativeDepositInfoActivity
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.info.ConsumerLoanInfoActivity
import ge.lb.mobilebank.presentation.main.offers.credit_card.info.CreditCardOfferInfoActivity
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardActivity
import ge.lb.mobilebank.presentation.main.offers.digital_card.info.PriteRixInfoActivity
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.MBLoanActivity
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.info.MortgageLoanInfoActivity
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.info.PiggyBankDepositInfoActivity
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.PreApprovedLoanActivity
import ge.lb.mobilebank.presentation.main.offers.term_deposit.info.TermDepositInfoActivity
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_agreement.CreditInfoAgreementActivity
import javax.inject.Inject

/**
 * Serves as the view for LoanPresenter, as the injector host for its children, and as the click
 * listener for every OfferAdapter it creates, so every card tap arrives at onIndexClick.
 */
class OffersFragment : BaseFragment2<LoanPresenter>(), LoanView,HasAndroidInjector,
    IndexClickListener {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    /**
     * These adapters are assigned only by the presenter callbacks. offerDepositsAdapter stays
     * unassigned when deposits are unavailable, and reading it then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var offerDepositsAdapter: OfferAdapter
    lateinit var offerLoansAdapter: OfferAdapter
    lateinit var offerCardsAdapter: OfferAdapter
    lateinit var offerCustomAdapter: OfferAdapter

    /**
     * These working lists are rebuilt and handed to the adapters. setItems copies them, so
     * clearing one later does not empty a row that is already shown.
     */
    private val depositOfferItems = arrayListOf<OfferItemModel>()
    private val loanOfferItems = arrayListOf<OfferItemModel>()
    private val cardOfferItems = arrayListOf<OfferItemModel>()
    private val customOfferItems = arrayListOf<OfferItemModel>()

    override fun layoutId(): Int = R.layout.fragment_offers


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before presenter.attach, so the title and info icon are set up before the presenter
        // starts driving this view.
        initViews()
        presenter.attach(this)
    }

    // Reverts the switch until the presenter confirms the change
    private val switchListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        requireView().findViewById<SwitchCompat>(R.id.creditOffersSwitch).isChecked = !isChecked
        // The presenter receives the state the user asked for, not the reverted one;
        // setCreditInfoVisible applies its decision.
        presenter.onCreditOffersSwitched(isChecked)
    }

    private fun initViews() {
        activity?.setTitle(R.string.offers)

        requireView().findViewById<ImageView>(R.id.creditInfoIcon).setOnClickListener {
            showMessage(getString(R.string.manage_offers_credit_info_))
        }
    }

    override fun onIndexClick(index: Int) {
        // These ids match the offerItemId values set in setDepositsAvailable and showMaxAmount;
        // any other id is ignored.
        when (index) {
            0 -> PiggyBankDepositInfoActivity.start(requireActivity())
            1 -> AccumulativeDepositInfoActivity.start(requireActivity())
            2 -> TermDepositInfoActivity.start(requireActivity())
            3 -> ConsumerLoanInfoActivity.start(requireActivity())
            4 -> MortgageLoanInfoActivity.start(requireActivity())
            5 -> CreditCardOfferInfoActivity.start(requireActivity())
            6 -> PriteRixInfoActivity.start(requireActivity())
            // Id 7 is the personal loan card; instead of opening a screen, it hands control to the
            // presenter.
            7 -> presenter.loadAccountsIfNeeded()
            8 -> MBLoanActivity.start(requireActivity())
            // Unlike the other starts, this one is given a Context rather than the activity.
            9 -> DebitCardActivity.start(requireContext())
        }
    }

    /**
     * The item lists are cleared first, so a second call rebuilds them without duplicates, e.g. the
     * piggy bank card shows once.
     */
    override fun setDepositsAvailable(
        available: Boolean,
        deposits: List<DepositEnabledModel>?
    ) {
        // The presenter is asked for the IBAN on every call, before any row is built.
        presenter.getIban()
        depositOfferItems.clear()
        loanOfferItems.clear()
        // customOfferItems is left alone here; showMaxAmount clears and rebuilds it.
        cardOfferItems.clear()
        if (available) {

            // A new adapter and layout manager replace the previous ones on every call, so the row
            // never keeps cards from an earlier call.
            offerDepositsAdapter = OfferAdapter(this)
            requireView().findViewById<RecyclerView>(R.id.depositsRecycler).layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.depositsRecycler).adapter = offerDepositsAdapter
            val depositModel = OfferItemModel(
                offerItemId = 0,
                resId = R.drawable.ic_money_box_main_banner,
                title = getString(R.string.piggy_bank_deposit_title),
                description = getString(R.string.piggy_bank_deposit_short_description)
            )
            depositOfferItems.add(depositModel)
            // Only the first entry with the ACCUMULATIVE code counts, so duplicates in deposits
            // still give one card, and a null or empty list adds none. For example, deposits
            // [TERM, ACCUMULATIVE] gives piggy bank, accumulative, term, in that order.
            deposits?.firstOrNull { it.code == DepositProductType.ACCUMULATIVE }?.let {
                val accumulativeModel = OfferItemModel(
                    offerItemId = 1,
                    resId = R.drawable.ic_accumulative_deposit_banner,
                    title = getString(R.string.open_accumulative_deposit_title),
                    description = getString(R.string.open_accumulative_deposit_short_description)
                )
                depositOfferItems.add(accumulativeModel)
            }
            deposits?.firstOrNull { it.code == DepositProductType.TERM }?.let {
                val deposit = OfferItemModel(
                    offerItemId = 2,
                    resId = R.drawable.ic_term_deposit_banner,
                    title = getString(R.string.term_deposit),
                    description = getString(R.string.term_deposit_description)
                )
                depositOfferItems.add(deposit)

            }
            offerDepositsAdapter.setItems(depositOfferItems)
        } else {
            // With deposits unavailable, the whole section is hidden and no deposit adapter is
            // created.
            requireView().findViewById<ConstraintLayout>(R.id.depositsContainer).visibility = View.GONE
        }
        // The loan and card rows are built whatever the value of available.
        offerLoansAdapter = OfferAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.loansRecycler).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.loansRecycler).adapter = offerLoansAdapter

        // Display order is consumer (3), micro business (8), mortgage (4). A card's position in
        // the row and its offerItemId differ, and clicks use the id.
        val consumerLoanModel = OfferItemModel(
            offerItemId = 3,
            resId = R.drawable.ic_consumer_loan_banner,
            title = getString(R.string.consumer_loan_title),
            description = getString(R.string.consumer_loan_short_description)
        )
        loanOfferItems.add(consumerLoanModel)

        val microBusinessLoanOfferModel = OfferItemModel(
            offerItemId = 8,
            resId = R.drawable.ic_micro_business_loan_offers_banner,
            title = getString(R.string.mb_loan_title),
            description = getString(R.string.mb_loan_short_description)
        )
        loanOfferItems.add(microBusinessLoanOfferModel)

        val mortgageLoanOfferModel = OfferItemModel(
            offerItemId = 4,
            resId = R.drawable.ic_mortgage_loan_banner,
            title = getString(R.string.mortgage_loan_title),
            description = getString(R.string.mortgage_loan_short_description)
        )
        loanOfferItems.add(mortgageLoanOfferModel)

        offerLoansAdapter.setItems(loanOfferItems)

        offerCardsAdapter = OfferAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.cardsRecycler).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.cardsRecycler).adapter = offerCardsAdapter

        // Cards show in the order debit (9), new card (5), digital card (6).
        val debitCardModel = OfferItemModel(
            offerItemId = 9,
            resId = R.drawable.debit_card_banner,
            title = getString(R.string.debit_card),
            description = getString(R.string.debit_card_info)
        )
        cardOfferItems.add(debitCardModel)
        val newCardModel = OfferItemModel(
            offerItemId = 5,
            resId = R.drawable.new_cards_banner,
            title = getString(R.string.new_card),
            description = getString(R.string.new_card_text)
        )
        cardOfferItems.add(newCardModel)
        val priteRixModel = OfferItemModel(
            offerItemId = 6,
            resId = R.drawable.ic_digital_card_banner,
            title = getString(R.string.digital_card_title),
            description = getString(R.string.digital_card_short_description)
        )
        cardOfferItems.add(priteRixModel)
        offerCardsAdapter.setItems(cardOfferItems)


    }

    companion object Factory {

        /**
         * Without an offerType, the bundle is still set but empty, so requireArguments succeeds
         * and getInt on the key yields 0.
         */
        fun newInstance(offerType:Int? = null): OffersFragment {
            val fragment = OffersFragment()

            val bundle = Bundle().apply {
                offerType?.let {
                    putInt("offer_type_key", it)
                }
            }
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun showNoAccounts() {
        val s = getString(R.string.pre_approved_loan_no_universal_account_text)
        // The message goes through showHtmlDialog, so the string resource is rendered as HTML
        // rather than plain text.
        showHtmlDialog(
            context = requireActivity(), message =s)

    }


    override fun openCreditInfoAgreement() {
        CreditInfoAgreementActivity.start(this)
    }

    override fun setCreditInfoVisible(visible: Boolean) {
        // The listener is removed while isChecked is set, so this programmatic change does not
        // reach switchListener, which would revert it and call the presenter again.
        requireView().findViewById<SwitchCompat>(R.id.creditOffersSwitch)
            .setOnCheckedChangeListener(null)
        requireView().findViewById<SwitchCompat>(R.id.creditOffersSwitch).isChecked = visible
        requireView().findViewById<SwitchCompat>(R.id.creditOffersSwitch)
            .setOnCheckedChangeListener(switchListener)
        // With the switch on, this hides the description; with it off, the visibility is left as
        // it was.
        setDeactivateButtonVisible(false)
    }

    override fun setErrorVisible(visible: Boolean) {
        // The no-offers text is shown only while the switch is on. Otherwise only the text is
        // swapped, and the description keeps its current visibility.
        if (visible && requireView().findViewById<SwitchCompat>(R.id.creditOffersSwitch).isChecked) {
            requireView().findViewById<TextView>(R.id.creditOffersDescription).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.creditOffersDescription).text =
                getString(R.string.manage_offers_no_credit_offers_description)
        } else {
            requireView().findViewById<TextView>(R.id.creditOffersDescription).text =
                getString(R.string.manage_offers_my_credit_offers_description)
        }

        // In both branches the custom offers row is hidden.
        requireView().findViewById<ConstraintLayout>(R.id.customOffersContainer).visibility = View.GONE
    }

    override fun showDeactivateConfirmation() {
        // Only the confirm action reaches the presenter, through onDeactivateClick.
        requireActivity().showConfirmDialog(
            getString(R.string.offers_fragment_my_credit_offers_switch_off),
            DialogInterface.OnClickListener { dialogInterface, i -> presenter.onDeactivateClick() },
            null)
    }

    override fun showLoanOffers(offer: List<LoanOffersModel>, account: AccountModel?) {
        PreApprovedLoanActivity.start(requireActivity(), offer, account, false)
    }

    override fun setDeactivateButtonVisible(visible: Boolean) {
        // There are three cases. Switch on and not visible hides the description, visible shows it
        // whatever the switch state, and switch off with not visible leaves it unchanged.
        if (requireView().findViewById<SwitchCompat>(R.id.creditOffersSwitch).isChecked && !visible) {
            requireView().findViewById<TextView>(R.id.creditOffersDescription).visibility =
                View.GONE
        } else if (visible) {
            requireView().findViewById<TextView>(R.id.creditOffersDescription).visibility =
                View.VISIBLE
        }
    }

    override fun showMaxAmount(maxAmount: Double) {
        // Like setDepositsAvailable, this asks the presenter for the IBAN again.
        presenter.getIban()
        // The row is made visible only when the switch is on. When it is off, the row keeps its
        // current visibility, for example GONE after setErrorVisible.
        if (requireView().findViewById<SwitchCompat>(R.id.creditOffersSwitch).isChecked) {
            requireView().findViewById<ConstraintLayout>(R.id.customOffersContainer).visibility =
                View.VISIBLE
        }
        // A fresh adapter per call, together with the clear below, means repeated calls show a
        // single personal loan card with the latest amount.
        offerCustomAdapter = OfferAdapter(this)

        requireView().findViewById<RecyclerView>(R.id.customOffersRecycler).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.customOffersRecycler).adapter = offerCustomAdapter

        customOfferItems.clear()

        // The max amount is formatted with formatAmountMinFraction(2) and inserted into the offer
        // text.
        val loanForMeModel = OfferItemModel(
            offerItemId = 7,
            resId = R.drawable.ic_loan_for_you_banner,
            title = getString(R.string.for_you_offers),
            description = getString(R.string.pre_approved_loan_offer_text, maxAmount.formatAmountMinFraction(2))
        )
        customOfferItems.add(loanForMeModel)

        offerCustomAdapter.setItems(customOfferItems)

    }

    override fun androidInjector(): AndroidInjector<Any> {
        // Dagger's HasAndroidInjector lookup uses this to inject components that belong to this
        // fragment.
        return fragmentInjector
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On request code 1 with RESULT_OK, the switch is turned on without notifying the
        // presenter, and loan offers are then requested.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setCreditInfoVisible(true)
            presenter.getLoanOffers()
        }
    }

    /**
     * Only delegates to the superclass; no fields or adapters are cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
