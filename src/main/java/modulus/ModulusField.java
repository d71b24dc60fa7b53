package modulus;

import app.lanvalin.TaskHolder;

/**
 * The field of integers modulo a prime (929 for PDF417, generator 3) with its exp and log tables.
 * Polynomials over it are {@link TaskHolder} instances of the polynomial kind.
 */
public final class ModulusField {
    public static final ModulusField PDF417 = new ModulusField(929, 3);

    private final int[] expTable;
    private final int[] logTable;
    private final int modulus;
    /** The zero polynomial over this field, shared by every operation that yields zero. */
    public final TaskHolder zero;
    public final TaskHolder one;

    public ModulusField(int modulus, int generator) {
        this.modulus = modulus;
        expTable = new int[modulus];
        logTable = new int[modulus];
        int x = 1;
        for (int i = 0; i < modulus; i++) {
            expTable[i] = x;
            x = (x * generator) % modulus;
        }
        for (int i = 0; i < modulus - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new TaskHolder(this, new int[]{0});
        one = new TaskHolder(this, new int[]{1});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (modulus - 1)];
    }
}
