// Stand-in for the StartApp ad SDK, which no registry here serves: the splash's settings.
package com.startapp.android.publish.splash;

public class SplashConfig {
	public enum Theme {
		OCEAN
	}

	/**
	 * Theme and logo setters ignore their argument and only return this, unlike StartApp, which
	 * stores them.
	 */
	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setLogo(int logoResId) {
		return this;
	}
}
