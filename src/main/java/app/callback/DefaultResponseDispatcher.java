/*
 * Answers every handle call with the same fixed response string, whatever data is passed in; a
 * null callback means nothing happens.
 */
package app.callback;

public class DefaultResponseDispatcher implements ResponseDispatcher {
    public String handlerName = "DefaultHandler";

    @Override
    public void handle(String data, ResponseCallback callback) {
        if (callback != null) {
            // 默认响应数据处理
            String responseData = "DefaultHandler response data";
            callback.onResponse(responseData);
        }
    }
}
