/*
 * Drives a dashboard list of eight fixed, always expanded sections, each a group whose header row
 * is followed by its item rows. Each setter swaps one group's items in place. It works out the
 * flat list position of that group's header by adding up the item counts of every earlier group
 * plus one header row for each. It then sends RecyclerView notifications for just that span. Child
 * rows get their view type from the item's class, and that type picks both the holder factory and
 * the bind call with the listener it needs. setAccounts differs: it ignores its first call and
 * otherwise refreshes the whole list.
 */
package ge.lb.mobilebank.presentation.main.accounts.item

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.ViewGroup

import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

import ge.lb.mobilebank.data.models.business.DashboardOfferBanner
import ge.lb.mobilebank.data.models.business.account.SocialAmountInfoModel
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoCheckModel
import ge.lb.mobilebank.data.models.network.user.LoyaltyCashbackResponse
import ge.lb.mobilebank.presentation.helper.parseDayMonthYearSeconds
import ge.lb.mobilebank.presentation.main.feed.BlockedAmountItem
import ge.lb.mobilebank.presentation.main.feed.CashbackBannerItem
import ge.lb.mobilebank.presentation.main.feed.CreditInfoItem
import ge.lb.mobilebank.presentation.main.feed.GroupsHeaderItem
import ge.lb.mobilebank.presentation.main.feed.OffersBannerGroupItem
import ge.lb.mobilebank.presentation.main.feed.PensionBannerItem
import ge.lb.mobilebank.presentation.main.feed.SocialAmountItem
import ge.lb.mobilebank.presentation.main.feed.TotalBalanceItem
import ge.lb.mobilebank.presentation.main.feed.TransactionDateItem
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
import ge.lb.mobilebank.presentation.main.home.section.SectionBase
import ge.lb.mobilebank.presentation.main.home.section.TransactionSection

/**
 * groups must hold the eight sections in the order of the index fields below, since every setter
 * casts groups[index] to a fixed section class and would throw otherwise.
 */
