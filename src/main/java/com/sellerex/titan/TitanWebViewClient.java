/*
 * Relays web view page events to the game thread. Page start, finish and load errors are queued
 * without waiting, while link navigation waits for the game's answer.
 */
package com.sellerex.titan;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.concurrent.FutureTask;

public final class TitanWebViewClient extends WebViewClient
{

	private TitanWebView webView = null;

	@Override
	public final void onPageFinished(WebView webView, String url)
	{
		super.onPageFinished(webView, url);
		GameApp.getInstance().runOnGameThread(new PageFinishedRunnable(this, url));
	}

	@Override
	public final void onPageStarted(WebView webView, String url, Bitmap bitmap)
	{
		super.onPageStarted(webView, url, bitmap);
		GameApp.getInstance().runOnGameThread(new PageStartedRunnable(this, url));
	}

	@Override
	public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl)
	{
		super.onReceivedError(webView, errorCode, description, failingUrl);
		GameApp.getInstance().runOnGameThread(new ReceivedErrorRunnable(this, description));
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url)
	{
		boolean overrideUrlLoading;
		super.shouldOverrideUrlLoading(webView, url);
		// The UI thread blocks on get until the game thread runs the callable; any exception,
		// including interruption, yields false, which lets the web view load the URL itself.
		FutureTask<Boolean> futureTask = new FutureTask<Boolean>(new OverrideUrlCallable(this, url));
		GameApp.getInstance().runOnGameThread(futureTask);
		try
		{
			overrideUrlLoading = futureTask.get();
		} catch (Exception e)
		{
			overrideUrlLoading = false;
		}
		return overrideUrlLoading;
	}
}
