/*
 * Screen that shows a single web page. A caller builds the launching intent with newIntent, which
 * stores the address under a private extra key, and onCreate reads that key back and loads the
 * address into the layout's WebView.
 */
package com.rallato.soundboard.others.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.rallato.k.R.id as AppIds
import com.rallato.k.R
import com.rallato.soundboard.base.ui.BaseActivity

class WebViewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        // This must come after setContentView, or findViewById has no WebView to return.
        findViewById<WebView>(AppIds.webView).loadUrl(intent.getStringExtra(URL_ARG))
    }

    companion object {
        private val URL_ARG = "ARG_URL"

        fun newIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(URL_ARG, url)
            return intent
        }
    }
}
