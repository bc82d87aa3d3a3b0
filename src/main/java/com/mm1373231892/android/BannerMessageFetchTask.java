/*
 * Fetches one banner ad on a background thread and hands the result to the banner view. It posts
 * the common request pairs plus action and channel fields, reads the reply as UTF-8, and parses it
 * as JSON only if the text mentions both nextmessagecheck and host. One of four banner channels
 * fills a BannerAd, stores it as currentAd and posts showAdRunnable. Other channels, replies
 * without those words, a null response and exceptions caught by the outer handler instead store an
 * empty ad that carries a check interval, and then post nextCheckRunnable. Status callbacks go
 * through the global handler only when a listener is set.
 */
package com.mm1373231892.android;

import android.content.Intent;
import android.text.format.DateUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class BannerMessageFetchTask implements Runnable
{
	final BannerAdView1373231892 owner;
	BannerMessageFetchTask(BannerAdView1373231892 owner)
	{
		this.owner=owner;
	}
	
	@Override
	public void run() 
	{
		try
		{
			// New pairs are inserted at size-1, before the last entry, so whatever setValues put
			// last stays last; an empty list would make index -1 throw, and the outer catch
			// handles that.
			List<NameValuePair> pairs = SetPreferences1373231892.setValues(owner.context);
			if(owner.demoMode)
				pairs.add(pairs.size() -1,new BasicNameValuePair("action","getdemomessage"));
			else
				pairs.add(pairs.size() -1,new BasicNameValuePair("action","getmessage"));
			// Because it is inserted after the action pair, the list ends with action, then
			// adchannel, then the original last pair.
			pairs.add(pairs.size() -1,new BasicNameValuePair("adchannel","banner"));
			// A null entity from postData takes the no-response branch at the end.
			HttpEntity entity = HttpPostData1373231892.postData(pairs, owner.context);
			if(entity!=null)
			{
				// read the input stream
				InputStream instream = entity.getContent();

				// convert content stream to a String
				BufferedReader reader = new BufferedReader(new InputStreamReader(instream, "UTF-8"));
				StringBuilder sb = new StringBuilder();

				String line = null;
				// readLine drops the line separators, so a reply spread over several lines is
				// joined into one string.
				while ((line = reader.readLine()) != null) {
				  sb.append(line);
				}
				reader.close();
				String result= sb.toString();
				
				// The raw reply is logged before any parsing.
				Constants.LogNetworkServer(result, owner.context);
				BannerAd bannerAd = new BannerAd();
				// This is a plain substring test: both words must appear somewhere in the text,
				// not necessarily as JSON keys.
				if (result.contains("nextmessagecheck") && result.contains("host")) 
				{
					try 
					{
						// try parse the string to a JSON object
						JSONObject bannerobj=new JSONObject(result);
						// The channel chooses the branch below; a null channel matches none of the
						// constant equals checks and falls to the else branch.
						bannerAd.setAdchannel(Service1373231892.getOptional(bannerobj, "adchannel"));
						
						try
						{
							// A missing or non-numeric message id only skips the served callback;
							// the rest of the parse goes on.
							String messageid = Service1373231892.getOptional(bannerobj, "messageid");
							if(messageid!=null)
							{
								long messageidToSend = Long.parseLong(messageid);
								// The listener is checked here, but it is called later on the
								// global handler's thread.
								if(MiniMob1373231892.adStatusListener!=null)
									MiniMob1373231892.handler.post(new BannerAdServedWithIdTask(this, messageidToSend));
							}
						}
						catch(Throwable t )
						{
							// fail silently in case server does not send a message id
						}
						
						
						// Four channels count as banners: two show a page URL and two show an
						// image with a size.
						if("interstitialbanner".equals(bannerAd.getAdchannel()) || "banner".equals(bannerAd.getAdchannel())
								|| "bannerimage".equals(bannerAd.getAdchannel()) || "interstitialbannerimage".equals(bannerAd.getAdchannel()))
						{
							//check for nextmessagecheck
							long nextcheck = DateUtils.MINUTE_IN_MILLIS;
							// The server value is multiplied by 1000, so 90 becomes 90000. A
							// missing or non-numeric value leaves 60000.
							try
							{
								nextcheck = Long.parseLong(bannerobj.get("nextmessagecheck").toString())*1000;
							}
							catch(Exception ex)
							{}
							bannerAd.setNextmessagecheck(nextcheck);

							String expiryTime = Service1373231892.getOptional(bannerobj,"expirytime");
							if(expiryTime!=null)
							{
								try
								{
									// A non-numeric expiry is ignored, and the ad keeps whatever
									// expiry BannerAd starts with.
									long expiryTimeL = Long.parseLong(expiryTime);
									bannerAd.setExpirytime(expiryTimeL);
								}
								catch(Throwable t)
								{
									//fail silently
								}
							}
							
							//check for host parameter
							String host = Service1373231892.getOptional(bannerobj,"host");
							if(host!=null)
							{
								// Each parsed banner reply that has a host overwrites the stored
								// one.
								SetPreferences1373231892.setHost(host, owner.context);
							}
						
							String showOptinDialog = Service1373231892.getOptional(bannerobj, "showoptindialog");
							String optinTitle = Service1373231892.getOptional(bannerobj, "optindialogtext");
							// The opt-in flag is set only for the exact text "true", the dialog
							// text is saved only together with it, and nothing here clears the
							// flag.
							if("true".equals(showOptinDialog))
							{
								SetPreferences1373231892.setShowOptInDialog(owner.context, true);
								if(optinTitle!=null)
									SetPreferences1373231892.setOptInDialogText(owner.context, optinTitle);
							}
							
							
							// read the ad type and creative id
							bannerAd.setAdtype(Service1373231892.getOptional(bannerobj, "adtype"));
							bannerAd.setCreativeId(Service1373231892.getOptional(bannerobj, "creativeid"));
							// Page banners read bannerurl. Image banners read bannerimageurl plus
							// width and height, each in its own try, so one bad size still leaves
							// the other set.
							if("interstitialbanner".equals(bannerAd.getAdchannel()) || "banner".equals(bannerAd.getAdchannel()))
							{
								bannerAd.setBannerurl(Service1373231892.getOptional(bannerobj, "bannerurl"));
							}
							else if("interstitialbannerimage".equals(bannerAd.getAdchannel()) || "bannerimage".equals(bannerAd.getAdchannel()))
							{
								bannerAd.setBannerimageurl(Service1373231892.getOptional(bannerobj, "bannerimageurl"));
								try
								{
									// Integer.parseInt throws on null as well as on bad text, so a
									// missing width is skipped silently.
									bannerAd.setBannerWidth(Integer.parseInt(Service1373231892.getOptional(bannerobj, "bannerwidth")));
								}
								catch(Throwable t)
								{
									//fail silently
								}
								try 
								{
									bannerAd.setBannerHeight(Integer.parseInt(Service1373231892.getOptional(bannerobj, "bannerheight")));
								} 
								catch (Throwable e) 
								{
								}
							}
								
							// Action fields depend on adtype: web and market read only a url, call
							// adds phone and direct, and sms adds an SMS body as well. Any other
							// type stores none of these fields.
							if("web".equals(bannerAd.getAdtype())||"market".equals(bannerAd.getAdtype()))
							{
								bannerAd.setUrl(Service1373231892.getOptional(bannerobj, "url"));
							}
							else if("call".equals(bannerAd.getAdtype()))
							{
								bannerAd.setPhonenumber(Service1373231892.getOptional(bannerobj, "phonenumber"));
								bannerAd.setDirect(Service1373231892.getOptional(bannerobj, "direct"));
								bannerAd.setUrl(Service1373231892.getOptional(bannerobj, "url"));
							}
							else if("sms".equals(bannerAd.getAdtype()))
							{
								bannerAd.setPhonenumber(Service1373231892.getOptional(bannerobj, "phonenumber"));
								bannerAd.setSmsbody(Service1373231892.getOptional(bannerobj, "smsbody"));
								bannerAd.setDirect(Service1373231892.getOptional(bannerobj, "direct"));
								bannerAd.setUrl(Service1373231892.getOptional(bannerobj, "url"));
							}
							
							// store this as most recent ad
							owner.currentAd = bannerAd;
							// currentAd is written on this background thread and read by
							// showAdRunnable on the view's handler, so the assignment has to come
							// before the post.
							owner.handler.post(owner.showAdRunnable);
						}
						else
						{
							// check for nextmessagecheck parameter
							long nextcheck = DateUtils.MINUTE_IN_MILLIS;
							try
							{
								nextcheck = Long.parseLong(bannerobj.get("nextmessagecheck").toString())*1000;
							}
							catch(Exception ex)
							{
							}
							bannerAd.setNextmessagecheck(nextcheck);

							// store this as most recent ad
							owner.currentAd = bannerAd;
							// A non-banner channel still becomes currentAd, keeping the parsed
							// interval for nextCheckRunnable.
							owner.handler.post(owner.nextCheckRunnable);
							
							// A non-banner reply is reported to the listener as not served.
							if(MiniMob1373231892.adStatusListener!=null)
								MiniMob1373231892.handler.post(new BannerNextCheckServedTask(this));
						}
						// The tracking start is sent after either channel branch and passes the
						// creative id, which may be null.
						Intent trackingintent = new Intent(owner.context, Service1373231892.class);
						trackingintent.putExtra("type", "tracking");
						trackingintent.putExtra("creativeid", bannerAd.getCreativeId());
						owner.context.startService(trackingintent);
					} 
					catch (Exception e) 
					{
						Constants.sendException(e);
					}
				}
				else
				{
					// store this as most recent ad
					if(owner.currentAd!=null )
						bannerAd.setNextmessagecheck(owner.currentAd.getNextmessagecheck());
					else
						bannerAd.setNextmessagecheck(DateUtils.MINUTE_IN_MILLIS);
					// The interval set just above carries over from the previous ad, or is one
					// minute if there is none; a prior 90000 stays 90000.
					owner.currentAd = bannerAd;
					owner.handler.post(owner.nextCheckRunnable);
					if(MiniMob1373231892.adStatusListener!=null)
						MiniMob1373231892.handler.post(new BannerNoAdServedTask(this));
				}
			}
			else
			{
				BannerAd bannerAd = new BannerAd();
				// A null response uses the same carry-over interval as a reply without the
				// expected words.
				if(owner.currentAd!=null)
					bannerAd.setNextmessagecheck(owner.currentAd.getNextmessagecheck());
				else
					bannerAd.setNextmessagecheck(DateUtils.MINUTE_IN_MILLIS);
				owner.currentAd = bannerAd;
				owner.handler.post(owner.nextCheckRunnable);
				if(MiniMob1373231892.adStatusListener!=null)
					MiniMob1373231892.handler.post(new BannerNoResponseServedTask(this));
			}
			
		}
		catch(Exception ex)
		{
			//store this as the most recent ad
			BannerAd bannerAd = new BannerAd();
			// Any exception outside the JSON block lands here and uses the same carry-over
			// interval before the failure is logged and reported.
			if(owner.currentAd!=null)
				bannerAd.setNextmessagecheck(owner.currentAd.getNextmessagecheck());
			else
				bannerAd.setNextmessagecheck(DateUtils.MINUTE_IN_MILLIS);
			owner.currentAd = bannerAd;
			owner.handler.post(owner.nextCheckRunnable);
			if(MiniMob1373231892.adStatusListener!=null)
				MiniMob1373231892.handler.post(new BannerErrorServedTask(this));
			
			Constants.Log("Message Fetching Failed.....",ex);
			Constants.sendException(ex);
		}
		// Reached after the try and after the catch, so the owner's fetchTask is cleared once this
		// fetch returns.
		owner.fetchTask=null;
	}
}
