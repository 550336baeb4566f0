package event

/**
 * Posted from the feed's watch-time reward bar; the main screen switches to the 福利 tab.
 */
class BenefitTabEvent
