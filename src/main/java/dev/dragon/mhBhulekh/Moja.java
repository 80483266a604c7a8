/*
 * Converts a typed land area between units chosen in two spinners and shows a Facebook banner plus
 * an interstitial that appears as soon as it loads. calculateArea checks both spinners and the
 * text field, maps the chosen from/to names through getType to a numeric code, and passes that
 * code with the parsed number to the static convert, which multiplies or divides by one fixed
 * factor. The result is written to txtArea with the target unit's name. Restarting the activity
 * rebuilds both Facebook ads, so the interstitial shows again after each return. A rate dialog
 * sends the user to the app's store listing.
 */
package dev.dragon.mhBhulekh;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import dev.dragon.mhBhulekh.paya.PayaClass;
import dev.dragon.mhBhulekh.upyogi.UIUpyogi;

import java.util.ArrayList;
import java.util.List;

public class Moja extends PayaClass implements View.OnClickListener, InterstitialAdListener {
    EditText editText;
    TextView txtArea;
    Spinner spinner1, spinner2;
    /**
     * Backs both spinners. A spinner position is used directly as an index into this list, and
     * position 0 holds the "Select" placeholder that calculateArea rejects.
     */
    List<String> listAreas;
    private Context mContext;
    String from;
    String to;

    AdView adView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moja);
        mContext = Moja.this;

        editText = findViewById(R.id.editText);
        txtArea = findViewById(R.id.txtArea);
        spinner1 = findViewById(R.id.spinner1);
        spinner2 = findViewById(R.id.spinner2);
        listAreas = new ArrayList<>();
        listAreas.add("Select");

        listAreas.add("Acres");
        listAreas.add("Hectares");
        listAreas.add("Square Feet");
        listAreas.add("Square KiloMeters");
        listAreas.add("Square Meters");
        listAreas.add("Square Miles");
        listAreas.add("Square Yards");
        listAreas.add("Square Miles");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                listAreas);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(dataAdapter);
        // Both spinners share one adapter and one list, so the from and to choices are the same.
        spinner2.setAdapter(dataAdapter);

        ShowFacebookAds();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ShowFacebookAds();
    }

    /**
     * Picks one factor by code and applies it to value; codes 1 to 17 are the ones getType
     * produces. For example, convert(1, 2.0) turns 2 acres into about 0.809372 hectares. The sign
     * of value is kept, so negative input gives a negative area.
     */
    public static double convert(int type, double value) {

        double area = 0;
        switch (type) {
            case 1:
                area = value * 0.404686;
                break;
            case 2:
                area = value * 2.471054;
                break;
            case 3:
                area = value * 43560;
                break;
            case 4:
                area = value * 0.004047;
                break;
            case 5:
                area = value * 247.10538147;
                break;
            case 6:
                area = value * 4046.856422;
                break;
            case 7:
                area = value * 0.000247;
                break;
            case 8:
                area = value * 0.001563;
                break;
            case 9:
                area = value * 640;
                break;
            case 10:
                area = value * 4840;
                break;
            case 11:
                area = value * 0.000207;
                break;
            case 12:
                area = value * 0.000009;
                break;
            case 13:
                area = value * 107639.10417;
                break;
            case 14:
                area = value * 258.998811;
                break;
            case 15:
                area = value * 0.003861;
                break;
            case 16:
                area = value * 10.764;
                break;
            case 17:
                // Code 17 divides by the same factor that code 16 multiplies by, so the two are
                // exact inverses: 10.764 square feet gives 1 square meter.
                area = value / 10.764;
                break;
            // Reached for code 0, which getType returns for pairs it does not list, such as the
            // same unit on both sides; area then stays 0.
            default:

                break;
        }
        return area;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                awad();
                break;
            case R.id.btnCalculate:
                calculateArea();
                break;
            case R.id.imgMage:
                finish();
                break;
        }
    }

    private void calculateArea() {
        // The selected position indexes listAreas, the list behind both spinners, so this gives
        // the label shown on screen.
        String selectedFrom = listAreas.get(spinner1.getSelectedItemPosition());
        String selectedTo = listAreas.get(spinner2.getSelectedItemPosition());

        UIUpyogi.LogPrint(selectedFrom);
        UIUpyogi.LogPrint(selectedTo);

        // The placeholder check comes first, so getType is never asked about "Select".
        if (selectedFrom.equals("Select") || selectedTo.equals("Select")) {
            Toast.makeText(this, "Please from/to", Toast.LENGTH_SHORT).show();

        } else {
            // A pair that getType does not cover, such as Acres to Acres, still reaches this point
            // with type 0 and shows 0 as the result.
            int type = getType(selectedFrom, selectedTo);

            UIUpyogi.LogPrint("Type you selected " + type);

            String inputString = editText.getText().toString().trim();

            if (TextUtils.isEmpty(inputString)) {
                Toast.makeText(this, "Please enter are", Toast.LENGTH_SHORT).show();

            } else {
                double inputArea;
                try {
                    // Double.valueOf also accepts forms such as "1e3" or "-5", and these are
                    // converted as given.
                    inputArea = Double.valueOf(inputString);
                } catch (NumberFormatException e) {
                    // Input such as a lone "." is no number, so it is asked for again.
                    Toast.makeText(this, "Please enter are", Toast.LENGTH_SHORT).show();
                    return;
                }

                double output = convert(type, inputArea);

                // Uses Double's default string form, so very small results appear in exponent
                // notation: 1 Square Feet to Hectares prints "9.0E-6 (Hectares)".
                txtArea.setText(output + " (" + selectedTo + ")");
            }
        }
    }

    /**
     * Matches the exact label strings from listAreas in a fixed chain, so renaming a list entry
     * without changing these literals makes that pair fall to 0. Only 17 directed pairs are
     * covered; for example, Square Feet to Square Meters yields 17.
     */
    private int getType(String selectedFrom, String selectedTo) {
        int type = 0;

        if (selectedFrom.equals("Acres") && selectedTo.equals("Hectares")) {
            type = 1;
        } else if (selectedFrom.equals("Hectares") && selectedTo.equals("Acres")) {
            type = 2;
        } else if (selectedFrom.equals("Acres") && selectedTo.equals("Square Feet")) {
            type = 3;
        } else if (selectedFrom.equals("Acres") && selectedTo.equals("Square KiloMeters")) {
            type = 4;
        } else if (selectedFrom.equals("Square KiloMeters") && selectedTo.equals("Acres")) {
            type = 5;
        } else if (selectedFrom.equals("Acres") && selectedTo.equals("Square Meters")) {
            type = 6;
        } else if (selectedFrom.equals("Square Meters") && selectedTo.equals("Acres")) {
            type = 7;
        } else if (selectedFrom.equals("Acres") && selectedTo.equals("Square Miles")) {
            type = 8;
        } else if (selectedFrom.equals("Square Miles") && selectedTo.equals("Acres")) {
            type = 9;
        } else if (selectedFrom.equals("Acres") && selectedTo.equals("Square Yards")) {
            type = 10;
        } else if (selectedFrom.equals("Square Yards") && selectedTo.equals("Acres")) {
            type = 11;
        } else if (selectedFrom.equals("Square Feet") && selectedTo.equals("Hectares")) {
            type = 12;
        } else if (selectedFrom.equals("Hectares") && selectedTo.equals("Square Feet")) {
            type = 13;
        } else if (selectedFrom.equals("Square Miles") && selectedTo.equals("Hectares")) {
            type = 14;
        } else if (selectedFrom.equals("Hectares") && selectedTo.equals("Square Miles")) {
            type = 15;
        } else if (selectedFrom.equals("Square Meters") && selectedTo.equals("Square Feet")) {
            type = 16;
        } else if (selectedFrom.equals("Square Feet") && selectedTo.equals("Square Meters")) {
            type = 17;
        }

        return type;
    }

    /**
     * Builds a rate prompt: the button labelled LATER closes it with no action, and OK opens the
     * app's store listing.
     */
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
                // The market: scheme needs an installed store app; if none can handle it,
                // ActivityNotFoundException sends the user to the same listing on the web.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dev.dragon.mhBhulekh")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=dev.dragon.mhBhulekh")));
                }
            }
        });
        al.show();

    }

    private void ShowFacebookAds() {
        loadInterstitialAd();
        showFacebookBannerAd();
    }

    /**
     * Destroys any previous interstitial before creating a new one, so the field holds only the
     * latest; the load result comes back through this class's listener methods.
     */
    private void loadInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, getString(R.string.inters));
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {

        adView.destroy();
        interstitialAd.destroy();

        super.onDestroy();
    }

    private void showFacebookBannerAd() {
        RelativeLayout adViewContainer = findViewById(R.id.LLAdContainer);
        // On a repeat call from onRestart, the old banner is removed and destroyed before the new
        // one is added.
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
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The interstitial is shown the moment it finishes loading, not on a user action, so each
        // onCreate and onRestart can put it on screen.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {


    }
}
