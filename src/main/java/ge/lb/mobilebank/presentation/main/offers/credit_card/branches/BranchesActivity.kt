/*
 * Lets the user pick a delivery city and branch for a new credit card before moving on to the
 * cashback step. Spinner and list events are passed to BranchesPresenter, which fetches the branch
 * data. The presenter then calls back through BranchesView to fill the city spinner, fill the
 * branch list and open the next screen. Confirm stays disabled until a branch row reports that it
 * may be enabled.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.branches

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.LinearLayoutManager

import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.credit_card_registration.Branche
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardSelectBrancheModel
import ge.lb.mobilebank.presentation.main.offers.credit_card.branches.selection.BranchesAdapter
import ge.lb.mobilebank.presentation.main.offers.credit_card.cashback.NewCreditCardRegisterCashbackActivity
import kotlinx.android.synthetic.main.activity_branches.*

import java.util.Locale

class BranchesActivity : BaseActivity<BranchesPresenter>(), BranchesView {

    companion object Launcher {
        /**
         * Packs the registration request, commission text, base64 card image, refinance flag and
         * product id under the string keys that BranchesArguments reads back, so a key renamed
         * here must also be renamed there.
         */
        fun start(
            context: Context,
            newCreditCardRegisterRequest: NewCreditCardRegisterRequest,
            fixedCommission: String,
            iconBase64: String,
            isRefinance: Boolean,
            productId: String,
        ) {
            val intent = Intent(context, BranchesActivity::class.java).apply {
                putExtra("New_Credit_Card_Register_Request", newCreditCardRegisterRequest)
                putExtra("Monthly_Service_Commission_Value", fixedCommission)
                putExtra("New_Credit_Card_Design", iconBase64)
                putExtra("is_refinance", isRefinance)
                putExtra("product_id", productId)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_branches)
        setupViews()
        // Attaching after setupViews means the spinner, recycler adapter and button listeners
        // already exist when the presenter calls showCities or showBranches.
        presenter.attach(this)
    }

    // ----- setup

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        setupRecycler()

        // Every selection reloads the branches for the chosen city and disables confirm.
        // selectedOnce only alternates between two branches that do the same work in a different
        // order. As a result, a branch must be picked again after each city change before confirm
        // can be pressed.
        categorySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            private var selectedOnce = false
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (selectedOnce) {
                    presenter.loadBranches(categorySpinner.selectedItem.toString())
                    selectedOnce = false
                    btnConfirm.isEnabled = false
                } else {
                    selectedOnce = true
                    btnConfirm.isEnabled = false
                    presenter.loadBranches(categorySpinner.selectedItem.toString())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        btnConfirm.setOnClickListener {
            presenter.confirm()
        }
    }

    /**
     * BranchesAdapter calls this for a tapped branch and decides whether confirm is enabled. The
     * branch is recorded in the presenter together with the city currently shown in the spinner.
     */
    private fun onClick(isBranchBtnEnabled: Boolean, branch: Branche) {
        btnConfirm.isEnabled = isBranchBtnEnabled
        presenter.selectBranch(branch, categorySpinner.selectedItem.toString())
    }

    private fun setupRecycler() {
        recycler.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The ::onClick reference is how the adapter reports taps back, and showBranches relies on
        // this adapter being a BranchesAdapter.
        recycler.adapter = BranchesAdapter(this, ::onClick)
    }

    // ----- view interface

    override fun showCities(branches: List<String>) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, branches)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        categorySpinner.adapter = adapter
        categorySpinner.setSelection(20)
        // The preselected spinner position depends on the default locale: 49 when its language is
        // en, otherwise 20, replacing the earlier setSelection(20).
        if (Locale.getDefault().language == "en") {
            categorySpinner.setSelection(49)
        } else {
            categorySpinner.setSelection(20)
        }
    }

    /**
     * Hands one city's branches to the adapter; the cast holds because setupRecycler installs a
     * BranchesAdapter.
     */
    override fun showBranches(categories: List<Branche>) {
        (recycler.adapter as BranchesAdapter).setCategories(categories)
    }

    override fun openCashback(
        newCreditCardRegisterRequest: NewCreditCardRegisterRequest,
        selectBrancheModel: NewCreditCardSelectBrancheModel
    ) {
        // The refinance flag and product id come from the presenter, which holds the values given
        // to its constructor.
        NewCreditCardRegisterCashbackActivity.start(
            this,
            newCreditCardRegisterRequest,
            selectBrancheModel,
            presenter.isRefinance,
            presenter.productId
        )
    }
}
