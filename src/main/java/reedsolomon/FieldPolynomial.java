/*
 * Does the arithmetic over a GaloisField that Reed-Solomon work needs. Coefficients are multiplied
 * with field.multiply and added by XOR, so addition and subtraction are the same step. Each result
 * goes through make, so every operation returns a GfPolynomial, and a zero result comes back as
 * the shared field.zero. Operations with a second polynomial first call checkField, so both must
 * use the same field.
 */
package reedsolomon;

/**
 * A polynomial over a GaloisField, coefficients from the highest degree down, with leading zeros
 * removed (the zero polynomial is {0}). Immutable: every operation gives a new polynomial.
 */
public class FieldPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public FieldPolynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Trimming runs only when the leading coefficient is zero: {0,0,5,1} gives firstNonZero 2
        // and keeps {5,1}, while {0,0,0} becomes {0}.
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            // The caller's array is kept as it is, not copied, so it must not be changed
            // afterwards.
            this.coefficients = coefficients;
        }
    }

    protected GfPolynomial make(int[] coefficients) {
        return new GfPolynomial(field, coefficients);
    }

    public int degree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        // This holds because the constructor trims leading zeros: only the zero polynomial can
        // start with 0.
        return coefficients[0] == 0;
    }

    /** The coefficient of x^degree. */
    public int coefficient(int degree) {
        // Indexing is counted from the end because the highest degree comes first: for {5,1},
        // coefficient(0) is 1 and coefficient(1) is 5.
        return coefficients[coefficients.length - 1 - degree];
    }

    public int evaluateAt(int a) {
        if (a == 0) {
            return coefficient(0);
        }
        // At 1 every power is 1, so the value is the XOR of all coefficients.
        if (a == 1) {
            int result = 0;
            for (int c : coefficients) {
                result ^= c;
            }
            return result;
        }
        // Horner's rule: multiply the running value by a, then add the next lower coefficient.
        int result = coefficients[0];
        for (int i = 1; i < coefficients.length; i++) {
            result = field.multiply(a, result) ^ coefficients[i];
        }
        return result;
    }

    public GfPolynomial addOrSubtract(FieldPolynomial other) {
        checkField(other);
        if (isZero()) {
            return make(other.coefficients);
        }
        if (other.isZero()) {
            return make(coefficients);
        }
        int[] smaller = coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] swap = smaller;
            smaller = larger;
            larger = swap;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        // The ends of the arrays are aligned at the constant term: {1,2,3} plus {4,5} gives
        // lengthDiff 1 and {1, 2^4, 3^5}.
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return make(sum);
    }

    public GfPolynomial times(FieldPolynomial other) {
        checkField(other);
        if (isZero() || other.isZero()) {
            return field.zero;
        }
        int[] a = coefficients;
        int[] b = other.coefficients;
        int[] product = new int[a.length + b.length - 1];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < b.length; j++) {
                // The term of degree i+j collects every product a[i]*b[j] by XOR.
                product[i + j] ^= field.multiply(a[i], b[j]);
            }
        }
        return make(product);
    }

    public GfPolynomial scaledBy(int scalar) {
        if (scalar == 0) {
            return field.zero;
        }
        if (scalar == 1) {
            return make(coefficients);
        }
        int[] product = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return make(product);
    }

    public GfPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.zero;
        }
        // The lowest degree entries stay zero, which shifts the polynomial up by degree.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return make(product);
    }

    private void checkField(FieldPolynomial other) {
        // GaloisField does not override equals, so this needs the very same field instance.
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
    }
}
