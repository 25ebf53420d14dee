/*
 * Section holding the basic rate rows under an optional title, for the rates list.
 */
package app.exchange.rates2

import ge.lb.mobilebank.presentation.main.home.section.SectionBase

class BasicRatesSection(
    title: String?,
    rates: List<ExchangeRateBasicItem>
) : SectionBase<ExchangeRateBasicItem>(title, rates)
