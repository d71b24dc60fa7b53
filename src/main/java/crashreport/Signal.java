package crashreport;

/**
 * The signal of a crash report's execution: its name, code and the faulting address.
 */
public final class Signal {
    public final String name;
    public final String code;
    public final long address;

    public Signal(String name, String code, long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }
}
