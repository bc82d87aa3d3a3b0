/*
 * Holds one ad's fields with plain getters and setters and no checks. It is Serializable with a
 * fixed serialVersionUID, so Ads1373231892 can read it back from an intent extra with
 * getSerializableExtra.
 */
package com.mm1373231892.android;

import java.io.Serializable;

/**
 * One ad as the server sent it: a banner or an interstitial. It travels as an intent extra.
 */
class BannerAd implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String adchannel;
	private String adtype;
	private String creativeId;
	/**
	 * Milliseconds until the next fetch, passed to the timer as they are.
	 */
	private long nextmessagecheck;
	/**
	 * Seconds until the ad is hidden or closed; callers multiply by 1000, and 0 or less means no
	 * expiry.
	 */
	private long expirytime;
	private String bannerurl;
	private String bannerimageurl;
	/**
	 * Width in dp, scaled by the screen density when shown; 0 or less fills the parent.
	 */
	private int bannerWidth;
	/**
	 * Height in dp, handled like the width.
	 */
	private int bannerHeight;
	private String url;
	private String phonenumber;
	private String smsbody;
	/**
	 * "1" makes a call or sms ad skip the confirmation dialog.
	 */
	private String direct;

	String getAdchannel()
	{
		return adchannel;
	}

	void setAdchannel(String adchannel)
	{
		this.adchannel = adchannel;
	}

	String getAdtype()
	{
		return adtype;
	}

	void setAdtype(String adtype)
	{
		this.adtype = adtype;
	}

	String getCreativeId()
	{
		return creativeId;
	}

	void setCreativeId(String creativeId)
	{
		this.creativeId = creativeId;
	}

	long getNextmessagecheck()
	{
		return nextmessagecheck;
	}

	void setNextmessagecheck(long nextmessagecheck)
	{
		this.nextmessagecheck = nextmessagecheck;
	}

	long getExpirytime()
	{
		return expirytime;
	}

	void setExpirytime(long expirytime)
	{
		this.expirytime = expirytime;
	}

	String getBannerurl()
	{
		return bannerurl;
	}

	void setBannerurl(String bannerurl)
	{
		this.bannerurl = bannerurl;
	}

	String getBannerimageurl()
	{
		return bannerimageurl;
	}

	void setBannerimageurl(String bannerimageurl)
	{
		this.bannerimageurl = bannerimageurl;
	}

	int getBannerWidth()
	{
		return bannerWidth;
	}

	void setBannerWidth(int bannerWidth)
	{
		this.bannerWidth = bannerWidth;
	}

	int getBannerHeight()
	{
		return bannerHeight;
	}

	void setBannerHeight(int bannerHeight)
	{
		this.bannerHeight = bannerHeight;
	}

	String getUrl()
	{
		return url;
	}

	void setUrl(String url)
	{
		this.url = url;
	}

	String getPhonenumber()
	{
		return phonenumber;
	}

	void setPhonenumber(String phonenumber)
	{
		this.phonenumber = phonenumber;
	}

	String getSmsbody()
	{
		return smsbody;
	}

	void setSmsbody(String smsbody)
	{
		this.smsbody = smsbody;
	}

	String getDirect()
	{
		return direct;
	}

	void setDirect(String direct)
	{
		this.direct = direct;
	}
}
