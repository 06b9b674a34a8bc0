/*
 * Bottom sheet that fetches the "videos" Firestore collection, keeps one page of 50 documents and
 * shows them in a three-column grid. A tap opens the chosen video by its id through a
 * "vnd.youtube:" intent. onCreateView sets up the sheet and the recycler, then starts an
 * asynchronous load. The completion callback filters documents to the current page, builds
 * VideoItem objects and passes them to showVideos. showVideos creates a new adapter and copies the
 * items into the videos list that onItemClick indexes. Empty results and failures appear as toasts
 * through showMessage and showError, which do nothing without an activity.
 */
package app.media.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.WindowCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Iterator;

import ic.VideoAdapter;

import ui.binding.ScrollListBinding;

import nc.VideoItem;
import nc.VideoList;

import utils.ToastUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoListSheet extends BottomSheetDialogFragment implements VideoAdapter.OnItemClickListener {
    private ScrollListBinding binding;
    /**
     * Source of the collection; when it is null, loadVideos sends no query.
     */
    private FirebaseFirestore firestore;
    /**
     * 1-based page number read by the filter in onVideosLoaded; starts at 1.
     */
    private int page;
    private VideoAdapter adapter;
    private boolean attached;
    /**
     * Items in adapter order; onItemClick reads from it by position, so showVideos replaces it
     * together with the adapter.
     */
    private ArrayList<VideoItem> videos;

    /**
     * Passing mask 1 through the marker constructor selects FirebaseFirestore.getInstance().
     */
    public VideoListSheet() {
        this(null, 1, null);
    }

    public VideoListSheet(FirebaseFirestore firestore) {
        this.firestore = firestore;
        this.page = 1;
        this.videos = new ArrayList<>();
    }

    // Uses the default Firestore instance when bit 0 of mask is set
    public VideoListSheet(FirebaseFirestore firestore, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? FirebaseFirestore.getInstance() : firestore);
    }

    /**
     * Fetches the whole collection in one request, and paging is done on the client afterwards.
     * add is passed on to decide whether the page counter advances.
     */
    private final void loadVideos(boolean add) {
        FirebaseFirestore db = this.firestore;
        CollectionReference collection;
        Task<QuerySnapshot> query;
        if (db != null) {
            collection = db.collection("videos");
            if (collection != null) {
                query = collection.get();
                if (query != null) {
                    query.addOnCompleteListener((task) -> {
                        onVideosLoaded(this, add, task);
                    });
                }
            }
        }

    }

    /**
     * Runs when the Firestore task completes; index counts documents from 1 in result order.
     */
    private static void onVideosLoaded(VideoListSheet sheet, boolean add, Task<QuerySnapshot> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            VideoList list = new VideoList();
            list.setVideos(new ArrayList<>());
            QuerySnapshot result = task.getResult();
            Intrinsics.checkNotNull(result);
            Iterator<QueryDocumentSnapshot> documents = result.iterator();

            int index;
            for (index = 1; documents.hasNext(); ++index) {
                DocumentSnapshot document = documents.next();
                // Only documents on the current page of 50 are kept
                int pageNumber = sheet.page;
                // A document is kept when (page - 1) * 50 < index <= page * 50. For page 1 that is
                // indices 1 to 50, for page 2 indices 51 to 100. pageNumber is a local copy, so
                // decrementing it leaves sheet.page unchanged.
                if (index <= pageNumber * 50) {
                    pageNumber--;
                    if (index > pageNumber * 50) {
                        VideoItem item = new VideoItem();
                        item.setDatePublish(document.getString("datepublish"));
                        item.setDescription(document.getString("description"));
                        item.setThumbnail(document.getString("thumbnail"));
                        item.setUrl(document.getString("url"));
                        item.setTitle(document.getString("title"));
                        Log.d("title", item.getVideoId() + "-");
                        list.getVideos().add(item);
                    }
                }
            }

            // bindAdapter has already notified the new adapter; this notifies it once more after
            // the items are copied.
            if (list.getVideos().size() != 0) {
                sheet.showVideos(list, add);
                VideoAdapter currentAdapter = sheet.adapter;
                if (currentAdapter != null) {
                    currentAdapter.notifyDataSetChanged();
                }
            } else {
                // If documents exist but none fall on the current page, no message is shown and
                // the grid keeps its previous contents. Only a collection with no documents at all
                // gives "No Data".
                result = task.getResult();
                Intrinsics.checkNotNull(result);
                if (result.size() == 0) {
                    sheet.showMessage(sheet.getActivity(), "No Data");
                }
            }
        } else {
            // A failed task gives one generic error toast; the task's exception is not read.
            sheet.showError(sheet.getActivity(), "Failed get data");
        }

    }

    /**
     * The binding's image view acts as the close button.
     */
    private static void onCloseClick(VideoListSheet sheet, View view) {
        sheet.dismiss();
    }

    /**
     * Each call replaces the videos list and the adapter instead of appending, so only the latest
     * page is held. page advances only when add is true; the first load passes false, so page
     * stays at 1.
     */
    private final void showVideos(VideoList data, boolean add) {
        String message;
        if (data != null) {
            Log.e("gg2", "mm");
            if (data.getVideos().size() != 0) {
                this.videos = new ArrayList<>();
                this.bindAdapter(data);
                int count = data.getVideos().size();

                for (int i = 0; i < count; ++i) {
                    this.videos.add(data.getVideos().get(i));
                }

                if (add) {
                    ++this.page;
                }

                this.showList();
                return;
            }

            Log.e("gg3", "mm");
            message = "Tidak ada data";
            this.showMessage(this.getActivity(), message);
        } else {
            Log.e("gg4", "mm");
            message = "No Data Found";
            this.showMessage(this.getActivity(), message);
        }

    }

    /**
     * The grid has three columns; fixed size tells the RecyclerView that item changes do not alter
     * its own size. It uses binding without a check, so it must run after inflation.
     */
    private final void setupRecycler() {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(
                this.getActivity(), 3);

        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.setHasFixedSize(true);
    }

    private final void showList() {
        this.binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * With no activity, no adapter is created and the grid stays empty. The adapter gets the same
     * list through its constructor and again through setItems.
     */
    private final void bindAdapter(VideoList videos) {
        this.showList();
        if (this.getActivity() != null) {
            this.adapter = new VideoAdapter(
                    this.getActivity(), videos.getVideos(), this);
            this.adapter.setItems(this.getActivity(), videos.getVideos());
            this.binding.recyclerView.setAdapter(this.adapter);
            VideoAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // binding is set first because setupRecycler, showList and bindAdapter use it without null
        // checks.
        ScrollListBinding inflated = ScrollListBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Dialog dialog = this.getDialog();
            BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
            BottomSheetBehavior<FrameLayout> behavior;
            if (sheetDialog != null) {
                behavior = sheetDialog.getBehavior();
            } else {
                behavior = null;
            }

            if (behavior != null) {
                // Open the sheet fully expanded
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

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

            // From API 30 the window draws behind the system bars; older versions resize for the
            // keyboard instead.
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

            this.binding.image.setOnClickListener((view) -> {
                onCloseClick(this, view);
            });
            this.setupRecycler();
            this.loadVideos(false);
        }

        NestedScrollView root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(
                root, "getRoot(...)");
        return root;
    }

    /**
     * pos must be a valid index into videos. If no app handles the URI, the exception message is
     * shown as a toast, or "null" when the exception has no message.
     */
    @Override
    public void onItemClick(int pos) {
        VideoItem item = this.videos.get(pos);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + item.getVideoId()));

        try {
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            this.showError(this.getActivity(), String.valueOf(e.getMessage()));
        } catch (Exception e) {
            this.showError(this.getActivity(), String.valueOf(e.getMessage()));
        }

    }

    /**
     * attached is set to true here, once the fragment receives a context.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.attached = true;
    }

    /**
     * The toast is built only when activity is non-null, so a detached sheet shows nothing.
     */
    public final void showError(Activity activity, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (activity != null) {
            ToastUtils.INSTANCE
                    .createToast(
                            activity, message, 0, 1, null,
                            Boolean.TRUE, null, null)
                    .show();
        }

    }

    /**
     * Works like showError, except it passes 4 instead of 1 as the fourth argument to createToast.
     */
    public final void showMessage(Activity activity, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (activity != null) {
            ToastUtils.INSTANCE
                    .createToast(
                            activity, message, 0, 4, null,
                            Boolean.TRUE, null, null)
                    .show();
        }

    }
}
