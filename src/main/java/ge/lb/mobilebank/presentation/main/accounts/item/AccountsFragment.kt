/*
 * Dashboard tab that builds one DashboardAdapter from eight empty sections, gives it to the list
 * and attaches DashboardPresenter last. The presenter pushes data through the DashboardView
 * methods, and each of them passes it to the matching adapter setter. The fragment also takes
 * every adapter click callback as its listener interfaces, turning most of them into presenter
 * calls and a few into direct navigation. Pulling to refresh asks the presenter to reload, and
 * only the arrival of accounts stops the spinner.
 */
package ge.lb.mobilebank.presentation.main.accounts.item

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.DashboardOfferBanner
import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.account.SocialAmountInfoModel
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoCheckModel
import ge.lb.mobilebank.data.models.business.transaction.BlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.OtherBlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionModel
import ge.lb.mobilebank.data.models.network.user.LoyaltyCashbackResponse
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.blocked_amount_details.BlockedAmountDetailsActivity
import ge.lb.mobilebank.presentation.main.feed.BlockedAmountItem
import ge.lb.mobilebank.presentation.main.feed.CreditInfoItem
import ge.lb.mobilebank.presentation.main.feed.OffersBannerGroupItem
import ge.lb.mobilebank.presentation.main.feed.TotalBalanceItem
import ge.lb.mobilebank.presentation.main.feed.TransactionItem
import ge.lb.mobilebank.presentation.main.home.listener.BannerClickListener
import ge.lb.mobilebank.presentation.main.home.listener.CardActionListener
import ge.lb.mobilebank.presentation.main.home.listener.ProductClickListener
import ge.lb.mobilebank.presentation.main.home.listener.TransactionActionListener
import ge.lb.mobilebank.presentation.main.home.section.BlockedAmountSection
import ge.lb.mobilebank.presentation.main.home.section.CashbackBannerSection
import ge.lb.mobilebank.presentation.main.home.section.CreditInfoSection
import ge.lb.mobilebank.presentation.main.home.section.InfoBannerSection
import ge.lb.mobilebank.presentation.main.home.section.NewsBannerSection
import ge.lb.mobilebank.presentation.main.home.section.PromoBannerSection
import ge.lb.mobilebank.presentation.main.home.section.TransactionSection
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import ge.lb.mobilebank.presentation.main.transaction_details.TransactionDetailsActivity

/**
 * The accounts tab of the dashboard: accounts, banners, blocked amounts and latest transactions in
 * one DashboardAdapter, whose eight sections follow the adapter's group index order.
 */
