/* Stand-in for Glide's DownsampleStrategy (obfuscated name); f is the option it is stored under. */
package v4;

import l4.f_2;

public class i_2 {
    public static final f_2<i_2> f = new f_2<>("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");
}
