/*
 * Stand-in for appcompat's menu classes: MenuBuilder (getPresenter is its root menu, setFlag closes
 * it), a submenu (MenuItemImpl: [menu] is its parent, [submenu] its item) and the presenter callback
 * told when a menu closes or a submenu opens.
 */
package menu

open class MenuBuilder {
    var isClosed = false
        private set

    open fun getPresenter(): MenuBuilder = this

    /** Closes the menu; [allMenusAreClosing] is true when the whole menu tree closes. */
    fun setFlag(allMenusAreClosing: Boolean) {
        // Only marks the menu closed; appcompat's MenuBuilder also tells its presenters it closed.
        isClosed = true
    }
}

class MenuItemImpl(@JvmField val menu: MenuBuilder, @JvmField val submenu: android.view.MenuItem) : MenuBuilder() {
    override fun getPresenter(): MenuBuilder = menu.getPresenter()
}

interface MenuCallback {
    fun onMenuClosed(menuBuilder: MenuBuilder, allClosed: Boolean)

    fun onSubMenuSelected(menuItemImpl: MenuItemImpl?): Boolean
}
