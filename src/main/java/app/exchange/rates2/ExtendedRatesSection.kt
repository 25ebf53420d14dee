/*
 * Section holding the extended rate rows under an optional title, for the rates list.
 */
package app.exchange.rates2

import ge.lb.mobilebank.presentation.main.home.section.SectionBase

class ExtendedRatesSection(
    title: String?,
    rates: List<ExchangeRateExtendedItem>
) : SectionBase<ExchangeRateExtendedItem>(title, rates)
