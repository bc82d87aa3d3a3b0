/*
 * Shows the opt-in choice in a dialog built in code over a title-less activity. The text comes
 * from the stored preference that the server fills. Each button has its own click listener, and
 * Back cancels the dialog and runs OptinDismissRunnable on the activity, so the user makes no
 * choice. optOutTag is static, so it is shared across instances in the process.
 */
package com.mm1373231892.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks the user to opt in to the SDK's ads, with the text that the server gave.
 */
public class OptinActivity1373231892 extends Activity
{
	/** "optout" once the user has opted out while online. */
	static String optOutTag;
	/**
	 * Kept so the activity holds the dialog it shows.
	 */
	OptinDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog = new OptinDialog(this);
		dialog.show();
	}

	static class OptinDialog extends Dialog
	{
		final Context context;
		final OptinActivity1373231892 activity;

		OptinDialog(final OptinActivity1373231892 activity)
		{
			super(activity);
			this.activity = activity;
			this.context = activity;
			// Must come before setContentView, since a window feature can't be requested once
			// content is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setPadding(20, 20, 20, 20);
			TextView text = new TextView(context);
			// With no stored text the dialog shows only the two buttons.
			text.setText(SetPreferences1373231892.getOptInDialogText(context));
			layout.addView(text);
			Button optIn = new Button(context);
			optIn.setText("Opt in");
			optIn.setOnClickListener(new OptinOptInClickListener(this));
			layout.addView(optIn);
			Button optOut = new Button(context);
			optOut.setText("Opt out");
			optOut.setOnClickListener(new OptinOptOutClickListener(this));
			layout.addView(optOut);
			setContentView(layout);
			// Back closes the dialog and the activity, and no choice is made.
			setOnCancelListener(new DialogInterface.OnCancelListener()
			{
				@Override
				public void onCancel(DialogInterface d)
				{
					// The activity is handed to OptinDismissRunnable on its UI thread.
					activity.runOnUiThread(new OptinDismissRunnable(activity));
				}
			});
		}
	}
}
