package app.ui;

import app.core3.EnumEntriesUtils;
import app.enums.EnumValueList;

/**
 * Declaration order fixes the ordinals and the order that getEntries returns.
 */
public enum ButtonVariant {
    PRIMARY,
    SECONDARY;

    public static EnumValueList getEntries() { 
      

      return $ENTRIES; 
 
 
    }

    private static final EnumValueList $ENTRIES = EnumEntriesUtils.fromValues(ButtonVariant.values());
}
