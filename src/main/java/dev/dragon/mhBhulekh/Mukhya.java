/*
 * Runs a main menu whose rows open the land-record flow in MediatorActivity, the area converter in
 * Moja, a full-screen dialog of status-check links, or a rate prompt. Two rows show the AdMob
 * interstitial first and two the Facebook one, each only when that ad has loaded. Each click
 * stores a code in googleWhichClicked or facebookWhichClicked, and the matching close or dismiss
 * callback reads that code to choose where to go after the ad; with no ad ready, the target opens
 * at once. Lifecycle methods toggle shouldStopShowing, which makes the AdMob rows skip the ad, and
 * restarts rebuild the Facebook ads.
 */
package dev.dragon.mhBhulekh;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import dev.dragon.mhBhulekh.paya.PayaClass;

public class Mukhya extends PayaClass implements View.OnClickListener, com.facebook.ads.InterstitialAdListener {
    Context mContext;
    /**
     * Set false in onStart, onResume and onRestart and true in onPause, onStop and onDestroy;
     * onClick checks it only for the two AdMob rows.
     */
    boolean shouldStopShowing = false;
    /**
     * Target to open after the AdMob ad closes: 1 means MediatorActivity and 2 means the dialog
     * from showDialogFayada. It is never reset, so it keeps the last AdMob row tapped.
     */
    int googleWhichClicked = 0;
    /**
     * Same scheme for the Facebook ad: 1 leads to MediatorActivity and 2 to Moja once the ad is
     * dismissed.
     */
    int facebookWhichClicked = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mukhya);

        initializePaha();

        ShowFacebookAds();
        showAdmobInterstitialAd();


    }

    private void initializePaha() {
        mContext = Mukhya.this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llShowLandRecords:
                // The code is stored before the ad is shown because onAdClosed runs later and
                // needs it to choose MediatorActivity.
                googleWhichClicked = 1;
                if (shouldStopShowing == true)
                    startActivity(new Intent(mContext, MediatorActivity.class));
                else if (mInterstitialAd_google.isLoaded()) {
                    mInterstitialAd_google.show();
                } else startActivity(new Intent(mContext, MediatorActivity.class));
                break;

            case R.id.paha:
                facebookWhichClicked = 1;
                // The Facebook rows ignore shouldStopShowing and check only whether the ad has
                // loaded.
                if (interstitialAd_facebook.isAdLoaded()) {
                    interstitialAd_facebook.show();
                } else startActivity(new Intent(mContext, MediatorActivity.class));
                break;

            case R.id.fayada:
                googleWhichClicked = 2;
                if (shouldStopShowing == true) {
                    showDialogFayada();
                } else if (mInterstitialAd_google.isLoaded()) {
                    mInterstitialAd_google.show();
                } else {
                    showDialogFayada();
                }
                break;
            case R.id.mahiti:
                facebookWhichClicked = 2;
                if (interstitialAd_facebook.isAdLoaded()) {
                    interstitialAd_facebook.show();
                } else startActivity(new Intent(mContext, Moja.class));
                break;

            // These four cases are reached from rows inside the dialog built by showDialogFayada,
            // which send their clicks back to this method; each opens a status page in a browser.
            case R.id.adhar:
                Intent adharIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ssup.uidai.gov.in/check-status"));
                startActivity(adharIntent);
                break;
            case R.id.pan:
                Intent panIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tin.tin.nsdl.com/pantan/StatusTrack.html"));
                startActivity(panIntent);
                break;
            case R.id.pnt:
                Intent pnrIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.indianrail.gov.in/pnr_Enq.html"));
                startActivity(pnrIntent);
                break;
            case R.id.passport:
                Intent passportIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.passportindia.gov.in/"));
                startActivity(passportIntent);
                break;
            case R.id.imageView:
                awad();
                break;

        }
    }

    public void showDialogFayada() {
        // A new dialog is built on every call and uses a full-screen theme with no title bar.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.fayada);

        LinearLayout lin = dialog.findViewById(R.id.pan);
        // Passing this activity as the listener lets the dialog rows share onClick with the main
        // screen; tapping one opens the page but leaves the dialog open underneath.
        lin.setOnClickListener(this);

        LinearLayout lin1 = dialog.findViewById(R.id.adhar);
        lin1.setOnClickListener(this);

        LinearLayout lin2 = dialog.findViewById(R.id.pnt);
        lin2.setOnClickListener(this);

        LinearLayout lin3 = dialog.findViewById(R.id.passport);
        lin3.setOnClickListener(this);

        ImageView imgMageDialog = dialog.findViewById(R.id.imgMageDialog);
        imgMageDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void awad() {

        AlertDialog.Builder al = new AlertDialog.Builder(mContext);
        al.setTitle("Please Rate me !");
        al.setPositiveButton("LATER", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        al.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    // If no app handles the market: URI, the catch opens the same listing as a web
                    // page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dev.dragon.mhBhulekh")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=dev.dragon.mhBhulekh")));
                }
            }
        });
        al.show();

    }

    /**
     * Both Facebook fields are replaced on each ShowFacebookAds call, and the old objects are
     * destroyed first.
     */
    InterstitialAd interstitialAd_facebook;
    AdView adView;

    private void ShowFacebookAds() {
        loadInterstitialAd();
        showFacebookBannerAd();
    }

    private void loadInterstitialAd() {
        if (interstitialAd_facebook != null) {
            interstitialAd_facebook.destroy();
        }
        interstitialAd_facebook = new InterstitialAd(this, getString(R.string.inters));
        interstitialAd_facebook.setAdListener(this);
        interstitialAd_facebook.loadAd();
    }

    private void showFacebookBannerAd() {
        RelativeLayout adViewContainer = findViewById(R.id.LLAdContainer);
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

        // The Facebook ads are rebuilt before navigating so a new interstitial is loading for the
        // next tap; if facebookWhichClicked is still 0, nothing opens.
        ShowFacebookAds();

        if(facebookWhichClicked == 1){
            startActivity(new Intent(mContext, MediatorActivity.class));
        }
        else if(facebookWhichClicked == 2){
            startActivity(new Intent(mContext, Moja.class));
        }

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
        // Restarting also rebuilds the Facebook banner and interstitial; the AdMob ad is reloaded
        // only from onAdClosed.
        shouldStopShowing = false;
        ShowFacebookAds();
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
                // A new AdMob request is sent on the same object before navigating, so the next
                // tap can find it loaded.
                requestNewInterstitial();
                if(googleWhichClicked == 1){
                    startActivity(new Intent(mContext, MediatorActivity.class));
                }
                else if(googleWhichClicked == 2){
                    // For code 2, the dialog appears once the ad closes, the same result as the
                    // no-ad branch in onClick.
                    showDialogFayada();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Failures are only logged with their numeric code; onClick then sees isLoaded
                // false and opens the target directly.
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
