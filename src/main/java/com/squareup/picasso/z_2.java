package com.squareup.picasso;

import app.storage.AppDatabaseHelper;

/**
 * Default used by {@link v_2} when none is set.
 */
public interface z_2 {

  /**
   * One shared instance used by every builder that sets none.
   */
  AppDatabaseHelper N = new AppDatabaseHelper(24);
}
