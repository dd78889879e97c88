package banner

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.adapter.AdapterCallbackTask
import app.measurement.s1_2
import ads.AdRequest
import ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.alreno.dalledor.R
import placement.AdMediator

/** The AdMob banner at the foot of a screen. */
object BannerAd {
    /** The banner of [request]'s placement; its clicks go to [mediator]. */
    @JvmStatic
    @Composable
    fun render(request: AdRequest, modifier: Modifier, mediator: AdMediator, composer: Composer, changed: Int, defaults: Int) {
        // The factory runs once per AndroidView, so recomposition does not load the banner again.
        AndroidView(factory = { context -> adView(context, mediator, request) }, modifier = modifier)
    }

    /** The banner's AdView, built as RouteBuilder case 1 builds it: its size, unit and listener, then the load. */
    @JvmStatic
    fun adView(context: Context, mediator: AdMediator, request: AdRequest): View {
        val adView: BaseAdView = AdView(context)
        // Size and unit id are set before loadAd, and AdView accepts each only once.
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(context.getString(R.string.banner_id))
        // The listener is set before the load so that the load's callbacks reach it.
        adView.setAdListener(AdapterCallbackTask(0, mediator, request))
        adView.loadAd(com.google.android.gms.ads.AdRequest(s1_2(14, 0.toByte())))
        return adView
    }
}

/** The home screen's banner placement. */
object HomeBanner : AdRequest

/** Where banner clicks go: nothing keeps them. */
object BannerClicks : AdMediator {
    override fun reportClick(request: AdRequest, size: AdSize) {}
}
