/*
 * Holds one page's list of videos, null until setVideos is called and otherwise returned exactly
 * as stored.
 */
package nc;

import java.util.List;

/**
 * One page of videos.
 */
public class VideoList {
    private List<VideoItem> videos;

    public List<VideoItem> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoItem> videos) {
        this.videos = videos;
    }
}
