/*
 * Defers a call to requestAd with the two stored strings, passed in the same order that the
 * constructor received them.
 */
package com.mm1373231892.android;

class MiniMobEventRunnable implements Runnable
{
	final String first;
	final String second;
	final MiniMob1373231892 mob;
	
	MiniMobEventRunnable(MiniMob1373231892 mob,String first,String second)
	{
		this.mob=mob;
		this.first=first;
		this.second=second;
	}
	
	@Override
	public void run() 
	{
		mob.requestAd(first, second);
	}

}
