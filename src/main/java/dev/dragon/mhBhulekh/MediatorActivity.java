/*
 * Shows a screen whose land-records row leads to Paha, putting a Facebook interstitial in front of
 * that step when one is ready. onCreate requests a Facebook banner, a Facebook interstitial and an
 * AdMob interstitial. A tap shows the loaded interstitial, and that ad's dismiss or close callback
 * then starts Paha; if no ad is loaded, Paha opens at once. Restarting the activity destroys and
 * re-requests the Facebook ads, and closing the AdMob ad requests a fresh one, so a later tap can
 * find an ad ready.
 */
package dev.dragon.mhBhulekh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

public class MediatorActivity extends AppCompatActivity implements View.OnClickListener, InterstitialAdListener {

    /**
     * Set to this activity in onCreate and used as the source Context for each Intent that opens
     * Paha.
     */
    Context mContext;
    InterstitialAd interstitialAd_facebook;
    AdView adView;
    boolean shouldStopShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mediator);

        findViewById(R.id.linMyLand).setOnClickListener(this);

        mContext = MediatorActivity.this;
        // Ads are requested here so they may have loaded by the time a row is tapped; onClick only
        // checks isAdLoaded or isLoaded and never waits for a load.
        ShowFacebookAds();

        showAdmobInterstitialAd();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linMyLand:
                // When the interstitial is ready, Paha is not started here;
                // onInterstitialDismissed starts it after the user closes the ad.
                if (interstitialAd_facebook.isAdLoaded()) {
                    interstitialAd_facebook.show();
                } else startActivity(new Intent(mContext, Paha.class));
                break;
            case R.id.linOutSide:
                if (mInterstitialAd_google.isLoaded()) {
                    mInterstitialAd_google.show();
                } else startActivity(new Intent(mContext, Paha.class));
                break;
        }
    }


    private void ShowFacebookAds() {
        loadInterstitialAd();
        showFacebookBannerAd();
    }

    private void loadInterstitialAd() {
        // Any earlier interstitial is destroyed before the field is replaced, so a restart does
        // not leave the old ad object alive.
        if (interstitialAd_facebook != null) {
            interstitialAd_facebook.destroy();
        }
        interstitialAd_facebook = new InterstitialAd(this, getString(R.string.inters));
        interstitialAd_facebook.setAdListener(this);
        interstitialAd_facebook.loadAd();
    }

    private void showFacebookBannerAd() {
        RelativeLayout adViewContainer = findViewById(R.id.LLAdContainer);
        // On a repeat call, the previous banner is removed from the container and destroyed before
        // the new one is added, so only one banner stays in the layout.
        if (adView != null) {
            adViewContainer.removeView(adView);
            adView.destroy();
        }
        adView = new AdView(this, getString(R.string.banner), AdSize.BANNER_320_50);
        adViewContainer.addView(adView);
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        adView.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Both Facebook ads are rebuilt first, so a new interstitial starts loading for the next
        // visit; navigation to Paha then goes ahead.
        ShowFacebookAds();
        startActivity(new Intent(mContext, Paha.class));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from Paha recreates the Facebook banner and interstitial; the AdMob
        // interstitial is not rebuilt here and relies on the reload in onAdClosed.
        ShowFacebookAds();
        shouldStopShowing = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        shouldStopShowing = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        shouldStopShowing = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        shouldStopShowing = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        shouldStopShowing = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adView.destroy();
        shouldStopShowing = true;
        if (interstitialAd_facebook != null) {
            interstitialAd_facebook.destroy();
        }
    }


    /////////////////////////////////////////////////////////ADMOB/////////////////////////////////////////////////

    com.google.android.gms.ads.InterstitialAd mInterstitialAd_google;

    private void showAdmobInterstitialAd() {
        mInterstitialAd_google = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd_google.setAdUnitId(getString(R.string.inters_admob));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd_google.loadAd(adRequest);
        mInterstitialAd_google.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The same InterstitialAd object is reloaded before Paha starts, so on return a
                // later tap finds a new ad loaded or still loading.
                requestNewInterstitial();
                startActivity(new Intent(mContext, Paha.class));
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

                // Load failures are only logged with their numeric error code; a tap then sees
                // isLoaded false and goes straight to Paha.
                Log.e("Message ----- >", "" + i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd_google.loadAd(adRequest);
    }

}
