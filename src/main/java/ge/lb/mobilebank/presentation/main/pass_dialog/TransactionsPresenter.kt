/*
 * Empty presenter that only supplies the type parameter for TransactionsAndBlockedAmountsFragment.
 */
package ge.lb.mobilebank.presentation.main.pass_dialog

import app.feature.base.BasePresenter
import app.feature.base.BaseView

class TransactionsPresenter : BasePresenter<BaseView>() {

}
