package items;

import java.io.Serializable;

/**
 * One entry of the report-type prompt: which kind of report it starts. 0 is a bug, 1 feedback,
 * 3 a question and 5 a feature request.
 */
public final class ChatItem implements Serializable {
    public int type;

    public ChatItem(int type) {
        this.type = type;
    }
}
