/*
 * Fills one shared set of banner views with offer content and opens the matching offer info
 * screens on tap. The fragment implements LoanProductsView: the presenter picks which callback
 * runs, and each callback sets the text, image and listeners of the same two main slots. A
 * callback that runs later overwrites what an earlier one set, apart from visibility, which the
 * banner callbacks only ever turn on. Tap handlers either start an info activity directly or
 * forward to a presenter method, and some log an analytics event first. The presenter is attached
 * in onViewCreated, so callbacks arrive only once the synthetic view references resolve.
 */
package ge.lb.mobilebank.presentation.main.generic_offer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.deposit.DepositEnabledListModel
import ge.lb.mobilebank.data.models.business.deposit.DepositProductType
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel
import ge.lb.mobilebank.presentation.helper.formatAmountMinFraction
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.info.AccumulativeDepositInfoActivity
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.info.ConsumerLoanInfoActivity
import ge.lb.mobilebank.presentation.main.offers.credit_card.info.CreditCardOfferInfoActivity
import ge.lb.mobilebank.presentation.main.offers.digital_card.info.PriteRixInfoActivity
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.info.MortgageLoanInfoActivity
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.info.PiggyBankDepositInfoActivity
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.PreApprovedLoanActivity
import ge.lb.mobilebank.presentation.main.offers.term_deposit.info.TermDepositInfoActivity
import ge.lb.mobilebank.presentation.main.settings.manage_offers.ManageOffersActivity
import kotlinx.android.synthetic.main.fragment_generic_offer.*

class GenericOfferFragment : BaseFragment2<LoanProductsPresenter>(), LoanProductsView {


    // Does the same as openCreditCardInfoFromButton: both start the credit-card offer info screen
    // on the host activity, so the banner and its button act alike.
    private fun openCreditCardInfo(it: View) {
        CreditCardOfferInfoActivity.start(requireActivity())
    }

    private fun openCreditCardInfoFromButton(it: View) {
        CreditCardOfferInfoActivity.start(requireActivity())
    }

    // Goes through the presenter instead of starting an activity here; in this class the digital
    // card info screen is opened only by showCreditScreen.
    private fun onPriteRixClicked(it: View) {
        presenter.showCreditScreen()
    }

    private fun onPriteRixButtonClicked(it: View) {
        presenter.showCreditScreen()
    }


    // Piggy Bank buttons
    private fun onPiggyBankCardClicked(it: View) {
        presenter.showOffersScreen()
    }

    private fun onPiggyBankButtonClicked(it: View) {
        presenter.showOffersScreen()
    }

    private fun onTermDepositBannerClicked(
        it: View
    ) {
        presenter.showLoansScreen()
    }

    private fun onTermDepositButtonClicked(
        it: View
    ) {
        presenter.showLoansScreen()
    }

    private fun onPiggyBankBannerClicked(
        it: View
    ) {
        presenter.showOffersScreen()
    }

    private fun onPiggyBankBannerButtonClicked(
        it: View
    ) {
        presenter.showOffersScreen()
    }

    private fun onAccumulativeDepositBannerClicked(
        it: View
    ) {
        presenter.showTransfersScreen()
    }

    private fun onAccumulativeDepositButtonClicked(
        it: View
    ) {
        presenter.showTransfersScreen()
    }

    private fun onAccumulativeDepositLearnMoreClicked(
        it: View
    ) {
        // Logged before the presenter call; the banner and its button send the same event name, so
        // taps on either are counted together.
        logEvent("app_deposit_learnmore_button")
        presenter.showTransfersScreen()
    }

    private fun onAccumulativeDepositLearnMoreButtonClicked(
        it: View
    ) {
        logEvent("app_deposit_learnmore_button")
        presenter.showTransfersScreen()
    }

    private fun onTermDepositLearnMoreClicked(
        it: View
    ) {
        logEvent("app_termdeposit_learnmore_button")
        presenter.showLoansScreen()
    }

    private fun onTermDepositLearnMoreButtonClicked(
        it: View
    ) {
        logEvent("app_termdeposit_learnmore_button")
        presenter.showLoansScreen()
    }

