/*
 * Shows a list of utility bill templates with an editable amount per template, and lets the user
 * pay them all at once from a chosen account. Rows are laid out as a header at position 0, one row
 * per template at positions 1..n, then a total row when n > 1, and a pay button last. `items` and
 * `amounts` are parallel lists, so a template's index is always its row position minus one. Text
 * edits and spinner picks write into `amounts` and rebind the total and button rows. The button
 * and the keyboard's done action both go through a limit check before `payClickListener` runs.
 */
package ge.lb.mobilebank.presentation.main.utility.pay

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.DecimalInputFilter
import ge.lb.mobilebank.presentation.helper.AccountViewHelper
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.loadImage

/**
 * `payClickListener` runs only after every amount passes its template's limits;
 * `accountClickListener` runs when the header's change-account area is tapped.
 */
class UtilityPayAdapter(private val payClickListener: () -> Unit, private val accountClickListener: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only by the header row; it stays null, and the header stays unbound, until `setAccount`
     * is called.
     */
    var accountModel: AccountModel? = null
        private set

    /**
     * Zero doubles as the total row's view type; the other types are 1 to 3, so the four rows
     * never share a type.
     */
    private var totalViewType = 0
    private val utilityViewType = 1
    internal val buttonViewType = 2
    private val headerViewType = 3

    /**
     * Holds only `UtilityTemplateModel` values, which every reader casts back; the element at
     * index i belongs to row i + 1.
     */
    internal val items = mutableListOf<Any>()
    /**
     * Must stay the same length as `items`; null means no usable amount yet and counts as 0 in the
     * total and the checks.
     */
    internal val amounts = mutableListOf<Double?>()
    /**
     * Caches the last result of `allAmountsPositive()` seen by the button row, so edits rebind the
     * button only when that result flips.
     */
    private var allAmountsZero = false

    /**
     * Set to the first empty amount row that takes focus; nothing here resets it, so focus is
     * requested only once per adapter.
     */
    private var focusedPosition = -1

    fun setAccount(accountModel: AccountModel) {
        this.accountModel = accountModel
        // The header is always at position 0, so only that row is rebound.
        notifyItemChanged(0)
    }

    fun setUtilityTemplates(items: List<UtilityTemplateModel>) {
        this.items.clear()
        amounts.clear()
        for (item in items) {
            this.items.add(item)
            // An amount is kept when there are several balances (the last entry, even 0), or a
            // single positive one; e.g. [12.5] keeps 12.5, [0.0] or an empty list stores null.
            if (item.amounts != null && (item.amounts!!.size > 1 || (item.amounts?.lastOrNull() ?: 0.0)
                    .compareTo(0.0) > 0)
            ) {
                amounts.add(item.amounts?.lastOrNull())
            } else {
                amounts.add(null)
            }
        }
        // The row count and positions all shift, so the whole list is rebound.
        notifyDataSetChanged()
    }

    // Header, one row per template and the pay button, plus a total row when there are several templates
    override fun getItemCount(): Int {
        // Example: three templates give 6 rows (header, 3 templates, total, button); one template
        // gives 3 rows and no total.
        if (items.size > 1) {
            return items.size + 3
        } else {
            return items.size + 2
        }
    }

    /**
     * With three templates, position 0 is the header, 1 to 3 are templates, 4 is the total and 5
     * is the button; with one template, 2 is the button.
     */
    override fun getItemViewType(position: Int): Int {
        if (items.size > 1) {
            return when (position) {
                0 -> headerViewType
                items.size + 2 -> {
                    buttonViewType
                }
                items.size + 1 -> {
                    totalViewType
                }
                else -> {
                    utilityViewType
                }
            }
        } else {
            return when (position) {
                0 -> headerViewType
                items.size + 1 -> {
                    buttonViewType
                }
                else -> {
                    utilityViewType
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        when (getItemViewType(position)) {
            totalViewType -> {
                val textView = holder.itemView.findViewById<TextView>(R.id.total_amount)
                // Nulls count as 0, so amounts 10.0, null and 5.5 show a sum of 16.50 followed by
                // the GEL symbol.
                textView.text = "${holder.itemView.context.getString(R.string._sum_amount)}   ${
                    (
                        amounts.fold(0.0) { acc, currentValue -> acc + (currentValue ?: 0.0) }).formatAmount(
                        2
                    )
                } ${AppHelper.currencyToSymbol("GEL")}"
            }

            utilityViewType -> {
                // Row positions start after the header, so row 1 maps to index 0.
                val model = items[position - 1] as UtilityTemplateModel
                holder.itemView.findViewById<TextView>(R.id.amount_cost_transaction_id).text =
                    model.providerName
                holder.itemView.findViewById<TextView>(R.id.headline_card_transaction_id).text =
                    "id: ${model.parameters["param1"]}"
                holder.itemView.findViewById<TextView>(R.id.date_transaction).text = model.abonentInfo

                holder.itemView.findViewById<ImageView>(R.id.ivIcon).loadImage(
                    model.providerImageUrl,
                    false,
                    null,
                    false
                )

                // Deleting is offered only while more than one template remains, so the list never
                // becomes empty this way.
                if (items.size > 1) {
                    holder.itemView.findViewById<ImageView>(R.id.delete_logo).visibility = View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.delete_logo).setOnClickListener {
                        removeTemplate(model)
                    }
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.delete_logo).visibility = View.GONE
                }


                // With several balances, the spinner lists each service and its sum, and picking
                // one drives the amount field.
                if (model.amounts != null && model.amounts!!.size > 1) {
                    holder.itemView.findViewById<AppCompatSpinner>(R.id.subscription_spinner).visibility = View.VISIBLE
                    var servicesText = ""
                    val pairedList =
                        model.amounts!!.mapIndexed { index, sum ->
                            servicesText += "${model.balances[index].serviceName} - $sum ₾\n\n"
                            "${model.balances[index].serviceName} - $sum ₾"
                        }
                    val adapter = ArrayAdapter(holder.itemView.context, R.layout.item_spinner, pairedList)
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                    holder.itemView.findViewById<AppCompatSpinner>(R.id.subscription_spinner).adapter = adapter
                    // Posted so the selection and text are applied after the spinner has taken its
                    // new adapter; the field shows the stored amount, or else the selected
                    // balance's amount, or else nothing.
                    holder.itemView.findViewById<AppCompatSpinner>(R.id.subscription_spinner).post {
                        val selectedBalance = model.balances[model.selectedIndex]
                        val amount = amounts[position - 1]
                        holder.itemView.findViewById<TextInputEditText>(R.id.edit_text_amount).isEnabled =
                            selectedBalance.amountChangeable
                        holder.itemView.findViewById<AppCompatSpinner>(R.id.subscription_spinner)
                            .setSelection(model.selectedIndex)
                        holder.itemView.findViewById<TextInputEditText>(R.id.edit_text_amount)
                            .setText((amount ?: selectedBalance.amount)?.let { it.formatAmount(2) } ?: "")
                    }
                    holder.itemView.findViewById<TextView>(R.id.label_cost).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.service_name).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.service_name).text = servicesText
                    holder.itemView.findViewById<TextView>(R.id.error_text).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.label_cost).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.service_name).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatSpinner>(R.id.subscription_spinner).visibility = View.GONE
                    // A single-balance template's `amountChangeable` decides whether the amount
                    // can be typed.
                    holder.itemView.findViewById<TextInputLayout>(R.id.edit_text_amount_layout).isEnabled =
                        model.amountChangeable
                    holder.itemView.findViewById<TextView>(R.id.error_text).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.error_text).text = null

                    // The watcher is told to skip its next callback before each programmatic
                    // `setText`, so rebinding does not re-enter the watcher.
                    if (amounts[position - 1] != null) {
                        (holder as UtilityPayHolder).amountWatcher.suppressNextCallback()
                        holder.itemView.findViewById<TextInputEditText>(R.id.edit_text_amount)
                            .setText(amounts[position - 1]?.let { it.formatAmount(2) })
                        // Elvis binds tighter than `<`, so this compares the amount with the
                        // minimum, or with Double.MIN_VALUE when no minimum is set; the maximum
                        // check works the same way with Double.MAX_VALUE.
                        if ((amounts[position - 1] ?: 0.0) < model.minimumAmount ?: Double.MIN_VALUE) {
                            holder.itemView.findViewById<TextView>(R.id.error_text).text =
                                holder.itemView.context.getString(R.string.minimum_amount_text)
                                    .format(model.minimumAmount)
                            holder.itemView.findViewById<TextView>(R.id.error_text).visibility = View.VISIBLE
                        } else if ((amounts[position - 1] ?: 0.0) > model.maximumAmount ?: Double.MAX_VALUE) {
                            holder.itemView.findViewById<TextView>(R.id.error_text).text =
                                holder.itemView.context.getString(R.string.maximum_amount_text)
                                    .format(model.maximumAmount)
                            holder.itemView.findViewById<TextView>(R.id.error_text).visibility = View.VISIBLE
                        }
                    } else {
                        (holder as UtilityPayHolder).amountWatcher.suppressNextCallback()
                        holder.itemView.findViewById<TextInputEditText>(R.id.edit_text_amount).setText("")
                        // Only the first empty row bound takes focus; later empty rows are left
                        // alone.
                        if (focusedPosition == -1) {
                            holder.itemView.findViewById<TextInputEditText>(R.id.edit_text_amount).requestFocus()
                            focusedPosition = position
                        }
                    }
                }
            }

            buttonViewType -> {
                // The button is enabled only when every amount is above 0, and the result is
                // cached for the watcher's flip test.
                holder.itemView.findViewById<Button>(R.id.buy_button).isEnabled = allAmountsPositive()
                allAmountsZero = allAmountsPositive()
            }

            headerViewType -> {
                if (accountModel != null) {
                    AccountViewHelper.bindAccount(
                        accountModel!!,
                        holder.itemView.findViewById<TextView>(R.id.name_card),
                        holder.itemView.findViewById<TextView>(R.id.m_c_bank),
                        holder.itemView.findViewById<TextView>(R.id.price_card),
                        holder.itemView.findViewById<ImageView>(R.id.bank_number_card),
                        listOf(
                        holder.itemView.findViewById<ImageView>(R.id.image_card_voice_capcha_first),
                        holder.itemView.findViewById<ImageView>(R.id.image_card_voice_capcha_second),
                        holder.itemView.findViewById<ImageView>(R.id.image_card_voice_capcha_third)
                    ))
                }

            }
        }
    }

    private fun removeTemplate(model: UtilityTemplateModel) {
        // The index is read before removal so the matching `amounts` entry can be dropped and the
        // two lists stay aligned.
        val index = items.indexOf(model)
        items.remove(model)
        amounts.removeAt(index)
        notifyDataSetChanged()
    }

    private fun allAmountsPositive(): Boolean {
        // A null amount counts as 0 and disables payment; an empty list gives true.
        return amounts.all { (it ?: 0.0) > 0.0 }
    }

    private fun checkAmountLimits() {
        var flag = true
        for (index in amounts.indices) {
            // Elvis binds before the comparisons, so a missing amount is checked as 0 against the
            // minimum or Double.MIN_VALUE, and against the maximum or Double.MAX_VALUE.
            if ((items[index] as UtilityTemplateModel).minimumAmount ?: Double.MIN_VALUE > amounts[index] ?: 0.0 ||
                (items[index] as UtilityTemplateModel).maximumAmount ?: Double.MAX_VALUE < amounts[index] ?: 0.0
            ) {
                flag = false
                // Rebinding the offending row makes it show its minimum or maximum error text;
                // every bad row is rebound, not just the first.
                notifyItemChanged(index + 1)
            }
        }
        if (flag) {
            // Payment starts only when no row failed the limits.
            payClickListener()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            buttonViewType -> TransferButtonHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_transfer_btn, parent, false)
            )
            totalViewType -> TotalBalanceHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_total_balance, parent, false)
            )
            headerViewType -> UtilityHeadHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_utility_head, parent, false)
            )
            else -> UtilityPayHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_utility_pay, parent, false)
            )
        }
    }

    inner class UtilityPayHolder(itemView: View) : RecyclerView.ViewHolder(itemView), AdapterView.OnItemSelectedListener {
        /**
         * Parses the field with commas removed, so "1,234.50" becomes 1234.5; text that does not
         * parse stores null.
         */
        val amountWatcher = CallbackTextWatcher { s ->
            if (adapterPosition == RecyclerView.NO_POSITION) return@CallbackTextWatcher
            amounts[adapterPosition - 1] = s.trim().toString().replace(",", "").toDoubleOrNull()
            if (items.size > 1) {
                // The total row always changes with an amount, while the button row is rebound
                // only when the all-positive result flips against `allAmountsZero`.
                notifyItemChanged(items.size + 1)
                if (allAmountsZero != allAmountsPositive()) {
                    notifyItemChanged(items.size + 2)
                }
            } else {
                if (allAmountsZero != allAmountsPositive()) {
                    // With a single template there is no total row, and the button sits at
                    // `items.size + 1`.
                    notifyItemChanged(items.size + 1)
                }
            }

        }

        init {
            // The holder itself reacts to spinner picks through `onItemSelected`.
            itemView.findViewById<AppCompatSpinner>(R.id.subscription_spinner).onItemSelectedListener = this
            itemView.findViewById<TextInputEditText>(R.id.edit_text_amount).filters =
                arrayOf(DecimalInputFilter(13, 2))
            itemView.findViewById<TextInputEditText>(R.id.edit_text_amount).addTextChangedListener(amountWatcher)
            // Puts the cursor at the end of the text whenever the field gains focus.
            itemView.findViewById<TextInputEditText>(R.id.edit_text_amount).setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    val editText = v as EditText
                    editText.setSelection(editText.text.length)
                }
            }
            // The keyboard's done action runs the same limit check as the pay button.
            itemView.findViewById<TextInputEditText>(R.id.edit_text_amount).setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkAmountLimits()
                    return@setOnEditorActionListener true // consume the action
                }
                return@setOnEditorActionListener false
            }
        }

        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            val model = items[adapterPosition - 1] as UtilityTemplateModel
            // `setSelection` from binding also calls this method; the index check stops that call
            // from overwriting an amount the user typed.
            if (model.selectedIndex != position) {
                // Choosing another service replaces the row's amount with that balance's amount,
                // and the row is rebound so the field and the enabled state follow.
                amounts[adapterPosition - 1] = model.balances[position].amount
                model.selectedIndex = position
                notifyItemChanged(adapterPosition)

                if (items.size > 1) {
                    notifyItemChanged(items.size + 1)
                    if (allAmountsZero != allAmountsPositive()) {
                        notifyItemChanged(items.size + 2)
                    }
                } else {
                    if (allAmountsZero != allAmountsPositive()) {
                        notifyItemChanged(items.size + 1)
                    }
                }
            }

        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    inner class TotalBalanceHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class TransferButtonHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<Button>(R.id.buy_button).setOnClickListener {
                val context = itemView.context
                // The analytics event is logged on every tap, even when the limit check then
                // blocks payment.
                logAnalyticsEvent("app_transfers_to_utility_makepayment", context)

                checkAmountLimits()
            }
        }
    }

    inner class UtilityHeadHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<ConstraintLayout>(R.id.header_view_change_account).setOnClickListener {
                accountClickListener()
            }
        }
    }

    fun logAnalyticsEvent(eventName: String, context: Context) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // The event is logged with no parameters.
        firebaseAnalytics.logEvent(eventName, null) // Log the event
    }
}
