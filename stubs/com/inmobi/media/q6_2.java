/* Stand-in for an InMobi SDK class (an ad service, not rebuilt here): the ad whose view is clicked. */
package com.inmobi.media;

public final class q6_2 {
}
