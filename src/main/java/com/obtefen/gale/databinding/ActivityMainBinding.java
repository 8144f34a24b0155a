/*
 * Binds the main screen layout, whose root is a DrawerLayout holding a fragment container, a
 * navigation view and a nested layout bound through ViewNavDrawerBinding. bind looks these up in
 * order and throws naming the first missing ID. Otherwise it returns one object in which the root
 * also serves as the drawerLayout field.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.obtefen.gale.R;

public final class ActivityMainBinding implements ViewBinding {
   @NonNull
   public final DrawerLayout drawerLayout;
   @NonNull
   public final FragmentContainerView fragmentContainerView;
   /**
    * A separate binding for the child view with ID navLayout, not a raw view.
    */
   @NonNull
   public final ViewNavDrawerBinding navLayout;
   @NonNull
   public final NavigationView navigationView;
   @NonNull
   private final DrawerLayout rootView;

   private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView fragmentContainerView, @NonNull ViewNavDrawerBinding navLayout, @NonNull NavigationView navigationView) {
      this.rootView = rootView;
      this.drawerLayout = drawerLayout;
      this.fragmentContainerView = fragmentContainerView;
      this.navLayout = navLayout;
      this.navigationView = navigationView;
   }

   @NonNull
   public static ActivityMainBinding bind(@NonNull View view) {
      // The root is cast before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException at once, ahead of the missing-view checks.
      DrawerLayout drawerLayout = (DrawerLayout)view;
      int missingId = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = (FragmentContainerView)ViewBindings.findChildViewById(view, R.id.fragmentContainerView);
      if (fragmentContainerView != null) {
         missingId = R.id.navLayout;
         View navLayoutView = ViewBindings.findChildViewById(view, R.id.navLayout);
         if (navLayoutView != null) {
            // Runs before the navigationView lookup, so any exception thrown while binding the
            // nested layout propagates out of this method before navigationView is checked.
            ViewNavDrawerBinding navLayout = ViewNavDrawerBinding.bind(navLayoutView);
            missingId = R.id.navigationView;
            NavigationView navigationView = (NavigationView)ViewBindings.findChildViewById(view, R.id.navigationView);
            if (navigationView != null) {
               // The same DrawerLayout is passed twice, as rootView and as drawerLayout, so
               // getRoot() and the drawerLayout field refer to one object.
               return new ActivityMainBinding(drawerLayout, drawerLayout, fragmentContainerView, navLayout, navigationView);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.activity_main, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public DrawerLayout getRoot() {
      return this.rootView;
   }
}
