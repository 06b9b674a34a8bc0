/*
 * Shows a bottom sheet that lists notes from a NoteDao and lets the user add, edit, delete or
 * export them. onCreateView expands the sheet, then setupRecyclerView loads every stored note into
 * the in-memory list that backs the adapter. A tap or long press on a row opens a three-item menu
 * that routes to export, the edit dialog or delete. Adding and editing both go through
 * showNoteDialog and saveNote, which store the title and text together as Gson JSON. Each change
 * is written to the repository and mirrored in the list, the adapter is notified, and the
 * empty-state label is refreshed.
 */
package app.media.sheet

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import data.Note
import data.NoteAdapter
import data.NoteDao
import events.NoteEvents
import org.json.JSONObject
import recycler.DividerDecoration
import recycler.RecyclerTouchListener
import res.LayoutIds
import res.StringResources
import res.ViewIds
import ui.binding.FabListBinding
import utils.ToastUtils

class NoteListSheet : BottomSheetDialogFragment() {
    private lateinit var binding: FabListBinding

    /**
     * Assigned only in setupRecyclerView, so the methods that use repository!! depend on that call
     * having run first.
     */
    private var repository: NoteDao? = null
    private var adapter: NoteAdapter? = null
    /**
     * The same list object is handed to the adapter, so a row position from a click is also an
     * index into this list.
     */
    private val notes = java.util.ArrayList<Note>()

    private fun showItemMenu(position: Int) {
        try {
            if (activity != null) {
                // The order of these entries is the contract with handleMenuChoice: index 0
                // exports, index 1 edits and any other index deletes.
                val items =
                    arrayOf<CharSequence>(
                        getString(StringResources.menuExport),
                        getString(StringResources.menuEdit),
                        getString(StringResources.menuDelete)
                    )
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(getString(StringResources.menuTitle))
                builder.setItems(items) { dialog: DialogInterface, which: Int ->
                    handleMenuChoice(
                        position,
                        dialog,
                        which
                    )
                }
                builder.show()
            }
        } catch (e: Exception) {
            showToast(e.message.toString())
        }
    }

    private fun handleMenuChoice(position: Int, dialog: DialogInterface, which: Int) {
        // which is the index of the tapped menu entry, so the else branch covers the third entry,
        // Delete.
        when (which) {
            0 -> {
                exportNote(notes[position])
            }

            1 -> {
                showNoteDialog(true, notes[position], position)
            }

            else -> {
                deleteNote(position)
            }
        }
    }

