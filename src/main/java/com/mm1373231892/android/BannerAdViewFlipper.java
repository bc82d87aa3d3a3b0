/*
 * ViewFlipper for the banner that always stops flipping when it leaves the window; exceptions from
 * the base detach are swallowed so that stopFlipping still runs.
 */
package com.mm1373231892.android;

import android.content.Context;
import android.widget.ViewFlipper;

class BannerAdViewFlipper extends ViewFlipper 
{
	final BannerAdView1373231892 owner;
	
	BannerAdViewFlipper(BannerAdView1373231892 owner,Context c)
	{
		super(c);
		this.owner=owner;
	}
	
	@Override
	protected void onDetachedFromWindow() 
	{
		try
		{
			super.onDetachedFromWindow();
		}
		catch(IllegalArgumentException e)
		{
			//do nothing
		}
		catch(Throwable t)
		{
			//fail silently
		}
		stopFlipping();
	}
}
