/*
 * Calls the treasury code presenter makes on its screen: showing each step's list, filling and
 * reading the three code fields, and returning the joined code.
 */
package ge.lb.mobilebank.presentation.main.templates.treasury_code

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.TreasuryCodeModel

interface  TreasuryCodeView: BaseView{
    fun setRegion(region:String)
    fun setTaxType(taxType:String)
    fun setHeaderTitle(title:String)
    fun showTreasuryCodes(list: List<TreasuryCodeModel>)
    fun setTaxBeneficiary(taxBeneficiary:String)

    fun getBuiltCode():String

    fun getTaxBeneficiary():String
    fun finishWithCode(code:String)
}
