/* Stand-in for Glide's Priority (obfuscated name); Glide's AAR needs androidx, which no reachable registry serves. */
package com.bumptech.glide;

public enum f_2 {
    IMMEDIATE, HIGH, NORMAL, LOW
}
