/*
 * Holds a polynomial over a Galois field as a coefficient array, highest degree first. The
 * constructor trims leading zeros, so index 0 is nonzero except in the one-element zero
 * polynomial, and isZero relies on that form. add and multiplyByMonomial build new arrays and pass
 * them back through the constructor. toString writes each coefficient as a power of the field's
 * generator, using the field's log table.
 */
package app.galois;

public final class GaloisPoly {
    public final int[] coefficients;
    public final GaloisField field;

    /**
     * Multiplies by coefficient times x^degree: each coefficient is scaled with the field's
     * multiply, and degree slots are added at the low end, so {1, 2} with degree 2 becomes {1·c,
     * 2·c, 0, 0}.
     */
    public final GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        GaloisField galoisField = this.field;
        // A zero factor returns the field's shared zero polynomial instead of building an all-zero
        // array.
        if (coefficient == 0) {
            return galoisField.zero;
        }
        int[] current = this.coefficients;
        int length = current.length;
        // The extra low-degree slots keep Java's default 0, which shifts every term up by
        // x^degree.
        int[] product = new int[degree + length];
        for (int i = 0; i < length; i++) {
            product[i] = galoisField.multiply(current[i], coefficient);
        }
        return new GaloisPoly(galoisField, product);
    }

    @Override
    public final String toString() {
        int symbol;
        StringBuilder sb = new StringBuilder((this.coefficients.length - 1) * 8);
        int length = this.coefficients.length;
        while (true) {
            length--;
            if (length < 0) {
                return sb.toString();
            }
            // length counts down as the term's exponent, and this index maps it back into the
            // array, so exponent 0 reads the last element.
            int coefficient = this.coefficients[(this.coefficients.length - 1) - length];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(" - ");
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                // The coefficient is printed only for the constant term or when it isn't 1, so
                // 1·x^3 prints as x^3.
                if (length == 0 || coefficient != 1) {
                    // The logarithm of zero is undefined
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    // A log of 0 prints as 1, a log of 1 prints as a, and any other log prints as
                    // a^n.
                    int exponent = this.field.logTable[coefficient];
                    if (exponent == 0) {
                        symbol = '1';
                        sb.append((char) symbol);
                    } else if (exponent != 1) {
                        sb.append("a^");
                        sb.append(exponent);
                    } else {
                        symbol = 'a';
                        sb.append((char) symbol);
                    }
                }
                // Exponent 1 prints as x and higher exponents as x^n; the constant term gets no x.
                if (length != 0) {
                    if (length == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(length);
                    }
                }
            }
        }
    }

    /**
     * Rejects an empty array and keeps the given array when it has no leading zero; otherwise it
     * copies the array from its first nonzero entry.
     */
    public GaloisPoly(GaloisField galoisField, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = galoisField;
        int length = coefficients.length;
        if (length <= 1 || coefficients[0] != 0) {
            this.coefficients = coefficients;
            return;
        }
        // Strip leading zero coefficients
        int firstNonZero = 1;
        while (firstNonZero < length && coefficients[firstNonZero] == 0) {
            firstNonZero++;
        }
        // An all-zero input becomes {0}, the only form isZero recognises as zero.
        if (firstNonZero == length) {
            this.coefficients = new int[]{0};
            return;
        }
        // For {0, 0, 5, 3}, firstNonZero is 2, so the copy is {5, 3}.
        int newLength = length - firstNonZero;
        this.coefficients = new int[newLength];
        System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, newLength);
    }

    /**
     * Adds by XORing coefficients aligned at the low-degree end; both polynomials must belong to
     * the same field.
     */
    public final GaloisPoly add(GaloisPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] longer = this.coefficients;
        int[] shorter = other.coefficients;
        if (longer.length <= shorter.length) {
            int[] temp = longer;
            longer = shorter;
            shorter = temp;
        }
        int[] sum = new int[longer.length];
        int length = longer.length - shorter.length;
        // The longer array's extra high-degree coefficients are copied unchanged, so {1, 2, 3}
        // plus {4, 5} gives {1, 2^4, 3^5}.
        System.arraycopy(longer, 0, sum, 0, length);
        for (int i = length; i < longer.length; i++) {
            sum[i] = shorter[i - length] ^ longer[i];
        }
        // The constructor strips leading zeros again when the high terms cancel.
        return new GaloisPoly(this.field, sum);
    }

    /**
     * Checking only index 0 works because the constructor leaves a leading zero only in {0}.
     */
    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }
}
