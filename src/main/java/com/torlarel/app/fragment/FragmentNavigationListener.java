/*
 * Contract for a host to dismiss, navigate by route, refresh or show a message.
 */
package com.torlarel.app.fragment;

import com.torlarel.app.model.RouteInfo;

public interface FragmentNavigationListener {
   void dismiss();

   void navigate(RouteInfo route);

   void refresh();

   void showMessage(String message);
}
