/*
 * Shadows ActivityManagerNative.getDefault() with a dynamic proxy over IActivityManager. The proxy
 * answers only getConfiguration.
 */
package com.belrarex;

import android.app.ActivityManagerNative;
import android.app.IActivityManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

/**
 * Stands in for the Android system's activity manager service, which Robolectric (the host) leaves
 * out: getDefault().getConfiguration() answers with the application's current Configuration.
 * Named in robolectric.properties, so every run has it.
 */
@Implements(ActivityManagerNative.class)
public class ShadowActivityManagerNative {

	@Implementation
	protected static IActivityManager getDefault() {
		// Every other method returns null, so a method with a primitive return type would throw
		// NullPointerException when the proxy's result is unboxed. Each getDefault() call builds a
		// new proxy.
		return (IActivityManager) Proxy.newProxyInstance(IActivityManager.class.getClassLoader(),
				new Class<?>[] { IActivityManager.class },
				(proxy, method, args) -> method.getName().equals("getConfiguration")
						? RuntimeEnvironment.getApplication().getResources().getConfiguration() : null);
	}
}
