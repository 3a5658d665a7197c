// Stand-in for JMessage's MessageContent (the vendor's IM SDK, never used here): a message body
// with string and number extras. The setters are for whoever builds a message to deliver (the
// back-end stand-in, a test).
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageContent {

    /**
     * Extras can be set here but never read back; JMessage's MessageContent also offers
     * getStringExtra.
     */
    private Map<String, String> stringExtras = new HashMap<>();
    private Map<String, Number> numExtras = new HashMap<>();

    public abstract ContentType getContentType();

    public Number getNumberExtra(String key) {
        return numExtras.get(key);
    }

    public void setStringExtra(String key, String value) {
        stringExtras.put(key, value);
    }

    public void setNumberExtra(String key, Number value) {
        numExtras.put(key, value);
    }
}
