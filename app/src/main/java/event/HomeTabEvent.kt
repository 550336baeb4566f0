package event

/**
 * Asks the main screen to switch to the home tab (posted by the benefits tab).
 */
class HomeTabEvent
