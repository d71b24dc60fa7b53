/*
 * A labelled 2D point ordered by its Euclidean distance from the origin.
 */
package app.repro;

public final class Vector2 implements Comparable {

    public float x;
    public float y;
    public String label;

    public final float length() {
        float y = this.y;
        float x = this.x;
        return (float) Math.sqrt((x * x) + (y * y));
    }

    @Override
    public final int compareTo(Object obj) {
        Vector2 other = (Vector2) obj;
        // (3,4) has length 5 and beats (1,1) at about 1.41, giving 1; equal lengths give 0
        // whatever the labels.
        if (length() > other.length()) {
            return 1;
        }
        length();
        other.length();
        return length() < other.length() ? -1 : 0;
    }
}
