/*
 * Robolectric tests of Paha, built on MukhyaTest's helpers and the Facebook stub that closes at
 * once. They cover its view button, ad replacement on return, rate dialog and back control.
 */
package dev.dragon.mhBhulekh;

import android.content.Intent;

import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import dev.dragon.mhBhulekh.upyogi.Stir;

import static dev.dragon.mhBhulekh.MukhyaTest.bannersAfterReturn;
import static dev.dragon.mhBhulekh.MukhyaTest.click;
import static dev.dragon.mhBhulekh.MukhyaTest.rateOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PahaTest {
    private final Paha paha = Robolectric.setupActivity(Paha.class);

    @Test
    public void viewOpensTheSiteAfterTheInterstitial() {
        // The stub interstitial is dismissed inside show(), so the ACTION_VIEW intent is recorded
        // before click returns.
        Intent intent = click(paha, R.id.btnView);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The intent's data must be exactly whatever Stir.LINK holds.
        assertEquals(Stir.LINK, intent.getDataString());
    }

    @Test
    public void dismissalAndReturnReplaceTheFacebookAds() {
        ActivityController<Paha> controller = Robolectric.buildActivity(Paha.class).setup();
        click(controller.get(), R.id.btnView);
        InterstitialAd replaced = controller.get().interstitialAd_facebook;
        assertEquals(1, bannersAfterReturn(controller));
        // The captured object stays unloaded unless the activity calls loadAd on it again.
        assertFalse(replaced.isAdLoaded());
    }

    @Test
    public void rateOkAsksForThisAppsListing() {
        assertEquals("market://details?id=dev.dragon.mhBhulekh", rateOk(paha));
    }

    @Test
    public void backLeavesTheScreen() {
        paha.findViewById(R.id.imgMage).performClick();
        assertTrue(paha.isFinishing());
    }
}
