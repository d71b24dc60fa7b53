package crashreport;

/**
 * A native binary loaded in the crashed process, in a crash report: where it was loaded, its size,
 * its name and (optionally) its build uuid.
 */
public final class BinaryImage {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImage(Long baseAddress, Long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
