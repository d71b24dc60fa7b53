package app.ui;

import app.core3.EnumEntriesUtils;
import app.enums.EnumValueList;

/**
 * Declaration order fixes the ordinals and the order that getEntries returns.
 */
public enum SupportTopic {
    FEEDBACK,
    STORE_EXP,
    COUPONS,
    APP_CRASH,
    URL;

    public static EnumValueList getEntries() { 
      

      return $ENTRIES; 
 
 
    }

    private static final EnumValueList $ENTRIES = EnumEntriesUtils.fromValues(SupportTopic.values());
}
