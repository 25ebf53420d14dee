/*
 * Shows one deposit's accumulation service: progress toward a target, the collected amount, and
 * one section each for the cashback, fixed-amount, rounding and standing-order methods. Sections
 * with no method are hidden. onViewCreated attaches the presenter and wires three account lists
 * and two buttons. Later the presenter calls showAccumulationService, and while filling each
 * method section the fragment asks the presenter to resolve account numbers into account models.
 * Button clicks go to the presenter, which calls back openCreateDeposit or openPiggyBankDetails. A
 * successful result from the create screen triggers a reload, and newInstance puts the deposit id
 * into the arguments.
 */
package ge.lb.mobilebank.presentation.main.payments.bundles

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.data.models.business.account.PiggyBankAccountModel
import ge.lb.mobilebank.data.models.business.deposit.AccumulationServiceModel
import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatDayMonthFullYearSeconds
import ge.lb.mobilebank.presentation.helper.toUnixSeconds
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.confirm.PiggyBankAccountAdapter
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.create.CreatePiggyBankDepositActivity
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.details.PiggyBankDepositDetailsActivity
import java.util.Calendar

/**
 * Every view lookup below goes through requireView, so these methods must run only while the
 * fragment's view exists.
 */
class PiggyBankDepositDetailsFragment :
    BaseFragment2<PiggyBankDepositDetailsPresenter>(), PiggyBankDepositDetailsView {

    /**
     * Shows the source accounts of the first fixed-amount method. It is assigned in initViews, so
     * neither addProductsToAdapter nor showAccumulationService may run before that.
     */
    private lateinit var fixedAmountAdapter: PiggyBankAccountAdapter
    /**
     * Shows the source accounts of the first rounding method. It is assigned in initViews, like
     * the other two adapters.
     */
    private lateinit var roundingAdapter: PiggyBankAccountAdapter
    /**
     * Shows the standing-order method's accounts. addProductsToAdapter reaches it through the key
     * piggy_bank_automatic_transaction, not a standing-order key.
     */
    private lateinit var automaticTransactionAdapter: PiggyBankAccountAdapter

    override fun layoutId(): Int = R.layout.activity_deposit_piggy_bank_details_fragment

    /**
     * Routes a list to one of the three adapters by key. An empty list is dropped, so that adapter
     * keeps what it already showed. A key other than the three listed changes nothing.
     */
    fun addProductsToAdapter(products: List<PiggyBankAccountModel>, saveUpMethod: String) {
        if (products.isNotEmpty()) {
            when (saveUpMethod) {
                "piggy_bank_fixed_amount" -> fixedAmountAdapter.updateItems(products)
                "piggy_bank_automatic_transaction" -> automaticTransactionAdapter.updateItems(products)
                "piggy_bank_rounding" -> roundingAdapter.updateItems(products)
            }
        }
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager because a layout manager can belong to
     * only one RecyclerView at a time.
     */
    private fun initViews() {
        val floatingItemLayoutManager0 = LinearLayoutManager(context)
        fixedAmountAdapter = PiggyBankAccountAdapter(true)
        requireView().findViewById<RecyclerView>(R.id.fixedAmountAccountsList).apply {
            layoutManager = floatingItemLayoutManager0
            adapter = fixedAmountAdapter
        }

        val floatingItemLayoutManager1 = LinearLayoutManager(context)
        roundingAdapter = PiggyBankAccountAdapter(true)
        requireView().findViewById<RecyclerView>(R.id.roundingAccountsList).apply {
            layoutManager = floatingItemLayoutManager1
            adapter = roundingAdapter
        }

        val floatingItemLayoutManager2 = LinearLayoutManager(context)
        automaticTransactionAdapter = PiggyBankAccountAdapter(true)
        requireView().findViewById<RecyclerView>(R.id.automaticTransactionAccountsList).apply {
            layoutManager = floatingItemLayoutManager2
            adapter = automaticTransactionAdapter
        }

        // Both buttons only notify the presenter. The presenter picks the deposit id and calls
        // back openCreateDeposit or openPiggyBankDetails.
        requireView().findViewById<AppCompatImageView>(R.id.createDepositButton).setOnClickListener {
            presenter.onCreateDepositClicked()
        }
        requireView().findViewById<AppCompatImageView>(R.id.depositDetailsButton)
            .setOnClickListener { presenter.onDetailsClicked() }
    }

    @SuppressLint("SetTextI18n")
    override fun showAccumulationService(
        accumulationServiceModel: AccumulationServiceModel,
        depositModel: DepositModel
    ) {
        requireView().findViewById<TextView>(R.id.accumulationServiceName).text = accumulationServiceModel.name
        // The IBAN is always followed by a space and the GEL symbol, whatever the deposit holds.
        requireView().findViewById<TextView>(R.id.depositIban).text =
            depositModel.iban + " " + getString(R.string.gel_symbol)

        // The target block is filled only for a non-zero target, which also keeps the division
        // below from giving Infinity or NaN. With a zero target, the block's visibility and texts
        // are left untouched.
        if (accumulationServiceModel.amountToBeCollected != 0.0) {
            requireView().findViewById<ConstraintLayout>(R.id.collectionProgressLayout).visibility = View.VISIBLE
            // Progress is balance over target, in percent. For example, balance 250 and target
            // 1000 give 25.0, and a balance above the target gives more than 100.
            val foundedCollectedProgress: Double =
                (depositModel.balance / accumulationServiceModel.amountToBeCollected) * 100

            requireView().findViewById<TextView>(R.id.collectedPercentage).text =
                foundedCollectedProgress.formatAmount(2) + getString(R.string.percent_symbol)
            // The bar's maximum is 100 and toInt truncates, so 37.9 shows as 37. ProgressBar
            // clamps anything above its maximum to 100.
            requireView().findViewById<ProgressBar>(R.id.collectedProgressBar).max = 100
            requireView().findViewById<ProgressBar>(R.id.collectedProgressBar)
                .setProgress(foundedCollectedProgress.toInt())
            // No space goes between the amount and the symbol here, while amountToBeCollectedValue
            // below adds one.
            requireView().findViewById<TextView>(R.id.amountToBeCollectedText).text =
                accumulationServiceModel.amountToBeCollected.formatAmount(
                    2
                ) + getString(R.string.gel_symbol)
            requireView().findViewById<TextView>(R.id.depositBalanceText).text =
                depositModel.balance.formatAmount(2) + getString(R.string.gel_symbol)
            requireView().findViewById<TextView>(R.id.amountToBeCollectedLabel).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.amountToBeCollectedValue).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.amountToBeCollectedValue).text = accumulationServiceModel.amountToBeCollected.formatAmount(
                2
            ) + " " + getString(R.string.gel_symbol)
        }
        // The collected amount is written whether or not a target exists.
        requireView().findViewById<TextView>(R.id.collectedAmountText).text =
            accumulationServiceModel.collectedAmount.formatAmount(2) + " " + getString(R.string.gel_symbol)

        // Activation and start dates come in seconds
        if (accumulationServiceModel.cashbackAccumulationMethods.isNotEmpty()) {
            // Only the first cashback method is read. A null first element or a null
            // activationDate makes the !! below throw NullPointerException.
            requireView().findViewById<ConstraintLayout>(R.id.cashbackLayout).visibility = View.VISIBLE

            val cashbackCalendar = Calendar.getInstance()
            // The seconds value is multiplied by 1000 because Calendar takes milliseconds; for
            // example, 5 becomes 5000.
            cashbackCalendar.timeInMillis =
                accumulationServiceModel.cashbackAccumulationMethods[0]?.activationDate?.times(1000)!!
            // The calendar goes back through toUnixSeconds before being formatted as the
            // activation date text.
            requireView().findViewById<TextView>(R.id.cashbackActivationDate).text =
                cashbackCalendar.toUnixSeconds().toLong().formatDayMonthFullYearSeconds()

            // serviceActivationDate is rewritten by each non-empty section in the order cashback,
            // fixed amount, rounding, standing order, so the last non-empty section wins. With
            // cashback and rounding present, for example, it shows the rounding date.
            requireView().findViewById<TextView>(R.id.serviceActivationDate).text =
                cashbackCalendar.toUnixSeconds().toLong().formatDayMonthFullYearSeconds()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cashbackLayout).visibility = View.GONE
        }
        // Only the first method of each kind is shown.
        if (accumulationServiceModel.fixedAmountAccumulationMethods.isNotEmpty()) {
            // The fixed amount is printed with toString rather than formatAmount, so it keeps the
            // number's default text form.
            requireView().findViewById<ConstraintLayout>(R.id.fixedAmountLayout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.fixedAmountText).text =
                accumulationServiceModel.fixedAmountAccumulationMethods[0].amount.toString() + " " + getString(R.string.gel_symbol)
            // A null accounts list skips the adapter update and leaves that list as it was. A
            // non-null list maps each account number through the presenter to a
            // PiggyBankAccountModel.
            val fixedAmountFromAccountList = accumulationServiceModel.fixedAmountAccumulationMethods[0].accounts
            val piggyBankAccountList: MutableList<PiggyBankAccountModel> = mutableListOf()
            if(fixedAmountFromAccountList != null) {
                for (p in fixedAmountFromAccountList.indices) {
                    // findAccountByNumber matches only GEL accounts and throws when nothing
                    // matches, so one unmatched number ends this call with the remaining fields
                    // unset.
                    val accountModel =
                        presenter.findAccountByNumber(fixedAmountFromAccountList[p].account)
                    val piggyBankAccountModel = PiggyBankAccountModel(
                        accountModel.id,
                        accountModel.number,
                        accountModel.currency,
                        accountModel.iban,
                        accountModel.friendlyName
                    )
                    piggyBankAccountList.add(piggyBankAccountModel)
                }
                // An empty account list reaches the adapter but is ignored there.
                addProductsToAdapter(piggyBankAccountList, "piggy_bank_fixed_amount")
            }

            val fixedAmountCalendar = Calendar.getInstance()
            // The activation date is converted from seconds to milliseconds the same way as for
            // cashback, and a null first method or date throws here too.
            fixedAmountCalendar.timeInMillis =
                accumulationServiceModel.fixedAmountAccumulationMethods[0]?.activationDate?.times(1000)!!
            requireView().findViewById<TextView>(R.id.fixedAmountActivationDate).text =
                fixedAmountCalendar.toUnixSeconds().toLong().formatDayMonthFullYearSeconds()

            // This replaces any date the cashback section wrote.
            requireView().findViewById<TextView>(R.id.serviceActivationDate).text =
                fixedAmountCalendar.toUnixSeconds().toLong().formatDayMonthFullYearSeconds()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.fixedAmountLayout).visibility = View.GONE
        }
        if (accumulationServiceModel.roundingAccumulationMethods.isNotEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.roundingLayout).visibility = View.VISIBLE
            // The rounding rate inserts amountMultiplicity as plain toString text into the
            // piggy_bank_rounding_rate string.
            requireView().findViewById<TextView>(R.id.roundingRateText).text =
                getString(
                    R.string.piggy_bank_rounding_rate,
                    accumulationServiceModel.roundingAccumulationMethods[0]
                        .amountMultiplicity.toString()
                )

            // Resolved the same way as the fixed-amount accounts: null skips the update, and each
            // number must match a GEL account.
            val roundingFromAccountList = accumulationServiceModel.roundingAccumulationMethods[0].accounts
            val roundingAccountList: MutableList<PiggyBankAccountModel> = mutableListOf()
            if(roundingFromAccountList != null) {
                for (p in roundingFromAccountList.indices) {
                    val accountModel =
                        presenter.findAccountByNumber(roundingFromAccountList[p].account)
                    val piggyBankAccountModel = PiggyBankAccountModel(
                        accountModel.id,
                        accountModel.number,
                        accountModel.currency,
                        accountModel.iban,
                        accountModel.friendlyName
                    )
                    roundingAccountList.add(piggyBankAccountModel)
                }
                addProductsToAdapter(roundingAccountList, "piggy_bank_rounding")
            }

            val roundingCalendar = Calendar.getInstance()
            roundingCalendar.timeInMillis =
                accumulationServiceModel.roundingAccumulationMethods[0]?.activationDate?.times(1000)!!
            // The rounding activation date is formatted the same way as in the other sections.
            requireView().findViewById<TextView>(R.id.roundingActivationDate).text =
                roundingCalendar.toUnixSeconds().toLong().formatDayMonthFullYearSeconds()

            // This replaces any date written by the cashback or fixed-amount section.
            requireView().findViewById<TextView>(R.id.serviceActivationDate).text =
                roundingCalendar.toUnixSeconds().toLong().formatDayMonthFullYearSeconds()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.roundingLayout).visibility = View.GONE
        }
        if (accumulationServiceModel.standingOrderAccumulationMethods.isNotEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.standingOrderLayout).visibility = View.VISIBLE

            // The standing-order amount is forced non-null, so a null amount throws before
            // anything else in this section is set.
            requireView().findViewById<TextView>(R.id.standingOrderAmountText).text =
                (
                    accumulationServiceModel.standingOrderAccumulationMethods[0].amount!!
                ).formatAmount(2) + " " + getString(R.string.gel_symbol)

            val automaticFromAccountList =
                accumulationServiceModel.standingOrderAccumulationMethods[0].accounts
            val automaticAccountList: MutableList<PiggyBankAccountModel> = mutableListOf()
            if(automaticFromAccountList != null) {
                for (p in automaticFromAccountList.indices) {
                    val accountModel =
                        presenter.findAccountByNumber(automaticFromAccountList[p].account)
                    val piggyBankAccountModel = PiggyBankAccountModel(
                        accountModel.id,
                        accountModel.number,
                        accountModel.currency,
                        accountModel.iban,
                        accountModel.friendlyName
                    )
                    automaticAccountList.add(piggyBankAccountModel)
                }
                // The standing-order accounts go to the adapter under the
                // piggy_bank_automatic_transaction key.
                addProductsToAdapter(automaticAccountList, "piggy_bank_automatic_transaction")
            }

            val standingOrderCalendar = Calendar.getInstance()
            standingOrderCalendar.timeInMillis =
                accumulationServiceModel.standingOrderAccumulationMethods[0]?.activationDate?.times(
                    1000
                )!!

            requireView().findViewById<TextView>(R.id.standingOrderActivationDate).text =
                standingOrderCalendar.toUnixSeconds().toLong().formatDayMonthFullYearSeconds()

            // Standing order is the last section, so when it is present its activation date is the
            // one left in serviceActivationDate.
            requireView().findViewById<TextView>(R.id.serviceActivationDate).text =
                standingOrderCalendar.toUnixSeconds().toLong().formatDayMonthFullYearSeconds()

            // The start date comes from the nested standingOrder. A null standingOrder or
            // startDate throws, and the seconds are multiplied by 1000 as above.
            val standingOrderCalendarStartDate = Calendar.getInstance()
            standingOrderCalendarStartDate.timeInMillis =
                accumulationServiceModel.standingOrderAccumulationMethods[0]?.standingOrder?.startDate?.times(1000)!!

            requireView().findViewById<TextView>(R.id.standingOrderStartDate).text =
                standingOrderCalendarStartDate.toUnixSeconds().toLong().formatDayMonthFullYearSeconds()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.standingOrderLayout).visibility = View.GONE
        }
    }

    override fun openPiggyBankDetails(depositId: Int) {
        // The PiggyBankModel passed here is built only from empty strings, false, null, zeros and
        // empty lists, so depositId is the only value from this screen.
        PiggyBankDepositDetailsActivity.startFromFragment(
            this,
            PiggyBankModel("", "", false, null, false, 0.0, "",
                false, false, false, false, false, null, false, false,
                false, listOf(), listOf(), listOf(), 0.0, 0, 0.0, 0, 0L), depositId
        )
    }

    override fun openCreateDeposit(depositId: Int) {
        // The result of this launch comes back through onActivityResult.
        CreatePiggyBankDepositActivity.launchForResult(this, depositId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1 with RESULT_OK reloads. A null Intent skips the reload, and an
        // Intent without the product extra reloads with id 0 because getLongExtra falls back to
        // 0L. The reload does not change the presenter's constructor id, which the buttons still
        // use.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            data?.getLongExtra("product", 0L)?.let { presenter.loadAccumulationService(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs after the presenter is attached. showAccumulationService needs the
        // adapters it creates, so view data must arrive only after this method returns.
        presenter.attach(this)
        initViews()
    }

    companion object {
        /**
         * The id is stored under DEPOSIT_ID, the same key DepositArgumentsReader.getDepositId
         * reads; a missing key reads back as 0.
         */
        fun newInstance(depositId: Long): PiggyBankDepositDetailsFragment {
            val piggyBankDepositDetailsFragment =
                PiggyBankDepositDetailsFragment()

            val args = Bundle()
            args.putLong("DEPOSIT_ID", depositId)
            piggyBankDepositDetailsFragment.arguments = args

            return piggyBankDepositDetailsFragment
        }
    }
}
