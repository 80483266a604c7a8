/*
 * Robolectric tests of MediatorActivity: each of its two rows must start Paha, and after a row's
 * Facebook interstitial has been shown and the screen has been left and re-entered, the screen
 * must hold one banner and must not have reloaded the shown ad.
 */
package dev.dragon.mhBhulekh;

import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static dev.dragon.mhBhulekh.MukhyaTest.bannersAfterReturn;
import static dev.dragon.mhBhulekh.MukhyaTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class MediatorActivityTest {
    @Test
    public void bothRowsOpenPaha() {
        MediatorActivity mediator = Robolectric.setupActivity(MediatorActivity.class);
        assertEquals(Paha.class.getName(), click(mediator, R.id.linMyLand).getComponent().getClassName());
        assertEquals(Paha.class.getName(), click(mediator, R.id.linOutSide).getComponent().getClassName());
    }

    @Test
    public void dismissalAndReturnReplaceTheFacebookAds() {
        ActivityController<MediatorActivity> controller = Robolectric.buildActivity(MediatorActivity.class).setup();
        click(controller.get(), R.id.linMyLand);
        // This is captured before leaving the screen. With the stub, only a new loadAd call on
        // this same object could set it loaded again.
        InterstitialAd replaced = controller.get().interstitialAd_facebook;
        assertEquals(1, bannersAfterReturn(controller));
        assertFalse(replaced.isAdLoaded());
    }
}
