package app.ui

import java.text.NumberFormat

/** Turns a price in micros into the text the premium screen shows. */
interface PriceFormatter {
    fun format(priceMicros: Long): String
}

/** DomainModule's PriceFormatter: micros as a price in the default locale's currency. */
class CurrencyPriceFormatter : PriceFormatter {
    override fun format(priceMicros: Long): String = NumberFormat.getCurrencyInstance().format(priceMicros / 1_000_000.0)
}
