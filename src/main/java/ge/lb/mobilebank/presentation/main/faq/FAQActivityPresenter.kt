/*
 * Empty presenter that only supplies the type parameter FAQActivity needs for BaseActivity.
 */
package ge.lb.mobilebank.presentation.main.faq

import app.feature.base.BasePresenter
import app.feature.base.BaseView

class FAQActivityPresenter : BasePresenter<BaseView>() {

}
