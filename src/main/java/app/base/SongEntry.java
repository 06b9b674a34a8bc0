/*
 * Serializable holder for a song's title, URI string and raw resource id. HomeActivity fills one
 * per song and sends the list to another activity as an Intent extra, which is why it must be
 * Serializable.
 */
package app.base;

import java.io.Serializable;

public final class SongEntry implements Serializable {

    private String title;
    private String url;
    private Integer resourceId;

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final Integer getResourceId() {
        return resourceId;
    }

    public final void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

}
