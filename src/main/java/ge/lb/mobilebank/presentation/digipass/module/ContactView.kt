/*
 * View contract for the contact screen, declaring no members beyond those of BaseView.
 */
package ge.lb.mobilebank.presentation.digipass.module

import app.feature.base.BaseView

interface ContactView : BaseView
