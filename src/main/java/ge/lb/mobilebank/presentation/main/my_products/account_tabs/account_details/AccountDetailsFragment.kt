/*
 * Shows the details of one bank account and passes the user's taps to AccountDetailsPresenter,
 * which calls back through the AccountDetailsView methods to fill in balances, saving details,
 * overdraft and overlimit rows, cards and the IBAN. onViewCreated wires every listener and the
 * card adapter before it attaches the presenter, so presenter callbacks find their views ready.
 * Document downloads are queued as WorkManager jobs. Below Android Q the write-storage permission
 * is asked for first, and the presenter is called only if it is granted. Card details open in a
 * dialog that hosts a web view; its references sit in AtomicReferences so the dismiss listener can
 * destroy and clear them, and an SMS receiver is registered while the dialog shows.
 */
package ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.android.material.snackbar.Snackbar

import com.tbruyelle.rxpermissions2.RxPermissions

import app.feature.base.BaseFragment2


import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.AmountModel
import ge.lb.mobilebank.data.models.business.BalanceModel
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.account.SavingDetailModel
import ge.lb.mobilebank.data.models.network.digital_card.PriteRixCreateDetailsSessionResponse
import ge.lb.mobilebank.presentation.custom.IbanView
import ge.lb.mobilebank.presentation.custom.LiveWebView
import ge.lb.mobilebank.presentation.helper.copyToClipboard
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatDotted
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.main.my_products.account_tabs.iban_share.IbanShareActivity
import ge.lb.mobilebank.presentation.main.transactions.adapter.CardListAdapter as CardsRVAdapter

import java.util.concurrent.atomic.AtomicReference

import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Implements PopupMenu.OnMenuItemClickListener so that items from the currency picker built in
 * showCurrencyPicker come back through onMenuItemClick.
 */
