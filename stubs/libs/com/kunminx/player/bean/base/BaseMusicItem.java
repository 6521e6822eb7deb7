package com.kunminx.player.bean.base;

import java.io.Serializable;

/**
 * Stand-in for the music player library's (com.kunminx.player, not served) base track: the
 * members this app calls. A track without a url is handed to the controller's load listener
 * before it plays.
 */
public class BaseMusicItem implements Serializable {
    private String musicId = "";
    private String title = "";
    private String url = "";
    private String artist = "";

    public String getMusicId() { return musicId; }

    public void setMusicId(String musicId) { this.musicId = musicId; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getArtist() { return artist; }

    public String getTrackName() { return title; }

    public String getTrackInfo() { return artist; }
}
