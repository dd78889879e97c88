/* Stand-in for androidx.webkit's WebMessageCompat payload: [kind] 0 is a String ([text]), 1 an ArrayBuffer. */
package messaging

class WebPayload {
    @JvmField
    var text: String? = null

    @JvmField
    var kind = 0

    constructor()

    constructor(text: String?) {
        this.text = text
    }
}
