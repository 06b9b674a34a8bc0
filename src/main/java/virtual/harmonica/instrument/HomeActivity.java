/*
 * Start screen of the app. onCreate builds one SongEntry per index of three parallel arrays and
 * wires four buttons: one opens the harmonica screen, one shows a Firestore-backed video sheet
 * when the network is available, one opens the song list with the entries attached, and one adds a
 * file viewer fragment. On back press, an open file viewer is closed first. Otherwise the activity
 * leaves, moves its task to the back, finishes and ends the process.
 */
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

import yc.HomeBinding;

public final class HomeActivity extends BaseAdActivity {
    private final ArrayList<SongEntry> songs = new ArrayList<>();
    /**
     * The three arrays are read by the same index, and the loop runs to songTitles.length, so the
     * URL and resource arrays must be at least that long.
     */
    private final String[] songTitles = new String[]{"Harmonica Instrument 1", "Harmonica Instrument 2", "Harmonica Instrument 3", "Harmonica Instrument 4", "Harmonica Instrument 5"};
    private final String[] songUrls = new String[]{"android.resource://virtual.harmonica.instrument/raw/harmonica_1", "android.resource://virtual.harmonica.instrument/raw/harmonica_2", "android.resource://virtual.harmonica.instrument/raw/harmonica_3", "android.resource://virtual.harmonica.instrument/raw/harmonica_4", "android.resource://virtual.harmonica.instrument/raw/harmonica_5"};
    private final Integer[] songResourceIds = new Integer[]{R.raw.harmonica_1, R.raw.harmonica_2, R.raw.harmonica_3, R.raw.harmonica_4, R.raw.harmonica_5};
    private HomeBinding binding;


    private static void openHarmonica(HomeActivity activity, View view) {
        Intent intent = new Intent(activity, HarmonicaActivity.class);
        activity.startActivity(intent);
    }

    private static void sendFeedback(HomeActivity activity, View view) {
        if (activity.isNetworkAvailable(activity)) {
            // The sheet is shown with an empty tag and receives the default Firestore instance.
            new VideoListSheet(FirebaseFirestore.getInstance()).show(activity.getSupportFragmentManager(), "");
        } else {
            activity.showSuccessToast("No Internet Connection, Turn On Your Data");
        }

    }

    private static void openSongList(HomeActivity activity, View view) {
        Intent intent = new Intent(activity, ListSongActivity.class);
        // The list travels as a Serializable extra under "song", which works because both
        // ArrayList and SongEntry are Serializable.
        intent.putExtra("song", activity.songs);
        activity.startActivity(intent);
    }

    private static void openFileViewer(HomeActivity activity, View view) {
        try {
            FileViewerFragment fragment = new FileViewerFragment();
            // add, unlike replace, stacks each new fragment in the container, so findFragmentById
            // in onBackPressed finds the most recently added one.
            activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_file_viewer, fragment).commit();

        } catch (Exception e) {
            activity.showErrorToast(String.valueOf(e.getMessage()));
        }

    }

    @Override
    public void onBackPressed() {
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.fragment_file_viewer);
        if (fragment instanceof FileViewerFragment) {
            ((FileViewerFragment) fragment).close();

        } else {
            super.onBackPressed();
            // After super.onBackPressed, the task goes to the background, the activity finishes
            // and System.exit(0) ends the whole process.
            this.moveTaskToBack(true);
            this.finish();
            System.exit(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = HomeBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.loadInterstitialAd();
        try {
            // A consent failure is only logged, so the screen still finishes setting up.
            this.initConsent();
        } catch (Exception e) {
            Log.d("error", "error");
        }

        this.binding.harmonicaButton.setOnClickListener(view -> openHarmonica(this, view));
        this.binding.feedbackButton.setOnClickListener(view -> sendFeedback(this, view));

        // For item 2, the entry gets "Harmonica Instrument 3", the harmonica_3 resource URI and
        // R.raw.harmonica_3.
        for (int item = 0, count = this.songTitles.length; item < count; ++item) {
            SongEntry entry = new SongEntry();
            entry.setTitle(this.songTitles[item]);
            entry.setUrl(this.songUrls[item]);
            entry.setResourceId(this.songResourceIds[item]);
            this.songs.add(entry);
        }

        this.binding.songListButton.setOnClickListener(view -> openSongList(this, view));
        this.binding.fileViewerButton.setOnClickListener(view -> openFileViewer(this, view));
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
