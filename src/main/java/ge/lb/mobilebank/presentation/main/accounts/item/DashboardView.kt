/*
 * Declares what a dashboard screen offers its caller: showing accounts, blocked amounts,
 * transactions, credit info, offers, cashback and retirement savings, opening details and template
 * payments, and refreshing.
 */
package ge.lb.mobilebank.presentation.main.accounts.item

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.DashboardOfferBanner
import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.account.SocialAmountInfoModel
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoCheckModel
import ge.lb.mobilebank.data.models.business.transaction.BlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionModel
import ge.lb.mobilebank.data.models.network.user.LoyaltyCashbackResponse
import ge.lb.mobilebank.presentation.main.feed.BlockedAmountItem
import ge.lb.mobilebank.presentation.main.feed.OffersBannerGroupItem
import ge.lb.mobilebank.presentation.main.feed.TotalBalanceItem
import ge.lb.mobilebank.presentation.main.feed.TransactionItem

interface DashboardView : BaseView {
	/**
	 * totalBalance is non-null here, while DashboardAdapter.setAccounts also accepts null.
	 */
	fun showAccounts(
		accounts: List<AccountItem>,
		totalBalance: TotalBalanceItem
	)

	fun refreshDashboard()
	fun showBlockedAmountDetails(blockedAmount: BlockedAmountModel?)
	fun showBlockedAmounts(blockedAmounts: List<BlockedAmountItem>)
	fun showTransactionDetails(transaction: TransactionModel?)
	/**
	 * Each pair is a date string and its transactions, the shape DashboardAdapter.setTransactions
	 * takes to put one date row before each list.
	 */
	fun showTransactions(transactions: List<Pair<String, List<TransactionItem>>>)
	fun showSocialAmountInfo(socialAmountInfo: SocialAmountInfoModel?)
	fun showCreditInfo(creditInfo: CreditInfoCheckModel, amount: Double?)
	/**
	 * The banner is non-null here, while DashboardAdapter.setOffers also accepts null to clear the
	 * group.
	 */
	fun showOffers(showOffers: OffersBannerGroupItem)
	fun openTemplatePayment(template: TemplateModel?, receiverInfo: ReceiverAccountInfoModel?)
	fun getScreenTitle(): String
	fun showOfferBanner(offer: DashboardOfferBanner)
	fun showLoyaltyCashback(loyaltyCashback: LoyaltyCashbackResponse?)
	fun setRetirementSavings(accumulativeAmount: Double?, empty: Boolean)
}
