package scopes;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;

/**
 * Resources opened for one piece of work, closed together when the work ends, the last opened
 * first. A failure to close one does not stop the others from closing; the first failure is
 * thrown once all are closed.
 */
public final class ResourceScope {
    private final ArrayDeque<Closeable> resources = new ArrayDeque<>();

    public <T extends Closeable> T add(T resource) {
        synchronized (resources) {
            resources.push(resource);
        }
        return resource;
    }

    public void close() {
        RuntimeException failure = null;
        while (true) {
            Closeable resource;
            synchronized (resources) {
                resource = resources.poll();
            }
            if (resource == null) {
                break;
            }
            try {
                resource.close();
            } catch (IOException | RuntimeException error) {
                if (failure == null) {
                    failure = new IllegalStateException("Failed to close a resource", error);
                } else {
                    failure.addSuppressed(error);
                }
            }
        }
        if (failure != null) {
            throw failure;
        }
    }
}
