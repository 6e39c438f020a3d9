/*
 * Logs each finished page load, then syncs cookies so those set by the page are written to
 * storage.
 */
package ads.core;

import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RecordWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        SdkLog.log(SdkLog.DEBUG, "RecordEvent completed loading: " + url);

        // The null check skips syncing when no manager instance is returned, instead of failing on
        // the call.
        final CookieSyncManager cookieSyncManager = CookieSyncManager.getInstance();
        if (cookieSyncManager != null) {
            cookieSyncManager.sync();
        }
    }
}
