/*
 * Empty base type extended by the share handlers; it declares no methods.
 */
package app.wechat.share;

public abstract class ShareHandler {
}
