/*
 * Turns taps on the full-screen ad into clicks. A down resets the shared touchMoved flag and
 * stores the start point, and a move of more than 30 pixels on either axis marks the gesture as a
 * drag. An up with no drag while an ad is loaded handles the click and finishes the activity. Move
 * events are consumed here; every other event, and any event that threw, goes to the activity's
 * onTouchEvent.
 */
package com.mm1373231892.android;

import android.view.MotionEvent;
import android.view.View;

class AdsTouchListener implements View.OnTouchListener 
{
	final Ads1373231892 ads;
	
	AdsTouchListener(Ads1373231892 ads)
	{
		this.ads= ads;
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
	            ads.touchMoved = false;

				downX=arg1.getX();
				downY=arg1.getY();
			}
			
			if(arg1.getAction() == MotionEvent.ACTION_MOVE)
			{
	            
				float x = arg1.getX(); 
				// Either axis alone can set the flag: a down at x=100 followed by a move to x=131
				// gives 31, which is over 30.
				if(Math.abs(downX-x)>30)
					ads.touchMoved =true;
				
				float y = arg1.getY();
	            if(Math.abs(downY-y)>30)
					ads.touchMoved =true;
	            
	            touchHandled=true;
	            
			}
			
			if(arg1.getAction() == MotionEvent.ACTION_UP && ads.currentAd !=null && ads.touchMoved ==false)
			{
				ads.handleAdClick();
				ads.finish();
			}
		
			// moves are consumed here, all other events go on to the activity
			if(touchHandled)
			{
				return touchHandled;
			}
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
		return ads.onTouchEvent(arg1);
	}
}