    private fun onPiggyBankNoAccountClicked(
        it: View
    ) {
        presenter.showOffersScreen()
    }

    private fun onPiggyBankNoAccountButtonClicked(
        it: View
    ) {
        presenter.showOffersScreen()
    }

    private fun onConsumerLoanLearnMoreClicked(
        it: View
    ) {
        logEvent("app_consumer_loan_learnore_button")
        presenter.showCardsScreen()
    }

    private fun onConsumerLoanLearnMoreButtonClicked(
        it: View
    ) {
        logEvent("app_consumer_loan_learnore_button")
        presenter.showCardsScreen()
    }

    private fun onMortgageLoanLearnMoreClicked(
        it: View
    ) {
        logEvent("app_mortagage_loans_learmore_button")
        presenter.showRatesScreen()
    }

    private fun onMortgageLoanLearnMoreButtonClicked(
        it: View
    ) {
        logEvent("app_mortagage_loans_learmore_button")
        presenter.showRatesScreen()
    }

    private fun onPreApprovedLoanClicked(it: View) {
        // Does not open the loan screen itself; PreApprovedLoanActivity is started only from
        // showLoanOffers, and showNoAccounts is the dialog path.
        presenter.refreshAccounts()
    }

    private fun onActiveCreditClicked(it: View) {
        presenter.showPaymentsScreen()
    }

    private fun onFillFormClicked(it: View) {
        presenter.showAccountsScreen()
    }

    // Puts credit card and digital card offers into the two main slots; it does not touch the
    // term-deposit slot or creditInfoLayout.
    override fun showSettingsScreen() {
        // Credit card banner
        title_new_card.text = getString(R.string.new_card)
        imagePB.setImageResource(R.drawable.new_credit_card_iocn)
        description_new_card.text = getString(R.string.new_card_text)
        bannerContainer.setOnClickListener { openCreditCardInfo(it) }
        button_apply_new_card.setOnClickListener { openCreditCardInfoFromButton(it) }

        // Digital card banner
        bannerContainerBI.visibility = View.VISIBLE
        title_campaign_card.text = getString(R.string.digital_card_title)
        imageBI.setImageResource(R.drawable.ic_digital_banner)
        description_campaign_card.text = getString(R.string.digital_card_short_description)
        bannerContainerBI.setOnClickListener { onPriteRixClicked(it) }
        button_apply_campaign_card.setOnClickListener { onPriteRixButtonClicked(it) }
    }

    override fun showStatementsScreen() {
        ManageOffersActivity.startForResult(requireActivity(), false)
    }

    override fun showTransfersScreen() {
        AccumulativeDepositInfoActivity.start(requireActivity())
    }

    // Passes the offers list and the nullable account through unchanged.
    override fun showLoanOffers(loanOffers: List<LoanOffersModel>, account: AccountModel?) {
        PreApprovedLoanActivity.start(requireActivity(), loanOffers, account)
    }

    override fun showAccountsScreen() {
        ConsumerLoanInfoActivity.start(requireActivity())
    }

