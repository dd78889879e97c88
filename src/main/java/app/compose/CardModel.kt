package app.compose

/** What a card shows: a title and an optional subtitle. */
data class CardModel(val title: String, val subtitle: String?)
