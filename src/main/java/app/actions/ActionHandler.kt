package app.actions

import app.home.HomeOption

/** What the home options share: whether the user is premium, and what choosing an option logs. */
class ActionHandler(val isPremium: Boolean, private val onOption: (HomeOption) -> Unit) {
    /**
     * Choosing an option only runs the callback given at construction.
     */
    fun select(option: HomeOption) = onOption(option)
}
