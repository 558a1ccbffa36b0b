// Stand-in for the User Messaging Platform (consent), which no registry here serves: the members the app calls.
package com.google.android.ump;

/** What a consent update asks with; the stand-in carries nothing in it. */
public class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
