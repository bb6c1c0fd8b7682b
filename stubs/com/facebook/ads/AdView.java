// Stand-in for the ad service, which is not rebuilt here: it never loads or shows an ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty banner slot. */
public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
