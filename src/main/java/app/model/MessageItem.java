package app.model;

/**
 * An action shown under a chat message: its title and where it leads, a deep link into the app
 * and/or a web url. ActionClickListener prefers deepLink and falls back to url.
 */
public class MessageItem {
    public String title;
    public String url;
    public String deepLink;

    public MessageItem(String title, String url, String deepLink) {
        this.title = title;
        this.url = url;
        this.deepLink = deepLink;
    }
}
