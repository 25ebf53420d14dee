/*
 * Shows the digital card offer screen and wires its actions. After setupViews it attaches the
 * presenter, whose callbacks fill the feature list through showCardTypes and choose the next
 * screen through navigateToProducts. The phone row asks for call permission and dials the number
 * shown, the email row opens a mail composer for the address shown, and the order button asks the
 * presenter for the products it has loaded.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.info

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.feature.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.custom.CheckMarkTextView
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.main.offers.digital_card.order.PriteRixOrderActivity
import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductsActivity
import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductsViewItem
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_digital_card_info.*

class PriteRixInfoActivity : BaseActivity<PriteRixInfoPresenter>(), PriteRixInfoView {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PriteRixInfoActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_digital_card_info)

        setupViews()

        // Attached last, after the layout and listeners are in place, because the presenter's
        // callbacks write into featuresContainer and sectionFeatures.
        presenter.attach(this)

    }

    private fun openMail() {
        startActivity(
            Intent(
                Intent.ACTION_SENDTO,
                Uri.parse("mailto:${emailInfo.text}")
            )
        )
    }


    override fun showTransferShortcut(string: String) {
        super.showTransferShortcut(string)
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        tvCustomerSupportPhone.setOnClickListener(::onCallButtonClick)
        emailInfo.setOnClickListener(::onMailClick)
        btnPriteRixOrder.setOnClickListener(::onRequestClick)
    }

    private fun onCallButtonClick(v: View) {
        logEvent("app_priterix_mob")
        requestCallPermission()
    }

    private fun onMailClick(v: View) {
        logEvent("app_priterix_mob_mail")
        openMail()
    }

    private fun onRequestClick(v: View) {
        logEvent("app_priterix_requestbtn")
        presenter.openProducts()
    }


    // The subscription is stored in a local var that the callback captures, so
    // onCallPermissionResult can dispose of it once a result arrives.
    private fun requestCallPermission() {
        var disposable: Disposable? = null
        disposable = RxPermissions(this)
            .request(
                android.Manifest.permission.CALL_PHONE
            )
            .subscribe { onCallPermissionResult(it, disposable) }
    }

    private fun onCallPermissionResult(
        granted: Boolean,
        disposable: Disposable?
    ) {
        if (granted) {
            // ACTION_CALL places the call directly, which is why it only runs after CALL_PHONE is
            // granted; the number comes from the phone view's text.
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:${tvCustomerSupportPhone.text}")
            startActivity(intent)
        }

        disposable?.dispose()
    }

    override fun navigateToProducts(products: List<PriteRixProductsViewItem>) {
        // More than one item opens the product list; this can happen even for a single product
        // that has several covers. A single item skips the list and goes straight to ordering that
        // item.
        if (products.size > 1) {
            PriteRixProductsActivity.start(this, products)
        } else {
            PriteRixOrderActivity.start(this, products[0])
        }
    }

    override fun showCardTypes(products: List<PriteRixProductsViewItem>) {
        // Each product gets its own block: a header with its title, one check-mark row per limit
        // and per fee, then a row with the card term in months.
        for (product in products) {
            val textView = LayoutInflater.from(this).
            inflate(R.layout.text_view_header, null) as TextView

            textView.text = getString(R.string.digital_card_info_card_type, product.title)
            featuresContainer.addView(textView)
            // Rows read "name - amount symbol" with the amount shown to two decimals. An amount of
            // exactly 0.0 shows the digital_card_info_free string instead, and a null limits list
            // adds no rows.
            product.limits?.forEach { limit ->
                val limitText = "${limit.name} - " +
                    (if (limit.amount != 0.0) limit.amount.formatAmount(2) + " " + AppHelper.currencyToSymbol(limit.currency) else getString(
                    R.string.digital_card_info_free))

                val view = CheckMarkTextView(this)
                view.setCheckMarkText(limitText)
                featuresContainer.addView(view)

            }
            // Fees follow the same amount rule as the limits above.
            product.fees?.forEach { fee ->
                val FeeText =  "${fee.name} - " +
                    (if (fee.amount != 0.0) fee.amount.formatAmount(2) + " " + AppHelper.currencyToSymbol(fee.currency) else getString(
                    R.string.digital_card_info_free))

                val view = CheckMarkTextView(this)
                view.setCheckMarkText(FeeText)
                featuresContainer.addView(view)

            }

            //term
            val termText =
                getString(R.string.digital_card_info_term_period, product.baseCardExpiryInMonths.toString())

            val view = CheckMarkTextView(this)
            view.setCheckMarkText(termText)
            featuresContainer.addView(view)

        }

        // The section is revealed only after the rows have been added, so it stays hidden until
        // products arrive.
        sectionFeatures.visibility = View.VISIBLE
    }
}
