// Stand-in for Google's User Messaging Platform SDK, which is not served here: a plain
// consent form whose answer is stored in ConsentInformation's preferences.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class UserMessagingPlatform {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        OnConsentFormDismissedListener listener) {
        if (activity.isFinishing()) {
            listener.onConsentFormDismissed(new FormError(1, "Activity is finishing"));
            return;
        }
        ConsentInformation consentInformation = getConsentInformation(activity);
        if (consentInformation.preferences.contains(ConsentInformation.CONSENT)) {
            listener.onConsentFormDismissed(null);
            return;
        }
        DialogInterface.OnClickListener choice = (dialog, which) -> {
            consentInformation.preferences.edit()
                    .putBoolean(ConsentInformation.CONSENT, which == DialogInterface.BUTTON_POSITIVE)
                    .apply();
            listener.onConsentFormDismissed(null);
        };
        // This stub shows a plain two-button dialog and stores only a yes or no answer, unlike the
        // SDK, which loads and shows the consent form set up for the app.
        new AlertDialog.Builder(activity)
                .setTitle("Ads")
                .setMessage("May this app show ads chosen with your data?")
                .setPositiveButton("Consent", choice)
                .setNegativeButton("Do not consent", choice)
                .setCancelable(false)
                .show();
    }
}
