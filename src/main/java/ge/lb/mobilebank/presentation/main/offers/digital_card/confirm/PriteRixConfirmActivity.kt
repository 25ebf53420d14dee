/*
 * Shows the details of a digital card order and lets the user confirm it. onCreate attaches this
 * screen to the presenter and wires up the views. Each change of the terms checkbox goes to the
 * presenter, which turns the confirm button on or off through setConfirmEnabled. A confirm tap
 * hands the order to the presenter, and the result it returns through showResult opens
 * MainActivity and closes this screen. start puts the model into the launching intent.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.confirm

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import com.bumptech.glide.Glide
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.main.MainActivity

class PriteRixConfirmActivity :
    BaseActivity<PriteRixConfirmPresenter>(),
    PriteRixConfirmView {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_digital_card_confirm)
        // Attaching before setupViews means the presenter already holds this view when the
        // listeners added there first call into it.
        presenter.attach(this)
        setupViews()
    }
    
    private fun setupViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        
        // The checkbox does not enable the button itself; each change goes to the presenter, which
        // calls back setConfirmEnabled.
        findViewById<AppCompatCheckBox>(R.id.termsCheckBox).addOnOfferTermsCheckedChangeListener()

        findViewById<Button>(R.id.confirmButton).setOnClickListener { presenter.onConfirmClicked() }

        // Without LinkMovementMethod, links in the terms text would display but not respond to
        // taps.
        findViewById<TextView>(R.id.termsTextView).movementMethod = LinkMovementMethod.getInstance()
    }

    private fun AppCompatCheckBox.addOnOfferTermsCheckedChangeListener() {
        setOnCheckedChangeListener { _, isChecked -> presenter.onCheckboxChanged(isChecked) }
    }

    override fun setConfirmEnabled(isChecked: Boolean) {
        findViewById<Button>(R.id.confirmButton).isEnabled = isChecked
    }
    
    @SuppressLint("SetTextI18n")
    override fun showDetails(model: PriteRixConfirmViewModel) {
        Glide.with(this)
            .load(model.iconBase64)
            .into(findViewById<ImageView>(R.id.cardImageView))

        findViewById<TextView>(R.id.cardTitleTextView).text = model.cardTitle

        // Account rows are made visible only when accountTitle is set; when it is null their
        // visibility is left as the layout defines it. accountSubTitle is not checked and may set
        // null text.
        if (model.accountTitle != null) {
            findViewById<TextView>(R.id.accountTitleTextView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.accountLabelTextView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.accountSubTitleTextView).visibility = View.VISIBLE

            findViewById<TextView>(R.id.accountTitleTextView).text = model.accountTitle
            findViewById<TextView>(R.id.accountSubTitleTextView).text = model.accountSubTitle
        }

        // With no fee, both fee rows are hidden. Otherwise the title gets a trailing colon, and
        // the amount, formatted with formatAmount(2), is followed directly by the currency symbol
        // with no space.
        if (model.fee == null) {
            findViewById<TextView>(R.id.feeTitleTextView).visibility = View.GONE
            findViewById<TextView>(R.id.feeAmountTextView).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.feeTitleTextView).text = "${model.fee.name}:"
            findViewById<TextView>(R.id.feeAmountTextView).text = "${model.fee.amount.formatAmount(2)}${
                AppHelper.currencyToSymbol(
                    model.fee.currency
                )
            }"
        }

        findViewById<TextView>(R.id.phoneNumberTextView).text = model.phoneNumber
    }
    
    
    override fun showResult(approveResultModel: ApproveResultModel) {
        // Calling finish after starting MainActivity removes this screen, so going back does not
        // return to it.
        MainActivity.start(this, approveResultModel)
        finish()
    }

    companion object {
        fun start(context: Context, model: PriteRixConfirmViewModel) {
            Intent(context, PriteRixConfirmActivity::class.java).apply {
                // This key must match the one PriteRixConfirmArgs reads back.
                putExtra("digital_card_confirm_model", model)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
