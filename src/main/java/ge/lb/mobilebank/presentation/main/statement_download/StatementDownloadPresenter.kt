/*
 * Drives the statement download screen. On first attach it picks an account or a deposit from the
 * transfer account or product it was given. It then turns the chosen period into a millisecond
 * range that setPeriodType recomputes each time. downloadStatement sends whatever the selection
 * and range hold at the moment it is called.
 */
package ge.lb.mobilebank.presentation.main.statement_download

import app.account.usecase.GetAccountsByIbanUseCase
import app.deposit.usecases.GetDepositsStream
import app.feature.base.BasePresenter
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ProductModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.presentation.helper.gmtFormat
import java.util.Calendar
import java.util.Date

class StatementDownloadPresenter(
    private val transferAccount: TransferAccountModel?,
    val product: ProductModel?,
    private val getAccountsByIbanInteractor: GetAccountsByIbanUseCase,
    private val getDepositsInteractor: GetDepositsStream
) : BasePresenter<StatementDownloadView>() {

    /**
     * Null until an account is chosen; while it is null, downloadStatement takes the deposit path.
     */
    private var currentAccount: AccountModel? = null

    // Throws when no account has been selected yet
    val selectedAccount: AccountModel
        get() = currentAccount as AccountModel
    private var selectedDeposit: DepositModel? = null
    private var periodType: StatementPeriod = StatementPeriod.NotSelected

    /**
     * Start and end of the range in epoch milliseconds, where 0 means no range. They are public,
     * so code outside the presenter can also set them.
     */
    var fromMillis: Long = 0
    var toMillis: Long = 0

    fun setSelectedAccount(account: AccountModel?) {
        currentAccount = account
    }

    override fun onFirstAttach() {
        super.onFirstAttach()

        transferAccount?.let {
            setSelectedAccount(it as AccountModel)
            showTransferAccount(it)
            // Evaluates to true only when subType is "MUL" or "PAY".
            val canBeUsedForPayment = it.subType != "SOCIAL" && it.subType == "MUL" || it.subType == "PAY"
            view?.setPaymentSupported(canBeUsedForPayment)
        }

        // Runs after the transfer-account block, so a product overrides payment support to false
        // and may replace the selected account.
        product?.let { account ->
            view?.setPaymentSupported(false)

            // Product types 1 and 4 are resolved to an account, type 3 is a deposit
            when (account.type) {
                1, 4 -> {
                    // Null when the product has no IBAN, or when none of the returned accounts has
                    // the product's currency.
                    setSelectedAccount(account.iban?.let { iban ->
                        getAccountsByIbanInteractor.getAccountsByIban(iban)
                            .firstOrNull { it.currency == account.currency }
                    })
                }
                3 -> {
                    account.iban?.let {
                        // The deposit is matched by IBAN on each emission, and the subscription is
                        // registered through addDisposable.
                        val disposable = getDepositsInteractor.getDepositsStream()
                            .subscribe { deposits ->
                                selectDepositByIban(it, deposits)
                            }

                        addDisposable(disposable)
                    }

                    // A deposit that has no accumulation service and whose category differs from
                    // the localized saving-deposit label needs no accumulation choice, so download
                    // is enabled at once.
                    if (!account.hasAccumulationService && account.category != view?.getLocalizedString(R.string.saving_deposit)) {
                        view?.setAccumulationVisible(false)
                        view?.setDownloadEnabled(true)
                    }
                }
            }

            showProduct(account)
        }
    }

    private fun selectDepositByIban(iban: String, deposits: List<DepositModel>) {
        selectedDeposit = deposits.firstOrNull { it.iban == iban }
    }

    /**
     * Unlike setSelectedAccount, this also shows the chosen account in the view.
     */
    fun selectAccount(accountModel: TransferAccountModel) {
        currentAccount = accountModel as AccountModel
        view?.showAccount(accountModel)
    }

    fun setPeriodType(periodType: StatementPeriod) {
        this.periodType = periodType
        view?.showPeriodType(this.periodType)

        // Custom needs both dates filled in the view. With no view attached, both read as empty
        // and download stays disabled.
        val canDownload = if (this.periodType == StatementPeriod.Custom) {
            !view?.getStartDate().isNullOrEmpty() && !view?.getEndDate().isNullOrEmpty()
        } else {
            true
        }

        view?.setDownloadEnabled(canDownload)

        updateDateRange()
    }

    private fun updateDateRange() {
        val calendarFrom = Calendar.getInstance()
        val calendarTo = Calendar.getInstance()

        when (periodType) {
            StatementPeriod.CurrentMonth -> {
                calendarFrom.set(Calendar.DAY_OF_MONTH, 1)

                fromMillis = calendarFrom.time.time
                toMillis = calendarTo.time.time
            }
            StatementPeriod.PrevMonth -> {
                // E.g. on 31 March both calendars go back to February, which Calendar clamps to
                // the 28th or 29th. The start is then set to the 1st and the end to the month's
                // last day.
                calendarFrom.add(Calendar.MONTH, -1)
                calendarFrom.set(Calendar.DAY_OF_MONTH, 1)
                calendarTo.add(Calendar.MONTH, -1)
                calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH))

                fromMillis = calendarFrom.time.time
                toMillis = calendarTo.time.time
            }
            StatementPeriod.Months3 -> {
                // Rolling periods keep today's day of month: on 15 May, Months3 starts on 15
                // February.
                calendarFrom.add(Calendar.MONTH, -3)

                fromMillis = calendarFrom.time.time
                toMillis = calendarTo.time.time
            }
            StatementPeriod.Months6 -> {
                calendarFrom.add(Calendar.MONTH, -6)

                fromMillis = calendarFrom.time.time
                toMillis = calendarTo.time.time
            }
            StatementPeriod.Months12 -> {
                calendarFrom.add(Calendar.MONTH, -12)

                fromMillis = calendarFrom.time.time
                toMillis = calendarTo.time.time
            }
            else -> {
                // NotSelected and Custom clear the range here.
                fromMillis = 0
                toMillis = 0
            }
        }

        if (fromMillis != 0L && toMillis != 0L) {
            // Only the calendar dates are kept. The range is rebuilt from 00:00:00 on the first
            // day to 23:59:59 on the last day and parsed with the gmtFormat pattern.
            val yearFrom = calendarFrom.get(Calendar.YEAR)
            val monthFrom = calendarFrom.get(Calendar.MONTH)
            val dayFrom = calendarFrom.get(Calendar.DAY_OF_MONTH)

            val yearTo = calendarTo.get(Calendar.YEAR)
            val monthTo = calendarTo.get(Calendar.MONTH)
            val dayTo = calendarTo.get(Calendar.DAY_OF_MONTH)

            val format = gmtFormat("dd/MM/yyyy HH:mm:ss")
            // Calendar.MONTH is zero-based, hence the +1.
            val dateFrom = format.parse("$dayFrom/${monthFrom + 1}/$yearFrom 00:00:00")
            val dateTo = format.parse("$dayTo/${monthTo + 1}/$yearTo 23:59:59")

            fromMillis = dateFrom.time
            toMillis = dateTo.time

            view?.showDateRange("${dateFormat.format(Date(fromMillis))} - ${dateFormat.format(Date(toMillis))}")
        } else {
            view?.showDateRange(null)
        }
    }

    fun downloadStatement() {
        if (currentAccount == null) {
            // True when there is no product, or when the product has no accumulation service and
            // is not in the saving-deposit category.
            val withoutAccumulation = product == null || !product.hasAccumulationService && product.category != view?.getLocalizedString(R.string.saving_deposit)
            // Without a selected account, nothing is sent until the deposits stream has matched a
            // deposit, and the id sent is the product's, not the deposit's.
            selectedDeposit?.let {
                view?.startDownload(product!!.id!!.toLong(), fromMillis, toMillis, withoutAccumulation)
            }
        } else {
            currentAccount?.let {
                view?.startDownload(it.id.toLong(), fromMillis, toMillis, false)
            }
        }
    }

    private fun showTransferAccount(account: TransferAccountModel) {
        view?.showAccount(account)
    }

    private fun showProduct(product: ProductModel) {
        view?.showProductDetails(product)
    }

    companion object {
        private val dateFormat = gmtFormat("dd/MM/yyyy")
    }
}
