/*
 * Both methods return a new default-built AdRequest, so banner and interstitial requests are
 * identical.
 */
package id.torvovan.tesaurusindonesia.Helpers;

import com.google.android.gms.ads.AdRequest;

public class AdmobHelper {

    public static AdRequest AdRequestBuilderBanner() {
        return new AdRequest.Builder().build();
    }

    public static AdRequest AdRequestBuilderInterstitial() {
        return new AdRequest.Builder().build();
    }
}
