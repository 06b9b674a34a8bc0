/*
 * Holds the fields of one video, each set separately. It derives the YouTube id from the url with
 * a single regular expression.
 */
package nc;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One document of the "videos" collection.
 */
public class VideoItem {
    /**
     * Group 1 takes the characters after ?v=, &v=, youtu.be/ or embed/, up to the next ?, &, # or
     * /.
     */
    private static final Pattern VIDEO_ID = Pattern.compile("(?:[?&]v=|youtu\\.be/|embed/)([^?&#/]+)");

    private String datePublish;
    private String description;
    private String thumbnail;
    private String url;
    private String title;

    public void setDatePublish(String datePublish) {
        this.datePublish = datePublish;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The YouTube id in the url (watch?v=ID, youtu.be/ID or embed/ID), or null when there is none.
     */
    public String getVideoId() {
        if (url == null) {
            return null;
        }
        Matcher matcher = VIDEO_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }
}
