package data;

/**
 * A note as the notes sheet keeps it. The id is the database row id and stays out of Gson, so a
 * new Note encodes as {"title":"A","content":"B"}.
 */
public class Note {
    /**
     * transient: Gson skips it both ways, so a decoded Note has id 0.
     */
    private transient long id;
    private String title;
    private String content;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
