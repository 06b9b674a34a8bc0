/*
 * Binds a list of Note objects to rows. Each title is shown as stored, and the content passes
 * through body first, so a JSON-encoded note shows only its inner content.
 */
package data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.List;

import res.LayoutIds;
import res.ViewIds;

/**
 * Rows of the notes sheet: the title, and the body decoded from the stored content.
 */
public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.ViewHolder> {
    private final List<Note> notes;

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        ViewHolder(View view) {
            super(view);
            this.title = view.findViewById(ViewIds.noteTitle);
            this.content = view.findViewById(ViewIds.noteContent);
        }
    }

    public NoteAdapter(List<Note> notes) {
        this.notes = notes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.noteItem, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Note note = notes.get(position);
        holder.title.setText(note.getTitle());
        holder.content.setText(body(note.getContent()));
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    /**
     * The sheet stores a Gson-encoded Note as the content; other text is shown as it is.
     */
    private static String body(String content) {
        try {
            // Parsed only as a gate: text that is not a JSON object throws here and is shown
            // unchanged. For example, "buy milk" stays "buy milk", while
            // {"title":"A","content":"B"} shows B.
            new JSONObject(content);
            return new Gson().fromJson(content, Note.class).getContent();
        } catch (Exception e) {
            // Catching Exception also covers Gson rejecting an object whose fields have unexpected
            // types.
            return content;
        }
    }
}
