package com.mm1373231892.android;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;

/**
 * Posts one parameter list off the main thread and hands the raw response body to the listener.
 * The Boolean result is true only when a body was read.
 */
public class SubmitDataTask1373231892 extends AsyncTask<List<NameValuePair>, Void, Boolean> 
{
	private Context context;    
    private List requestParams;
    private String responseBody;		// to store the response body

    public SubmitDataTask1373231892(Context context,AsyncTaskCompleteListener1373231892 callBack) 
    {
        this.context = context;
        this.listener=callBack;
    }

	private final AsyncTaskCompleteListener1373231892 listener ;

    // This method occurs in a background thread.
    @Override
    protected Boolean doInBackground(List... arg0) 
    {
    	// Stays false when postData returns null, and the listener then receives a null body.
    	boolean responseReceived = false;
    	HttpEntity responseEntity;
    	
    	// store request parameters for future use
		requestParams=arg0[0];
			
	    try 
	    {
	    	// Post the request and obtain the response.
	    	responseEntity = HttpPostData1373231892.postData(requestParams, context);
	    	if(responseEntity != null) 
	    	{
	    		//create a stream from the content
				InputStreamReader contentStream = new InputStreamReader(responseEntity.getContent(), "UTF-8");
				int buff;
				StringBuffer buffer = new StringBuffer(); 
				
				
				// Read content from input stream and append it into a string buffer
				while((buff= contentStream.read()) != -1) 
				{
		          buffer.append((char) buff);
				}
				contentStream.close();
	
				String aux = buffer.toString(); 
				Constants.LogNetworkServer(aux, context);
				responseBody = aux;	// store the response for future use
		        responseReceived = true;
	        }
	    } 
	    catch (IOException e) 
	    {
        	Constants.sendException(e);
	    	responseReceived = false;
	    }
	    catch (Throwable e) 
	    {
	    	// Any other failure, including runtime errors, is swallowed so the task still
	    	// completes and onPostExecute runs.
	    	responseReceived = false;
	    } 	    
	   	return responseReceived; 
    }
    
    // This method passes the response body to the listener on the main thread
    protected void onPostExecute(Boolean result) 
    {
       // The body is passed whatever the result, so a failed request yields null.
       if(listener!=null)
    	   listener.onTaskComplete(responseBody);
    }
}
