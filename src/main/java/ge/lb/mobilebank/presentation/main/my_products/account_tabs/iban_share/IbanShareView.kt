/*
 * The contract the iban-share presenter uses to deliver the avatar URL.
 */
package ge.lb.mobilebank.presentation.main.my_products.account_tabs.iban_share

import app.feature.base.BaseView

interface IbanShareView : BaseView {

    fun showAvatar(avatarUrl: String)
}
