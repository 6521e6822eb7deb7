/*
 * An album entry whose tracks are MediaWrapper items; it uses BaseAlbumItem as is.
 */
package app.media;

import com.kunminx.player.bean.base.BaseAlbumItem;

public class MusicItem extends BaseAlbumItem<MediaWrapper> {
    //继承player里面的
}