    override fun showDeposits(enabledListModel: DepositEnabledListModel) {
        // firstOrNull keeps only the first product with each code, so duplicates are ignored; a
        // list without a code leaves that variable null.
        val accumulative = enabledListModel.enabledDepositProducts.firstOrNull { it.code == DepositProductType.ACCUMULATIVE }
        val term = enabledListModel.enabledDepositProducts.firstOrNull { it.code == DepositProductType.TERM }


        // The branches are tested in order: with both products present the first wins, and when
        // both are absent the branch for a missing term deposit runs. No branch hides a
        // banner, so one shown by an earlier call stays visible.
        if (accumulative != null && term != null) {
            // Piggy Bank
            title_new_card.text = getString(R.string.piggy_bank_deposit_title)
            imagePB.setImageResource(R.drawable.ic_piggy_bank_deposit_banner)
            description_new_card.text = getString(R.string.piggy_bank_deposit_short_description)
            // This branch binds the banner handler pair, while the other branches bind other
            // pairs; all of them end in presenter.showOffersScreen.
            bannerContainer.setOnClickListener { onPiggyBankBannerClicked(it) }
            button_apply_new_card.setOnClickListener { onPiggyBankBannerButtonClicked(it) }

            // Accumulative deposit
            bannerContainerBI.visibility = View.VISIBLE
            title_campaign_card.text = getString(R.string.open_accumulative_deposit_title)
            imageBI.setImageResource(R.drawable.ic_open_accumulative_deposit_banner)
            description_campaign_card.text = getString(R.string.open_accumulative_deposit_short_description)
            bannerContainerBI.setOnClickListener { onAccumulativeDepositLearnMoreClicked(it) }
            // In this branch the accumulative handlers log an event before navigating, unlike the
            // non-logging pair bound in the next branch.
            button_apply_campaign_card.setOnClickListener { onAccumulativeDepositLearnMoreButtonClicked(it) }

            // Term deposit
            bannerContainerTermPB.visibility = View.VISIBLE
            // Only the branch with both products fills the third slot, so a term deposit can
            // appear here or, when there is no accumulative product, in the second slot.
            title_new_card_term_deposit.text = getString(R.string.term_deposit)
            imageTermPB.setImageResource(R.drawable.ic_deposit_banner)
            description_new_card_term_deposit.text = getString(R.string.term_deposit_description)
            bannerContainerTermPB.setOnClickListener { onTermDepositLearnMoreClicked(it) }
            button_apply_term_deposit.setOnClickListener { onTermDepositLearnMoreButtonClicked(it) }
        } else if (term == null) {
            // Piggy Bank
            title_new_card.text = getString(R.string.piggy_bank_deposit_title)
            imagePB.setImageResource(R.drawable.ic_piggy_bank_deposit_banner)
            description_new_card.text = getString(R.string.piggy_bank_deposit_short_description)
            // Example: a list holding only ACCUMULATIVE fails the first test and meets term ==
            // null, so the Piggy Bank and accumulative banners are shown.
            bannerContainer.setOnClickListener { onPiggyBankNoAccountClicked(it) }
            button_apply_new_card.setOnClickListener { onPiggyBankNoAccountButtonClicked(it) }

            // Accumulative deposit
            bannerContainerBI.visibility = View.VISIBLE
            title_campaign_card.text = getString(R.string.open_accumulative_deposit_title)
            imageBI.setImageResource(R.drawable.ic_open_accumulative_deposit_banner)
            description_campaign_card.text = getString(R.string.open_accumulative_deposit_short_description)
            // Same destination as the learn-more handlers (presenter.showTransfersScreen), but no
            // analytics event is logged.
            bannerContainerBI.setOnClickListener { onAccumulativeDepositBannerClicked(it) }
            button_apply_campaign_card.setOnClickListener { onAccumulativeDepositButtonClicked(it) }
        } else if (accumulative == null) {
            // Piggy Bank
            title_new_card.text = getString(R.string.piggy_bank_deposit_title)
            imagePB.setImageResource(R.drawable.ic_piggy_bank_deposit_banner)
            description_new_card.text = getString(R.string.piggy_bank_deposit_short_description)
            // Example: a list holding only TERM fails both earlier tests, so the term deposit
            // takes the second slot with non-logging handlers.
            bannerContainer.setOnClickListener { onPiggyBankCardClicked(it) }
            button_apply_new_card.setOnClickListener { onPiggyBankButtonClicked(it) }

            // Term deposit
            bannerContainerBI.visibility = View.VISIBLE
            title_campaign_card.text = getString(R.string.term_deposit)
            imageBI.setImageResource(R.drawable.ic_deposit_banner)
            description_campaign_card.text = getString(R.string.term_deposit_description)
            bannerContainerBI.setOnClickListener { onTermDepositBannerClicked(it) }
            button_apply_campaign_card.setOnClickListener { onTermDepositButtonClicked(it) }

        }
    }

    override fun showRatesScreen() {
        // Navigate to Mortgage loan info screen
        MortgageLoanInfoActivity.start(requireActivity())
    }

