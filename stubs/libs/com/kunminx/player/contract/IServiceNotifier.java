package com.kunminx.player.contract;

/**
 * Stand-in for the music player library's (com.kunminx.player, not served) service contract: told
 * true while there is something to show (playing or paused), false once the player is cleared.
 */
public interface IServiceNotifier {
    void notifyService(boolean startOrStop);
}
