/*
 * Shows one bank product as a header with amount, title, category and images, and offers its
 * actions through a popup menu whose items depend on the product's numeric type, subtype,
 * category, cards and services. The fragment only draws views and starts screens.
 * ProductDetailsPresenter makes the decisions and calls back through the ProductView methods. Taps
 * on the more button, the alert icon and menu items go straight to the presenter.
 * openProductDialog rebuilds the menu on each call and keeps it in productMenu so setCardBlocked
 * can change it later. Results from screens started for a result come back through
 * onActivityResult and go on to the presenter.
 */
package ge.lb.mobilebank.presentation.main.product.presenter

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R

import com.google.android.material.bottomsheet.BottomSheetDialog

import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.ProductModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.loan.LoanOperation
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.presentation.helper.AccountViewHelper
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.card_management.SelectCardActivity
import ge.lb.mobilebank.presentation.main.card_management.isActiveStatus
import ge.lb.mobilebank.presentation.main.card_management.card_modifier.CardModifierActivity
import ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm.ResetCardPinConfirmActivity
import ge.lb.mobilebank.presentation.main.card_restrictions.CardRestrictionsActivity
import ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations.RestrictionOperationsActivity
import ge.lb.mobilebank.presentation.main.currency_priority.CurrencyPriorityActivity
import ge.lb.mobilebank.presentation.main.deposit_transfer.DepositTransferActivity
import ge.lb.mobilebank.presentation.main.loan_prepayment.LoanPrepaymentActivity
import ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_history.LoanHistoryActivity
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardActivity
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.info.PiggyBankDepositInfoActivity
import ge.lb.mobilebank.presentation.main.rename_product.RenameProductActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import ge.lb.mobilebank.presentation.main.statement_download.ActivityDownloadStatement
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.MobileTemplatesActivity
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesActivity
import ge.lb.mobilebank.presentation.main.transfer.TransferActivity

/**
 * Also listens for popup menu clicks, so each PopupMenu built in openProductDialog passes this
 * fragment as its click listener.
 */
class ProductFragment : BaseFragment2<ProductDetailsPresenter>(), ProductView, PopupMenu.OnMenuItemClickListener {

    override fun layoutId(): Int = R.layout.fragment_product

    // The product menu last opened; setCardBlocked shows or hides its card restrictions item once
    // the bank has told whether one of the account's cards may change its limits.
    private var productMenu: PopupMenu? = null