    override fun showCreditScreen() {
        // Open Digital card information screen
        PriteRixInfoActivity.start(requireActivity())
    }

    override fun showCreditInfo() {
        creditInfoLayout.visibility = View.VISIBLE
        tvCreditShortInfo.text = getString(R.string.pre_approved_no_loan_title)
        tvCreditInfo.text = getString(R.string.pre_approved_no_loan_text)
        buttonShowCredit.text = getString(R.string.btn_fill_form)
        buttonShowCredit.setOnClickListener { onFillFormClicked(it) }
    }

    // Fills the two main slots with consumer and mortgage loan banners, both of whose handlers log
    // an event before asking the presenter to navigate.
    override fun showTransferScreen() {
        // Consumer loan banner
        title_new_card.text = getString(R.string.consumer_loan_title)
        imagePB.setImageResource(R.drawable.ic_loan_banner)
        description_new_card.text = getString(R.string.consumer_loan_short_description)
        bannerContainer.setOnClickListener { onConsumerLoanLearnMoreClicked(it) }
        button_apply_new_card.setOnClickListener { onConsumerLoanLearnMoreButtonClicked(it) }

        // Mortgage loan banner
        bannerContainerBI.visibility = View.VISIBLE
        title_campaign_card.text = getString(R.string.mortgage_loan_title)
        imageBI.setImageResource(R.drawable.ic_loan_mortgage_banner)
        description_campaign_card.text = getString(R.string.mortgage_loan_short_description)
        bannerContainerBI.setOnClickListener { onMortgageLoanLearnMoreClicked(it) }
        button_apply_campaign_card.setOnClickListener { onMortgageLoanLearnMoreButtonClicked(it) }
    }

    override fun showLoansScreen() {
        // Open TermDepositInfoActivity
        TermDepositInfoActivity.start(requireActivity())
    }

    override fun showCardsScreen() {
        // Open ConsumerLoanInfoActivity
        ConsumerLoanInfoActivity.start(requireActivity())
    }

    override fun showOffersScreen() {
        // Open PiggyBankDepositInfoActivity
        PiggyBankDepositInfoActivity.start(requireActivity())
    }


    // Hides the whole scroll container, banners included; in this class only showMaxAmount makes
    // it visible again.
    override fun showLoadingLoans() {
        scrollNested.visibility = View.GONE
    }

    override fun showMaxAmount(amount: Double) {
        scrollNested.visibility = View.VISIBLE
        title_new_card.text = getString(R.string.pre_approved_loan_offer_title)
        imagePB.setImageResource(R.drawable.ic_loan_offer_banner_new)
        // The amount goes through formatAmountMinFraction(2) and is inserted into the resource's
        // format placeholder with String.format.
        description_new_card.text = String.format(getString(R.string.pre_approved_loan_offer_text), amount.formatAmountMinFraction(2))
        // Only the button gets a new listener here, so a tap on bannerContainer still runs
        // whatever listener an earlier callback set on it.
        button_apply_new_card.setOnClickListener { onPreApprovedLoanClicked(it) }
    }

    // Shares its title with showCreditInfo but uses a different text, button label and handler;
    // nothing in this class hides creditInfoLayout again.
    override fun showNoCreditInfo() {
        creditInfoLayout.visibility = View.VISIBLE
        tvCreditShortInfo.text = getString(R.string.pre_approved_no_loan_title)
        tvCreditInfo.text = getString(R.string.pre_approved_loan_active_creditinfo)
        buttonShowCredit.text = getString(R.string.btn_active)
        buttonShowCredit.setOnClickListener { onActiveCreditClicked(it) }
    }

    override fun showNoAccounts() {
        showHtmlDialog(
            requireActivity(),
            getString(R.string.pre_approved_loan_no_universal_account_text)
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // After super, only request code 1 with RESULT_OK switches the credit block to the
        // fill-form variant; every other result is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            showCreditInfo()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_generic_offer
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Synthetic view lookups need the fragment's view, which exists by onViewCreated, so
        // presenter callbacks from here on can set views.
        presenter.attach(this)

    }

    companion object
}
