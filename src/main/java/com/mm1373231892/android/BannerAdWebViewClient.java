/*
 * Web view client for banner content that returns true for every URL, so the web view never loads
 * links itself.
 */
package com.mm1373231892.android;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BannerAdWebViewClient extends WebViewClient
{
	final BannerAdView1373231892 owner;
	
	BannerAdWebViewClient(BannerAdView1373231892 owner)
	{
		this.owner=owner;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) 
	{
		return true;
	}
}