class AccountDetailsFragment : BaseFragment2<AccountDetailsPresenter>(), AccountDetailsView,
    PopupMenu.OnMenuItemClickListener{
    override fun layoutId(): Int = R.layout.fragment_account_details

    companion object {
        // Allows you to instantiate this fragment with the proper configuration
        fun newInstance(iban: String, currency: String): AccountDetailsFragment {
            val fragment = AccountDetailsFragment()
            val args = Bundle()
            // These bundle keys must match exactly whatever reads the fragment arguments, because
            // a mismatch returns no value rather than failing.
            args.putString("KEY_ACCOUNT_IBAN", iban)
            args.putString("KEY_ACCOUNT_CURRENCY", currency)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * CheckResult is suppressed because the disposable from subscribe is dropped, so the
     * subscription is never disposed by this class.
     */
    @SuppressLint("CheckResult")
    private fun downloadPdfWithPermission() {
        // From Q onward no permission is requested and the presenter is called at once. Below Q,
        // RxPermissions asks for WRITE_EXTERNAL_STORAGE and the flow continues in
        // onPdfPermissionResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            presenter.showAccountProduct()
        } else {
            RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { isGranted -> onPdfPermissionResult(isGranted) }
        }
    }

    /**
     * A denied permission ends the flow silently, with no message shown and no retry.
     */
    private fun onPdfPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            presenter.showAccountProduct()
        }
    }


    /**
     * The summary layout, the balance label, the balance value and the arrow all share one
     * behaviour: each toggles the same expandable details section.
     */
    private fun onSummaryClick(view: View) {
        toggleExpandable()
    }

    private fun onTitleClick(view: View) {
        toggleExpandable()
    }

    private fun onBalanceClick(view: View) {
        toggleExpandable()
    }

    private fun onArrowClick(view: View) {
        toggleExpandable()
    }

    private fun onDownloadPdfClick(view: View) {
        downloadPdfWithPermission()
    }




    /**
     * Uses requireView, so it must run only after the view exists. onViewCreated calls it before
     * presenter.attach so that every listener is in place first.
     */
    private fun initViews() {
        requireView().findViewById<ConstraintLayout>(R.id.accountSummaryLayout)
            .setOnClickListener { onSummaryClick(it) }
        requireView().findViewById<TextView>(R.id.availableBalanceLabel)
            .setOnClickListener { onTitleClick(it) }
        requireView().findViewById<TextView>(R.id.availableBalanceValue)
            .setOnClickListener { onBalanceClick(it) }
        requireView().findViewById<ImageView>(R.id.expandArrow)
            .setOnClickListener { onArrowClick(it) }

        // The adapter created here is the one showCards later casts back to CardsRVAdapter, so
        // swapping in a different adapter type would make that cast throw. Card taps go to
        // presenter.onCardViewClicked.
        requireView().findViewById<RecyclerView>(R.id.cardsRecyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter =
                CardsRVAdapter(onCardClick = { card ->
                    presenter.onCardViewClicked(
                        card
                    )
                }, showGPayWidget = true, gPayConfig = presenter.priteRixInteractor)

        }
        requireView().findViewById<TextView>(R.id.accountPdfButton)
            .setOnClickListener { onDownloadPdfClick(it) }
        // IbanView callbacks: the pdf icon calls presenter.showAccountCurrencies, a tap on the
        // IBAN calls presenter.copyIban, and QR sharing starts IbanShareActivity with the IBAN it
        // is given.
        requireView().findViewById<IbanView>(R.id.ibanView).apply {
            pdfOnClickListener = { presenter.showAccountCurrencies() }
            ibanClickListener = { presenter.copyIban() }
            onIbanShareByQRNavigation = { iban -> IbanShareActivity.start(requireContext(), iban) }
        }
    }

    /**
     * Mirrors onPdfPermissionResult, but forwards the chosen currency. A denial drops the request.
     */
    private fun onCurrencyPermissionResult(currency: String, isGranted: Boolean) {
        if (isGranted) {
            presenter.onCurrencySelected(currency)
        }
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so openCardDetails can pass it as
     * ::dismissDialog. The button index i is ignored.
     */
    private fun dismissDialog(dialogInterface: DialogInterface, i: Int) = dialogInterface.dismiss()

    // Listens for incoming SMS codes while the dialog is visible
    private fun onPdfDialogShown(smsReceiver: SmsOtpReceiver, dialogInterface: DialogInterface?) {
        // The receiver is registered with LocalBroadcastManager, so it gets only intents sent
        // through that manager with this exact action string, not system broadcasts. It stays
        // registered until the dialog's dismiss listener unregisters it.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(smsReceiver, IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION"))
        requireContext().startSmsRetriever()
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // The item title itself is used as the currency code, so menu titles must be the raw
        // currency strings. Returning true marks the click as handled.
        showSingleCurrency(menuItem.title.toString())
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // attach comes after initViews because presenter callbacks such as showCards expect the
        // adapter and views to be set up already.
        presenter.attach(this)
    }



    override fun showProductDetails(iban: String, accountType: String) {
        // The keys ACCOUNT_IBAN and ACCOUNT_TYPE_NAME must match what DownloadAccountDetailsWorker
        // reads. The work is only enqueued here, and this fragment never observes its result.
        val inputData = Data.Builder()
            .putString("ACCOUNT_IBAN", iban)
            .putString("ACCOUNT_TYPE_NAME", accountType)
            .build()
        val request =
            OneTimeWorkRequest.Builder(DownloadAccountDetailsWorker::class.java).setInputData(inputData).build()
        WorkManager.getInstance().enqueue(request)
    }

    @SuppressLint("SetTextI18n")
    override fun showBlockedAmount(blockedAmount: AmountModel) {
        // Reveals both the label and the value. Nothing in this class hides them again, so they
        // stay visible for the life of the view.
        requireView().findViewById<TextView>(R.id.blockedAmountLabel).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.blockedAmountValue).apply {
            visibility = View.VISIBLE
            text = blockedAmount.toString()
        }
    }

    override fun showCards(cards: List<CardModel>) {
        (requireView().findViewById<RecyclerView>(R.id.cardsRecyclerView).adapter as CardsRVAdapter).setCards(
            cards
        )
    }

    override fun showBalances(balances: List<BalanceModel>) {
        val spanStringList = ArrayList<SpannableString>()
        // Each balance is coloured as a whole: red when availableBalance is below 0.0, and green
        // otherwise, including exactly zero.
        balances.forEach {
            spanStringList.add(SpannableString(it.toString()).apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            if (it.availableBalance < 0.0) R.color.red_amount else R.color.green_amount
                        )
                    ), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
        }
        // With one balance its span is shown as is. Otherwise the spans are joined with " / ", so
        // balances A, B and C show as "A / B / C". An empty list takes the else branch and clears
        // the text with an empty builder.
        if (spanStringList.size == 1) {
            requireView().findViewById<TextView>(R.id.availableBalanceValue)
                .setText(spanStringList.first())
        } else {
            val sb = SpannableStringBuilder()
            spanStringList.forEachIndexed { idx, str ->
                if (idx != 0) sb.append(" / ")
                sb.append(str)
            }
            requireView().findViewById<TextView>(R.id.availableBalanceValue)
                .setText(sb)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showSavingDetails(savingDetail: SavingDetailModel, currency: String) {
        // Makes the whole saving group visible and fills each row. Amounts are formatted to two
        // decimals and followed by a space and the currency symbol, and the rate is followed by
        // "%".
        requireView().findViewById<Group>(R.id.savingDetailsGroup).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.openDateValue)
            .setText(savingDetail.openDate.formatDotted())
        requireView().findViewById<TextView>(R.id.interestRateValue)
            .setText("${savingDetail.interestRate.formatAmount(2)}%")
        requireView().findViewById<TextView>(R.id.collectedBenefitValue)
            .setText("${savingDetail.collectedBenefit.formatAmount(2)} ${
                currencyToSymbol(currency)
            }")
        requireView().findViewById<TextView>(R.id.receivedBenefitValue)
            .setText("${savingDetail.receivedBenefit.formatAmount(2)} ${
                currencyToSymbol(currency)
            }")
        requireView().findViewById<TextView>(R.id.benefitToReceiveValue)
            .setText("${savingDetail.benefitToReceive.formatAmount(2)} ${
                currencyToSymbol(currency)
            }")
        requireView().findViewById<TextView>(R.id.benefitReceivePeriodValue)
            .setText(savingDetail.benefitReceivePeriod)
    }

    override fun showOverdraft(overdraftAmount: String, percent: Double) {
        requireView().findViewById<TextView>(R.id.overdraftAmount).text = overdraftAmount
        // This is an exact comparison with 0.0. For example 0.0 hides the percent label and value,
        // while 0.01 is formatted through percent_format. Views hidden here are never made visible
        // again by this method.
        if (percent == 0.0) {
            requireView().findViewById<TextView>(R.id.overdraftPercentLabel).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.overdraftPercent).visibility =
                View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.overdraftPercent).text =
                getString(R.string.percent_format, percent.formatAmount(2))
        }
    }

    override fun showCurrentBalances(balances: List<BalanceModel>) {
        // Works like showBalances, but uses toLedgerString and adds no colour spans. An empty list
        // also clears the text through the else branch.
        val spanStringList = ArrayList<SpannableString>()
        balances.forEach {
            spanStringList.add(SpannableString(it.toLedgerString()))
        }
        if (spanStringList.size == 1) {
            requireView().findViewById<TextView>(R.id.ledgerBalanceValue)
                .setText(spanStringList.first())
        } else {
            val sb = SpannableStringBuilder()
            spanStringList.forEachIndexed { idx, str ->
                if (idx != 0) sb.append(" / ")
                sb.append(str)
            }
            requireView().findViewById<TextView>(R.id.ledgerBalanceValue)
                .setText(sb)
        }
    }

    private fun showCopiedToClipboard(iban: String) {
        // The Snackbar is created with empty text and LENGTH_INDEFINITE, but setDuration(2000)
        // then sets the duration to 2000 ms.
        val snackbar = Snackbar.make(
            requireView().findViewById<NestedScrollView>(R.id.accountDetailsRoot),
            "",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setDuration(2000)

        val layout = snackbar
                .view as ViewGroup
        // INVISIBLE keeps the default text's space in the layout while hiding it behind the custom
        // view.
        layout.findViewById<TextView>(R.id.snackbar_text).setVisibility(View.INVISIBLE)

        val inflater = layoutInflater

        val customView = inflater.inflate(R.layout.iban_copyed_to_clipboard_popup, null)
        // The X button on the custom view dismisses this snackbar early.
        customView.findViewById<ImageView>(R.id.ivXButton).setOnClickListener { it ->
            dismissSnackbar(
                snackbar,
                it
            )
        }
        // Clips the custom layout's drawing to its outline, which follows the shape of its
        // background.
        customView.findViewById<ConstraintLayout>(R.id.myConstraint).setClipToOutline(true)

        // A tint of 0 is a fully transparent colour, so only the inflated popup's own background
        // shows. The padding values are raw pixels, not dp.
        snackbar.setBackgroundTint(0)
        layout.setPadding(16, 0, 16, 0)
        // Index 0 places the custom view before the snackbar's default children.
        layout.addView(customView, 0)
        snackbar.show()
    }

    private fun dismissSnackbar(snackbar: Snackbar, view: View) = snackbar.dismiss()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Toggles the section, then reads isExpanded to set the arrow's rotation: 180 degrees when
     * expanded and 0 degrees when collapsed. The rotation is animated with animate().
     */
    private fun toggleExpandable() {
        requireView().findViewById<ExpandableLayout>(R.id.detailsExpandableLayout)
            .toggle()
        requireView().findViewById<ImageView>(R.id.expandArrow).animate()
            .rotation(
                getArrowRotation(
                    requireView().findViewById<ExpandableLayout>(
                        R.id.detailsExpandableLayout
                    ).isExpanded
                )
            )
            .start()
    }

    private fun getArrowRotation(isRotated: Boolean) = if (isRotated) 180f else 0f

    /**
     * Hides both the overdraft and the overlimit rows along with the overdraft container.
     * hideOverlimit and hideOverdraft each hide only one of these sets.
     */
    override fun hideCreditLimits() {
        requireView().findViewById<TextView>(R.id.overdraftLabel)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.overdraftAmount)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.overdraftPercentLabel)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.overdraftPercent)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.overlimitLabel)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.overlimitAmount)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.overlimitPercentLabel)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.overlimitPercent)
            .visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.overdraftLayout)
            .visibility = View.GONE
    }

    override fun hideOverlimit() {
        requireView().findViewById<TextView>(R.id.overlimitLabel)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.overlimitAmount)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.overlimitPercentLabel)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.overlimitPercent)
            .visibility = View.GONE
    }

    override fun hideOverdraft() {
        requireView().findViewById<ConstraintLayout>(R.id.overdraftLayout)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.overdraftLabel)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.overdraftAmount)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.overdraftPercentLabel)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.overdraftPercent)
            .visibility = View.GONE
    }

    override fun showCreditOverlimit(overLimitAmount: String, percent: Double) {
        // Uses the same zero rule as showOverdraft: a percent of exactly 0.0 hides the percent
        // label and value.
        requireView().findViewById<TextView>(R.id.overlimitAmount)
            .setText(overLimitAmount)
        if (percent == 0.0) {
            requireView().findViewById<TextView>(R.id.overlimitPercentLabel)
                .visibility = View.GONE
            requireView().findViewById<TextView>(R.id.overlimitPercent)
                .visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.overlimitPercent)
                .text = getString(R.string.percent_format, percent.formatAmount(2))
        }
    }

    override fun showIban(iban: String) {
        requireView().findViewById<IbanView>(R.id.ibanView).setIban(iban)
    }

    override fun showIbanCopied(iban: String) {
        // When the fragment has no context the copy is skipped, but the snackbar is still
        // requested.
        context?.copyToClipboard(iban)
        showCopiedToClipboard(iban)

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun openCardDetails(cardCreateDetailsSessionResponse: PriteRixCreateDetailsSessionResponse) {
        // The views are held in AtomicReferences so that the dismiss listener, SmsOtpReceiver and
        // PageLoadClient all share the same holders. Once set to null on dismiss, every holder
        // reads null.
        val root = AtomicReference<LinearLayout?>(
            LayoutInflater.from(activity).inflate(R.layout.live_webview, null) as LinearLayout)
        val wv = AtomicReference<LiveWebView?>(root.get()?.findViewById<LiveWebView>(R.id.liveWebView))
        val progressBar = AtomicReference<ProgressBar?>(root.get()?.findViewById<ProgressBar>(R.id.progressBar))
        // JavaScript, a wide viewport, overview mode and DOM storage are enabled, and the cache is
        // bypassed with LOAD_NO_CACHE. clearCache(true) below also removes files already cached on
        // disk.
        wv.get()?.settings?.setJavaScriptEnabled(true)
        wv.get()?.settings?.setUseWideViewPort(true)
        wv.get()?.settings?.setLoadWithOverviewMode(true)
        wv.get()?.settings?.domStorageEnabled = true
        wv.get()?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        // The receiver gets the web view holder, not the view itself, so after dismiss it sees
        // null.
        val smsReceiver = SmsOtpReceiver(wv, this)

        val dialog = AlertDialog.Builder(requireContext())
            .setCustomTitle(
                (LayoutInflater.from(requireContext())
                    .inflate(R.layout.text_view_dialog_title, null, false) as TextView).apply {
                        setText(getString(R.string.digital_card_details_label))
                    }
            )
            .setView(root.get())
            .setNegativeButton(R.string.close, ::dismissDialog)
            .setOnDismissListener {
                // Release the receiver and the web view once the dialog is gone
                LocalBroadcastManager.getInstance(requireContext())
                    .unregisterReceiver(smsReceiver)
                root.set(null)
                progressBar.set(null)
                wv.get()?.destroy()
                wv.set(null)
            }
            .create()
        // The window size is set before show so that the dialog wraps its content.
        dialog.window?.setLayout(ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // The client and the JavaScript interface are installed before loadUrl so that they apply
        // to the first page load. The interface is exposed to page scripts under the name
        // "android".
        wv.get()?.webViewClient = PageLoadClient(progressBar, dialog)
        wv.get()?.addJavascriptInterface(WebMessageBridge(dialog), "android")
        wv.get()?.clearCache(true)
        wv.get()?.loadUrl(cardCreateDetailsSessionResponse.url)
        // The show listener is set before show() so that the SMS receiver is registered when the
        // dialog appears. Its counterpart in the dismiss listener unregisters it.
        dialog.setOnShowListener { onPdfDialogShown(smsReceiver, it) }
        dialog.show()
    }

    /**
     * Only shows restrictionLayout. showUnlimitedRestriction hides it again and shows alertLayout
     * instead.
     */
    override fun showClosingRestriction() {
        requireView().findViewById<ConstraintLayout>(R.id.restrictionLayout).visibility =
            View.VISIBLE
    }

    override fun showTransferShortcut(closeToExpiry: String) {
        // Adds nothing and only delegates to the inherited implementation.
        super.showTransferShortcut(closeToExpiry)

    }

    /**
     * Hides restrictionLayout and fills alertText with incaso_alert before making alertLayout
     * visible.
     */
    override fun showUnlimitedRestriction() {
        requireView().findViewById<ConstraintLayout>(R.id.restrictionLayout).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.alertText).text =
            getString(R.string.incaso_alert)
        requireView().findViewById<View>(R.id.alertLayout).visibility = View.VISIBLE
    }

    @SuppressLint("CheckResult")
    override fun showSingleCurrency(currency: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            presenter.onCurrencySelected(currency)
        } else {
            RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { isGranted -> onCurrencyPermissionResult(currency, isGranted) }
        }
    }

    override fun showSavingAccount() {
        // Hides the available and ledger balances, the PDF row and the card list. The saving data
        // itself is shown separately by showSavingDetails.
        requireView().findViewById<TextView>(R.id.availableBalanceLabel)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.availableBalanceValue)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.ledgerBalanceLabel)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.ledgerBalanceValue)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.accountPdfLabel)
            .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.accountPdfButton)
            .visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.cardsRecyclerView)
            .visibility = View.GONE
    }

    override fun showSavingCurrency(currency: String) {
        // Changes only the currency shown in IbanView. showMonoCurrency also makes the view
        // visible and hides its actions.
        requireView().findViewById<IbanView>(R.id.ibanView).showCurrency(currencyToSymbol(currency))
    }

    override fun showCurrencyDetails(iban: String, currency: String) {
        // The key CURRENCY, unlike ACCOUNT_TYPE_NAME in showProductDetails, must match what
        // DownloadAccountPdfWorker reads.
        val inputData = Data.Builder()
            .putString("ACCOUNT_IBAN", iban)
            .putString("CURRENCY", currency)
            .build()
        val request =
            OneTimeWorkRequest.Builder(DownloadAccountPdfWorker::class.java).setInputData(inputData).build()
        WorkManager.getInstance().enqueue(request)
    }

    override fun showMonoCurrency(currency: String) {
        requireView().findViewById<IbanView>(R.id.ibanView).apply {
            visibility = View.VISIBLE
            showCurrencyAndHideActions(currencyToSymbol(currency))
        }

    }

    override fun showCurrencyPicker(currencyList: List<String>) {
        // The popup is anchored on the pdfIcon inside IbanView, found through findCachedView and
        // cast to ImageView.
        val menu = PopupMenu(
            requireContext(),
            requireView().findViewById<IbanView>(R.id.ibanView).findCachedView(R.id.pdfIcon) as ImageView
        )
        menu.setOnMenuItemClickListener(this)

        // Items from the pdf_currencies resource come first and the given currencies are appended
        // after them. Every item, including a duplicate currency, is routed through
        // onMenuItemClick by its title.
        menu.menuInflater.inflate(R.menu.pdf_currencies, menu.menu)
        currencyList.forEach {
            menu.menu.add(it)
        }

        menu.show()
    }
}
