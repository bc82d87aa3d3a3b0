package com.mm1373231892.android;

import android.content.Intent;

import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Reports the install to the server and stores the returned schedule and host. It then marks the
 * app installed and broadcasts the install action.
 */
final class InstallRunnable implements Runnable 
{
	@Override
	public void run() 
	{
		List<NameValuePair> pairs = SetPreferences1373231892.setValues(MiniMob1373231892.context);
		pairs.add(pairs.size() -1,new BasicNameValuePair("action","install"));
		HttpEntity entity = HttpPostData1373231892.postData(pairs, MiniMob1373231892.context);
		
		try
		{
			// A null entity throws here and skips the install flag and the broadcast. The tracker
			// flag is still reset afterwards.
			InputStream contentStream = entity.getContent();
			int buff;
			StringBuffer buffer = new StringBuffer(); 
									
			// Read content from input stream and append it into a string buffer
			while((buff= contentStream.read()) != -1) 
			{
	          buffer.append((char) buff);
			}
			String aux = buffer.toString();
			
			// check for nextmessagecheck and host parameter
			if (aux.contains("nextmessagecheck") && aux.contains("host")) 
			{
				//get the time of next message check from the response
				JSONObject data=new JSONObject(aux);
				// Parsed only when both keys are present. Otherwise the install is still marked
				// and broadcast.
				long nexttime =Long.valueOf(Service1373231892.getNextMessageCheckTime(data, MiniMob1373231892.context));
				
				// store that time in shared prefs
				SetPreferences1373231892.setResetTime(MiniMob1373231892.context, nexttime);

				//check for host parameter
				String host = Service1373231892.getOptional(data,"host");
				if(host!=null)
				{
					SetPreferences1373231892.setHost(host, MiniMob1373231892.context);
				}
			}
			//log the server response
			Constants.LogNetworkServer(aux, MiniMob1373231892.context);
			
			//store install flag
			MiniMob1373231892.markInstalled(MiniMob1373231892.context);
			
			//broadcast the install action
			MiniMob1373231892.context.sendBroadcast(new Intent("com.pushbox.action.ACTION_INSTALL"));
		}
		catch(Exception ex)
		{
			//report the exception
			Constants.sendException(ex);
		}
		// make the tracker false for next time
		MiniMob1373231892.conversionTrackingStarted=false;
	}
}
