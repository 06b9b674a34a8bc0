// Stand-in for Google Mobile Ads' AdView: no ad service here; a view that shows nothing and takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /** No ad is served: the listener, if any, is told the load failed. */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError("No ad is served here: there is no ad service."));
        }
    }

    /** Destroy: nothing to release. */
    public void destroy() {
    }

    /** Pause: nothing to pause. */
    public void pause() {
    }

    /** Resume: nothing to resume. */
    public void resume() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero size unless the spec is exact, unlike the SDK's AdView, which sizes to its ad.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }
}
