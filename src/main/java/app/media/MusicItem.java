package app.media;

/**
 * Exists so app code can use the player's item type under an app package name.
 */
public class MusicItem extends d.j.a.d.a.a {
    //继承player里面的
}
