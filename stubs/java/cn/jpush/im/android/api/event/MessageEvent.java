// Stand-in for the JMessage (JPush IM) SDK: the event of a message received, here its text.
package cn.jpush.im.android.api.event;

public class MessageEvent {
    private final String text;

    public MessageEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
