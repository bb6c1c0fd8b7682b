// Stand-in for the ad service, which is not rebuilt here: it never loads or shows an ad.
package com.facebook.ads;

public class AdError {
}
