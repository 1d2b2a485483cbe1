/*
 * Stand-in for IronSource's native ad (an ad service, not rebuilt here): clicks on its views go to
 * its listener i, by view name.
 */
package com.ironsource.sdk.nativeAd;

public final class f_2 {
    public a_2 i;

    public interface a_2 {
        void a(b_2 viewName);
    }

    public enum b_2 {
        TITLE, BODY, CTA
    }
}
