/*
 * Bottom sheet of app settings that keeps a background colour swatch, an on/off switch and a seek
 * bar in step with values stored through AppSettings. onCreateView inflates the binding, pins the
 * sheet expanded and not hideable, and sets the window's keyboard handling. It then loads the
 * stored values into the views and attaches listeners that write changes back. A SharedPreferences
 * listener repaints the swatch whenever "backgroundColor" changes; it is registered when the view
 * is built and again on each resume, and removed on each pause. Each write builds a fresh
 * AppSettings on the host activity, so the handlers need the fragment to be attached.
 */
package app.media.sheet;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import hc.RateHelper;

import ui.binding.SeekBarItemBinding;

import uc.AppSettings;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsSheet extends BottomSheetDialogFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Set in onCreateView; every use is null-checked, so handlers do nothing to views before the
     * sheet's view exists.
     */
    private SeekBarItemBinding binding;
    /**
     * Preferences taken from AppSettings; null until onCreateView, so onResume and onPause skip
     * registration before then.
     */
    private SharedPreferences prefs;

    /**
     * Every progress change is saved, whether it comes from the user or from setProgress, because
     * fromUser is ignored.
     */
    private final void bindSeekBar() {

        SeekBarItemBinding current = this.binding;
        if (current != null) {
            SeekBar bar = current.seekBar;
            if (bar != null) {
                bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                        AppSettings settings = new AppSettings(
                                SettingsSheet.this.requireActivity());

                        // A new AppSettings is built on each change; requireActivity throws if the
                        // fragment is no longer attached.
                        settings.setSeekProgress(progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                    }
                });
            }
        }
    }

    /**
     * Removing the listener while paused stops repaints of a sheet that is not in front; onResume
     * adds it back.
     */
    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences preferences = this.prefs;
        if (preferences != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences preferences = this.prefs;
        if (preferences != null) {
            preferences.registerOnSharedPreferenceChangeListener(this);
        }

    }

    /**
     * Only the "backgroundColor" key is handled. The default -1 is the colour int 0xFFFFFFFF,
     * opaque white, used when no value is stored.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (Intrinsics.areEqual(key, "backgroundColor") && prefs != null) {
            int color = prefs.getInt("backgroundColor", -1);
            SeekBarItemBinding binding = this.binding;
            if (binding != null) {
                View image = binding.image;
                if (image != null) {
                    image.setBackgroundColor(color);
                }
            }
        }

    }

    /**
     * Starts the rating flow through RateHelper on the host activity, then closes the sheet.
     */
    private static void onRateClick(SettingsSheet sheet, View view) {
        RateHelper.INSTANCE.rate(sheet.requireActivity());
        sheet.dismiss();
    }

    /**
     * Saves the switch state as given; the two branches differ only in the flag they store.
     */
    private static void onSwitchChanged(SettingsSheet sheet, CompoundButton compoundButton, boolean isOn) {
        AppSettings settings;
        boolean switchOn;
        if (isOn) {
            settings = new AppSettings(sheet.requireActivity());
            switchOn = true;
        } else {
            settings = new AppSettings(sheet.requireActivity());
            switchOn = false;
        }
        settings.setSwitchOn(switchOn);

    }

    /**
     * A click on the row flips the checkbox and saves the new state. setChecked fires the
     * checkbox's own listener when the state really changes, so onSwitchChanged saves the same
     * value a second time. If the binding or checkbox is missing, the row counts as unchecked and
     * true is saved with no box to tick.
     */
    private static void onSwitchRowClick(SettingsSheet sheet, View view) {
        SeekBarItemBinding current = sheet.binding;
        CompoundButton checkBox;
        boolean checked;
        if (current != null && (checkBox = current.checkBox) != null && checkBox.isChecked()) {
            checked = true;
        } else {
            checked = false;
        }
        CompoundButton button = null;
        if (checked) {
            SeekBarItemBinding latest = sheet.binding;
            if (latest != null) {
                button = latest.checkBox;
            }
            if (button != null) {
                button.setChecked(false);
            }
            new AppSettings(sheet.requireActivity()).setSwitchOn(false);
        } else {
            SeekBarItemBinding latest = sheet.binding;
            if (latest != null) {
                button = latest.checkBox;
            }
            if (button != null) {
                button.setChecked(true);
            }
            new AppSettings(sheet.requireActivity()).setSwitchOn(true);
        }

    }

    /**
     * Without an activity, none of the setup runs and only the inflated root is returned.
     */
    @Override
    public RelativeLayout onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = SeekBarItemBinding.inflate(this.getLayoutInflater());
        FragmentActivity activity = this.getActivity();
        RelativeLayout layout = null;
        Dialog dialog;
        BottomSheetBehavior<FrameLayout> behavior;
        if (activity != null && this.requireActivity() != null) {
            dialog = this.getDialog();
            BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
            if (sheetDialog != null) {
                behavior = sheetDialog.getBehavior();
            } else {
                behavior = null;
            }

            if (behavior != null) {
                // Open the sheet fully expanded
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            // Dialog and behavior are looked up again for the hideable flag; with it false,
            // swiping down cannot hide the sheet.
            dialog = this.getDialog();
            sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
            if (sheetDialog != null) {
                behavior = sheetDialog.getBehavior();
            } else {
                behavior = null;
            }

            if (behavior != null) {
                behavior.setHideable(false);
            }

            // From API 30 the window draws behind the system bars; older versions use
            // adjust-resize for the keyboard instead.
            boolean isApi30 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
            if (isApi30) {
                dialog = this.getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowCompat.setDecorFitsSystemWindows(window, false);
                    }
                }
            } else {
                dialog = this.getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }
            }

            // Registering here covers the first display; onResume registers it again later.
            this.prefs = new AppSettings(this.requireActivity()).getPreferences();
            SharedPreferences preferences = this.prefs;
            if (preferences != null) {
                preferences.registerOnSharedPreferenceChangeListener(this);
            }

            SeekBarItemBinding current = this.binding;
            if (current != null) {
                View firstLayout = current.firstLayout;
                if (firstLayout != null) {
                    firstLayout.setOnClickListener((view) -> {
                        onRateClick(this, view);
                    });
                }
            }

            current = this.binding;
            if (current != null) {
                View image = current.image;
                if (image != null) {
                    // The first swatch colour comes from stored settings; later changes arrive
                    // through onSharedPreferenceChanged.
                    AppSettings settings = new AppSettings(this.requireActivity());
                    image.setBackgroundColor(settings.getBackgroundColor());
                }
            }

            current = this.binding;
            CompoundButton checkBox;
            if (current != null) {
                checkBox = current.checkBox;
            } else {
                checkBox = null;
            }

            // The stored state is applied before the change listener is attached below, so loading
            // it does not write it back.
            if (checkBox != null) {
                AppSettings settings = new AppSettings(this.requireActivity());
                boolean switchOn = settings.isSwitchOn();
                checkBox.setChecked(switchOn);
            }

            current = this.binding;
            if (current != null) {
                checkBox = current.checkBox;
                if (checkBox != null) {
                    checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                        onSwitchChanged(this, compoundButton, isChecked);
                    });
                }
            }

            current = this.binding;
            if (current != null) {
                View secondLayout = current.secondLayout;
                if (secondLayout != null) {
                    secondLayout.setOnClickListener((view) -> {
                        onSwitchRowClick(this, view);
                    });
                }
            }

            // bindSeekBar runs before the stored progress is applied. If that value differs from
            // the bar's current one, onProgressChanged fires and stores the same value again.
            this.bindSeekBar();
            current = this.binding;
            ProgressBar progressBar;
            if (current != null) {
                progressBar = current.seekBar;
            } else {
                progressBar = null;
            }

            if (progressBar != null) {
                AppSettings settings = new AppSettings(this.requireActivity());
                int progress = settings.getSeekProgress();
                progressBar.setProgress(progress);
            }
        }

        // The root is returned in both cases, including when no activity was available for setup.
        SeekBarItemBinding current = this.binding;
        if (current != null) {
            layout = current.getRoot();
        }

        return layout;
    }
}
