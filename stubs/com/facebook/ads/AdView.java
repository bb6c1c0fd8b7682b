// Stand-in for the ad service, which is not rebuilt here: it never loads or shows an ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty banner slot, 50dp high. */
public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
