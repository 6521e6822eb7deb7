package com.kunminx.player.contract;

/**
 * Stand-in for the music player library's (com.kunminx.player, not served) cache contract; the app
 * only names the type.
 */
public interface ICacheProxy {
}
