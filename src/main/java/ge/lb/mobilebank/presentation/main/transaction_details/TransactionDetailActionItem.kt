/*
 * One row of the transaction-details action list: an icon, a label resource and the listener its
 * click runs.
 */
package ge.lb.mobilebank.presentation.main.transaction_details

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TransactionDetailActionItem(@DrawableRes val image: Int,
                                       @StringRes val text: Int,
                                       val onClick: View.OnClickListener)
