/*
 * Turns taps on the banner into clicks. A down resets the owner's touchMoved flag and stores the
 * start point, and a move of more than 30 pixels on either axis marks a drag. An up with no drag
 * while an ad is loaded calls handleAdClick and then onAdClickHandled. Move events return true
 * here; everything else, including an event that threw, goes to the owner's onTouchEvent.
 */
package com.mm1373231892.android;

import android.view.MotionEvent;
import android.view.View;

class BannerAdTouchListener implements View.OnTouchListener 
{
	final BannerAdView1373231892 owner;
	
	BannerAdTouchListener(BannerAdView1373231892 owner)
	{
		this.owner=owner;
	}
	
	private float downX;
    private float downY;

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) 
	{
		try
		{
			boolean touchHandled = false;
			
			if(arg1.getAction() == MotionEvent.ACTION_DOWN)
			{
	            owner.touchMoved=false;

				downX=arg1.getX();
				downY=arg1.getY();
			}
			
			if(arg1.getAction() == MotionEvent.ACTION_MOVE)
			{
	            
				float x = arg1.getX(); 
				if(Math.abs(downX-x)>30)
					owner.touchMoved=true;
				
				float y = arg1.getY();
	            if(Math.abs(downY-y)>30)
					owner.touchMoved=true;
	            
	            touchHandled=true;
	            
			}
			
			if(arg1.getAction() == MotionEvent.ACTION_UP && owner.currentAd!=null && owner.touchMoved==false)
			{
				owner.handleAdClick();
				owner.onAdClickHandled();
			}
		
			// moves are consumed here, all other events go on to the view
			if(touchHandled)
			{
				return touchHandled;
			}
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
		return owner.onTouchEvent(arg1);
	}
}
