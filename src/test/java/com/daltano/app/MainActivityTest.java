/*
 * Launches MainActivity under Robolectric with a stubbed system WebView package and checks that
 * the bridge's WebView ends up on the local https address.
 */
package com.daltano.app;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launchLoadsLocalServer() {
    PackageInfo p = new PackageInfo();
    p.packageName = "com.android.webview";
    p.versionName = "120";
    // Registered before setupActivity, so the activity finds this package as its WebView provider
    // when it is created.
    ShadowWebView.setCurrentWebViewPackage(p);
    MainActivity a = Robolectric.setupActivity(MainActivity.class);
    assertEquals("https://localhost", a.getBridge().getWebView().getUrl());
  }
}
