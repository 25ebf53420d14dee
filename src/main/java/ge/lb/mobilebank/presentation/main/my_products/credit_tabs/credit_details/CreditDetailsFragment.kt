/*
 * Fills a credit product's details screen from presenter callbacks. Each callback sets text,
 * toggles visibility, queues a background PDF download or opens a dialog. onViewCreated wires the
 * click handlers before attaching the presenter, so the adapter and listeners exist before data
 * arrives. The card-details dialog combines a web view, a CreditWebViewClient and a
 * CloseWindowBridge. They share the progress bar reference and the dialog. An SMS broadcast
 * receiver is registered while the dialog is shown and unregistered when it is dismissed. Cashback
 * opens a separate activity with request code 6, and an OK result makes the presenter reload
 * cashback details.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.feature.base.BaseFragment2
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.network.digital_card.PriteRixCreateDetailsSessionResponse
import ge.lb.mobilebank.presentation.custom.LiveWebView
import ge.lb.mobilebank.presentation.helper.copyToClipboard
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.main.transactions.adapter.CardListAdapter as CardsRVAdapter
import ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details.DownloadAccountPdfWorker
import ge.lb.mobilebank.presentation.main.my_products.account_tabs.iban_share.IbanShareActivity
import ge.lb.mobilebank.presentation.main.my_products.credit_tabs.cashback.CashbackActivity
import kotlinx.android.synthetic.main.fragment_credit_details.*
import kotlin.jvm.internal.Ref

class CreditDetailsFragment : BaseFragment2<CreditDetailsPresenter>(), CreditDetailsView {

    /**
     * Must run before presenter.attach, because showCards casts rvCardsView.adapter to the card
     * adapter created here and would fail if it were still unset.
     */
    private fun initViews() {
        rvCardsView.layoutManager = LinearLayoutManager(activity)
        rvCardsView.adapter = CardsRVAdapter(
            onCardClick = { card -> presenter.onCardViewClicked(card) },
            gPayConfig = presenter.getCardInteractor()
        )

        // Both PDF actions go through requestStoragePermission, so on older Android versions a
        // denied permission silently skips the presenter call.
        btnDownload.setOnClickListener { requestStoragePermission { presenter.showCreditCardInfo() } }
        ibanView.pdfOnClickListener = { requestStoragePermission { presenter.showCurrency() } }
        ibanView.ibanClickListener = { presenter.showIban() }
        ibanView.onIbanShareByQRNavigation = {
            IbanShareActivity.start(requireContext(), it)
        }
    }

    override fun showCards(cards: List<CardModel>) {
        (rvCardsView.adapter as CardsRVAdapter).setCards(cards)
    }

    override fun showCardType(creditLimitType: String) {
    }

    override fun showLimit(creditLimit: String) {
        tvTotal.text = "${getString(R.string.credit_card_limit_text)} $creditLimit"
    }

    override fun showNextBillingDate(billingDate: String) {
    }

    override fun showBalance(usedAmount: String) {
        tvUsed.text = "${getString(R.string.label_credit_used)} $usedAmount"
    }

    /**
     * Queues a one-time background job with no constraints, passing the IBAN and currency as input
     * data under these string keys; the worker must look them up by exactly these names.
     */
    override fun showIbanAndCurrency(iban: String, currency: String) {
        val data = Data.Builder()
            .putString("ACCOUNT_IBAN", iban)
            .putString("CURRENCY", currency)
            .build()
        val downloadAccountPdfWorker =
            OneTimeWorkRequest.Builder(DownloadAccountPdfWorker::class.java).setInputData(
                data
            ).build()
        WorkManager.getInstance().enqueue(downloadAccountPdfWorker)
    }

    override fun showEndDate(limitDate: String) {
        tvFinalDate.text = limitDate
    }

    /**
     * Same pattern as showIbanAndCurrency but for the credit statement: the credit id goes in as a
     * Long and the type name as a String under their own keys.
     */
    override fun showCardProduct(creditId: Long, creditType: String) {
        val data = Data.Builder()
            .putLong("CREDIT_ID", creditId)
            .putString("CREDIT_TYPE_NAME", creditType)
            .build()
        val downloadCreditDetailsWorkerRequest =
            OneTimeWorkRequest.Builder(DownloadCreditDetailsWorker::class.java).setInputData(
                data
            ).build()
        WorkManager.getInstance().enqueue(downloadCreditDetailsWorkerRequest)
    }

    override fun showPaymentDate(paymentDate: String) {
        tvPayment.text = paymentDate
    }

    /**
     * Each call replaces the previous cashback click listener, so the latest IBAN is the one
     * passed to CashbackActivity.
     */
    override fun showAccountIban(iban: String) {
        ibanView.setIban(iban)
        tvCashback.setOnClickListener {
            context?.let { context ->
                startActivityForResult(
                    CashbackActivity.createIntent(context, iban),
                    6
                )
            }
        }
        // OR-ing keeps any flags already set and adds anti-aliasing and then underline, making the
        // text look like a link.
        tvCashback.paintFlags = tvCashback.paintFlags or Paint.ANTI_ALIAS_FLAG
        tvCashback.paintFlags = tvCashback.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun showBlockedAmount(blocked: String) {
        tvBlockedAmount.text = blocked
    }

    /**
     * The clipboard copy needs an attached context and is skipped without one, but the
     * confirmation snackbar is shown either way.
     */
    override fun showIban(iban: String) {
        context?.let { it.copyToClipboard(iban) }
        showCopiedSnackbar(iban)
    }

    /**
     * A non-null day is truncated by toInt, so 15.7 displays as day 15; a null day shows the
     * "last" string instead of a number.
     */
    override fun showPaymentDay(day: Double?) {
        day?.let {
            tvPaymentDate.text = getString(R.string.day_of_month, day.toInt().toString())
        } ?: run {
            tvPaymentDate.text =
                getString(R.string.day_of_month, getString(R.string.last))
        }
    }

    override fun setRepaymentButtonVisible(visible: Boolean) {
        if (visible) {
            llPaymentInfo.visibility = View.VISIBLE
            btnPaymentDate.setText(R.string.billing_day_new_credit_card)
        } else {
            // GONE rather than INVISIBLE, so the payment block takes no space in the layout.
            llPaymentInfo.visibility = View.GONE
        }
    }

    override fun hideCreditInfo() {
        clCreditInfo.visibility = View.GONE
    }

    override fun showCategoryTitle(category: String?) {
        category?.let { tvCategoryTitle.text = it } ?: run {
            tvCategoryTitle.text = getString(R.string.no_active_category_title)
        }

    }

    /**
     * Builds and shows a dialog that loads the session URL in a web view. Closing can come from
     * the Close button, from the page through the bridge, or from the web view client on load
     * errors. All of these end in the dismiss listener, because cancel also dismisses.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun showCardSession(cardCreateDetailsSessionResponse: PriteRixCreateDetailsSessionResponse) {

        // Inflated with no parent, so the dialog's setView supplies the container's layout
        // parameters.
        var container: LinearLayout? = LayoutInflater.from(activity)
            .inflate(R.layout.live_webview, null) as LinearLayout

        var webView = container?.findViewById<LiveWebView>(R.id.liveWebView)
        // shared with the web view client; cleared when the dialog is dismissed
        val progressBar = Ref.ObjectRef<ProgressBar?>()
        progressBar.element = container?.findViewById(R.id.progressBar)
        // JavaScript must be enabled for both the CloseWindowBridge calls and the script run by
        // the SMS receiver.
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.useWideViewPort = true
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.domStorageEnabled = true
        // No-cache mode together with clearCache below means each session URL is fetched fresh
        // rather than served from a stored copy.
        webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE


        // Runs for each broadcast matching the filter registered in the show listener. It injects
        // a script that observes the page element with id otpInput, and the script's result
        // callback is ignored.
        val smsOtpReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                webView?.evaluateJavascript(
                    """
                                                const targetNode = 
                                                document.getElementById('otpInput');
                                                const config = { 
                                                subtree: true ,
                                                attributes: true,
                                        attributeFilter: [""],
                                     };

                                const callback = (mutationsList,observer) => { 
                                    targetNode.value = intent['message'];
                                };
                                const observer = new MutationObserver(callback);
                                observer.observe(targetNode, config);
                           
                """.trimIndent()
                ) {
                }

            }
        }

        val titleText = LayoutInflater.from(requireContext())
            .inflate(R.layout.text_view_dialog_title, null, false) as TextView
        titleText.text = getString(R.string.digital_card_details_label)
        // The dismiss listener is the single cleanup point: it unregisters the receiver, drops the
        // container and progress bar references, and destroys the web view so later callbacks find
        // null.
        val line = AlertDialog.Builder(requireContext())
            .setCustomTitle(titleText)
            .setView(container)
            .setPositiveButton(R.string.close) { dialog, _ ->
                dialog.dismiss()
            }.setOnDismissListener {
                LocalBroadcastManager.getInstance(requireContext())
                    .unregisterReceiver(smsOtpReceiver)
                container = null
                progressBar.element = null
                webView?.destroy()
                webView = null
            }.create()
        // Set after create(), since the dialog window is only available once the dialog has been
        // created.
        line.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        webView?.webViewClient = CreditWebViewClient(progressBar, line)
        // The bridge is visible to page scripts as the global object android, so the page calls
        // android.postMessage with a CloseWindow message to cancel this dialog.
        webView?.addJavascriptInterface(CloseWindowBridge(line), "android")
        webView?.clearCache(true)
        webView?.loadUrl(cardCreateDetailsSessionResponse.url)
        // Registering on show and unregistering on dismiss keeps the receiver alive only while the
        // dialog is visible; the SMS retriever is started again on each show.
        line.setOnShowListener {
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
                smsOtpReceiver, IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION")
            )
            requireContext().startSmsRetriever()
        }
        line.show()
    }

    override fun hideCardSection() {
        cardSection.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code used when CashbackActivity is started from showAccountIban;
        // other codes and cancelled results are ignored.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            presenter.loadCashbackDetails()
        }
    }

    @SuppressLint("CheckResult")
    private fun requestStoragePermission(onGranted: () -> Unit) {
        // Only below Android 10 (Q) is WRITE_EXTERNAL_STORAGE requested; on Q and later the action
        // runs immediately, and below Q it runs only if the user grants the permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onGranted()
        } else {
            RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { if (it) onGranted() }
        }
    }

    companion object {
        /**
         * Stores the IBAN in the arguments bundle under KEY_CREDIT_IBAN, so it survives fragment
         * recreation.
         */
        fun newInstance(iban: String): CreditDetailsFragment {
            val fragment = CreditDetailsFragment()
            val args = Bundle()
            args.putString("KEY_CREDIT_IBAN", iban)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        presenter.attach(this)
    }

    @SuppressLint("SetTextI18n")
    override fun showCashbackTotal(amount: Double) {
        // Formats the amount with two decimals and appends the currency symbol from resources; the
        // interest rate and fixed commission below follow the same pattern.
        tvTotalCashback.text = "${amount.formatAmount(2)} ${getString(R.string.gel_symbol)}"
    }

    @SuppressLint("SetTextI18n")
    override fun showInterestRate(amount: Double) {
        tvInterestRate.text = "${amount.formatAmount(2)}%"
    }

    @SuppressLint("SetTextI18n")
    override fun showFixedCommission(amount: Double) {
        tvFixedCommission.text = "${amount.formatAmount(2)} ${getString(R.string.gel_symbol)}"
    }

    override fun layoutId(): Int = R.layout.fragment_credit_details

    private fun showCopiedSnackbar(text: String) {
        // Padding values are raw pixels, because setPadding takes pixels, not dp.
        val padding = 16
        val snackbarTextId = R.id.snackbar_text
        val transientBottomBar = Snackbar.make(
            creditDetailsRoot,
            "",
            Snackbar.LENGTH_INDEFINITE
        )
        // Although the snackbar is created as indefinite, this overrides its duration to 2000 ms,
        // so it hides itself after two seconds unless the close icon dismisses it first.
        transientBottomBar.duration = 2000
        val snackbarLayout: ViewGroup =
            transientBottomBar.view as ViewGroup
        val tv = snackbarLayout.findViewById<TextView>(snackbarTextId)
        // The built-in message view is made invisible rather than removed, and the custom popup is
        // inserted at index 0 so it is drawn in its place.
        tv.visibility = View.INVISIBLE
        val snackView: View = layoutInflater.inflate(R.layout.iban_copyed_to_clipboard_popup, null)
        snackView.findViewById<ImageView>(R.id.ivXButton).setOnClickListener {
            transientBottomBar.dismiss()
        }
        val constraintLayout = snackView.findViewById<ConstraintLayout>(R.id.myConstraint)
        constraintLayout.clipToOutline = true
        transientBottomBar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
        snackbarLayout.setPadding(padding, 0, padding, 0)
        snackbarLayout.addView(snackView, 0)
        transientBottomBar.show()
    }
}
