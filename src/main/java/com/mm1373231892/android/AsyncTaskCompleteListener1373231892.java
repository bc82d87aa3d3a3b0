/*
 * Callback for a finished SubmitDataTask1373231892's response body.
 */
package com.mm1373231892.android;

/**
 * Hears the body that a SubmitDataTask1373231892 got, or null when it got none.
 */
public interface AsyncTaskCompleteListener1373231892
{
	void onTaskComplete(String result);
}
