/*
 * Implements the AppsFlyer conversion callbacks with empty bodies, so conversion data, app-open
 * attribution and both failure callbacks are received and ignored.
 */
package app.attribution

import com.appsflyer.AppsFlyerConversionListener

class AttributionListener : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {

    }

    override fun onConversionDataFail(failureMessage: String?) {

    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {

    }

    override fun onAttributionFailure(error: String?) {

    }
}
