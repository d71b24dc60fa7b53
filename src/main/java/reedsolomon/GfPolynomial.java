/*
 * Forwards the encoder's names to FieldPolynomial's operations: add does both addition and
 * subtraction, since both are XOR, and multiply takes either a polynomial or a scalar.
 */
package reedsolomon;

/**
 * The FieldPolynomial under the names the Reed-Solomon encoder uses.
 */
public final class GfPolynomial extends FieldPolynomial {
    public GfPolynomial(GaloisField field, int[] coefficients) {
        super(field, coefficients);
    }

    public int getDegree() {
        return degree();
    }

    public int getCoefficient(int degree) {
        return coefficient(degree);
    }

    public GfPolynomial add(FieldPolynomial other) {
        return addOrSubtract(other);
    }

    public GfPolynomial multiply(FieldPolynomial other) {
        return times(other);
    }

    public GfPolynomial multiply(int scalar) {
        return scaledBy(scalar);
    }
}
