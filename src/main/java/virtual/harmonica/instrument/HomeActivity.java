package virtual.harmonica.instrument;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import app.media.sheet.VideoListSheet;

import app.base.BaseAdActivity;
import app.base.FileViewerFragment;
import app.base.SongEntry;

import kotlin.jvm.internal.Intrinsics;

import yc.HomeBinding;

public final class HomeActivity extends BaseAdActivity {
    private final ArrayList<SongEntry> songs = new ArrayList();
    /**
     * The three arrays are read by the same index, so they must stay the same length and order;
     * titles set the count.
     */
    private final String[] songTitles = new String[]{"Harmonica Instrument 1", "Harmonica Instrument 2", "Harmonica Instrument 3", "Harmonica Instrument 4", "Harmonica Instrument 5"};
    private final String[] songUrls = new String[]{"android.resource://virtual.harmonica.instrument/raw/harmonica_1", "android.resource://virtual.harmonica.instrument/raw/harmonica_2", "android.resource://virtual.harmonica.instrument/raw/harmonica_3", "android.resource://virtual.harmonica.instrument/raw/harmonica_4", "android.resource://virtual.harmonica.instrument/raw/harmonica_5"};
    private final Integer[] songResourceIds = new Integer[]{R.raw.harmonica_1, R.raw.harmonica_2, R.raw.harmonica_3, R.raw.harmonica_4, R.raw.harmonica_5};
    private HomeBinding binding;


    private static final void openHarmonica(HomeActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent intent = new Intent(this$0, HarmonicaActivity.class);
        this$0.startActivity(intent);
    }

    private static final void sendFeedback(HomeActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Feedback sheet needs network access; offline shows a toast instead.
        if (this$0.isNetworkAvailable(this$0)) {
            new VideoListSheet(FirebaseFirestore.getInstance()).show(this$0.getSupportFragmentManager(), "");
        } else {
            this$0.showSuccessToast("No Internet Connection, Turn On Your Data");
        }

    }

    private static final void openSongList(HomeActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent intent = new Intent(this$0, ListSongActivity.class);
        // The list goes as a Serializable extra, so SongEntry must stay Serializable.
        intent.putExtra("song", this$0.songs);
        this$0.startActivity(intent);
    }

    private static final void openFileViewer(HomeActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            FileViewerFragment fragment = new FileViewerFragment();
            // Replaces whatever occupies the fragment container; failures are shown as a toast
            // rather than crashing.
            this$0.getSupportFragmentManager().beginTransaction().add(R.id.fragment_file_viewer, fragment).commit();

        } catch (Exception e) {
            this$0.showErrorToast(String.valueOf(e.getMessage()));
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes the file viewer first when it is showing; otherwise the app exits fully.
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.fragment_file_viewer);
        if (fragment instanceof FileViewerFragment) {
            ((FileViewerFragment) fragment).close();

        } else {
            super.onBackPressed();
            this.moveTaskToBack(true);
            this.finish();
            // Kills the process after finishing, so no other activity in the task survives back
            // from home.
            System.exit(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeBinding homeBinding = HomeBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(homeBinding, "inflate(...)");
        this.binding = homeBinding;
        HomeBinding binding = null;
        if (homeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeBinding = null;
        }

        this.setContentView(homeBinding.getRoot());
        this.loadInterstitialAd();
        try {
            // Consent failure is only logged so the home screen still loads.
            this.initConsent();
        } catch (Exception e) {
            Log.d("error", "error");
        }

        HomeBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        current.harmonicaButton.setOnClickListener(view -> openHarmonica(this, view));
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        current.feedbackButton.setOnClickListener(view -> sendFeedback(this, view));

        // Runs on every onCreate; songs is a field, so recreating the activity rebuilds it from
        // empty.
        for (int item = 0, count = this.songTitles.length; item < count; ++item) {
            SongEntry entry = new SongEntry();
            entry.setTitle(this.songTitles[item]);
            entry.setUrl(this.songUrls[item]);
            entry.setResourceId(this.songResourceIds[item]);
            this.songs.add(entry);
        }

        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        current.songListButton.setOnClickListener(view -> openSongList(this, view));

        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = current;
        }

        binding.fileViewerButton.setOnClickListener(view -> openFileViewer(this, view));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