    /**
     * New notes come in with shouldUpdate false, a null note and position -1, so only the edit
     * path reads note or position.
     */
    private fun showNoteDialog(shouldUpdate: Boolean, note: Note?, position: Int) {
        val layoutInflaterAndroid = LayoutInflater.from(activity)
        val view: View = layoutInflaterAndroid.inflate(LayoutIds.noteDialog, null)
        val alertDialogBuilderUserInput = AlertDialog.Builder(activity)
        alertDialogBuilderUserInput.setView(view)


        val inputNote = view.findViewById<EditText>(ViewIds.noteInput)
        val inputTitle = view.findViewById<EditText>(ViewIds.titleInput)
        val dialogTitle = view.findViewById<TextView>(ViewIds.dialogTitle)
        dialogTitle.text =
            getString(if (!shouldUpdate) StringResources.newNoteTitle else StringResources.editNoteTitle)

        if (shouldUpdate && note != null) {
            try {
                // throws when the stored content is not JSON
                JSONObject(note.getContent().toString())
                // saveNote stores a whole Note as JSON, so content {"title":"A","content":"B"}
                // fills the title field with A and the note field with B.
                val typed = Gson().fromJson(note.getContent(), Note::class.java)
                inputNote.setText(typed.getContent())
                inputTitle.setText(typed.getTitle())

            } catch (e: Exception) {
                inputNote.setText(note.getContent())
                inputTitle.setText(note.getTitle())
            }
        }
        // The listener given here is a placeholder; the real click handler is set on the button
        // after show() so that a failed check does not close the dialog.
        alertDialogBuilderUserInput.setCancelable(false).setPositiveButton(if (shouldUpdate) "update" else "save"
        ) { dialog: DialogInterface?, which: Int -> doNothing(dialog, which) }.setNegativeButton(
            "cancel"
        ) { dialog: DialogInterface, which: Int -> cancelDialog(dialog, which) }
        val alertDialog = alertDialogBuilderUserInput.create()
        alertDialog.show()
        // getButton only returns the button once the dialog has been shown, which is why this
        // comes after show().
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                saveNote(inputNote, alertDialog, inputTitle, shouldUpdate, note, position, v)
            }
        })
    }

    private fun doNothing(dialog: DialogInterface?, which: Int) {
        // the positive button's own listener is replaced after show()
    }

    private fun cancelDialog(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    private fun saveNote(
        inputNote: EditText,
        dialog: AlertDialog,
        inputTitle: EditText,
        shouldUpdate: Boolean,
        note: Note?,
        position: Int,
        view: View?
    ) {

        // The text is checked before the title, so with both empty only "Enter Note!" appears;
        // each return leaves the dialog open for correction.
        if (TextUtils.isEmpty(inputNote.text.toString())) {
            showNotice(activity, "Enter Note!")
            return
        } else {
            if (TextUtils.isEmpty(inputTitle.text.toString())) {
                showNotice(activity, "Enter Note Title!")
                return
            }
        }
        // The dialog is dismissed only after both fields are non-empty.
        dialog.dismiss()
        val typed = Note()
        typed.setTitle(inputTitle.text.toString())
        typed.setContent(inputNote.text.toString())
        // The stored content is a Note serialized to JSON that holds both title and text, and the
        // title is also passed on separately; showNoteDialog unpacks this JSON.
        val content = Gson().toJson(typed)

        // Both a true flag and a non-null note are needed for the update path; otherwise a new
        // note is inserted.
        if (shouldUpdate && note != null) {
            // update the note at its position
            updateNote(content, inputTitle.text.toString(), position)
        } else {
            // create new note
            addNote(content, inputTitle.text.toString())
        }
    }

    private fun showToast(s: String) {
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show()
    }

    private fun setupRecyclerView() {
        // All notes are read once here; later changes are copied into the list by hand rather than
        // read again.
        repository = NoteDao(activity)
        notes.addAll(repository!!.getAll())
        adapter = NoteAdapter(notes)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.addItemDecoration(DividerDecoration(activity as Context, 1, 16))
        binding.recyclerView.adapter = adapter
        toggleEmptyNotes()
        // Tap and long press both open the same item menu.
        binding.recyclerView.addOnItemTouchListener(
            RecyclerTouchListener(
                activity,
                binding.recyclerView,
                object : RecyclerTouchListener.ClickListener {
                    override fun onClick(view: View?, position: Int) {
                        try {
                            showItemMenu(position)
                        } catch (e: Exception) {
                            Toast.makeText(activity, e.message.toString(), Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onLongClick(view: View?, position: Int) {
                        try {
                            showItemMenu(position)
                        } catch (e: Exception) {
                            Toast.makeText(activity, e.message.toString(), Toast.LENGTH_SHORT).show()
                        }
                    }
                })
        )
    }


    /**
     * Counts rows through the repository rather than the list, showing the title label only when
     * the count is zero.
     */
    private fun toggleEmptyNotes() {
        if (repository!!.getCount() > 0) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
        }
    }

    private fun updateNote(content: String?, title: String?, position: Int) {
        // The Note in the list is changed in place, so the assignment back at the same index
        // stores the same object.
        val stored = notes[position]
        // updating note text
        stored.setContent(content)
        stored.setTitle(title)
        repository!!.update(stored)

        // refreshing the list
        notes[position] = stored
        // Only this one row is rebound.
        adapter!!.notifyItemChanged(position)
        toggleEmptyNotes()
    }

    private fun exportNote(note: Note) {
        // Passes the note to NoteEvents.send and then closes the sheet.
        NoteEvents.send(note)
        dismiss()
    }

    private fun addNote(content: String?, title: String?) {
        // inserting note in db and getting
        // newly inserted note id
        val id = repository?.insert(content, title)
        var saved: Note? = null
        if (repository != null) {
            saved = repository!!.findById(id!!)
        }
        if (saved != null) {
            // adding new note to array list at 0 position
            notes.add(0, saved)
            showMessage(activity, "Note Success Add")
            adapter?.notifyDataSetChanged()
            toggleEmptyNotes()
        }
    }

    private fun deleteNote(position: Int) {
        // deleting the note from db
        repository?.delete(notes[position])

        // removing the note from the list
        notes.removeAt(position)
        // Announcing a single removal lets DefaultItemAnimator animate that row.
        adapter?.notifyItemRemoved(position)
        toggleEmptyNotes()

    }

    private fun onAddButtonClick(view: View) {
        try {
            // The -1 position is never read, because with shouldUpdate false saveNote takes the
            // insert path.
            showNoteDialog(false, null, -1)
        } catch (e: Exception) {
            Toast.makeText(activity, e.message.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * With no activity nothing is shown; this differs from showMessage only in the fourth argument
     * passed to createToast.
     */
    private fun showNotice(acContext: Activity?, msg: String) {
        acContext ?: return
        ToastUtils.createToast(acContext, msg, 0, 2, bold = true).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater, not the inflater parameter.
        binding = FabListBinding.inflate(layoutInflater)
        val acContext = activity
        if (acContext != null) {
            try {
                // If the dialog is not a BottomSheetDialog the cast gives null, and every ?. call
                // below does nothing.
                val dialog = dialog as? BottomSheetDialog
                // Opens fully expanded and cannot be hidden, so the sheet cannot be swiped away.
                dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                dialog?.behavior?.isHideable = false

                // On API 30 and later the window is drawn edge to edge; older versions instead
                // resize the window when the keyboard appears.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    dialog?.getWindow()?.let { window ->
                        WindowCompat.setDecorFitsSystemWindows(window, false)
                    }
                } else {
                    dialog?.getWindow()?.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    )
                }
                // The nested try means a failure while loading the list still lets the add and
                // close buttons get their listeners.
                try {
                    setupRecyclerView()
                } catch (e: Exception) {
                    showToast(e.message.toString())
                }
                binding.floatingButton.setOnClickListener { view: View ->
                    this.onAddButtonClick(
                        view
                    )
                }
                binding.image.setOnClickListener { view ->
                    this.onCloseClick(view)
                }
            } catch (e: Exception) {
                Toast.makeText(activity, e.message.toString(), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // With no activity the root is returned without the list or any listeners set up.
        return binding.getRoot()
    }

    /**
     * Unlike showNotice this helper is public; it shows nothing when the activity is null.
     */
    fun showMessage(acContext: Activity?, message: String) {
        acContext ?: return
        ToastUtils.createToast(acContext, message, 0, 1, bold = true).show()
    }
}
