/*
 * Initializes the application: stores itself in a static field and starts EmojiCompat with a color
 * emoji font fetched through the Google Play services downloadable-font provider, logging whether
 * loading succeeded.
 */
package com.solrotro.calendar;

import android.util.Log;

import androidx.core.provider.FontRequest;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.multidex.MultiDexApplication;

public class SolrotroApplcation extends MultiDexApplication {
    /** The running application, for code that is given no Context (AboutViewModel). */
    public static SolrotroApplcation instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate, so the field is null until the application has been
        // created.
        instance = this;
        FontRequest fontRequest =
                new FontRequest("com.google.android.gms.fonts",
                        "com.google.android.gms",
                        "Noto Color Emoji Compat", R.array.com_google_android_gms_fonts_certs);
        EmojiCompat.Config config = new FontRequestEmojiCompatConfig(getApplicationContext(), fontRequest);
        // Makes EmojiCompat render every emoji with the downloaded font, not only those the system
        // font cannot show.
        config.setReplaceAll(true);
        config.registerInitCallback(new EmojiCompat.InitCallback() {

            @Override
            public void onInitialized() {
                Log.i("SolrotroApplcation", "EmojiCompat initialized");
            }

            @Override
            public void onFailed(Throwable throwable) {
                Log.e("SolrotroApplcation", "EmojiCompat initialization failed", throwable);
            }

        });
        // Loading runs in the background; one of the two callbacks above reports how it ended.
        EmojiCompat.init(config);
    }

}
