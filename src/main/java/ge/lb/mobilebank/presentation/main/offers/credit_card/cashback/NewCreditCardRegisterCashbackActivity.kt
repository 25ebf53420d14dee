/*
 * Screen where the user picks a cashback category before the credit card is registered. start
 * packs the request, the branch model, the refinance flag and the product id into the intent.
 * onCreate attaches the presenter and builds the toolbar and the category list. Category clicks
 * store the chosen id on the presenter and enable the register button, and the register button
 * asks the presenter to submit. After a successful submit, the presenter calls openRegisterScreen,
 * which opens RegisterCreditCardActivity.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.cashback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.cashback.Category
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardSelectBrancheModel
import ge.lb.mobilebank.presentation.helper.showCloseDialog
import ge.lb.mobilebank.presentation.main.offers.credit_card.cashback.categories.CashbackCategoriesAdapter as NewCreditCardCashBackCategoriesAdapter
import ge.lb.mobilebank.presentation.main.offers.credit_card.confirm.RegisterCreditCardActivity

class NewCreditCardRegisterCashbackActivity : BaseActivity<CashbackPresenter>(), CashbackView{

    companion object{
        fun start(
            context: Context,
            newCreditCardRegisterRequest: NewCreditCardRegisterRequest,
            selectBranchModel: NewCreditCardSelectBrancheModel,
            isRefinance: Boolean,
            productId: String
        ) {
            val intent = Intent(context, NewCreditCardRegisterCashbackActivity::class.java)
            intent.apply {
                putExtra(NEW_CREDIT_CARD_REGISTER_REQUEST,newCreditCardRegisterRequest)
                putExtra(NEW_CREDIT_CARD_REGISTER_REQUEST_BRANCH,selectBranchModel)
                putExtra("is_refinance", isRefinance)
                putExtra(PRODUCT_ID, productId)
            }

            context.startActivity(intent)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById below or in the view callbacks.
        setContentView(R.layout.activity_new_credit_card_register_cashback)
        presenter.attach(this)
        title = getString(R.string.credit_cards_cashback)
        setupToolbar()

        findViewById<Button>(R.id.registerButton).setOnClickListener {
            onRegisterClicked(it)
        }

    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The adapter must be installed here, because showCategories casts the RecyclerView's
        // adapter to NewCreditCardCashBackCategoriesAdapter.
        setupCategoryList()
    }

    private fun onRegisterClicked(view: View) {
        presenter.registerCreditCard()
    }

    /**
     * A deselect arrives with enable false: the button is disabled, but the id is still written to
     * the request.
     */
    private fun onListClick(enable: Boolean, id: Int) {
        val registrationButton = findViewById<Button>(R.id.registerButton)
        registrationButton.isEnabled = enable
        presenter.setCashbackCategoryId(id)
    }

    private fun setupCategoryList() {
        findViewById<RecyclerView>(R.id.categoriesRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@NewCreditCardRegisterCashbackActivity, LinearLayoutManager.VERTICAL, false)
            adapter = NewCreditCardCashBackCategoriesAdapter(this@NewCreditCardRegisterCashbackActivity,
                this@NewCreditCardRegisterCashbackActivity::onListClick)
        }
    }

    /**
     * Both layouts start out unhidden only through this call, and the icon's listener keeps the
     * range values for later use.
     */
    override fun showChangeDayRange(changeDayMin: Long, changeDayMax: Long) {
        findViewById<ConstraintLayout>(R.id.changeDayRangeLayout).isVisible = true
        findViewById<ConstraintLayout>(R.id.changeDayDetailsLayout).isVisible = true

        findViewById<ImageView>(R.id.changeDayInfoIcon).setOnClickListener {
            showChangeDaysInfo(changeDayMin,changeDayMax,it)
        }
    }

    private fun showChangeDaysInfo(changeDayMin: Long, changeDayMax: Long, view: View) {
        // The two Longs are put into the category_update_info resource in order, minimum first and
        // then maximum.
        val message = String.format(getString(R.string.category_update_info), changeDayMin, changeDayMax)
        showCloseDialog(message)
    }

    override fun showCategories(categories: List<Category>) {
        val adapter = findViewById<RecyclerView>(R.id.categoriesRecyclerView).adapter as NewCreditCardCashBackCategoriesAdapter
        adapter.setCategories(categories)
    }

    override fun openRegisterScreen(
        newCreditCardRegisterRequest: NewCreditCardRegisterRequest,
        selectBranchModel: NewCreditCardSelectBrancheModel
    ) {
        // Passes on the refinance flag from the presenter, together with the request and branch
        // model it sent.
        RegisterCreditCardActivity.start(this, newCreditCardRegisterRequest, selectBranchModel,
            presenter.isRefinance())
    }
}
