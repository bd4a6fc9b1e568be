package app.ui

/** Turns a price in micros into the text the premium screen shows. */
interface PriceFormatter {
    fun format(priceMicros: Long): String
}

/** DomainModule's PriceFormatter: micros as an amount with two decimals in the default locale. */
class SystemClock : PriceFormatter {
    override fun format(priceMicros: Long): String = String.format("%.2f", priceMicros / 1_000_000.0)
}
