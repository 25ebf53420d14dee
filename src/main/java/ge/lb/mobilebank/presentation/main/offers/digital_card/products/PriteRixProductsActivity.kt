/*
 * Screen that lists digital card products. start packs the list into the intent, and the presenter
 * is attached in onCreate. The presenter pushes the prepared items back through showProducts. A
 * row tap goes through the presenter before onProductClicked opens the order screen.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.products

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.main.offers.digital_card.order.PriteRixOrderActivity
import kotlinx.android.synthetic.main.activity_digital_card_products.*

class PriteRixProductsActivity : BaseActivity<PriteRixProductsPresenter>(),
	PriteRixProductsView {

	companion object {

		/**
		 * Key shared with PriteRixProductsExtras.getProducts, which reads the list back under
		 * the same literal string; change both together.
		 */
		private const val DIGITAL_CARD_PRODUCTS = "digital_card_products"

		/**
		 * Copies the list into an ArrayList because the parcelable-array extra accepts only that
		 * type; PriteRixProductsExtras reads it back.
		 */
		fun start(context: Context, products: List<PriteRixProductsViewItem>) {
			val intent = Intent(context, PriteRixProductsActivity::class.java)
				.apply { putParcelableArrayListExtra(DIGITAL_CARD_PRODUCTS, ArrayList(products)) }
			context.startActivity(intent)
		}
	}

	// Assigned only in showProducts; reading it before then throws because it is lateinit.
	private lateinit var adapter: PriteRixProductsAdapter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_digital_card_products)
		// Attached after setContentView so the synthetic view lookups used by showProducts find
		// inflated views.
		presenter.attach(this)

		initViews()
	}

	private fun initViews() {
		setSupportActionBar(toolbar)

		this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
		this.supportActionBar?.setHomeButtonEnabled(true)

		recyclerView.layoutManager = LinearLayoutManager(this)
	}

	override fun showProducts(products: List<PriteRixProductsViewItem>) {
		adapter = PriteRixProductsAdapter({ presenter.onProductSelected(it) }, products)
		recyclerView.adapter = adapter
	}

	override fun onProductClicked(product: PriteRixProductsViewItem) {
		PriteRixOrderActivity.start(this, product)
	}
}
