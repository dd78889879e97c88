package placement

import ads.AdRequest
import ads.AdSize

/** Told when a banner is clicked, with its placement and size. */
interface AdMediator {
    /**
     * Called only on a click; both arguments describe the banner that was clicked.
     */
    fun reportClick(request: AdRequest, size: AdSize)
}
