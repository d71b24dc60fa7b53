/*
 * Callbacks for choosing a subscription package and for showing a message string.
 */
package app.carwash;

import com.torlarel.app.model.SubscriptionData;

public interface SubscriptionActions {
   void onPackageSelected(SubscriptionData.Packages selectedPackage);

   void showMessage(String message);
}
