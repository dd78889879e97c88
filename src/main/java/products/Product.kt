package products

/** One product row of the paywall: the store product's [id], [title] and [description], and its [price] with the billing period. */
data class Product(
    val id: String,
    val title: String,
    val description: String,
    val price: String,
) {
    /** [id], as the row's selection reads it. */
    val productId: String get() = id
}
