package app.ui

/** The cloned apps changed (installed, renamed or deleted): home reloads its list. */
class AppsChangedEvent

/** The list options changed: home reloads its list. */
class AppsRefreshEvent

/** Asks home to open the premium screen. */
class PremiumEvent

/** A billing outcome (purchase, cancel, error) for the premium screens. */
class PurchaseEvent(val billingEvent: BillingEvent)
