/*
 * Robolectric tests of Moja's area converter, driven through its text field, two spinners and
 * calculate button, plus its ad, rate dialog and back control. The helpers are shared from
 * MukhyaTest.
 */
package dev.dragon.mhBhulekh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static dev.dragon.mhBhulekh.MukhyaTest.bannersAfterReturn;
import static dev.dragon.mhBhulekh.MukhyaTest.rateOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MojaTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets a freshly set-up
     * activity.
     */
    private final Moja moja = Robolectric.setupActivity(Moja.class);

    /** Positions in the spinners: 0 Select, 1 Acres, 2 Hectares, 3 Square Feet, 5 Square Meters. */
    private String calculate(String area, int from, int to) {
        moja.editText.setText(area);
        moja.spinner1.setSelection(from);
        moja.spinner2.setSelection(to);
        moja.findViewById(R.id.btnCalculate).performClick();
        return moja.txtArea.getText().toString();
    }

    @Test
    public void opensWithItsInterstitialLoadedAndShown() {
        // The Facebook stub clears this flag when show() uses up a load.
        assertFalse(moja.interstitialAd.isAdLoaded());
    }

    @Test
    public void returningKeepsOneBanner() {
        assertEquals(1, bannersAfterReturn(Robolectric.buildActivity(Moja.class).setup()));
    }

    @Test
    public void convertsByTheChosenPair() {
        // 10 acres × 0.404686 gives 4.04686 hectares, and 10.764 square feet gives 1.0 square
        // meter. The same unit on both sides gives 0.0.
        assertEquals("4.04686 (Hectares)", calculate("10", 1, 2));
        assertEquals("1.0 (Square Meters)", calculate("10.764", 3, 5));
        assertEquals("0.0 (Hectares)", calculate("10", 2, 2));
    }

    @Test
    public void selectOnEitherSideAsksForFromTo() {
        // Position 0 on either spinner counts as no choice. txtArea stays empty and a toast asks
        // for the pair.
        assertEquals("", calculate("10", 0, 2));
        assertEquals("Please from/to", ShadowToast.getTextOfLatestToast());
        assertEquals("", calculate("10", 1, 0));
        assertEquals("Please from/to", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyBlankOrNonNumericAreaAsksForArea() {
        assertEquals("", calculate("", 1, 2));
        assertEquals("Please enter are", ShadowToast.getTextOfLatestToast());
        // Without the reset, getTextOfLatestToast could still report the previous case's toast,
        // and the case would pass without a toast of its own.
        ShadowToast.reset();
        assertEquals("", calculate("  ", 1, 2));
        assertEquals("Please enter are", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A lone dot is handled like empty input: there is no result and the same toast appears.
        assertEquals("", calculate(".", 1, 2));
        assertEquals("Please enter are", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOkAsksForThisAppsListing() {
        assertEquals("market://details?id=dev.dragon.mhBhulekh", rateOk(moja));
    }

    @Test
    public void backFinishes() {
        // Clicking the control with id imgMage must finish the activity.
        moja.findViewById(R.id.imgMage).performClick();
        assertTrue(moja.isFinishing());
    }
}
