/*
 * Shows the loyalty card management screen. It inflates a layout whose titles, hints and button
 * labels come from the stored LoyaltyConfig, lists the cards held in the PaytronixRewardsCardsData
 * given at construction, and wires five controls to CardDialogClickListener. Hilt wiring is done
 * by hand: onAttach builds a context wrapper through ensureComponentManager, then pulls the
 * ApiClient from the fragment component once, guarded by injected. getContext and
 * onGetLayoutInflater both hand out that wrapper, so inflated views and the cards adapter get the
 * component-aware context. loadCards is a separate static entry point that fetches cards and hands
 * the response to CardsRefreshCallback.
 */
package com.torlarel.app.fragment;

import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.model.FeaturesData;
import com.torlarel.app.model.LoyaltyConfig;
import com.torlarel.app.model.PaytronixRewardsCardsData;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import java.util.ArrayList;

import adapter.CardsAdapter;
import app.api.ApiClient;
import app.injection.FragmentComponentImpl;
import app.ui.AppGlobals;
import app.ui.AppPreferences;

public final class ManageCardFragment extends Fragment implements GeneratedComponentManager {
   public static final int $stable = 0;
   /**
    * Lazily created by ensureComponentManager and returned by getContext; it stays in place for
    * the fragment's lifetime once set.
    */
   public FragmentContextWrapper componentManager;
   /**
    * Set from FragmentGetContextFix; when true, getContext still returns the wrapper after the
    * base context has gone away.
    */
   public boolean hasHiltContext;
   public volatile FragmentComponentManager generatedComponentManager;
   public final Object componentLock = new Object();
   /**
    * Guards injection so the two onAttach overloads resolve presenter only once, whichever runs
    * first.
    */
   public boolean injected = false;
   public Button addCardButton;
   public EditText cardNumberInput;
   public LinearLayout cardsContainer;
   public Button removeCardButton;
   public Button resetPasswordButton;
   public TextInputLayout usernameContainer;
   public TextInputLayout passwordContainer;
   public EditText pinInput;
   public TextView errorText;
   public CardsAdapter cardsAdapter;
   public ArrayList cards;
   public ApiClient presenter;
   /**
    * Source of the card list; onCreateView copies its cards into a fresh list each time the view
    * is built.
    */
   public final PaytronixRewardsCardsData cardsData;

   public ManageCardFragment(PaytronixRewardsCardsData cardsData) {
      this.cardsData = cardsData;
   }

   /**
    * Static so callers can trigger a refresh with only a fragment reference; the result is
    * delivered asynchronously to CardsRefreshCallback with mode 1.
    */
   public static void loadCards(ManageCardFragment fragment) {
      ApiClient.getService().getCardsExt().enqueue(new CardsRefreshCallback(fragment, 1));
   }

