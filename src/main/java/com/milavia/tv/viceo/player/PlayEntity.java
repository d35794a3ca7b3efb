package com.milavia.tv.viceo.player;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * What a player page needs of one video: the record id, the VOD video id (played through STS),
 * the direct play url (played as a local source when set) and the topic it is played under.
 * Two entities with the same four values are equal, so PlayerView skips rebinding the same video.
 */
public class PlayEntity implements Serializable {

    int id;
    String video_id;
    String videoUrl;
    String topicID;

    public PlayEntity(int id, String video_id, String videoUrl, String topicID) {
        this.id = id;
        this.video_id = video_id;
        this.videoUrl = videoUrl;
        this.topicID = topicID;
    }

    public int getId() {
        return id;
    }

    public String getVideo_id() {
        return video_id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayEntity)) {
            return false;
        }
        PlayEntity other = (PlayEntity) o;
        return id == other.id
                && TextUtils.equals(video_id, other.video_id)
                && TextUtils.equals(videoUrl, other.videoUrl)
                && TextUtils.equals(topicID, other.topicID);
    }

    @Override
    public int hashCode() {
        return id * 31 + (video_id == null ? 0 : video_id.hashCode());
    }
}
