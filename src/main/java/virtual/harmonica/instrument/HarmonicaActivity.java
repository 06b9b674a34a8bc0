package virtual.harmonica.instrument;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdView;

import uc.AppSettings;

import app.base.BaseAdActivity;

import virtual.harmonica.instrument.keyBoard.PianoKeyBoard;

import xc.ColorPickerDialog;

import yc.HarmonicaBinding;

import kotlin.jvm.internal.Intrinsics;

import zc.PianoKey;

public final class HarmonicaActivity extends BaseAdActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    private HarmonicaBinding binding;
    private PianoKeyBoard.PianoKeyListener keyListener = new NoOpKeyListener();
    private SharedPreferences colorPrefs;
    private SharedPreferences settingsPrefs;


    private void setupColorButton() {
        HarmonicaBinding binding = this.binding;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.chooseColorButton.setOnClickListener(view -> showColorPicker(this, view));
    }

    private static void showColorPicker(HarmonicaActivity HarmonicaActivity, View view) {
        Intrinsics.checkNotNullParameter(HarmonicaActivity, "this$0");
        xc.ColorPickerDialog dialog = new xc.ColorPickerDialog(HarmonicaActivity);
        dialog.setTitle((CharSequence) "Choose Color");
        dialog.setOnColorSelectedListener((colorView, color) -> applyColor(HarmonicaActivity, colorView, color));
        dialog.show();
    }


    /**
     * Applies the picked tint to the harmonica background and stores it under "color" so onCreate
     * restores it next launch.
     */
    private static final void applyColor(HarmonicaActivity this$0, View view, int color) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        HarmonicaBinding binding = this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.harmonicaLayout.getBackground().setColorFilter(filter);
        SharedPreferences prefs = this$0.colorPrefs;
        // colorPrefs is set in onCreate before the button exists, so it is expected non-null here.
        Intrinsics.checkNotNull(prefs);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("color", color);
        editor.apply();
    }

    private SharedPreferences getSettings() {
        return new AppSettings(this).getSettingsPreferences();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        HarmonicaBinding harmonicaBinding = HarmonicaBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(harmonicaBinding, "inflate(...)");
        this.binding = harmonicaBinding;
        HarmonicaBinding bindingChecked = null;
        if (harmonicaBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            harmonicaBinding = null;
        }

        this.setContentView((View) harmonicaBinding.getRoot());
        // keep the screen on while playing
        this.getWindow().addFlags(128);
        this.printHashKey2(this);
        ad.ActivitySetup.apply(this);
        // Registered here and again in onResume; both register calls precede the onPause
        // unregister.
        SharedPreferences sharedPreferences = new AppSettings(this).getPreferences();
        this.settingsPrefs = sharedPreferences;
        if (this.settingsPrefs != null) {
            SharedPreferences sharedPreferences2 = this.settingsPrefs;
            Intrinsics.checkNotNull(sharedPreferences2);
            sharedPreferences2.registerOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) this);
        }
        // -1 means no stored background colour, so the layout default is kept.
        if (new AppSettings(this).getBackgroundColor() != -1) {
            HarmonicaBinding harmonicaBinding2 = (this.binding);
            if (harmonicaBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                harmonicaBinding2 = null;
            }

            harmonicaBinding2.backgroundLayout.setBackgroundColor(new AppSettings(this).getBackgroundColor());
        }
        Integer n = null;
        // Mode 0 is private mode. The default tint is used when no colour was picked yet.
        this.colorPrefs = this.getSharedPreferences("color_pick", 0);
        SharedPreferences sharedPreferences3 = this.colorPrefs;
        if (sharedPreferences3 != null) {
            n = sharedPreferences3.getInt("color", -8227049);
        }
        HarmonicaBinding harmonicaBinding3 = this.binding;
        if (harmonicaBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            harmonicaBinding3 = null;
        }

        AdView bannerView = harmonicaBinding3.bannerID;
        Intrinsics.checkNotNullExpressionValue(bannerView, "bannerID");
        // Banner and interstitial load after the layout is set, since the banner view comes from
        // the binding.
        this.loadBannerAd(bannerView);
        this.loadInterstitialAd();
        this.setupColorButton();
        HarmonicaBinding harmonicaBinding4 = this.binding;
        if (harmonicaBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            harmonicaBinding4 = null;
        }

        harmonicaBinding4.keyBoard.setKeyListener(this.keyListener);
        PorterDuffColorFilter filter = n != null ? new PorterDuffColorFilter(n.intValue(), PorterDuff.Mode.SRC_IN) : null;
        HarmonicaBinding harmonicaBinding5 = this.binding;
        if (harmonicaBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            bindingChecked = harmonicaBinding5;
        }

        // A null filter, when colorPrefs is missing, clears any tint.
        bindingChecked.harmonicaLayout.getBackground().setColorFilter(filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HarmonicaBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // The banner is released when the activity ends; paused and resumed with the activity
        // below.
        binding.bannerID.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering while paused means preference edits made elsewhere are not heard; onResume
        // reads the background colour again.
        if (this.settingsPrefs != null) {
            SharedPreferences sharedPreferences = this.settingsPrefs;
            Intrinsics.checkNotNull(sharedPreferences);
            sharedPreferences.unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) this);
        }
        HarmonicaBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.bannerID.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.settingsPrefs != null) {
            SharedPreferences sharedPreferences = this.settingsPrefs;
            Intrinsics.checkNotNull(sharedPreferences);
            sharedPreferences.registerOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) this);
        }
        HarmonicaBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        if (new AppSettings(this).getBackgroundColor() != -1) {
            binding.backgroundLayout.setBackgroundColor(new AppSettings(this).getBackgroundColor());
        }
        binding.bannerID.resume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Only the "backgroundColor" key updates the view; "animation" is read but has no effect
        // yet, and other keys are ignored.
        boolean bl = Intrinsics.areEqual((Object) str, (Object) "backgroundColor");
        if (!bl) {
            bl = Intrinsics.areEqual((Object) str, (Object) "animation");
            if (!bl) {
                return;
            }
            boolean animationEnabled = this.getSettings().getBoolean("animation", false);

            return;
        }
        HarmonicaBinding harmonicaBinding = this.binding;
        if (harmonicaBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            harmonicaBinding = null;
        }

        // Reads from the settings preferences, which may differ from the store registered in
        // onCreate.
        harmonicaBinding.backgroundLayout.setBackgroundColor(this.getSettings().getInt("backgroundColor", -1));
    }

    /**
     * Default listener that accepts key events and does nothing with them.
     */
    public static final class NoOpKeyListener
            implements PianoKeyBoard.PianoKeyListener {
        NoOpKeyListener() {
        }

        @Override
        public void onKey(PianoKey onKeyUp) {
            Intrinsics.checkNotNullParameter((Object) onKeyUp, "key");
        }
    }

}
