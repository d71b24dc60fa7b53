/*
 * Stores a kind number and a fragment passed at construction, as an ActionCallback, and declares
 * no methods of its own.
 */
package app.carwash;

import androidx.fragment.app.Fragment;

import com.torlarel.app.fragment.ActionCallback;

public final class FragmentActionListener implements ActionCallback {
   public final int kind;
   public final Fragment fragment;

   public FragmentActionListener(int kind, Fragment fragment) {
      this.kind = kind;
      this.fragment = fragment;
   }
}
