/*
 * Shows an article whose HTML and title come from the "content" and "title" intent extras.
 * sanitizeHtml parses the HTML with Jsoup, removes lazy-loading images, stretches the remaining
 * images to full width, and cuts the text at the first of two marker phrases. The result is loaded
 * with no base URL, and the custom client blocks every link navigation.
 */
package com.zalratec.basdo.study.activity

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zalratec.basdo.study.R
import com.zalratec.basdo.study.ViewIds
import com.zalratec.basdo.study.base.BaseActivity
import com.zalratec.basdo.study.view.ProgressWebView
import org.jsoup.Jsoup

class ZixunDetailActivity : BaseActivity(){

    // 过滤html
    private fun sanitizeHtml(htmlText: String): String {
    // Jsoup: 解析 HTML 文本，返回 Document 对象
        val document = Jsoup.parse(htmlText)
        // image
        document.select("img.j-lazy").remove()
        // Width 100% and height auto make each image scale to the WebView width while keeping its
        // aspect ratio.
        document.getElementsByTag("img").forEach {
                img -> img.attr("width", "100%").attr("height", "auto")
        }
        var body = document.toString()
        // Everything from the first marker onward is cut, closing tags included:
        // "<p>abc以上就是xyz</p>" becomes "<p>abc". The second marker is then searched in the
        // already-cut text.
        body = if (body.contains("以上就是")) {
            val first = body.indexOf("以上就是", 0)
            body.substring(0, first)
        } else {
            body
        }
        body = if (body.contains("王者荣耀电脑")) {
            val first = body.indexOf("王者荣耀电脑", 0)
            body.substring(0, first)
        } else {
            body
        }
        return body
    }

    /**
     * Returning true tells the WebView not to load any clicked URL, so the page stays on the given
     * content.
     */
    private class ZixunWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            return true
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_zixun_detail
    }

    override fun initData() {
        val title: String? = intent.getStringExtra("title")
        findViewById<QMUITopBarLayout>(ViewIds.top_bar_zixun_detail).setTitle(title)

        findViewById<QMUITopBarLayout>(ViewIds.top_bar_zixun_detail).addLeftBackImageButton().setOnClickListener {
            finish()
        }

        // The !! throws if the "content" extra is missing.
        val content: String = intent.getStringExtra("content")!!
        val str = sanitizeHtml(content)
        findViewById<ProgressWebView>(ViewIds.webview).loadDataWithBaseURL(
            null,
            str,
            "text/html",
            "utf-8",
            null
        )

        findViewById<WebView>(ViewIds.webview).webViewClient =
            ZixunWebViewClient()
    }
}
