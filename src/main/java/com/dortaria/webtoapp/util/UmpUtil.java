/*
 * Runs the consent flow for an activity, but only when an ad unit id resource is set. It first
 * asks for a consent info update. Only when that update succeeds does it load and show the consent
 * form if one is required. Errors from either step are logged as warnings with their code and
 * message, and a line is logged when ads may be requested.
 */
package com.dortaria.webtoapp.util;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.dortaria.webtoapp.R;

public class UmpUtil {
    public static void askForUMPIfNeeded(AppCompatActivity context) {
        // The flow is skipped only when both the banner and interstitial ids are empty; one
        // non-empty id is enough to continue.
        if(context.getResources().getString(R.string.ad_banner_id).equals("") && context.getResources().getString(R.string.ad_interstitial_id).equals("")) return;

        // Each request marks the user as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        consentInformation.requestConsentInfoUpdate(
                context,
                params,
                () -> {
                    // The consent information state was updated.
                    // You are now ready to check if a form is available.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            context,
                            loadAndShowError -> {
                                // A null error means the form step finished without failure;
                                // canRequestAds is checked below whether or not an error occurred.
                                if (loadAndShowError != null) {
                                    // Consent gathering failed.
                                    Log.w("UMP", String.format("%s: %s",
                                            loadAndShowError.getErrorCode(),
                                            loadAndShowError.getMessage()));
                                }

                                // Consent has been gathered.
                                if (consentInformation.canRequestAds()) {
                                    Log.i("ADS", "Got consent");
                                }
                            }
                    );
                },
                requestConsentError -> {
                    // Consent gathering failed.
                    Log.w("UMP", String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                });
    }
}
