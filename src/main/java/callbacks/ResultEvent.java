package callbacks;

/** A finished request: status 0 with its value, or a non-zero failure status. */
public class ResultEvent {
    public final int status;
    public final Object value;

    public ResultEvent(int status, Object value) {
        this.status = status;
        this.value = value;
    }
}
