/*
 * Two button variants, with getEntries returning them as Kotlin EnumEntries in declaration order.
 */
package app.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ButtonVariant {
    PRIMARY,
    SECONDARY;

    public static EnumEntries getEntries() { 
      

      return $ENTRIES; 
 
 
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(ButtonVariant.values());
}
