/*
 * Runnable that asks the stored MiniMob instance for its default ad when run.
 */
package com.mm1373231892.android;

class MiniMobRefreshRunnable implements Runnable
{
	final MiniMob1373231892 mob;
	
	MiniMobRefreshRunnable(MiniMob1373231892 mob)
	{
		this.mob=mob;
	}
	
	@Override
	public void run() 
	{
		mob.requestDefaultAd();
	}

}