class AccountsFragment : BaseFragment2<DashboardPresenter>(), DashboardView,
    BannerClickListener, TransactionActionListener, ProductClickListener,
    ShowMoreItem.ShowMoreListener, CardActionListener, CreditInfoItem.CreditInfoListener {

    companion object {
        fun create() = AccountsFragment()
    }

    /**
     * Set in onViewCreated before the presenter is attached; any view method called earlier
     * throws.
     */
    private lateinit var adapter: DashboardAdapter

    override fun layoutId() = R.layout.fragment_accounts

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment fills all six listener parameters, and the presenter's showOfferBanner
        // reference is passed as the banner callback.
        adapter = DashboardAdapter(this, this, this, this, this, this, presenter::showOfferBanner, listOf(
            AccountSection(getString(R.string.accounts), arrayListOf()),
            NewsBannerSection(null, arrayListOf()),
            CashbackBannerSection(null, arrayListOf()),
            CreditInfoSection(null, arrayListOf()),
            PromoBannerSection(null, arrayListOf()),
            InfoBannerSection(null, arrayListOf()),
            BlockedAmountSection(null, arrayListOf()),
            TransactionSection(getString(R.string.transactions), arrayListOf())))
        view.findViewById<RecyclerView>(R.id.rv_accounts).layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.rv_accounts).adapter = adapter
        view.findViewById<SwipeRefreshLayout>(R.id.srl_accounts).setOnRefreshListener { presenter.onContentRefresh() }
        // Attached last, once the adapter that the view methods write to exists.
        presenter.attach(this)
    }

    override fun showAccounts(accounts: List<AccountItem>, totalBalance: TotalBalanceItem) {
        // Only the accounts callback stops the pull-to-refresh spinner, so it keeps spinning if
        // accounts never arrive.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_accounts).isRefreshing = false
        adapter.setAccounts(accounts, totalBalance)
    }

    override fun refreshDashboard() {
        // Redraws every section after the presenter has changed state the adapter reads, as the
        // pension status callback does after each response.
        adapter.notifyDataSetChanged()
    }

    override fun showBlockedAmountDetails(blockedAmount: BlockedAmountModel?) {
        // A null model opens nothing, and the Context cast needs the fragment to be attached.
        blockedAmount?.let { BlockedAmountDetailsActivity.start(activity as Context, it) }
    }

    /**
     * Like the other show methods, this one only forwards to the adapter setter for its section.
     */
    override fun showBlockedAmounts(blockedAmounts: List<BlockedAmountItem>) = adapter.setBlockedAmounts(blockedAmounts)

    override fun showTransactionDetails(transaction: TransactionModel?) {
        transaction?.let {
            // The last argument is true for incoming or zero amounts, e.g. 0.0 or 15.5, and false
            // for -3.0.
            TransactionDetailsActivity.start(requireActivity(), it.id, it.transactionDate, it.amount >= 0)
        }
    }

    /**
     * Transactions arrive as groups, each a header string paired with that group's items.
     */
    override fun showTransactions(transactions: List<Pair<String, List<TransactionItem>>>) = adapter.setTransactions(transactions)

    override fun showSocialAmountInfo(socialAmountInfo: SocialAmountInfoModel?) = adapter.setSocialAmountInfo(socialAmountInfo)

    /**
     * amount is the largest offered loan, or null when LoanOffersCallback gets an empty list or no
     * content.
     */
    override fun showCreditInfo(creditInfo: CreditInfoCheckModel, amount: Double?) = adapter.setCreditInfo(creditInfo, amount)

    override fun showOffers(showOffers: OffersBannerGroupItem) = adapter.setOffers(showOffers)

    /**
     * The template becomes the receiver; the user then picks the account to pay from.
     */
    override fun openTemplatePayment(template: TemplateModel?, receiverInfo: ReceiverAccountInfoModel?) {
        SelectAccountActivity.start(requireActivity(), "", receiverAccount = template)
    }

    /**
     * Falls back to an empty title when the fragment is detached or the activity has no title.
     */
    override fun getScreenTitle(): String = activity?.title?.toString() ?: ""

    override fun showOfferBanner(offer: DashboardOfferBanner) {}

    override fun showLoyaltyCashback(loyaltyCashback: LoyaltyCashbackResponse?) = adapter.setLoyaltyCashback(loyaltyCashback)

    /**
     * The pension callbacks pass the stored retirement-expanded flag as the second argument.
     */
    override fun setRetirementSavings(accumulativeAmount: Double?, empty: Boolean) = adapter.setRetirementSavings(accumulativeAmount, empty)

    override fun onBannerClick() = presenter.forUkraine()

    override fun onTransactionClick(transaction: TransactionModel) = presenter.showTransaction(transaction)

    /**
     * Another bank's blocked amount opens its details, as the blocked amounts' page does.
     */
    override fun onOtherBlockedAmountClick(otherBlockedAmount: OtherBlockedAmountModel) =
        BlockedAmountDetailsActivity.start(activity as Context, otherBlockedAmount)

    override fun onBlockedAmountClick(blockedAmount: BlockedAmountModel) = presenter.showBlockedAmount(blockedAmount)

    /**
     * Opens the product by its id alone, whichever feed the click came from.
     */
    override fun onProductClick(productId: Int, cardFeed: Boolean) = presenter.openProductPosition(productId)

    override fun onShowMore() = presenter.navigateNext()

    /**
     * The row after the latest transactions: all of them, as the drawer's transactions item shows.
     */
    override fun onShowLess() {
        (activity as? MainActivity)?.selectNavigationItem(R.id.nav_transactions)
    }

    /**
     * The pension intro's two buttons record whether the user accepted (true) or declined (false).
     */
    override fun onPrimaryAction() = presenter.setPensionsIntroduced(true)

    override fun onSecondaryAction() = presenter.setPensionsIntroduced(false)

    /**
     * The details and info clicks both open the presenter's third tab.
     */
    override fun onDetailsClick() = presenter.openThirdTab()

    /**
     * The credit offer's card with the largest loan the bank offers: the offers, as for the card
     * that is not enabled yet.
     */
    override fun onInfoClick() = presenter.openThirdTab()
}
