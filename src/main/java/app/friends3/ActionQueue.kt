package app.friends3

/**
 * Dispatcher over DonationCounters that adds no behaviour of its own.
 */
class ActionQueue : ActionDispatcher<DonationCounters>()
