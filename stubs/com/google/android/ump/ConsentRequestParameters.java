// Stand-in for Google's User Messaging Platform SDK, which is not served here: the request
// parameters that UmpUtil builds. The stand-in asks no server, so nothing reads them.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        /**
         * Flag dropped, unlike SDK.
         */
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
