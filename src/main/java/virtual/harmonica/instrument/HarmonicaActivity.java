/*
 * Harmonica playing screen, with a tintable harmonica background and a page background taken from
 * app settings. onCreate inflates the layout, applies the stored background colour and the saved
 * tint, loads ads, wires the colour button and attaches a keyboard listener. A chosen colour goes
 * from the button through showColorPicker to applyColor, which tints the harmonica and stores the
 * colour so the next onCreate restores it. The settings listener is registered in onCreate and
 * onResume and removed in onPause, and it repaints the background when "backgroundColor" changes.
 * The banner view is paused, resumed and destroyed along with the activity.
 */
package virtual.harmonica.instrument;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import uc.AppSettings;

import app.base.BaseAdActivity;

import virtual.harmonica.instrument.keyBoard.PianoKeyBoard;

import xc.ColorPickerDialog;

import yc.HarmonicaBinding;

import zc.PianoKey;

public final class HarmonicaActivity extends BaseAdActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    private HarmonicaBinding binding;
    /**
     * Key events from the keyboard go to a listener whose onKey does nothing.
     */
    private PianoKeyBoard.PianoKeyListener keyListener = new NoOpKeyListener();
    private SharedPreferences colorPrefs;
    private SharedPreferences settingsPrefs;


    private void setupColorButton() {
        binding.chooseColorButton.setOnClickListener(view -> showColorPicker(this, view));
    }

    private static void showColorPicker(HarmonicaActivity activity, View view) {
        ColorPickerDialog dialog = new ColorPickerDialog(activity);
        dialog.setTitle("Choose Color");
        // The view passed to applyColor comes from the dialog's callback, not the button that
        // opened it.
        dialog.setOnColorSelectedListener((colorView, color) -> applyColor(activity, colorView, color));
        dialog.show();
    }


    private static void applyColor(HarmonicaActivity activity, View view, int color) {
        // SRC_IN keeps the drawable's shape and alpha but replaces its colour, so the harmonica
        // outline stays while its colour changes.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        activity.binding.harmonicaLayout.getBackground().setColorFilter(filter);
        // colorPrefs is set in onCreate before the button exists, so it is non-null here.
        SharedPreferences.Editor editor = activity.colorPrefs.edit();
        editor.putInt("color", color);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the colour is readable right away.
        editor.apply();
    }

    private SharedPreferences getSettings() {
        return new AppSettings(this).getSettingsPreferences();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is requested after super.onBackPressed, which may already have started
        // finishing this activity.
        this.showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.binding = HarmonicaBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        // keep the screen on while playing
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.printHashKey(this);
        ad.ActivitySetup.apply(this);
        this.settingsPrefs = new AppSettings(this).getPreferences();
        if (this.settingsPrefs != null) {
            this.settingsPrefs.registerOnSharedPreferenceChangeListener(this);
        }
        // A stored value of -1 means no background colour has been set, so the layout keeps its
        // own background.
        if (new AppSettings(this).getBackgroundColor() != -1) {
            this.binding.backgroundLayout.setBackgroundColor(new AppSettings(this).getBackgroundColor());
        }
        Integer savedColor = null;
        // The default tint is used when no colour was picked yet.
        this.colorPrefs = this.getSharedPreferences("color_pick", MODE_PRIVATE);
        if (this.colorPrefs != null) {
            savedColor = this.colorPrefs.getInt("color", -8227049);
        }
        this.loadBannerAd(this.binding.bannerID);
        this.loadInterstitialAd();
        this.setupColorButton();
        this.binding.keyBoard.setKeyListener(this.keyListener);
        // savedColor stays null only when colorPrefs could not be obtained; passing null then
        // clears any colour filter.
        PorterDuffColorFilter filter = savedColor != null ? new PorterDuffColorFilter(savedColor, PorterDuff.Mode.SRC_IN) : null;
        this.binding.harmonicaLayout.getBackground().setColorFilter(filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.bannerID.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering while paused means preference edits made elsewhere are not heard; onResume
        // reads the background colour again.
        if (this.settingsPrefs != null) {
            this.settingsPrefs.unregisterOnSharedPreferenceChangeListener(this);
        }
        // The banner is paused and resumed alongside the activity, and destroyed in onDestroy.
        binding.bannerID.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.settingsPrefs != null) {
            this.settingsPrefs.registerOnSharedPreferenceChangeListener(this);
        }
        if (new AppSettings(this).getBackgroundColor() != -1) {
            binding.backgroundLayout.setBackgroundColor(new AppSettings(this).getBackgroundColor());
        }
        binding.bannerID.resume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the "backgroundColor" and "animation" keys are handled; every other key returns at
        // once.
        if (!"backgroundColor".equals(key)) {
            if (!"animation".equals(key)) {
                return;
            }
            boolean animationEnabled = this.getSettings().getBoolean("animation", false);

            return;
        }
        // The new colour is read through getSettings() rather than the passed-in preferences, with
        // -1 when the key is missing.
        this.binding.backgroundLayout.setBackgroundColor(this.getSettings().getInt("backgroundColor", -1));
    }

    /**
     * Listener with a package-private constructor that ignores every key press.
     */
    public static final class NoOpKeyListener
            implements PianoKeyBoard.PianoKeyListener {
        NoOpKeyListener() {
        }

        @Override
        public void onKey(PianoKey key) {
        }
    }

}
