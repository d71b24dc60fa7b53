package serialization;

import java.io.Closeable;

/** Something holding a resource that close() releases (a java.io.Closeable). */
public interface Closeable2 extends Closeable {
}
