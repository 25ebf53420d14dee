/*
 * Groups account items under an optional title as one list section.
 */
package ge.lb.mobilebank.presentation.main.accounts.item

import ge.lb.mobilebank.presentation.main.home.section.SectionBase

class AccountSection(title: String?, accounts: List<AccountItem>) : SectionBase<AccountItem>(title, accounts)
