/*
 * Robolectric tests of the Mukhya screen, plus helpers that the other screens' tests reuse. The
 * stub ad SDKs fill at once and close a shown interstitial inside show(). A click that goes
 * through an ad has therefore already recorded its started intent when click() returns. setUp
 * builds a fully resumed activity for each test. The static helpers work on any activity and read
 * what it started or how many banners it shows.
 */
package dev.dragon.mhBhulekh;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MukhyaTest {
    private ActivityController<Mukhya> controller;
    private Mukhya mukhya;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Mukhya.class).setup();
        mukhya = controller.get();
    }

    /**
     * getNextStartedActivity returns and removes the next started intent, or returns null if the
     * click started none. A caller that then calls getComponent fails with a NullPointerException
     * when nothing was started.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the rate dialog by imageView and presses OK; returns the listing asked for. */
    static String rateOk(Activity activity) {
        activity.findViewById(R.id.imageView).performClick();
        // The dialog's confirming action is on its negative-slot button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // An AlertDialog button click reaches its listener through a posted handler message. The
        // main looper must run before the started intent exists.
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /** Leaves the screen and comes back; returns how many banners its ad container then holds. */
    static int bannersAfterReturn(ActivityController<?> controller) {
        // This runs the full cycle of leaving the screen and coming back. A count above 1 means
        // the return added a banner next to the old one.
        controller.pause().stop().restart().start().resume();
        return ((ViewGroup) controller.get().findViewById(R.id.LLAdContainer)).getChildCount();
    }

    @Test
    public void landRecordsOpenMediatorThroughTheAdmobInterstitial() {
        assertEquals(MediatorActivity.class.getName(), click(mukhya, R.id.llShowLandRecords).getComponent().getClassName());
    }

    @Test
    public void afterPauseLandRecordsSkipTheAd() {
        // Pausing first puts the activity in the state where the land-records click must skip the
        // interstitial.
        controller.pause();
        // A listener that leads nowhere: only the direct path can start MediatorActivity.
        mukhya.mInterstitialAd_google.setAdListener(new AdListener() {
        });
        assertEquals(MediatorActivity.class.getName(), click(mukhya, R.id.llShowLandRecords).getComponent().getClassName());
    }

    @Test
    public void pahaAndMahitiGoThroughTheFacebookInterstitial() {
        assertEquals(MediatorActivity.class.getName(), click(mukhya, R.id.paha).getComponent().getClassName());
        assertEquals(Moja.class.getName(), click(mukhya, R.id.mahiti).getComponent().getClassName());
    }

    @Test
    public void dismissalAndReturnReplaceTheFacebookAds() {
        // Clicking paha shows the Facebook interstitial, and the stub marks it unloaded once it is
        // shown.
        click(mukhya, R.id.paha);
        InterstitialAd replaced = mukhya.interstitialAd_facebook;
        assertEquals(1, bannersAfterReturn(controller));
        // Only a loadAd call on this same object would make this true again. The assertion
        // therefore holds when the activity builds a new ad and leaves the old one alone.
        assertFalse(replaced.isAdLoaded());
    }

    @Test
    public void servicesDialogOpensStatusPagesAndCloses() {
        mukhya.findViewById(R.id.fayada).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // rows[i] must open pages[i]; the two arrays are matched by index.
        int[] rows = {R.id.adhar, R.id.pan, R.id.pnt, R.id.passport};
        String[] pages = {"https://ssup.uidai.gov.in/check-status", "https://tin.tin.nsdl.com/pantan/StatusTrack.html",
                "http://www.indianrail.gov.in/pnr_Enq.html", "http://www.passportindia.gov.in/"};
        for (int i = 0; i < rows.length; i++) {
            dialog.findViewById(rows[i]).performClick();
            // Each read removes the intent, so each pass sees only the intent its own row started.
            Intent intent = shadowOf(mukhya).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(pages[i], intent.getDataString());
        }
        dialog.findViewById(R.id.imgMageDialog).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateOkAsksForThisAppsListing() {
        assertEquals("market://details?id=dev.dragon.mhBhulekh", rateOk(mukhya));
    }
}
