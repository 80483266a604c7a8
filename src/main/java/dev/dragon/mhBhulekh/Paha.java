/*
 * Shows a screen with a back image, a rating image and a view button, plus a Facebook banner and
 * interstitial ad that ShowFacebookAds loads in onCreate and onRestart. The view button shows the
 * interstitial if one has loaded, or else opens Stir.LINK at once. When the interstitial is
 * dismissed, both ads are reloaded and the same link is opened.
 */
package dev.dragon.mhBhulekh;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import dev.dragon.mhBhulekh.paya.PayaClass;
import dev.dragon.mhBhulekh.upyogi.Stir;

public class Paha extends PayaClass implements View.OnClickListener ,InterstitialAdListener
{
	AdView adView;
	InterstitialAd interstitialAd_facebook;
	/**
	 * Set to this activity in onCreate and used as the dialog builder's context.
	 */
	private Context mContext;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paha);

		mContext =Paha.this;

		ShowFacebookAds();
	}


	@Override
	protected void onRestart() {
		super.onRestart();

		// Each call destroys both ad fields' instances and replaces them with new ones.
		ShowFacebookAds();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id, and clicks on any other view are ignored.
		switch (v.getId())
		{
			case R.id.imgMage:
				onBackPressed();
				break;

			case R.id.imageView:
				awad();
				break;

			case R.id.btnView:

				// The link is opened once the interstitial is dismissed
				if(interstitialAd_facebook.isAdLoaded())
				{
					interstitialAd_facebook.show();
				}
				else
				{

					Intent it = new Intent(Intent.ACTION_VIEW , Uri.parse(Stir.LINK));
					startActivity(it);

				}
				break;
		}
	}


	/**
	 * Builds a rating dialog where LATER only closes it and OK opens the store listing for this
	 * package.
	 */
	private	void awad()
	{
		final AlertDialog.Builder al = new AlertDialog.Builder(mContext);
		al.setTitle("Please Rate me !");
		al.setPositiveButton("LATER", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which)
			{

			}
		});

		al.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				try {
					// Tries the market: scheme first; if no app handles it, startActivity throws
					// ActivityNotFoundException and the web page is opened instead.
					Paha.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dev.dragon.mhBhulekh")));
				} catch (ActivityNotFoundException anfe) {
					Paha.this.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=dev.dragon.mhBhulekh")));
				}
			}
		});
		al.show();
	}

	private void ShowFacebookAds()
	{
		loadInterstitialAd();
		showFacebookBannerAd();
	}

	/**
	 * Drops any previous interstitial before creating one with this activity as its listener, so a
	 * dismissal reaches onInterstitialDismissed.
	 */
	private void loadInterstitialAd()
	{
		if (interstitialAd_facebook != null)
		{
			interstitialAd_facebook.destroy();
		}
		interstitialAd_facebook = new InterstitialAd(this, getString(R.string.inters));
		interstitialAd_facebook.setAdListener(this);

		interstitialAd_facebook.loadAd();
	}


	@Override
	protected void onDestroy()
	{

		// Both ad fields are assigned by ShowFacebookAds during onCreate, so they are non-null
		// here.
		adView.destroy();

		interstitialAd_facebook.destroy();

		super.onDestroy();
	}

	private void showFacebookBannerAd()
	{
		// LLAdContainer must be a RelativeLayout in activity_paha, or this assignment fails.
		final RelativeLayout adViewContainer = findViewById(R.id.LLAdContainer);

		if (adView != null)
		{
			// The old banner is detached before a new one is added, so repeated calls don't stack
			// banners in the container.
			adViewContainer.removeView(adView);
			adView.destroy();
		}

		// Request an ad
		adView = new AdView(this, getString(R.string.banner), AdSize.BANNER_320_50);

		adViewContainer.addView(adView);

		// Every callback is empty, so banner events cause no action here.
		adView.setAdListener(new AdListener()
		{
			@Override
			public void onError(Ad ad, AdError adError)
			{
			}

			@Override
			public void onAdLoaded(Ad ad)
			{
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
	public void onInterstitialDisplayed(Ad ad)
	{

	}

	@Override
	public void onInterstitialDismissed(Ad ad)
	{
		// Replaces the shown interstitial with a newly loading one, then opens the link that the
		// btnView click deferred.
		ShowFacebookAds();

		Intent it = new Intent(Intent.ACTION_VIEW , Uri.parse(Stir.LINK));
		startActivity(it);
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
}