class DashboardAdapter(
	private val bannerListener: BannerClickListener,
	private val transactionListener: TransactionActionListener,
	private val productListener: ProductClickListener,
	private var showMoreListener: ShowMoreItem.ShowMoreListener,
	private val pensionClickListener: CardActionListener,
	private var creditInfoOfferListener: CreditInfoItem.CreditInfoListener,
	private var onOfferBannerItemClickListener: (DashboardOfferBanner) -> Unit,
	groups: List<ExpandableGroup<out Parcelable>>
) : MultiTypeExpandableRecyclerViewAdapter<GroupsHeaderItem.ViewHolder, ChildViewHolder>(groups) {

	/**
	 * Positions of the sections in groups; each setter's header sum adds up the groups that come
	 * before its index in this order.
	 */
	private val accountGroupIndex = 0
	private val socialBannerGroupIndex = 1
	private val bannerGroupIndex = 2
	private val creditInfoGroupIndex = 3
	private val offersGroupIndex = 4
	private val retirementGroupIndex = 5
	private val blockedAmountGroupIndex = 6
	private val transactionGroupIndex = 7

	/**
	 * At most two blocked amounts are shown; a longer list is cut to two and followed by a
	 * ShowMoreItem(0).
	 */
	private val blockedAmountPreviewLimit = 2
	/**
	 * A ShowMoreItem(1) is added only when the transactions total exactly five, for example 3 and
	 * 2 across two dates, but not 4 or 6.
	 */
	private val transactionPreviewLimit = 5

	/**
	 * Kept so that cashback holders built later by onCreateChildViewHolder receive the latest
	 * value.
	 */
	private var loyaltyCashback: LoyaltyCashbackResponse? = null

	/**
	 * Counts setAccounts calls; the first call returns without touching the list, so a value of 2
	 * or more means accounts were applied at least once.
	 */
	private var accountsUpdateCount = 0
	private var socialAmountInfo: SocialAmountInfoModel? = null

	init {
		// all eight groups start expanded
		expandableList.expandedGroupIndexes = booleanArrayOf(true, true, true, true, true, true, true, true)
	}

	/**
	 * Only toggles the retirement section's loading state; unlike the other setters it sends no
	 * notification.
	 */
	fun setRetirementExpanded(expanded: Boolean) {
		val pensionSection = expandableList.groups[retirementGroupIndex] as InfoBannerSection
		if (expanded) pensionSection.showLoading()
		else pensionSection.clearLoading()
	}

	override fun onBindChildViewHolder(
		holder: ChildViewHolder,
		position: Int,
		group: ExpandableGroup<*>,
		relativePosition: Int
	) {
		// Branches on the same type that getChildViewType gives, so each item cast and holder cast
		// matches the holder onCreateChildViewHolder built for that type; a type not listed here
		// binds nothing.
		when (getChildViewType(position, group, relativePosition)) {
			FACTORY_ACCOUNTS -> {
				(group.getItems()[relativePosition] as AccountItem).bindItem(
					holder as AccountItem.AccountViewHolder,
					relativePosition,
					productListener
				)

			}
			FACTORY_SHOW_MORE -> {
				(group.getItems()[relativePosition] as ShowMoreItem).bind(
					holder as ShowMoreItem.ShowMoreViewHolder,
					showMoreListener
				)
			}
			FACTORY_TRANSACTIONS -> {
				(group.getItems()[relativePosition] as TransactionItem).bindWithListener(
					holder as TransactionItem.TransactionViewHolder,
					transactionListener
				)
			}
			FACTORY_BLOCKED_AMOUNT -> {
				(group.getItems()[relativePosition] as BlockedAmountItem).bind(
					holder as BlockedAmountItem.BlockedAmountViewHolder,
					transactionListener
				)
			}
			FACTORY_BALANCE -> {
				(group.getItems()[relativePosition] as TotalBalanceItem).bind(
					holder as TotalBalanceItem.TotalBalanceViewHolder
				)
			}
			FACTORY_TRANSACTION_DATE -> {
				(group.getItems()[relativePosition] as TransactionDateItem).bind(
					holder as TransactionDateItem.TransactionDateViewHolder
				)
			}
			FACTORY_SOCIAL_AMOUNT -> {
				(group.getItems()[relativePosition] as SocialAmountItem).bind(
					holder as SocialAmountItem.SocialAmountViewHolder
				)
			}
			FACTORY_CREDIT_INFO -> {
				(group.getItems()[relativePosition] as CreditInfoItem).bind(
					holder as CreditInfoItem.CreditInfoViewHolder, creditInfoOfferListener
				)
			}
			FACTORY_BANNER -> {
				(group.getItems()[relativePosition] as CashbackBannerItem).bind(
					holder as CashbackBannerItem.CashbackViewHolder, bannerListener
				)
			}
			FACTORY_OFFERS -> {
				(group.getItems()[relativePosition] as OffersBannerGroupItem).bindWithListener(
					holder as OffersBannerGroupItem.ViewHolder, onOfferBannerItemClickListener
				)
			}
			FACTORY_PENSION_BANNER -> {
				(group.getItems()[relativePosition] as PensionBannerItem).bindWithClicks(
					holder as PensionBannerItem.PensionBannerViewHolder, pensionClickListener
				)
			}
		}
	}

	/**
	 * Must cover every type getChildViewType returns; the cashback holder also receives the stored
	 * loyaltyCashback, which is null until setLoyaltyCashback runs.
	 */
	override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
		FACTORY_ACCOUNTS -> AccountItem.createViewHolder(parent)
		FACTORY_SHOW_MORE -> ShowMoreItem.create(parent)
		FACTORY_BLOCKED_AMOUNT -> BlockedAmountItem.create(parent)
		FACTORY_TRANSACTIONS -> TransactionItem.createViewHolder(parent)
		FACTORY_TRANSACTION_DATE -> TransactionDateItem.createViewHolder(parent)
		FACTORY_BALANCE -> TotalBalanceItem.createViewHolder(parent)
		FACTORY_SOCIAL_AMOUNT -> SocialAmountItem.createViewHolder(parent)
		FACTORY_BANNER -> CashbackBannerItem.create(parent, loyaltyCashback)
		FACTORY_CREDIT_INFO -> CreditInfoItem.create(parent)
		FACTORY_OFFERS -> OffersBannerGroupItem.create(parent)
		FACTORY_PENSION_BANNER -> PensionBannerItem.createViewHolder(parent)
		else -> throw IllegalArgumentException("Renderer VIEW_TYPE not exist")
	}


	/**
	 * The type depends only on the item's class, so a new row class needs a constant here and
	 * matching branches in onCreateChildViewHolder, onBindChildViewHolder and isChild; an unknown
	 * class throws.
	 */
	override fun getChildViewType(position: Int, group: ExpandableGroup<*>, relativePosition: Int) =
		when (group.getItems()[relativePosition] as Parcelable) {
			is AccountItem -> FACTORY_ACCOUNTS
			is ShowMoreItem -> FACTORY_SHOW_MORE
			is BlockedAmountItem -> FACTORY_BLOCKED_AMOUNT
			is TransactionItem -> FACTORY_TRANSACTIONS
			is TotalBalanceItem -> FACTORY_BALANCE
			is TransactionDateItem -> FACTORY_TRANSACTION_DATE
			is SocialAmountItem -> FACTORY_SOCIAL_AMOUNT
			is CreditInfoItem -> FACTORY_CREDIT_INFO
			is CashbackBannerItem -> FACTORY_BANNER
			is OffersBannerGroupItem -> FACTORY_OFFERS
			is PensionBannerItem -> FACTORY_PENSION_BANNER
			else -> throw IllegalArgumentException("Renderer not exist")
		}

	/**
	 * True for exactly the eleven types getChildViewType can return, and false for any other type.
	 */
	override fun isChild(viewType: Int) = when (viewType) {
		FACTORY_ACCOUNTS,
		FACTORY_SHOW_MORE,
		FACTORY_BLOCKED_AMOUNT,
		FACTORY_TRANSACTIONS,
		FACTORY_BALANCE,
		FACTORY_TRANSACTION_DATE,
		FACTORY_SOCIAL_AMOUNT,
		FACTORY_CREDIT_INFO,
		FACTORY_BANNER,
		FACTORY_OFFERS,
		FACTORY_PENSION_BANNER -> true
		else -> false
	}

	override fun onBindGroupViewHolder(
		holder: GroupsHeaderItem.ViewHolder,
		position: Int,
		group: ExpandableGroup<*>
	) {
		val section = group as SectionBase
		// The second argument is true only for the blocked amount, transaction, promo banner and
		// info banner sections while they hold items. The third is true only when the account
		// section is empty after at least one applied setAccounts call. The fourth is always true.
		section.bind(
			holder,
			(group is BlockedAmountSection || group is TransactionSection || group is PromoBannerSection || group is InfoBannerSection) && section.getItemCount() > 0,
			group is AccountSection && group.getItemCount() == 0 && accountsUpdateCount >= 2,
			true
		)
	}

	override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int) =
		GroupsHeaderItem.create(parent)

	/**
	 * Every group counts as expanded whatever the stored state, so the setters' header sums, which
	 * count every item row, match real adapter positions.
	 */
	override fun isGroupExpanded(position: Int): Boolean {
		return true
	}

	@SuppressLint("NotifyDataSetChanged")
	fun setAccounts(accounts: List<AccountItem>, totalBalance: TotalBalanceItem?) {
		// Pre-increment: the first call brings the count to 1 and returns, leaving the section as
		// it was, loading state included.
		if (++accountsUpdateCount == 1) return
		(expandableList.groups[accountGroupIndex] as AccountSection).apply {
			clearLoading()
			getItems().clear()
			getItems().addAll(accounts)
			totalBalance?.let {
				// The total balance goes in front, so with 4 accounts it is row 0 and the accounts
				// are rows 1 to 4.
				expandableList.groups[accountGroupIndex].getItems().add(0, it)
			}
		}
		// Every row is refreshed, since a change in the account count moves the positions of all
		// later groups.
		notifyDataSetChanged()
	}

	fun setLoyaltyCashback(loyaltyCashback: LoyaltyCashbackResponse?) {
		// Stored before the notifications, so holders created in response to them get the new
		// value.
		this.loyaltyCashback = loyaltyCashback

		// Header of group 2: for example, 3 account rows and 1 social row give 3+1+1+1 = 6, with
		// the banner row at 7.
		val headerIndex = expandableList.groups[accountGroupIndex].getItemCount() + 1 + expandableList.groups[socialBannerGroupIndex].getItemCount() + 1
		(expandableList.groups[bannerGroupIndex] as CashbackBannerSection).apply {
			val previousCount = getItemCount()
			clearLoading()
			getItems().clear()
			// Exactly one banner row is always added, even when loyaltyCashback is null.
			getItems().add(CashbackBannerItem(loyaltyCashback))

			if (previousCount == 0) {
				notifyItemInserted(headerIndex + 1)
				notifyItemChanged(headerIndex)
			} else {
				// The range length is getItemCount() + 1 so the header row is included with the items.
				notifyItemRangeChanged(headerIndex, getItemCount() + 1)
			}
		}
	}

	fun setBlockedAmounts(blockedAmounts: List<BlockedAmountItem>) {
		// Sums header rows and items of groups 0 to 5, the groups laid out before this one.
		val headerIndex =
			expandableList.groups[accountGroupIndex].getItemCount() + 1 + expandableList.groups[socialBannerGroupIndex].getItemCount() + 1 + expandableList.groups[bannerGroupIndex].getItemCount() + 1 + expandableList.groups[creditInfoGroupIndex].getItemCount() + 1 +
			expandableList.groups[offersGroupIndex].getItemCount() + 1 +
			expandableList.groups[retirementGroupIndex].getItemCount() + 1
		(expandableList.groups[blockedAmountGroupIndex] as BlockedAmountSection).apply {
			val previousCount = getItemCount()
			clearLoading()
			getItems().clear()
			// For example, 5 amounts keep the first 2 and add ShowMoreItem(0), giving 3 rows;
			// exactly 2 amounts keep both and add no ShowMoreItem.
			if (blockedAmounts.size > blockedAmountPreviewLimit) {
				getItems().addAll(blockedAmounts.take(blockedAmountPreviewLimit))
				expandableList.groups[blockedAmountGroupIndex].getItems().add(ShowMoreItem(0))
			} else getItems().addAll(blockedAmounts)
			// After a refresh from empty, the header is marked changed and getItemCount() rows, including
			// any ShowMoreItem, are inserted after it.
			if (previousCount == 0) {
				notifyItemChanged(headerIndex)
				notifyItemRangeInserted(headerIndex + 1, getItemCount())
			} else {
				// For example, 3 rows before and 2 now rebinds the header and the 2 shared rows
				// and removes the third.
				notifyGroupResized(headerIndex, previousCount, getItemCount())
			}
		}
	}

	fun setCreditInfo(creditInfoDetails: CreditInfoCheckModel, amount: Double?) {
		(expandableList.groups[creditInfoGroupIndex] as CreditInfoSection).apply {
			val previousCount = getItemCount()
			clearLoading()
			getItems().clear()
			// Header of group 3, adding up groups 0 to 2 with one header row each.
			val headerIndex =
				expandableList.groups[accountGroupIndex].getItemCount() + 1 + expandableList.groups[socialBannerGroupIndex].getItemCount() + 1 + expandableList.groups[bannerGroupIndex].getItemCount() + 1
			// An item is added when validDate is absent, or when both validDate and amount are
			// present; with a validDate but no amount the group is left empty, and a row it showed
			// is reported removed.
			if (creditInfoDetails.validDate != null && amount != null || creditInfoDetails.validDate == null) {
				// The first argument is 1 only when both validDate and amount are present, and the
				// amount is passed only in that case, otherwise null.
				getItems().add(
					CreditInfoItem(
						if (creditInfoDetails.validDate != null && amount != null) 1 else 0,
						if (creditInfoDetails.validDate == null) null else amount
					)
				)

				if (previousCount == 0) {
					notifyItemInserted(headerIndex + 1)
					notifyItemChanged(headerIndex)
				} else {
					notifyItemRangeChanged(headerIndex, getItemCount() + 1)
				}
			} else notifyGroupResized(headerIndex, previousCount, getItemCount())
		}
	}

	fun setOffers(offersBanner: OffersBannerGroupItem?) {
		// Header of group 4, adding up groups 0 to 3 with one header row each.
		val headerIndex =
			expandableList.groups[accountGroupIndex].getItemCount() + 1 + expandableList.groups[socialBannerGroupIndex].getItemCount() + 1 + expandableList.groups[bannerGroupIndex].getItemCount() + 1 +
			expandableList.groups[creditInfoGroupIndex].getItemCount() + 1
		(expandableList.groups[offersGroupIndex] as PromoBannerSection).apply {
			val previousCount = getItemCount()
			clearLoading()
			getItems().clear()
			if (offersBanner != null) getItems().add(offersBanner)

			// Going from empty to filled inserts the row; otherwise a null banner removes a row the
			// group showed.
			if (previousCount == 0 && offersBanner != null) {
				notifyItemInserted(headerIndex + 1)
				notifyItemChanged(headerIndex)
			} else {
				notifyGroupResized(headerIndex, previousCount, getItemCount())
			}
		}
	}

	fun setRetirementSavings(amount: Double?, isOver18: Boolean) {
		// Header of group 5, adding up groups 0 to 4 with one header row each.
		val headerIndex =
			expandableList.groups[accountGroupIndex].getItemCount() + 1 + expandableList.groups[socialBannerGroupIndex].getItemCount() + 1 + expandableList.groups[bannerGroupIndex].getItemCount() + 1 + expandableList.groups[creditInfoGroupIndex].getItemCount() + 1 +
			expandableList.groups[offersGroupIndex].getItemCount() + 1
		// Under 18 the group is cleared, and a row it showed is reported removed.
		if (isOver18) {
			(expandableList.groups[retirementGroupIndex] as InfoBannerSection).apply {
				val previousCount = getItemCount()
				clearLoading()
				getItems().clear()
				// One banner row is added even when amount is null.
				getItems().add(PensionBannerItem(amount))
				// From empty this rebinds the header and inserts the row; if a row was already
				// there, both are rebound.
				notifyGroupResized(headerIndex, previousCount, getItemCount())
			}
		} else {
			(expandableList.groups[retirementGroupIndex] as InfoBannerSection).apply {
				val previousCount = getItemCount()
				clearLoading()
				getItems().clear()
				notifyGroupResized(headerIndex, previousCount, getItemCount())
			}
		}
	}

	fun setSocialAmountInfo(socialAmountInfo: SocialAmountInfoModel?) {
		this.socialAmountInfo = socialAmountInfo

		// Only the account group comes first, so this header follows the account rows; 4 account
		// rows put it at 5.
		val headerIndex = expandableList.groups[accountGroupIndex].getItemCount() + 1
		(expandableList.groups[socialBannerGroupIndex] as NewsBannerSection).apply {
			val previousCount = getItemCount()
			clearLoading()
			getItems().clear()
			if (socialAmountInfo != null) getItems().add(SocialAmountItem(socialAmountInfo))

			// Going from empty to filled inserts the row; otherwise a null model removes a row the
			// group showed.
			if (previousCount == 0 && socialAmountInfo != null) {
				notifyItemInserted(headerIndex + 1)
				notifyItemChanged(headerIndex)
			} else notifyGroupResized(headerIndex, previousCount, getItemCount())
		}
	}

	fun setTransactions(transactions: List<Pair<String, List<TransactionItem>>>) {
		(expandableList.groups[transactionGroupIndex] as TransactionSection).apply {
			val previousCount = getItemCount()
			clearLoading()
			getItems().clear()

			// each date header is followed by the transactions of that date
			transactions.forEach { item ->
				expandableList.groups[getTransactionGroupIndex()].getItems().add(
					TransactionDateItem(
						item.first.parseDayMonthYearSeconds()
					)
				)
				getItems().addAll(item.second)
			}

			// Counts transactions only, not date rows.
			if (transactions.sumOf { it.second.size } == transactionPreviewLimit) expandableList.groups[transactionGroupIndex].getItems().add(
				ShowMoreItem(1)
			)
			// Header of group 7 adds up groups 0 to 6, so filling this group before the sum does
			// not change it.
			val headerIndex =
				expandableList.groups[accountGroupIndex].getItemCount() + 1 + expandableList.groups[socialBannerGroupIndex].getItemCount() + 1 + expandableList.groups[bannerGroupIndex].getItemCount() + 1 + expandableList.groups[creditInfoGroupIndex].getItemCount() + 1 +
				expandableList.groups[offersGroupIndex].getItemCount() + 1 +
				expandableList.groups[retirementGroupIndex].getItemCount() + 1 +
				expandableList.groups[blockedAmountGroupIndex].getItemCount() + 1

			// The rows now include date rows and any ShowMoreItem; for example, two dates with 3
			// and 2 transactions give 2+5+1 = 8 rows.
			notifyGroupResized(headerIndex, previousCount, getItemCount())
		}
	}

	/**
	 * Returns the fixed transaction group position, 7.
	 */
	fun getTransactionGroupIndex() = transactionGroupIndex

	/**
	 * Tells the list that the group whose header is at headerIndex went from previousCount items
	 * to count: the header and the rows both counts share changed, the rest were inserted or removed.
	 */
	private fun notifyGroupResized(headerIndex: Int, previousCount: Int, count: Int) {
		// For example, a header at 10 with 3 rows before and 5 now rebinds 10 to 13 and inserts 2
		// rows at 14; with 5 before and 2 now it rebinds 10 to 12 and removes 3 rows from 13.
		notifyItemRangeChanged(headerIndex, minOf(previousCount, count) + 1)
		if (count > previousCount) notifyItemRangeInserted(headerIndex + 1 + previousCount, count - previousCount)
		else if (count < previousCount) notifyItemRangeRemoved(headerIndex + 1 + count, previousCount - count)
	}

	/**
	 * Child view type ids; each value must stay distinct, since onCreateChildViewHolder and
	 * onBindChildViewHolder pick their branch by value alone.
	 */
	private companion object {
		private const val FACTORY_ACCOUNTS = 3
		private const val FACTORY_SHOW_MORE = 11
		private const val FACTORY_TRANSACTIONS = 4
		private const val FACTORY_BLOCKED_AMOUNT = 5
		private const val FACTORY_BALANCE = 6
		private const val FACTORY_TRANSACTION_DATE = 7
		private const val FACTORY_SOCIAL_AMOUNT = 18
		private const val FACTORY_CREDIT_INFO = 29
		private const val FACTORY_BANNER = 15
		private const val FACTORY_OFFERS = 20
		private const val FACTORY_PENSION_BANNER = 66
	}
}
