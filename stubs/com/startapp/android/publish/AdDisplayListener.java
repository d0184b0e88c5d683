// Stand-in for the StartApp ad SDK, which no registry here serves: told when an ad shows and hides.
package com.startapp.android.publish;

public interface AdDisplayListener {
	void adHidden(Ad ad);

	void adDisplayed(Ad ad);

	void adClicked(Ad ad);
}