    companion object {

        /**
         * Puts the product into the fragment arguments under "KEY_PRODUCT". Going through
         * arguments rather than a constructor lets the fragment be recreated with the same
         * product.
         */
        fun newInstance(product: ProductModel): ProductFragment {
            val bundle = Bundle().apply {
                putParcelable("KEY_PRODUCT", product)
            }
            return ProductFragment().apply { arguments = bundle }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click listeners are set before the presenter is attached, so the buttons are wired
        // before the presenter starts calling back into the view.
        initViews()
        presenter.attach(this)
    }

    private fun initViews() {
        requireView().findViewById<ImageButton>(R.id.btnMore)
            .setOnClickListener { view -> onActionButtonClick(view) }

        requireView().findViewById<ImageView>(R.id.ivAlert)
            .setOnClickListener { view -> onImageButtonClick(view) }
    }

    private fun onActionButtonClick(view: View) {
        // The more button only asks the presenter to update the menu state. The popup itself is
        // built when the presenter calls openProductDialog.
        presenter.updateMenuState()
    }

    private fun onImageButtonClick(view: View) {
        presenter.showFirstAlert()
    }

    override fun showCardNumber(alert: String) {
        // Shows the given text as an HTML dialog. The context is the host activity.
        showHtmlDialog(activity as Context, alert)
    }

    override fun showProduct(product: ProductModel) {
        RenameProductActivity.start(this, product)
    }

    /**
     * isCardActionButton is nullable, and only true starts the picker for a result. False and null
     * both open it without a result, so nothing comes back to onActivityResult in those cases.
     */
    override fun openSelectCardActivity(
        account: AccountModel,
        cardType: Int,
        isCardActionButton: Boolean?
    ) {
        if (isCardActionButton == true) {
            // The request code picks the onActivityResult branch. Card type 5 uses code 5, the PIN
            // reset branch. Any other type uses 1017, which passes the chosen card to
            // presenter.onCardSelected.
            SelectCardActivity.launchForResult(
                this,
                account,
                cardType,
                if (cardType == 5) 5 else 1017,
            )
        } else {
            SelectCardActivity.launch(activity as Context, account, cardType)
        }
    }


    override fun hideProgress() {
        // Shows the card-renewal-not-allowed message as an HTML dialog. It does not change any
        // progress indicator.
        showHtmlDialog(requireContext(), getString(R.string.card_renewal_not_allowed))
    }

    override fun setCardBlocked(isBlocked: Boolean, resourceId: Int) {
        // Does nothing when no menu is kept, which happens before the first menu and for a blocked
        // product. The resourceId argument is not used.
        productMenu?.menu?.findItem(R.id.card_restrictions)?.setVisible(isBlocked)
    }

    override fun showEmptyState() {
        // Colours the amount red. The text itself is left unchanged.
        requireView().findViewById<TextView>(R.id.tvAmount)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.red_amount))
    }

    override fun openAccountDetails(selectedAccount: AccountModel) {
        // Only physical, primary, active cards count. For example, an account with one such card
        // and one digital card has one match.
        val currentCards =
            selectedAccount.cards.filter { !it.isDigital && !it.isAdditonal && it.status.isActiveStatus() }
        // With exactly one match, the presenter checks renewal for that card. With zero or several
        // matches, openAccountStatement is called instead, and it starts DebitCardActivity.
        if (currentCards.size == 1) {
            presenter.checkDebitCardRenewal(selectedAccount, currentCards.single())
        } else {
            openAccountStatement(selectedAccount)
        }
    }

    override fun showCard(card: CardModel) {
        ResetCardPinConfirmActivity.startFromFragment(this, card)
    }

    override fun openTransfer(accountModel: TransferAccountModel?, product: ProductModel?) {
        // Starts ActivityDownloadStatement. Either argument may be null.
        ActivityDownloadStatement.start(requireActivity(), accountModel, product)
    }

    override fun openAccountStatement(account: AccountModel) {
        DebitCardActivity.start(requireContext(), account, true)
    }

    override fun showProductOptions(product: ProductModel, images: List<String>) {
        // Types 1 and 4 pass the product's real closing and restriction flags. Other types force
        // closingInitialized to false and leave both restriction arguments at the helper's
        // defaults. Every branch passes the same three image views, to be paired with the
        // presenter's image list.
        when (product.type) {
            1, 4 -> AccountViewHelper.bindAccountState(
                closingInitialized = product.closingInitialized,
                ivExclamationMark = requireView().findViewById(R.id.ivProductIcon),
                amount = requireView().findViewById(R.id.tvAmountLabel),
                tvAmount = requireView().findViewById(R.id.tvAmount),
                tvTitle = requireView().findViewById(R.id.tvTitle),
                tvType = requireView().findViewById(R.id.tvCategory),
                imageViews = listOf(
                    requireView().findViewById(R.id.ivFirstImage),
                    requireView().findViewById(R.id.ivSecondImage),
                    requireView().findViewById(R.id.ivThirdImage),
                ),
                images = images,
                closingMessage = getProductStatusMessage(
                    product,
                    requireContext()
                ),
                hasSocialAccountRestriction = product.socialAccountRestriction,
                hasArrestOnUnlimited = product.unlimitedRestriction,
                isArrested = product.isArrestedOnOperations
            )
            else -> AccountViewHelper.bindAccountState(
                closingInitialized = false,
                ivExclamationMark = requireView().findViewById(R.id.ivProductIcon),
                amount = requireView().findViewById(R.id.tvAmountLabel),
                tvAmount = requireView().findViewById(R.id.tvAmount),
                tvTitle = requireView().findViewById(R.id.tvTitle),
                tvType = requireView().findViewById(R.id.tvCategory),
                imageViews = listOf(
                    requireView().findViewById(R.id.ivFirstImage),
                    requireView().findViewById(R.id.ivSecondImage),
                    requireView().findViewById(R.id.ivThirdImage),
                ),
                images = images,
                closingMessage = getProductStatusMessage(
                    product,
                    requireContext()
                ),
                isArrested = product.isArrestedOnOperations
            )
        }
    }


    /**
     * Starts CurrencyPriorityActivity for the given IBAN.
     */
    override fun openCurrencyPriority(accountIban: String) {
        CurrencyPriorityActivity.launch(activity as Context, accountIban)
    }

    override fun showTitle(stringId: Int) {
        // Takes a string resource id and sets it on the amount label, not on the title.
        requireView().findViewById<TextView>(R.id.tvAmountLabel).setText(stringId)
    }

    override fun showCardDetails(card: CardModel) {
        RestrictionOperationsActivity.startActivityFor(activity as Activity, card)
    }

    override fun openAccountHistory(product: AccountModel) {
        // Starts SelectAccountActivity with an empty first argument and this account as the
        // receiver.
        SelectAccountActivity.start(activity as FragmentActivity, "", receiverAccount = product)
    }

    override fun openProductSettings(product: ProductModel) {
        // product.id!! throws if the id is null, so the presenter must call this only for products
        // that have an id.
        LoanHistoryActivity.launch(activity as Context, product.id!!)
    }

    /**
     * Called from the request-code-5 branch of onActivityResult. It first hides the loading
     * indicator, then shows a success or failure sheet.
     */
    fun showResetPinResult(isSuccess: Boolean, phoneNumber: String) {
        hideLoading()
        val view = requireActivity().layoutInflater.inflate(
            if (isSuccess)
                R.layout.bottom_sheet_reset_pin_success
            else
                R.layout.bottom_sheet_reset_pin_fail, null
        )
        val dialog = BottomSheetDialog(activity as Context)
        // The sheet cannot be cancelled by back or an outside touch, so the tvClose listener set
        // below is the only way to close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        dialog.show()
        // Only the success layout gets the formatted message with the phone number. The failure
        // layout keeps the text it was inflated with.
        if (isSuccess) {
            view.findViewById<TextView>(R.id.tvMessage).text = String.format(
                getString(R.string.reset_card_pin_success),
                phoneNumber
            )
        }
        view.findViewById<TextView>(R.id.tvClose).setOnClickListener { v ->
            dismissDialog(dialog, v)
        }
    }

    private fun dismissDialog(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
    }

    override fun showEmptyContent() {
        // Starts PiggyBankDepositInfoActivity.
        PiggyBankDepositInfoActivity.start(requireActivity())
    }

    override fun openProductDialog(
        layoutId: Int,
        product: ProductModel,
        isAddMoneyMenuEnabled: Boolean,
        isBlockMenuEnabled: Boolean,
        mode: Int,
        isProductDetailsBlocked: Boolean
    ) {
        // A new menu is built each time, anchored to the more button. layoutId comes from the
        // presenter, so the items present depend on that layout, and each findItem below is
        // null-safe for items the layout lacks.
        val popupMenu = PopupMenu(requireContext(), requireView().findViewById(R.id.btnMore))
        popupMenu.setOnMenuItemClickListener(this)
        popupMenu.menuInflater.inflate(layoutId, popupMenu.menu)
        // A blocked product's menu keeps every item hidden, card restrictions as well.
        productMenu = popupMenu.takeUnless { isProductDetailsBlocked }

        // These three calls can only hide an item. An item is hidden when the product lacks the
        // matching service code. An item whose service is present keeps the visibility it was
        // inflated with.
        hideItemWithoutService(popupMenu.menu.findItem(R.id.top_up_mobile), "TRN_MOBILE", product)
        hideItemWithoutService(popupMenu.menu.findItem(R.id.pay_bill), "TRN_UTILITY", product)
        hideItemWithoutService(popupMenu.menu.findItem(R.id.transfer_internally), "TRN_INTERNAL", product)
        // add_money is settled in steps. First it follows the presenter's flag. Next, canAddMoney
        // can force it visible. Later, a saving or term deposit category hides it again. For
        // example, a type 3 product with amountAdd and no accumulation service is visible after
        // the second step even if the flag is false.
        popupMenu.menu.findItem(R.id.add_money)?.apply {
            isVisible = isAddMoneyMenuEnabled
        }
        popupMenu.menu.findItem(R.id.add_money)?.apply {
            if (canAddMoney(product)) isVisible = true
        }

        popupMenu.menu.findItem(R.id.loan_prepayment)?.apply {
            // Visible only for type 2 products that list COMPLETE_PREPAYMENT among their loan
            // operations and have no social account restriction.
            isVisible =
                product.type == 2 && product.loanOperations.contains(LoanOperation.COMPLETE_PREPAYMENT) && !product.socialAccountRestriction
        }

        popupMenu.menu.findItem(R.id.show_loan_history)?.apply {
            isVisible =
                product.type == 2 && product.closingInitialized
        }

        // This loop hides every item that has been set up to this point.
        if (isProductDetailsBlocked) {
            (0 until popupMenu.menu.size()).forEach { index ->
                popupMenu.menu.getItem(index).isVisible = false
            }
        }

        // Category is compared with the text of string resources, so the match depends on the
        // resource text the product's category was built from.
        if (product.category == getString(R.string.saving_deposit) || product.category == getString(
                R.string.term_deposit
            )
        ) {
            popupMenu.menu.findItem(R.id.add_money)?.apply {
                isVisible = false
            }
        }

        popupMenu.menu.findItem(R.id.block_card)?.apply {
            // The mode chooses which block items appear. Mode 1 shows block, mode 2 shows unblock,
            // mode 3 shows both, and any other value shows neither. If isBlockMenuEnabled is
            // false, both are hidden whatever the mode.
            isVisible = isBlockMenuEnabled && (mode == 1 || mode == 3)
        }

        popupMenu.menu.findItem(R.id.unblock_card)?.apply {
            isVisible = isBlockMenuEnabled && (mode == 2 || mode == 3)
        }

        popupMenu.menu.findItem(R.id.currency_priority)?.apply {
            // Visible only for type 1 products with subtype MUL or PAY.
            isVisible =
                product.type == 1 && (product.subType == "MUL" || product.subType == "PAY")
        }

        popupMenu.menu.findItem(R.id.transfer_internally_deposit)?.apply {
            isVisible = product.type == 3 && product.category == getString(R.string.saving_deposit)
        }

        popupMenu.menu.findItem(R.id.activate_piggy_bank)?.apply {
            // Offered only for a type 3 saving deposit that has no accumulation service yet and
            // that passes the currency check.
            isVisible = product.type == 3 &&
                    product.category == getString(R.string.saving_deposit) &&
                    !product.hasAccumulationService && product.currency == ""
        }

        popupMenu.menu.findItem(R.id.delete_piggy_bank)?.apply {
            // delete_piggy_bank depends only on whether the accumulation service exists, whatever
            // the type or category.
            isVisible = product.hasAccumulationService
        }

        val productCards = product.cards

        // For type 1, card restrictions are left as inflated when the account has cards and is
        // neither SOCIAL nor PAY. The presenter then loads the debit account, and setCardBlocked
        // can later show or hide the item through productMenu. Otherwise the item is hidden at
        // once.
        if (product.type == 1) {
            if (
                productCards?.isEmpty() == false &&
                product.subType != "SOCIAL" &&
                product.subType != "PAY"
            ) {
                presenter.loadDebitAccount(product.iban!!)
            } else {
                popupMenu.menu.findItem(R.id.card_restrictions)?.apply {
                    isVisible = false
                }
            }
        } else {
            popupMenu.menu.findItem(R.id.card_restrictions)?.apply {
                // For other types, the item shows when any card may change its risk level. A null
                // card list counts as none.
                isVisible = productCards?.any { it.canChangeRiskLevel } == true
            }
        }

        popupMenu.menu.findItem(R.id.close_digital_card)?.apply {
            isVisible = productCards?.any { it.isDigital } == true
        }

        popupMenu.menu.findItem(R.id.reset_digital_card_pin)?.apply {
            // The two conditions are checked separately, so they may be met by different cards.
            // For example, an additional active card plus an inactive primary card still show the
            // item.
            isVisible =
                productCards?.any { !it.isAdditonal } == true && productCards.any { it.active }
        }

        popupMenu.menu.findItem(R.id.card_renewal)?.apply {
            // Needs subtype MUL and at least one active card that is neither additional nor
            // digital. The empty check only guards the null list before count runs.
            isVisible =
                productCards?.isEmpty() == false &&
                productCards.count { it.status.isActiveStatus() && !it.isAdditonal && !it.isDigital } > 0 &&
                product.subType == "MUL"
        }
        if (product.type == 4) {
            // For type 4, the reset PIN item is judged by the cards of the account the presenter
            // reports as lowest priority, not by this product's cards. A null card list on that
            // account hides the item.
            val lowestPriorityAccount = presenter.findLowestPriorityAccount()
            popupMenu.menu.findItem(R.id.reset_credit_card_pin)?.apply {
                val cards = lowestPriorityAccount.cards.orEmpty()
                isVisible = cards.any { !it.isAdditonal } && cards.any { it.active }
            }
        }
        if (productCards?.isEmpty() == false) {
            for (productCard in productCards) {
                if (productCard.isDigital) {
                    break
                }
            }
        }
        popupMenu.show()
    }

    override fun closeScreen() {
        (activity as Activity).showConfirmDialog(
            getString(R.string.delete_piggy_bank_dialog_text),
            DialogInterface.OnClickListener { di, i -> deletePiggyBankConfirmed(di, i) }
        )
    }

    private fun deletePiggyBankConfirmed(di: DialogInterface, i: Int) {
        presenter.deletePiggyBank()
    }

    override fun showBalance(amount: Double) {
        // Zero counts as positive. For example, 0.0 is shown green and -0.01 red.
        val colorRes = if (amount >= 0.0) R.color.green_amount else R.color.red_amount
        requireView().findViewById<TextView>(R.id.tvAmount)
            .setTextColor(ContextCompat.getColor(requireContext(), colorRes))
    }

    override fun openProductHistory(product: ProductModel) {
        // Starts CardRestrictionsActivity for the product.
        CardRestrictionsActivity.start(requireContext(), product)
    }

    override fun openDepositTransfer(depositId: Int) {
        DepositTransferActivity.start(activity as Context, depositId)
    }

    override fun showIbanCopied(title: String) {
        // Sets the given text as the product title.
        requireView().findViewById<TextView>(R.id.tvTitle).text = title
    }

    override fun openAccountSettings(product: AccountModel) {
        // Starts TransferActivity with an empty first argument, this account, and null for both
        // remaining arguments.
        TransferActivity.start(activity as Activity, "", product, null, null)
    }

    override fun showCurrency(amount: String) {
        requireView().findViewById<TextView>(R.id.tvAmount).text = amount
    }

    override fun refreshProducts() {
        // Shows the alert icon and hides both the amount label and the amount.
        requireView().findViewById<ImageView>(R.id.ivAlert).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvAmountLabel).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvAmount).visibility = View.GONE
    }

    override fun showAccountLimits(product: AccountModel) {
        // Starts MobileTemplatesActivity with the account, and the next method starts
        // UtilityTemplatesActivity the same way.
        MobileTemplatesActivity.start(activity as Context, product)
    }

    override fun openAccountRequisites(product: AccountModel) {
        UtilityTemplatesActivity.start(activity as Context, product)
    }

    override fun showName(category: String) {
        requireView().findViewById<TextView>(R.id.tvCategory).text = category
    }

    private fun getProductStatusMessage(model: ProductModel, context: Context): String? {
        // The social restriction message wins over the closing message. For example, a product
        // with both flags set gets the card_not_found text. A product with neither flag gets null.
        val closedMessage = if (model.closingInitialized) context.getString(R.string.closing_initialized) else null
        val socialRestrictionMessage = if (model.socialAccountRestriction) context.getString(R.string.card_not_found) else null

        return socialRestrictionMessage ?: closedMessage
    }

    private fun canAddMoney(model: ProductModel): Boolean =
        model.type == 3 && !model.hasAccumulationService && (model.amountAdd || model.hasStandingOrder)

    private fun hideItemWithoutService(
        item: MenuItem?,
        serviceCode: String,
        account: ProductModel
    ) {
        // A missing menu item is skipped. An item whose service code appears in the product's
        // services is left as it is, never made visible here.
        if (item == null) return
        if (account.accountServices.find { it.code == serviceCode } == null) {
            item.isVisible = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // new product name
            1 -> {
                val newName = data?.getStringExtra("KEY_PRODUCT_NEW_NAME")
                if (newName != null) {
                    presenter.setProductName(newName)
                }
            }
            // card PIN reset result
            5 -> {
                val status = data?.getStringExtra("reset_card_response_status")
                // MaxCountReached ends handling without any sheet. Any other status shows the
                // failure sheet unless it equals the success string.
                if (status == "MaxCountReached") {
                    return
                }
                val phone = data?.getStringExtra("reset_card_response_phone")
                // The phone extra is read with !!, so a missing phone number throws here even for
                // a failure status.
                showResetPinResult(status == "reset_card_pin_success", phone!!)
            }
            // selected card
            1017 -> {
                // The 1017 code comes from openSelectCardActivity. A result without a card is
                // ignored.
                data?.getParcelableExtra<CardModel>("selected_card")?.let {
                    presenter.onCardSelected(it)
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Each handled item goes to one presenter call, and the method returns true for these
        // items only. Unknown ids return false so the popup's default handling applies. Both
        // internal transfer items share onInternalTransfer, and both PIN reset items share
        // showActiveCard.
        when (item.itemId) {
            R.id.rename -> presenter.showProductMenu()
            R.id.download_statement -> presenter.onTransfer()
            R.id.card_restrictions -> presenter.scheduleRiskLevelCheck()
            R.id.block_card -> presenter.blockCard()
            R.id.unblock_card -> presenter.releaseBlock()
            R.id.transfer_internally -> presenter.onInternalTransfer()
            R.id.currency_priority -> presenter.openCurrencyPriority()
            R.id.activate_piggy_bank -> presenter.showProgress()

            R.id.card_renewal -> presenter.showAccountDetails()

            R.id.transfer_internally_deposit -> presenter.onInternalTransfer()

            R.id.delete_piggy_bank -> presenter.showDetailsHeader()
            R.id.top_up_mobile -> presenter.showGelAccount()
            R.id.pay_bill -> presenter.showGelAccountForTopUp()
            R.id.add_money -> presenter.addMoney()
            R.id.close_digital_card -> presenter.showPriteRixOptions()
            R.id.reset_digital_card_pin,
            R.id.reset_credit_card_pin -> presenter.showActiveCard()
            R.id.pay_debt -> presenter.navigateToProducts()
            R.id.loan_prepayment -> presenter.showProductSettings()
            R.id.show_loan_history -> presenter.showProductInfo()
            else -> return false
        }
        return true
    }

    override fun setLoading(isLoading: Boolean) {
        // Only makes the alert icon visible. Passing false changes nothing, so the icon stays as
        // it was.
        if (isLoading) {
            requireView().findViewById<ImageView>(R.id.ivAlert).visibility = View.VISIBLE
        }
    }

    override fun openProductReport(product: ProductModel) {
        // product.id!! throws if the id is null, the same as in openProductSettings.
        LoanPrepaymentActivity.start(activity as Context, product.id!!)
    }

    override fun showRetry() {
        // Opens MainActivity on the home tab.
        MainActivity.start(requireContext(), menuItemId = R.id.nav_home)
    }

    override fun showSuccess() {
        // Hides the more button, so the product menu can no longer be opened from this screen.
        requireView().findViewById<ImageButton>(R.id.btnMore).visibility = View.GONE
    }

    override fun openCardModifierActivity(card: CardModel, requestCode: Int?) {
        // requestCode is nullable and is passed through to CardModifierActivity.launch unchanged.
        CardModifierActivity.launch(activity as Context, card, requestCode)
    }
}
