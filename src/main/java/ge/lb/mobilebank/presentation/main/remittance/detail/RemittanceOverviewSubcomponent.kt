/*
 * Lists remittance providers and routes a tap through the presenter, which works from the
 * activity's shared RemittanceScreenState. A tap leads to the recipient screen for a send, the
 * provider's account screen for a receive, or an account picker limited to the provider's
 * currencies. The picker's result comes back through onActivityResult and is handed to the
 * presenter as the chosen account. Rows are drawn by a private adapter that holds the list and,
 * for sends only, the currency shown after each commission.
 */
package ge.lb.mobilebank.presentation.main.remittance.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.account.AccountServiceCode
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.main.remittance.RemittanceActivity
import ge.lb.mobilebank.presentation.main.remittance.RemittanceScreenState
import ge.lb.mobilebank.presentation.main.remittance.receive.receive.ReceiveRemittanceActivity
import ge.lb.mobilebank.presentation.main.remittance.send.recipient.RemittanceRecipientActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import kotlinx.android.synthetic.main.fragment_remittance_providers.*

/**
 * The remittance providers list inside RemittanceActivity: sending goes on to the recipient
 * screen, receiving asks for an account in one of the provider's currencies first.
 */
class RemittanceOverviewSubcomponent : BaseFragment2<RemittanceProvidersPresenter>(), RemittanceProvidersView {

    companion object {
        /**
         * Request code checked in onActivityResult to recognise the account picker's result.
         */
        private const val REQUEST_ACCOUNT = 89

        fun newInstance() = RemittanceOverviewSubcomponent()
    }

    // The lambda reads presenter only when a row is tapped, so building the adapter as a field
    // does not need the presenter yet.
    private val adapter = ProvidersAdapter { presenter.onProviderSelected(it) }

    override fun layoutId(): Int = R.layout.fragment_remittance_providers

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvProviders.layoutManager = LinearLayoutManager(requireContext())
        rvProviders.adapter = adapter
        // Attached after the adapter is set, so providers drawn on attach land in a list that is
        // ready to show them.
        presenter.attach(this)
    }

    // Returns null when the fragment is hosted by any activity other than RemittanceActivity.
    override fun getRemittanceRouter(): RemittanceScreenState? = (activity as? RemittanceActivity)?.getPresenter()

    override fun drawProviders(providers: List<RemittanceProviderModel>, isSend: Boolean, currencyId: String?) {
        tvProvidersError.visibility = View.GONE
        // Passing null for receives hides the commission in every row. For example, isSend false
        // with currencyId "USD" still shows names only.
        adapter.setItems(providers, if (isSend) currencyId else null)
    }

    override fun openSendConfirmation(
        providerModel: RemittanceProviderModel,
        sendRemittance: SendRemittanceModel,
        account: AccountModel,
        template: RemittanceTemplateModel?
    ) = RemittanceRecipientActivity.start(requireContext(), providerModel, sendRemittance, account, template)

    // Opens the picker for remittance-receive accounts limited to currencyIds, with the result
    // coming back to this fragment under REQUEST_ACCOUNT.
    override fun showCurrencies(currencyIds: ArrayList<String>) = SelectAccountActivity.start(
        this, AccountServiceCode.REMITTANCE_RECEIVE, false, REQUEST_ACCOUNT, supportedCurrencies = currencyIds
    )

    override fun showProviderAccount(providerModel: RemittanceProviderModel, account: AccountModel) =
        ReceiveRemittanceActivity.start(requireContext(), providerModel, account)

    override fun showErrorState() {
        tvProvidersError.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results for other requests are ignored. An OK result must carry
        // the account under "product", or the non-null assertions throw.
        if (requestCode == REQUEST_ACCOUNT && resultCode == Activity.RESULT_OK) {
            presenter.onAccountSelected(data!!.extras!!.getTransferAccount("product")!! as AccountModel)
        }
    }

    /**
     * Send lists show the commission in the send currency under the name.
     */
    private class ProvidersAdapter(
        private val onClick: (RemittanceProviderModel) -> Unit
    ) : RecyclerView.Adapter<ProvidersAdapter.Holder>() {
        /**
         * Replaced whole by setItems and never edited in place.
         */
        private var items: List<RemittanceProviderModel> = emptyList()
        /**
         * Null for receive lists, which turns off the commission text.
         */
        private var currency: String? = null

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(android.R.id.text1)
            val commission: TextView = view.findViewById(android.R.id.text2)
        }

        fun setItems(providers: List<RemittanceProviderModel>, currencyId: String?) {
            items = providers
            currency = currencyId
            // Redraws every row at once, with no item diffing.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val provider = items[position]
            holder.name.text = provider.name
            // Shown only when both a send currency and a commission exist, so 2.5 with "USD" gives
            // "2.5 USD". Otherwise the text is emptied so a reused row shows nothing stale.
            holder.commission.text = if (currency != null && provider.commission != null) "${provider.commission} $currency" else ""
            // Set again on each bind so a recycled row reports the provider it now shows.
            holder.itemView.setOnClickListener { onClick(provider) }
        }
    }
}
