/*
 * Makes WallpaperManager.getWallpaperInfo return null under Robolectric, as Android does when the
 * current wallpaper is not a live one.
 */
package com.mm1373231892.android;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow does not load on SDK 35 (it names a class of
 * SDK 36), so this one stands in for it: the phone has no live wallpaper set.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow
{
	@Implementation
	protected WallpaperInfo getWallpaperInfo()
	{
		return null;
	}
}
