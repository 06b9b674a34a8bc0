/*
 * Shows a list of VideoItem titles in a RecyclerView and forwards taps to a listener as adapter
 * positions. setItems can later swap both the activity and the list given to the constructor.
 * Inflation uses whichever activity is current.
 */
package ic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nc.VideoItem;
import res.LayoutIds;
import res.ViewIds;

/**
 * Video tiles: a placeholder thumbnail and the title; a tap reports the position.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    private Activity activity;
    private List<VideoItem> items;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View view) {
            super(view);
            this.title = view.findViewById(ViewIds.videoTitle);
        }
    }

    public VideoAdapter(Activity activity, List<VideoItem> items, OnItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public void setItems(Activity activity, List<VideoItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with the stored activity rather than the parent's context.
        return new ViewHolder(LayoutInflater.from(activity).inflate(LayoutIds.videoItem, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
        // The position is read when the tap happens, not at bind, so it follows the row if items
        // move.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // Counts whatever list the constructor or setItems last supplied.
        return items.size();
    }
}
