/*
 * Shows a provider's service name, followed by its amount when one is present.
 */
package ge.lb.mobilebank.presentation.custom

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceResponse
import kotlinx.android.synthetic.main.provider_balance_view.view.*

@SuppressLint("ViewConstructor", "SetTextI18n")
class ProviderBalanceView(context: Context, private val provider: ProviderBalanceResponse) : LinearLayout(context) {
    init {
        LinearLayout.inflate(context, R.layout.provider_balance_view, this)

        providerNameTextView.text = provider.serviceName
        provider.amount?.let { providerNameTextView.text = providerNameTextView.text.toString() + " - " + it.toDouble() }
    }
}
