/*
 * Sends the SDK's HTTP requests through Apache's DefaultHttpClient and turns every failure into
 * null. postData posts a form to the host from getHost, submitHttpRequest fetches any URL, and
 * both go through execute. execute asks for gzip, keeps only 200 answers with a body, and wraps a
 * gzip body so it is unpacked as it is read. The host comes from the stored preference, with the
 * manifest's meta-data as the fallback.
 */
package com.mm1373231892.android;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.InputStream;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Talks to the SDK's server and fetches ad images.
 */
public class HttpPostData1373231892
{
	/** The manifest's meta-data that names the server until it gives its own host. */
	static final String HOST_SETTING = "com.mm1373231892.android.host";

	/**
	 * Posts the form to the server and returns its answer, gunzipped as it is read when it comes
	 * gzip-encoded, or null when the request fails.
	 */
	static HttpEntity postData(List<? extends NameValuePair> pairs, Context ctx)
	{
		try
		{
			// Any failure, including a missing host, is caught below and becomes null.
			HttpPost post = new HttpPost(getHost(ctx));
			// The form is URL-encoded as UTF-8.
			post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			return execute(post);
		}
		catch (Throwable t)
		{
			Constants.sendException(t);
			return null;
		}
	}

	/**
	 * The body of that URL, fetched with GET, or posted to with the form when there is one; null
	 * when there is no URL or the request fails.
	 */
	static InputStream submitHttpRequest(String url, List<? extends NameValuePair> pairs, Context ctx)
	{
		if (url == null)
			return null;
		try
		{
			HttpRequestBase request;
			// No form means a GET; image loads always pass null.
			if (pairs == null)
				request = new HttpGet(url);
			else
			{
				HttpPost post = new HttpPost(url);
				post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
				request = post;
			}
			HttpEntity entity = execute(request);
			// The caller reads and owns the returned stream.
			return entity == null ? null : entity.getContent();
		}
		catch (Throwable t)
		{
			Constants.sendException(t);
			return null;
		}
	}

	private static HttpEntity execute(HttpRequestBase request) throws Exception
	{
		// Asks for gzip; execute unpacks it only when the server says so.
		request.setHeader("Accept-Encoding", "gzip");
		// A new client for every request, so no connection state is shared between calls.
		HttpResponse response = new DefaultHttpClient().execute(request);
		HttpEntity entity = response.getEntity();
		// A status other than 200, such as 204 or 404, or an answer with no body gives null.
		if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK || entity == null)
			return null;
		Header encoding = entity.getContentEncoding();
		// The encoding is compared case-insensitively, so "GZIP" also counts.
		if (encoding != null && "gzip".equalsIgnoreCase(encoding.getValue()))
			return new GzipHttpEntity(entity);
		return entity;
	}

	/**
	 * The host that the server gave, else the manifest's setting.
	 */
	static String getHost(Context ctx) throws PackageManager.NameNotFoundException
	{
		String host = SetPreferences1373231892.getHost(ctx);
		if (host == null)
			host = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(HOST_SETTING);
		return host;
	}
}
