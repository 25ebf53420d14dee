/*
 * Loads card and non-card blocked amounts for the blocked-amounts screen, groups them by timestamp
 * and then by day, and hands the sorted groups to the view. Each private loader turns a fetcher
 * result into a Single of BlockedAmountsGroup lists and maps NoContentException to an empty list.
 * loadAllBlockedAmounts zips both loaders, while loadFilteredBlockedAmounts subscribes to only one
 * of them. applyFilter and loadData choose between those two paths using the stored identifier and
 * filterType, and selectedTab decides whether an empty result shows the empty view. Both load
 * paths dereference view with !!, so they must run while a view is attached.
 */
package ge.lb.mobilebank.presentation.main.blockedamounts

import app.transaction.BlockedAmountsFetcher
import app.transaction.CardBlockedAmountsFetcher
import app.transaction.OtherBlockedAmountsFetcher
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.transaction.BlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.OtherBlockedAmountModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.NoContentException
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observables.GroupedObservable

/**
 * The card path uses the per-card fetcher only when an identifier is supplied and the all-cards
 * fetcher otherwise. The other-amounts fetcher always receives the identifier, null included.
 */
class BlockedAmountsPresenter(
    private val getBlockedAmountsInteractor: BlockedAmountsFetcher,
    private val getOtherBlockedAmountsInteractor: OtherBlockedAmountsFetcher,
    private val getBlockedAmountsByCardIdInteractor: CardBlockedAmountsFetcher
) : BasePresenter<BlockedAmountsView>() {

    /**
     * Last filter type passed to applyFilter. In loadFilteredBlockedAmounts, 1 selects the
     * other-amounts source and any other value selects the card source. It is reset to 0 when the
     * filter is cleared.
     */
    private var filterType: Int = 0
    /**
     * Card identifier of the active filter, or null when unfiltered. loadData treats null and
     * empty alike and takes the unfiltered path for both.
     */
    private var identifier: String? = null
    /**
     * Index of the visible tab. Both observers read it when results arrive, so the empty view
     * appears only while tab 0 is selected. It is written only through selectTab.
     */
    var selectedTab: Int = 0
        private set

    /**
     * The first load is unfiltered, so identifier and filterType keep their defaults.
     */
    override fun onFirstAttach() {
        loadAllBlockedAmounts()
    }

    // ── Private loaders ───────────────────────────────────────────────────────

    private fun loadBlockedAmounts(identifier: String? = null): Single<List<BlockedAmountsGroup>> =
        (if (identifier == null) getBlockedAmountsInteractor.loadBlockedAmounts()
         else getBlockedAmountsByCardIdInteractor.loadBlockedAmountsByCard(identifier))
            .onErrorResumeNext { err -> onCardErrorReturnEmpty(err) }
            .flattenAsObservable { it.asCardIterable() }
            .groupBy { extractBlockedDateTime(it) }
            .flatMapSingle { mapCardGroup(it) }
            .toList()

    /**
     * Items that share the same blockedDateTime form one group here, before the day-level
     * regrouping done by the callers.
     */
    private fun loadOtherBlockedAmounts(identifier: String? = null): Single<List<BlockedAmountsGroup>> =
        getOtherBlockedAmountsInteractor.loadOtherBlockedAmounts(identifier)
            .onErrorResumeNext { err -> onOtherErrorReturnEmpty(err) }
            .flattenAsObservable { it.asOtherIterable() }
            .groupBy { extractBlockedDateTimeOther(it) }
            .flatMapSingle { mapOtherGroup(it) }
            .toList()

    /**
     * Loads both sources for an optional identifier and shows them merged. For example, a card
     * group dated 90000 and an other group dated 100000 both divide by 86400 to give 1, so
     * mergeAndGroupByDay joins their items into one group with date 1 and the name of the card
     * group, which comes first.
     */
    private fun loadAllBlockedAmounts(identifier: String? = null) {
        // A new observer is built per call. An empty list is routed to onNoContent, so the empty
        // and no-content cases share the tab-0 check.
        val observer = object : SecureBaseObserver<List<BlockedAmountsGroup>>(view!!) {
            override fun onData(response: List<BlockedAmountsGroup>) {
                if (response.isEmpty()) onNoContent()
                else this@BlockedAmountsPresenter.view?.showBlockedAmounts(response)
            }

            override fun onNoContent() {
                if (selectedTab == 0) this@BlockedAmountsPresenter.view?.showEmptyView()
            }
        }
        // zip waits for both Singles. Each loader maps NoContentException to an empty list, so an
        // empty side still lets the other side's groups through, while any other error from either
        // side ends the chain without data. The merged list is re-emitted and sorted ascending by
        // date.
        addDisposable(
            Single.zip(
                loadBlockedAmounts(identifier).observeOn(AndroidSchedulers.mainThread()),
                loadOtherBlockedAmounts(identifier)
            ) { card, other -> card.mergeAndGroupByDay(other) }
                .flatMapObservable { it.toObservable() }
                .toSortedList { v1, v2 -> v1.date.compareTo(v2.date) }
                .subscribeWith(observer)
        )
    }

    /**
     * Shows one source for the given identifier, chosen by type. The groups are still regrouped by
     * day through groupOtherByDay, so each group's date becomes its day index, as in the
     * unfiltered path.
     */
    private fun loadFilteredBlockedAmounts(identifier: String?, type: Int) {
        val observer = object : SecureBaseObserver<List<BlockedAmountsGroup>>(view!!) {
            override fun onData(response: List<BlockedAmountsGroup>) {
                if (response.isEmpty()) onNoContent()
                else this@BlockedAmountsPresenter.view?.showBlockedAmounts(response)
            }

            override fun onNoContent() {
                if (selectedTab == 0) this@BlockedAmountsPresenter.view?.showEmptyView()
            }
        }
        val cardIds2 = loadBlockedAmounts(identifier).observeOn(AndroidSchedulers.mainThread())
        val otherIds = loadOtherBlockedAmounts(identifier)
        // Only type 1 selects the other blocked amounts; every other value, 0 included, selects
        // the card ones.
        val source = if (type == 1) otherIds else cardIds2
        addDisposable(
            source
                .map { it.groupOtherByDay() }
                .flatMapObservable { it.toOtherObservable() }
                .toSortedList { v1, v2 -> v1.date.compareTo(v2.date) }
                .subscribeWith(observer)
        )
    }

    // ── Public actions ────────────────────────────────────────────────────────

    fun applyFilter(cardListIdentifier: String?, value: Int) {
        // The literal text "null" marks the unfiltered choice; it clears the stored filter, so
        // loadData reloads everything.
        if (cardListIdentifier == "null") {
            this.filterType = 0
            this.identifier = null
            loadAllBlockedAmounts()
        } else {
            // Both values are stored before loading, so loadData and refreshView later reuse the
            // same filter.
            this.filterType = value
            this.identifier = cardListIdentifier
            loadFilteredBlockedAmounts(cardListIdentifier, value)
        }
    }

    fun loadData() {
        // A null or empty identifier takes the unfiltered path. An empty string is passed on as
        // is, and since it is not null, loadBlockedAmounts hands it to the per-card fetcher.
        if (identifier.isNullOrEmpty()) loadAllBlockedAmounts(identifier)
        else loadFilteredBlockedAmounts(identifier, filterType)
    }

    /**
     * openDetails receives the card model here and the other-amount model in
     * showOtherBlockedAmount.
     */
    fun showBlockedAmount(blockedAmount: BlockedAmountModel) {
        view?.openDetails(blockedAmount)
    }

    fun showOtherBlockedAmount(otherBlockedAmount: OtherBlockedAmountModel) {
        view?.openDetails(otherBlockedAmount)
    }

    /**
     * Opens the filter with the current tab and the stored identifier, which is null when no
     * filter is active.
     */
    fun refreshView() {
        view?.openFilter(selectedTab, identifier)
    }

    fun selectTab(index: Int) {
        // The tab is stored first, so observers of loads still in flight apply the new tab in
        // their onNoContent check.
        selectedTab = index
        if (index == 0) loadBlockedAmounts()
        if (selectedTab == 1) loadOtherBlockedAmounts()
    }

    // ── Companion: helpers ────────────────────────────────────────────────────

    companion object {

        /** Passes the card blocked amounts through as an [Iterable]. */
        private fun List<BlockedAmountModel>.asCardIterable(): Iterable<BlockedAmountModel> = this

        /** Passes the other blocked amounts through as an [Iterable]. */
        private fun List<OtherBlockedAmountModel>.asOtherIterable(): Iterable<OtherBlockedAmountModel> = this

        /** Swallows [NoContentException] and returns an empty list. */
        private fun onCardErrorReturnEmpty(err: Throwable): Single<List<BlockedAmountModel>> =
            if (err is NoContentException) Single.just(emptyList()) else Single.error(err)

        /** Swallows [NoContentException] and returns an empty list for other blocked amounts. */
        private fun onOtherErrorReturnEmpty(err: Throwable): Single<List<OtherBlockedAmountModel>> =
            if (err is NoContentException) Single.just(emptyList()) else Single.error(err)

        /** Extracts the blocked date-time timestamp from a card blocked amount (groupBy key). */
        private fun extractBlockedDateTime(it: BlockedAmountModel): Long? = it.dateTime

        /** Extracts the blocked date-time timestamp from an other blocked amount (groupBy key). */
        private fun extractBlockedDateTimeOther(it: OtherBlockedAmountModel): Long? = it.blockedDateTime

        /** Maps a card blocked-amount group to a [BlockedAmountsGroup]. */
        private fun mapCardGroup(group: GroupedObservable<Long?, BlockedAmountModel>): Single<BlockedAmountsGroup> =
            group.toList().map { items -> buildCardGroupItem(group, items) }

        /** Maps an other blocked-amount group to a [BlockedAmountsGroup]. */
        private fun mapOtherGroup(group: GroupedObservable<Long?, OtherBlockedAmountModel>): Single<BlockedAmountsGroup> =
            group.toList().map { items -> buildOtherGroupItem(group, items) }

        /** Builds a [BlockedAmountsGroup] for card blocked amounts from a grouped + listed pair. */
        private fun buildCardGroupItem(
            group: GroupedObservable<Long?, BlockedAmountModel>,
            items: List<BlockedAmountModel>
        ): BlockedAmountsGroup = BlockedAmountsGroup(
            name = AppHelper.formatLong(group.key!!),
            blockedAmountsItems = items.map { BlockedAmountsItem(it.blockedAmount, it.location, false, it.blockedCurrency, it, null) },
            date = group.key!!
        )

        /** Builds a [BlockedAmountsGroup] for other blocked amounts from a grouped + listed pair. */
        private fun buildOtherGroupItem(
            group: GroupedObservable<Long?, OtherBlockedAmountModel>,
            items: List<OtherBlockedAmountModel>
        ): BlockedAmountsGroup = BlockedAmountsGroup(
            name = AppHelper.formatLong(group.key!!),
            blockedAmountsItems = items.map { BlockedAmountsItem(it.blockedAmount, it.cause, true, it.blockedCurrency, null, it) },
            date = group.key!!
        )

        /** Merges card groups with other groups, re-grouping by day (date / 86400). */
        private fun List<BlockedAmountsGroup>.mergeAndGroupByDay(other: List<BlockedAmountsGroup>): List<BlockedAmountsGroup> =
            (this + other)
                .groupBy { it.date / 86400 }
                .map { BlockedAmountsGroup(it.value.first().name, it.value.flatMap { g -> g.blockedAmountsItems }, it.key) }
                .sortedBy { it.date }

        /** Re-groups blocked amount groups by day (date / 86400). */
        private fun List<BlockedAmountsGroup>.groupOtherByDay(): List<BlockedAmountsGroup> =
            groupBy { it.date / 86400 }
                .map { BlockedAmountsGroup(it.value.first().name, it.value.flatMap { g -> g.blockedAmountsItems }, it.key) }
                .sortedBy { it.date }

        /** Converts a [List] into an [Observable]. */
        private fun List<BlockedAmountsGroup>.toObservable(): Observable<BlockedAmountsGroup> =
            Observable.fromIterable(this)

        /** Converts a [List] into an [Observable] (other variant). */
        private fun List<BlockedAmountsGroup>.toOtherObservable(): Observable<BlockedAmountsGroup> =
            Observable.fromIterable(this)
    }
}
