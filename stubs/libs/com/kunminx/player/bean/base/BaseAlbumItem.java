package com.kunminx.player.bean.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the music player library's (com.kunminx.player, not served) base album: an id,
 * a title, a cover and its tracks.
 */
public class BaseAlbumItem<M extends BaseMusicItem> implements Serializable {
    private String id;
    private String title;
    private String imageUrl;
    private List<M> musics = new ArrayList<>();

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getImageUrl() { return imageUrl; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public List<M> getMusics() { return musics; }

    public void setMusics(List<M> musics) { this.musics = musics; }
}
