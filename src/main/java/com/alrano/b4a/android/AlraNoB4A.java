/*
 * Wraps the static AppTracker API as a B4A activity object. Initialize stores the BA and key and
 * registers a listener, after which every method forwards to AppTracker with the stored activity
 * or context. Module callbacks come back to the B4A code as events.
 */
package com.alrano.b4a.android;

import anywheresoftware.b4a.BA;

import com.alrano.android.listener.AppModuleListener;
import com.alrano.android.track.AppTracker;

@BA.Version(1.00f)
@BA.ShortName("AppFireworksB4A")
@BA.ActivityObject
public class AlraNoB4A {
	private BA ba;
	private String apiKey = "";
	
	/**
	 * Call this first. Every other method dereferences ba, which stays null until set here.
	 */
	public void Initialize(BA ba, String api) {
		this.ba = ba;
		this.apiKey = api;
		AppTracker.setModuleListener(listener);
	}
	
	/**
	 * Uses the activity rather than the context, plus the key stored by Initialize.
	 */
	public void startSession() {
		AppTracker.startSession(ba.activity, apiKey);
	}
	
	public void closeSession(boolean allow) {
		AppTracker.closeSession(ba.context, allow);
	}
	
	public void pause() {
		AppTracker.pause(ba.context);
	}
	
	public void resume() {
		AppTracker.resume(ba.context);
	}
	
	public void event(String eventName) {
		AppTracker.event(ba.context, eventName);
	}
	
	public void eventWithValue(String eventName, float value) {
		AppTracker.event(ba.context, eventName, value);
	}
	
	public void transaction(String itemName, float amount, String currencyCode) {
		AppTracker.transaction(ba.context, itemName, amount, currencyCode);
	}
	
	public void loadModule(String locationcode) {
		AppTracker.loadModule(ba.activity, locationcode);
	}
	
	public void loadModuleToCache(String locationcode) {
		AppTracker.loadModuleToCache(ba.activity, locationcode);
	}
	
	public void destroyModule() {
		AppTracker.destroyModule();
	}
	
	/**
	 * Built at construction, before Initialize, but it reads ba only when a callback fires. Each
	 * callback raises its event only if the B4A code defines a sub with that name, so a missing
	 * handler is skipped.
	 */
	private AppModuleListener listener = new  AppModuleListener() {
		
		@Override
		public void onModuleLoaded() {
			if(ba.subExists("alrano_onmoduleloaded")) {
				ba.raiseEvent(this, "alrano_onmoduleloaded");
			}
		}
		
		@Override
		public void onModuleFailed() {
			if(ba.subExists("alrano_onmodulefailed")) {
				ba.raiseEvent(this, "alrano_onmodulefailed");
			}
		}
		
		@Override
		public void onModuleClosed() {
			if(ba.subExists("alrano_onmoduleclosed")) {
				ba.raiseEvent(this, "alrano_onmoduleclosed");
			}
		}
		
		@Override
		public void onModuleCached() {
			if(ba.subExists("alrano_onmodulecached")) {
				ba.raiseEvent(this, "alrano_onmodulecached");
			}
		}
	};
	
}
