/*
 * Declares two priority levels; HIGH comes before LOW, so HIGH compares lower by ordinal.
 */
package annotation.ui;

public enum Priority {
    HIGH,  // 0
    LOW;  // 1
}
