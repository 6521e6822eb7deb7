package com.kunminx.player.bean.dto;

/**
 * Stand-in for the music player library's (com.kunminx.player, not served) track-change event:
 * posted each time the controller moves to a track (the app reads the track from the controller).
 */
public class ChangeMusic {
    private final int index;

    public ChangeMusic(int index) { this.index = index; }

    public int getIndex() { return index; }
}
