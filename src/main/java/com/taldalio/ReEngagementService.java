/*
 * Started service that reads an app id from the intent extras, sets a boolean flag in a private
 * preferences file, and starts a re-engagement load through AdController. The wake lock is
 * released in finally whether or not this succeeds.
 */
package com.taldalio;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

public class ReEngagementService extends Service
{    
	private void handleIntent(Intent intent) 
	{	    	    	
		try 
		{	
			// A null intent skips all the work, but the wake lock is still released.
			if(intent!=null)
			{
				// Missing extras throw here and are caught below.
				String appId = intent.getExtras().getString(AdController.decode(""));
				AdLog.d("",AdJSInterface.decode("")+appId);
		
				SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(AdController.decode(""),MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putBoolean(AdJSInterface.decode(""),true);
				AdUtils.apply(editor);
				
				new AdController(getApplicationContext(),appId).loadReEngagement();
			}			
		} 
		catch (Exception e) 
		{
			AdLog.printStackTrace("LBAdController", e);
		} 
		finally 
		{
			AdWakeLock.release();
		}
	}
	
	@Override
	public IBinder onBind(Intent intent) 
	{	        
	    return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) 
	{
		handleIntent(intent);
		// stopSelf(startId) stops only if no newer start request has arrived since this one.
		stopSelf(startId);
		return START_STICKY;
	}
}
