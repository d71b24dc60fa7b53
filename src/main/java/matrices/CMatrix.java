package matrices;

/** Receives a posted result: onSuccess with the value, or onFailure with the status code. */
public interface CMatrix {
    void onSuccess(Object value);

    void onFailure(int status);
}
