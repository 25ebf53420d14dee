/*
 * View side of the bank or country picker: items and titles arrive as same-sized lists matched by
 * position.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter

import android.os.Parcelable
import app.feature.base.BaseView

interface SwiftFilterView : BaseView {
    fun showItems(items: List<Parcelable>, titles: List<String>)
}
