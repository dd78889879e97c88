package app.dalledor

/** The bubble level's one-off events: [Locked] is a free user's lock tap, which opens the paywall. */
enum class LockState { Locked }
