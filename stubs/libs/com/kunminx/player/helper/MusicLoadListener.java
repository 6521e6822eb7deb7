package com.kunminx.player.helper;

import com.kunminx.player.bean.base.BaseMusicItem;

/**
 * Stand-in for the music player library's (com.kunminx.player, not served) listener for a track
 * that has no url yet: the app fetches it and hands the full track back (replaceMusic).
 */
public interface MusicLoadListener {
    void onLoad(BaseMusicItem music);
}
