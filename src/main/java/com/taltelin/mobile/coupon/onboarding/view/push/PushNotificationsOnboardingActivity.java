package com.taltelin.mobile.coupon.onboarding.view.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.taltelin.mobile.R;

/**
 * Activity for hosting PushNotificationsOnboardingDialogFragment
 */
public class PushNotificationsOnboardingActivity extends AppCompatActivity implements
      PushNotificationsOnboardingDialogFragment.PushNotificationsOnboardingDialogFragmentHost {
   private PushNotificationsOnboardingDialogFragment mFragment;

   /**
    * Create an intent for this activity
    * @param pContext - Context to use for the intent
    * @return - Intent with no bound extras
    */
   public static Intent create(Context pContext) {
      // No extras are set, so the activity needs nothing from its caller.
      return new Intent(pContext, PushNotificationsOnboardingActivity.class);
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.activity_onboarding_shell);

      // The lookup by tag finds the fragment the manager restored after recreation, so a second
      // copy is not added.
      mFragment = (PushNotificationsOnboardingDialogFragment) getSupportFragmentManager()
               .findFragmentByTag("PushNotificationsOnboardingDialogFragment");

      // if it's not already added, add it
      if (mFragment == null) {
         mFragment = PushNotificationsOnboardingDialogFragment.create();

         // The tag must equal the lookup string above, or every recreation stacks another fragment
         // in the container.
         getSupportFragmentManager().beginTransaction().
                  add(R.id.container, mFragment, "PushNotificationsOnboardingDialogFragment").commit();
      }
   }

   @Override
   public void onButtonClicked() {
      // The activity finishes on the button callback, and no result is set for the caller.
      finish();
   }
}