   @Override
   public final Context getContext() {
      // Returns null only while there is no base context and the fix flag is off; otherwise it
      // makes sure the wrapper exists and returns it.
      if (super.getContext() == null && !this.hasHiltContext) {
         return null;
      }
      this.ensureComponentManager();
      return this.componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so ViewModels are created through the Hilt fragment factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper contextWrapper = this.componentManager;
      // A wrapper left over from an earlier attach must belong to the same activity; a different
      // activity fails this check with an IllegalStateException, since the wrapper is never
      // rebuilt.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         // Resolves ApiClient from the singleton component's rtServiceEndpointProvider through the
         // fragment component; the casts require generatedComponent to return a
         // FragmentComponentImpl.
         this.presenter = (ApiClient) ((FragmentComponentImpl) (ManageCardFragmentInjector) this.generatedComponent()).singletonComponent.rtServiceEndpointProvider.get();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // The wrapper must exist before generatedComponent is used, so it is created ahead of
      // injection.
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         this.presenter = (ApiClient) ((FragmentComponentImpl) (ManageCardFragmentInjector) this.generatedComponent()).singletonComponent.rtServiceEndpointProvider.get();
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
      // Each view lookup below casts to a concrete widget type, so the layout must contain every
      // id with a matching view type or a ClassCastException follows.
      final View view = inflater.inflate(R.layout.fragment_loyalty_managecard, container, false);
      LoyaltyConfig loyaltyConfig = AppPreferences.getLoyaltyConfig();
      this.cardNumberInput = (EditText)view.findViewById(R.id.edt_cardnumber);
      this.pinInput = (EditText)view.findViewById(R.id.edit_pin);
      this.addCardButton = (Button)view.findViewById(R.id.btn_add_card);
      this.errorText = (TextView)view.findViewById(R.id.error_text);
      this.removeCardButton = (Button)view.findViewById(R.id.btn_remove);
      this.cardsContainer = (LinearLayout)view.findViewById(R.id.cardsContainer);
      this.resetPasswordButton = (Button)view.findViewById(R.id.btn_resetpass);
      this.cards = new ArrayList();
      TextView addTitle = (TextView)view.findViewById(R.id.tv_manage_title);
      TextView addSubtitle = (TextView)view.findViewById(R.id.tv_manage_subtitle);
      this.usernameContainer = (TextInputLayout)view.findViewById(R.id.username_container);
      this.passwordContainer = (TextInputLayout)view.findViewById(R.id.pass_container);
      TextView removeTitle = (TextView)view.findViewById(R.id.manage_disable_subject);
      TextView removeSubtitle = (TextView)view.findViewById(R.id.manage_disable_body);
      TextView resetTitle = (TextView)view.findViewById(R.id.manage_reset_title);
      // All visible copy on this screen is taken from the stored LoyaltyConfig rather than from
      // string resources.
      addTitle.setText(loyaltyConfig.getManageAddSubject());
      addSubtitle.setText(loyaltyConfig.getManageAddBody());
      this.usernameContainer.setHint(loyaltyConfig.getManageAddCardInput());
      this.passwordContainer.setHint(loyaltyConfig.getManageAddPinInput());
      removeTitle.setText(loyaltyConfig.getManageDisableSubject());
      removeSubtitle.setText(loyaltyConfig.getManageDisableBody());
      resetTitle.setText(loyaltyConfig.getManageResetTitle());
      ((GradientDrawable)this.addCardButton.getBackground()).setColor(Color.parseColor(AppGlobals.accentColor));
      ((GradientDrawable)this.removeCardButton.getBackground()).setColor(Color.parseColor(AppGlobals.accentColor));
      this.addCardButton.setText(loyaltyConfig.getManageAddButtonCopy());
      this.removeCardButton.setText(loyaltyConfig.getManageDisableButtonCopy());
      this.resetPasswordButton.setText(loyaltyConfig.getManageResetButtonCopy());
      FeaturesData featuresData = AppPreferences.getAppVersion().getFeaturesData();
      // The PIN field is hidden for the "excentus" loyalty type
      this.passwordContainer.setVisibility(featuresData.getLoyaltyType().equalsIgnoreCase("excentus") ? 8 : 0);
      // The same listener class serves all five controls; the index from 0 to 4 selects the action
      // inside CardDialogClickListener.
      this.cardNumberInput.setOnClickListener(new CardDialogClickListener(this, 0));
      this.pinInput.setOnClickListener(new CardDialogClickListener(this, 1));
      // Clears the PIN field on every view creation so an earlier entry is not shown again.
      this.pinInput.setText("");
      this.addCardButton.setOnClickListener(new CardDialogClickListener(this, 2));
      this.removeCardButton.setOnClickListener(new CardDialogClickListener(this, 3));
      this.resetPasswordButton.setOnClickListener(new CardDialogClickListener(this, 4));
      RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
      // Starts a new list each time and copies the cards in, so the adapter owns a list separate
      // from cardsData's own collection.
      this.cards = new ArrayList();
      this.cards.addAll(this.cardsData.getCards());
      // The cast holds because getContext returns the wrapper field, and a null result passes
      // through the cast unchanged.
      this.cardsAdapter = new CardsAdapter(this.cards, (FragmentContextWrapper)this.getContext(), loyaltyConfig.getManageDisableCardImg());
      recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
      recyclerView.setAdapter(this.cardsAdapter);
      // With no cards the whole card section is hidden (8 is GONE); otherwise it is shown (0 is
      // VISIBLE).
      if (this.cards.size() == 0) {
         this.cardsContainer.setVisibility(8);
      } else {
         this.cardsContainer.setVisibility(0);
      }

      return view;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater into the Hilt context wrapper so views inflated by this fragment
      // resolve dependencies through it.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onResume() {
      super.onResume();
   }

   @Override
   public final Object generatedComponent() {
      // Lazily creates the Hilt component manager with double-checked locking
      if (this.generatedComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = new FragmentComponentManager(this);
            }
         }
      }
      // After the manager exists, component creation and caching are left to
      // FragmentComponentManager.
      return this.generatedComponentManager.generatedComponent();
   }

   /**
    * Must be called before getContext hands out the wrapper and before injection; it does nothing
    * once the wrapper exists.
    */
   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         // Uses super.getContext because this.getContext calls back into this method and would
         // recurse.
         Context context = super.getContext();
         this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
