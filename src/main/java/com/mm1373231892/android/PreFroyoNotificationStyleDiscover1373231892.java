/*
 * Reads the platform's notification title and text colours once in the constructor, from the
 * status-bar text appearance styles. This lets a custom notification layout match the system
 * notifications.
 */
package com.mm1373231892.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

/**
 * The platform's colours of a notification's title and text, for the SDK's own notification
 * layout.
 */
public class PreFroyoNotificationStyleDiscover1373231892
{
	private final int titleColor;
	private final int textColor;

	public PreFroyoNotificationStyleDiscover1373231892(Context ctx)
	{
		titleColor = color(ctx, android.R.style.TextAppearance_StatusBar_EventContent_Title);
		textColor = color(ctx, android.R.style.TextAppearance_StatusBar_EventContent);
	}

	private static int color(Context ctx, int style)
	{
		// Looks up the style's textColor attribute, falling back to black when the style has none.
		TypedArray a = ctx.obtainStyledAttributes(style, new int[] { android.R.attr.textColor });
		int color = a.getColor(0, Color.BLACK);
		// The TypedArray must be recycled once read.
		a.recycle();
		return color;
	}

	public int getTitleColor()
	{
		return titleColor;
	}

	public int getTextColor()
	{
		return textColor;
	}
}
