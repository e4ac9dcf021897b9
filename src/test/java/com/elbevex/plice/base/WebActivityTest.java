/*
 * Drives WebActivity through its screens and imitates the page's bridge traffic by calling the
 * WebViewClient directly, since no page script runs here. The tests check the page title, the URL
 * loaded, the handling of bridge messages and of load errors, and that a page opened without its
 * own data loads nothing.
 */
package com.elbevex.plice.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elbevex.plice.JobTest;
import com.elbevex.plice.R;
import com.elbevex.plice.event.body.PhotoAlbumPreview;
import com.elbevex.plice.module.common.MainActivity;
import com.elbevex.plice.module.common.PhotoAlbumPreviewActivity;
import com.elbevex.plice.module.common.SetActivity;
import com.elbevex.plice.module.common.StartAndLoginTest;
import com.elbevex.plice.module.fragment.MineFragment;
import com.elbevex.plice.widget.web.CommonH5Layout;

import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The in-app web pages (and the settings' agreement pages). */
public class WebActivityTest extends JobTest {

  /**
   * Switching to the Mine tab first makes sure its fragment is attached before the fragment list
   * is searched.
   */
  private static View mine(MainActivity main) {
    click(main, R.id.btn_mine);
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof MineFragment) return f.getView();
    }
    throw new AssertionError("no MineFragment");
  }

  private static WebView page(WebActivity web) {
    return (WebView) ((CommonH5Layout) web.findViewById(R.id.h5_layout)).getWebview().getView();
  }

  /**
   * Gives the first TextView child of the toolbar, or null when it has none.
   */
  private static String title(WebActivity web) {
    ViewGroup toolbar = web.findViewById(R.id.title);
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof TextView) return ((TextView) toolbar.getChildAt(i)).getText().toString();
    }
    return null;
  }

  /** What the page's script does for WebViewJavascriptBridge.callHandler: signal, then hand over its queue. */
  private static void callHandler(WebActivity web, String messages) throws Exception {
    WebView view = page(web);
    // The first URL only asks the page for its queue; the second hands over that queue,
    // URL-encoded, as the page's script would.
    shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "yy://__QUEUE_MESSAGE__/");
    shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
        "yy://return/_fetchQueue/" + URLEncoder.encode(messages, "UTF-8"));
    // Handlers may post their work, such as closing the screen, to the main looper, so it is run
    // before the caller checks.
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  /**
   * Log in, open the Mine tab, tap its help entry; the web screen that tap starts is returned.
   */
  private static WebActivity helpPage() {
    MainActivity main = StartAndLoginTest.logIn();
    click(mine(main).findViewById(R.id.tv_desc));
    return next(main, WebActivity.class);
  }

  @Test
  public void theHelpPageLoadsAndItsFinishPageHandlerClosesIt() throws Exception {
    WebActivity web = helpPage();
    assertEquals("帮助中心", title(web));
    assertEquals("https://h5.company.example/p-help.html", shadowOf(page(web)).getLastLoadedUrl());

    // A message for another handler, with data but no callbackId, must leave the screen open.
    callHandler(web, "[{\"handlerName\":\"share\",\"data\":\"x\"}]");
    assertFalse(web.isFinishing());
    // No data and no callbackId: the handler is still called, with null data and a callback that
    // does nothing.
    callHandler(web, "[{\"handlerName\":\"finishPage\"}]");
    assertTrue(web.isFinishing());
  }

  @Test
  public void aPageReachedByALinkToAnotherSiteGetsNoBridge() throws Exception {
    WebActivity web = helpPage();
    // The load goes to the view page() returns, not through BridgeWebView.loadUrl, so the recorded
    // origin stays the help site's while the current URL moves to another host; both bridge URLs
    // are then dropped.
    page(web).loadUrl("https://news.other.example/today.html"); // where a link on the page leads
    callHandler(web, "[{\"handlerName\":\"finishPage\"}]");
    assertFalse(web.isFinishing());
  }

  @Test
  public void aPageThatFailsToLoadKeepsItsErrorView() {
    WebActivity web = helpPage();
    CommonH5Layout layout = web.findViewById(R.id.h5_layout);
    WebView view = page(web);
    WebViewClient client = shadowOf(view).getWebViewClient();
    client.onReceivedError(view, WebViewClient.ERROR_CONNECT, "refused", "https://h5.company.example/p-help.html");
    // Starting the blank page must not clear the error state that was set just before.
    client.onPageStarted(view, "about:blank", null); // the blank page that the error view loads
    assertTrue(layout.isLoadError());
    assertEquals(View.VISIBLE, layout.getChildAt(1).getVisibility());
  }

  @Test
  public void eachPageShowsItsOwnEventNotAStaleOne() {
    MainActivity main = StartAndLoginTest.logIn();
    click(mine(main).findViewById(R.id.tv_set_info));
    SetActivity set = next(main, SetActivity.class);
    click(set, R.id.tv_user);
    WebActivity agreement = next(set, WebActivity.class);
    assertEquals("用户协议", title(agreement));
    assertEquals("https://h5.company.example/p-agreement.html", shadowOf(page(agreement)).getLastLoadedUrl());
    click(set, R.id.tv_private);
    WebActivity privacy = next(set, WebActivity.class);
    assertEquals("隐私政策", title(privacy));
    assertEquals("https://h5.company.example/p-privacy.html", shadowOf(page(privacy)).getLastLoadedUrl());

    // the photo preview's data is the sticky event now: a web page opened without its own keeps empty
    PhotoAlbumPreviewActivity.startSelf(main, new PhotoAlbumPreview(java.util.Collections.<PhotoAlbumPreview.Album>emptyList(), 0));
    // Built with no intent of its own, so the screen must not take the photo preview's sticky
    // event as its page.
    WebActivity stale = Robolectric.buildActivity(WebActivity.class).setup().get();
    assertEquals("", title(stale) == null ? "" : title(stale));
    assertNull(shadowOf(page(stale)).getLastLoadedUrl());
  }
}
