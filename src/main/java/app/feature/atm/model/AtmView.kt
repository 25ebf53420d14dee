/*
 * Joins the ATM list display contract with the base view contract for AtmPresenter.
 */
package app.feature.atm.model

import app.feature.base.BaseView
import app.injection.android.AtmListDisplay

interface AtmView : AtmListDisplay, BaseView
