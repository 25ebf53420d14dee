package ge.lb.mobilebank.presentation.digipass.tokens

import app.feature.base.BaseView

/**
 * A view interface for TokensFragment
 */
interface TokensView : BaseView {

}
