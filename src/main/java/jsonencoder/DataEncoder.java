package jsonencoder;

/**
 * Writes objects as text (JSON), to a writer or as a string: the Firebase data encoder contract.
 */
public interface DataEncoder extends com.google.firebase.encoders.DataEncoder {
}
