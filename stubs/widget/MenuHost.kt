/* Stand-in for appcompat's menu presenter: it passes menu events on to [callback]. */
package widget

import menu.MenuCallback

open class MenuHost {
    @JvmField
    var callback: MenuCallback? = null
}
