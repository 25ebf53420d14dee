/*
 * Screen whose accept and decline buttons each pass the user's answer to
 * LoanProlongationPresenter, which closes the screen through close once the answer is stored. The
 * presenter is attached before the buttons get their listeners, and the toolbar shows an up arrow.
 */
package ge.lb.mobilebank.presentation.loan_prolongation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import kotlinx.android.synthetic.main.activity_loan_prolongation.*

/**
 * The loan payment skipping offer, opened by the main screen when the server says to show it.
 */
class LoanProlongationActivity : BaseActivity<LoanProlongationPresenter>(), LoanProlongationView {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoanProlongationActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_prolongation)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter.attach(this)
        // A second tap made before the first answer returns sends another request.
        btnAccept.setOnClickListener { presenter.onAnswer(true) }
        btnDecline.setOnClickListener { presenter.onAnswer(false) }
    }

    override fun close() {
        finish()
    }
}
