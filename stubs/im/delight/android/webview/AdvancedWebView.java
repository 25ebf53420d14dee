// Stand-in for delight-im Android-AdvancedWebView (im.delight.android.webview.AdvancedWebView).
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView with AdvancedWebView's loadHtml calls. */
public class AdvancedWebView extends WebView {

  public AdvancedWebView(Context context) {
    // Builds a plain WebView only; the library's constructors also configure web settings and
    // install their own web clients, which this stub skips.
    super(context);
  }

  public AdvancedWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void loadHtml(String html) {
    loadHtml(html, null);
  }

  public void loadHtml(String html, String baseUrl) {
    loadHtml(html, baseUrl, null);
  }

  public void loadHtml(String html, String baseUrl, String historyUrl) {
    loadHtml(html, baseUrl, historyUrl, "utf-8");
  }

  public void loadHtml(String html, String baseUrl, String historyUrl, String encoding) {
    loadDataWithBaseURL(baseUrl, html, "text/html", encoding, historyUrl);
  }
}
