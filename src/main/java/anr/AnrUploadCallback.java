package anr;

import network.ResultListener;

/**
 * Told how uploading an ANR's logs ended: onSuccess(Boolean.TRUE) once the server took them,
 * onError with the upload's error otherwise.
 */
public interface AnrUploadCallback extends ResultListener {
}
