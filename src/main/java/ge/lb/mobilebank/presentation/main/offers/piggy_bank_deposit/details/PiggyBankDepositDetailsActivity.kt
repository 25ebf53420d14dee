/*
 * Lets the user pick which of four save-up methods (cashback, fixed amount, rounding, automatic
 * transaction) a piggy bank deposit uses, and then saves or confirms the choice. The shared state
 * is lPiggyBankModel and editMode, both supplied through the overridden view methods. The screen
 * reads its checkbox states from that model and copies them back into it. A checkbox click either
 * sends the method key to the presenter or clears a flag. The method screen returns an updated
 * model on request code 1030, and its key re-checks the matching box. submitPiggyBank copies the
 * checkbox states into a fresh model and either updates the deposit or opens the confirm screen.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.details

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.deposit.AccumulationServiceModel
import ge.lb.mobilebank.data.models.business.deposit.CashbackExistsModel
import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.confirm.ConfirmPiggyBankDepositActivity
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method.PiggyBankDepositMethodActivity

import kotlinx.android.synthetic.main.activity_piggy_bank_deposit_details.*

class PiggyBankDepositDetailsActivity : BaseActivity<PiggyBankDepositDetailsPresenter>(),
    PiggyBankDepositView {
    // Every model copy is built from this field. It is lateinit, so setPiggyBankModel must run
    // before any checkbox click, method opening or submit, or an
    // UninitializedPropertyAccessException is thrown.
    private lateinit var lPiggyBankModel: PiggyBankModel
    // Becomes true only in showCashbackExistsDialog, after cashbackExistsModel is assigned.
    // openSaveUpMethod checks it before reading that lateinit field.
    private var cashbackExistsLoaded: Boolean = false
    private lateinit var cashbackExistsModel: CashbackExistsModel

    // Changes three things: restoring a method always checks its box, the method screen's create
    // flag is computed from the service, and submit updates the deposit instead of opening the
    // confirm screen.
    private var editMode: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated first because setupViews reaches the views through the synthetic
        // accessors generated from it.
        setContentView(R.layout.activity_piggy_bank_deposit_details)
        setupViews()
        presenter.attach(this)
    }

    private fun setupViews() {
        setSupportActionBar(toolbarView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Tapping a row hands the presenter a method key. These four strings are the same keys
        // that applySaveUpMethod, openSaveUpMethod and onActivityResult switch on.
        cashbackView.setOnClickListener { presenter.onMethodClicked("piggy_bank_cashback") }
        fixedAmountView.setOnClickListener { presenter.onMethodClicked("piggy_bank_fixed_amount") }
        roundingView.setOnClickListener { presenter.onMethodClicked("piggy_bank_rounding") }
        automaticView.setOnClickListener { presenter.onMethodClicked("piggy_bank_automatic_transaction") }

        // The checkbox has already toggled itself when the click arrives
        cashbackCheckbox.setOnClickListener {
            // Passing true sends the click down the user branch. A box that has just been checked
            // is unchecked again straight away and the presenter gets the key. A box that has just
            // been unchecked only clears its flag.
            applySaveUpMethod("piggy_bank_cashback", true)
        }
        fixedAmountCheckbox.setOnClickListener {
            applySaveUpMethod("piggy_bank_fixed_amount", true)
        }
        roundingCheckbox.setOnClickListener {
            applySaveUpMethod("piggy_bank_rounding", true)

        }
        automaticCheckbox.setOnClickListener {
            applySaveUpMethod("piggy_bank_automatic_transaction", true)
        }

        // The same button shows the save label once setSaveButtonLabel runs. setSaveButtonEnabled
        // controls whether it can be pressed.
        closeButton.setOnClickListener { presenter.onCloseClicked() }
    }

    override fun openSaveUpMethod(saveUpMethod: String) {
        // Copies the current model but takes the chosen method and all four has flags from the
        // checkboxes. It uses the cashback-exists model from the dialog if one was loaded,
        // otherwise the one already on the model.
        var m = PiggyBankModel(
            imageId = lPiggyBankModel.imageId,
            name = lPiggyBankModel.name,
            needsNewDeposit = lPiggyBankModel.needsNewDeposit,
            account = lPiggyBankModel.account,
            isExactAmount = lPiggyBankModel.isExactAmount,
            amount = lPiggyBankModel.amount,
            saveUpMethod = saveUpMethod,
            hasCashback = cashbackCheckbox.isChecked,
            hasFixedAmount = fixedAmountCheckbox.isChecked,
            hasRounding = roundingCheckbox.isChecked,
            hasAutomaticTransaction = automaticCheckbox.isChecked,
            isCashbackExists = cashbackExistsLoaded,
            cashbackExistsModel = if (cashbackExistsLoaded) cashbackExistsModel else lPiggyBankModel.cashbackExistsModel,
            isFixedAmountAllAccounts = lPiggyBankModel.isFixedAmountAllAccounts,
            isRoundingAllAccounts = lPiggyBankModel.isRoundingAllAccounts,
            isTransactionAllAccounts = lPiggyBankModel.isTransactionAllAccounts,
            fixedAmountMethodAccounts = lPiggyBankModel.fixedAmountMethodAccounts,
            roundingMethodAccounts = lPiggyBankModel.roundingMethodAccounts,
            transactionMethodAccounts = lPiggyBankModel.transactionMethodAccounts,
            fixedAmount = lPiggyBankModel.fixedAmount,
            roundingRate = lPiggyBankModel.roundingRate,
            transactionAmount = lPiggyBankModel.transactionAmount,
            transactionDay = lPiggyBankModel.transactionDay,
            startDate = lPiggyBankModel.startDate
        )

        // Cashback has no method settings, so it goes straight to the confirm screen.
        if (saveUpMethod == "piggy_bank_cashback") {
            ConfirmPiggyBankDepositActivity.start(this, m)
        } else {
            // Outside edit mode, the method screen gets a service model with zero numbers, empty
            // strings and four empty method lists.
            var methodModel = AccumulationServiceModel(
                0, 0, "", "", "", "", 0.0, 0.0,
                emptyList(), emptyList(), emptyList(), emptyList()
            )

            var create = true
            // Example: in edit mode with saveUpMethod set to piggy_bank_rounding, create is true
            // if the service has at least one rounding method and false if that list is empty.
            // Outside edit mode, create stays true.
            if (editMode) {
                methodModel = presenter.getAccumulationService()
                // In edit mode, create only when the service already offers methods of the chosen kind
                create = (methodModel.fixedAmountAccumulationMethods.isNotEmpty()
                    && saveUpMethod == "piggy_bank_fixed_amount")
                    || (methodModel.roundingAccumulationMethods.isNotEmpty()
                    && saveUpMethod == "piggy_bank_rounding")
                    || (methodModel.standingOrderAccumulationMethods.isNotEmpty()
                    && saveUpMethod == "piggy_bank_automatic_transaction")
            }

            // The result for 1030 is handled in onActivityResult.
            PiggyBankDepositMethodActivity.start(this, 1030, m, methodModel, create)
        }
    }

    // fromUserClick is true for checkbox clicks, false when restoring a state
    override fun applySaveUpMethod(saveUpMethod: String, fromUserClick: Boolean) {
        // A key that matches no branch changes nothing, but the loading call below still runs.
        when (saveUpMethod) {
            "piggy_bank_automatic_transaction" -> {
                if (fromUserClick) {
                    if (automaticCheckbox.isChecked) {
                        automaticCheckbox.isChecked = false
                        presenter.onMethodClicked(saveUpMethod)
                    } else {
                        // Only the flag is cleared. Amounts stored on the model stay, and
                        // submitPiggyBank zeroes them because the box is unchecked.
                        lPiggyBankModel.hasAutomaticTransaction = false
                    }
                } else {
                    if (editMode) {
                        // In edit mode a restored method is always shown as checked, whatever the
                        // model flag says.
                        automaticCheckbox.isChecked = true
                    } else {
                        automaticCheckbox.isChecked = lPiggyBankModel.hasAutomaticTransaction
                    }
                }
            }

            "piggy_bank_rounding" -> {
                if (fromUserClick) {
                    if (roundingCheckbox.isChecked) {
                        roundingCheckbox.isChecked = false
                        presenter.onMethodClicked(saveUpMethod)
                    } else {
                        lPiggyBankModel.hasRounding = false
                    }
                } else {
                    if (editMode) {
                        roundingCheckbox.isChecked = true
                    } else {
                        roundingCheckbox.isChecked = lPiggyBankModel.hasRounding
                    }
                }
            }

            "piggy_bank_fixed_amount" -> {
                if (fromUserClick) {
                    if (fixedAmountCheckbox.isChecked) {
                        fixedAmountCheckbox.isChecked = false
                        presenter.onMethodClicked(saveUpMethod)
                    } else {
                        lPiggyBankModel.hasFixedAmount = false
                    }
                } else {
                    if (editMode) {
                        fixedAmountCheckbox.isChecked = true
                    } else {
                        fixedAmountCheckbox.isChecked = lPiggyBankModel.hasFixedAmount
                    }
                }
            }

            "piggy_bank_cashback" -> {
                if (fromUserClick) {
                    if (cashbackCheckbox.isChecked) {
                        cashbackCheckbox.isChecked = false
                        presenter.onMethodClicked(saveUpMethod)
                    } else {
                        lPiggyBankModel.hasCashback = false
                    }
                } else {
                    // Restoring cashback always checks the box, even outside edit mode. This path
                    // is reached from the cashback-exists dialog.
                    cashbackCheckbox.isChecked = true
                }
            }
        }

        // Runs after every branch. It passes true if at least one box is checked; for example, all
        // four unchecked gives false.
        presenter.setLoadingVisible(
            cashbackCheckbox.isChecked || fixedAmountCheckbox.isChecked
                    || roundingCheckbox.isChecked || automaticCheckbox.isChecked
        )
    }

    // Returns the product id under the "product" extra with RESULT_OK and closes the screen.
    override fun finishWithProduct(productId: Long) {
        val returnIntent = Intent()
        returnIntent.putExtra("product", productId)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    // Unlike openSaveUpMethod, this keeps the model's own saveUpMethod and cashback-exists data.
    // It zeroes the settings of every unchecked method; for example, with rounding unchecked,
    // roundingRate becomes 0 even if the model holds 5.
    override fun submitPiggyBank() {
        var m = PiggyBankModel(
            imageId = lPiggyBankModel.imageId,
            name = lPiggyBankModel.name,
            needsNewDeposit = lPiggyBankModel.needsNewDeposit,
            account = lPiggyBankModel.account,
            isExactAmount = lPiggyBankModel.isExactAmount,
            amount = lPiggyBankModel.amount,
            saveUpMethod = lPiggyBankModel.saveUpMethod,
            hasCashback = cashbackCheckbox.isChecked,
            hasFixedAmount = fixedAmountCheckbox.isChecked,
            hasRounding = roundingCheckbox.isChecked,
            hasAutomaticTransaction = automaticCheckbox.isChecked,
            isCashbackExists = lPiggyBankModel.isCashbackExists,
            cashbackExistsModel = lPiggyBankModel.cashbackExistsModel,
            isFixedAmountAllAccounts = lPiggyBankModel.isFixedAmountAllAccounts,
            isRoundingAllAccounts = lPiggyBankModel.isRoundingAllAccounts,
            isTransactionAllAccounts = lPiggyBankModel.isTransactionAllAccounts,
            fixedAmountMethodAccounts = lPiggyBankModel.fixedAmountMethodAccounts,
            roundingMethodAccounts = lPiggyBankModel.roundingMethodAccounts,
            transactionMethodAccounts = lPiggyBankModel.transactionMethodAccounts,
            fixedAmount = if (fixedAmountCheckbox.isChecked) lPiggyBankModel.fixedAmount else 0.0,
            roundingRate = if (roundingCheckbox.isChecked) lPiggyBankModel.roundingRate else 0,
            transactionAmount = if (automaticCheckbox.isChecked) lPiggyBankModel.transactionAmount else 0.0,
            transactionDay = if (automaticCheckbox.isChecked) lPiggyBankModel.transactionDay else 0,
            startDate = if (automaticCheckbox.isChecked) lPiggyBankModel.startDate else 0L
        )

        // Editing an existing deposit goes through the presenter. A new one goes to the confirm
        // screen with the built model.
        if (editMode) {
            presenter.updatePiggyBankDeposit(m)
        } else {
            ConfirmPiggyBankDepositActivity.start(this, m)
        }
    }

    // Hands out the live model, not a copy, so changes made by the caller show up here.
    override fun getPiggyBankModel() = lPiggyBankModel

    // Replaces the model that every later copy and flag change works on.
    override fun setPiggyBankModel(piggyBankModel: PiggyBankModel) {
        this.lPiggyBankModel = piggyBankModel
    }

    override fun setSaveButtonLabel() {
        closeButton.text = getString(R.string.save)
    }

    // Set this before any method is restored or submitted, because both depend on it.
    override fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    // The model is stored and the loaded flag set before the dialog appears, so openSaveUpMethod
    // can already use them. The cashback box is checked only when the dialog is confirmed.
    override fun showCashbackExistsDialog(cashbackExistsModel: CashbackExistsModel) {
        this.cashbackExistsModel = cashbackExistsModel
        cashbackExistsLoaded = true
        lPiggyBankModel.isCashbackExists = true
        showConfirmDialog(
            getString(R.string.cashback_exists_dialog, "\"${this.cashbackExistsModel.name}\""),
            DialogInterface.OnClickListener { _, _ ->
                applySaveUpMethod("piggy_bank_cashback", false)
            }
        )
    }

    // Only toggles the button. The label is set elsewhere.
    override fun setSaveButtonEnabled(enabled: Boolean) {
        closeButton.isEnabled = enabled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the method screen's code 1030 with RESULT_OK are handled. The Intent
        // must carry both the "product" model and the method key, or the !! casts throw.
        if (resultCode == Activity.RESULT_OK && requestCode == 1030) {
            // The whole model is replaced by the one returned, including settings changed on the
            // method screen.
            lPiggyBankModel = data!!.extras!!.get("product") as PiggyBankModel
            val string = data.extras!!.get("piggy_bank_accumulation_service_key") as String
            // Restores through the non-click branch, so the returned method's box is checked
            // again.
            applySaveUpMethod(string, false)
        }
    }

    companion object {
        /**
         * Puts in a nullable model and offer id, and uses request code 1, which onActivityResult
         * here does not handle.
         */
        fun startForResult(activity: Activity, payload: PiggyBankModel?, offerId: Int?) {
            val intent = Intent(activity, PiggyBankDepositDetailsActivity::class.java).apply {
                putExtra("piggy_bank_details_key", payload)
                putExtra("piggy_bank_deposit_id", offerId)
            }
            activity.startActivityForResult(intent, 1)
        }

        /**
         * Starts the screen without asking for a result, so finishWithProduct's result goes
         * nowhere.
         */
        fun start(context: Context, payload: PiggyBankModel?, offerId: Int?) {
            val intent = Intent(context, PiggyBankDepositDetailsActivity::class.java).apply {
                putExtra("piggy_bank_details_key", payload)
                putExtra("piggy_bank_deposit_id", offerId)
            }
            context.startActivity(intent)
        }

        /**
         * The result is delivered to the fragment, with request code 1.
         */
        fun startFromFragment(fragment: Fragment, payload: PiggyBankModel?, offerId: Int?) {
            val intent = Intent(
                fragment.activity,
                PiggyBankDepositDetailsActivity::class.java
            ).apply {
                putExtra("piggy_bank_details_key", payload)
                putExtra("piggy_bank_deposit_id", offerId)
            }
            fragment.startActivityForResult(intent, 1)
        }
    }
}
