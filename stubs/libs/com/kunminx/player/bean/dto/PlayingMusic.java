package com.kunminx.player.bean.dto;

/**
 * Stand-in for the music player library's (com.kunminx.player, not served) progress event:
 * position and duration in milliseconds, and the buffered percent of the track.
 */
public class PlayingMusic {
    private final int playerPosition;
    private final int duration;
    private final int percent;

    public PlayingMusic(int playerPosition, int duration, int percent) {
        this.playerPosition = playerPosition;
        this.duration = duration;
        this.percent = percent;
    }

    public int getPlayerPosition() { return playerPosition; }

    public int getDuration() { return duration; }

    public int getPercent() { return percent; }
}
