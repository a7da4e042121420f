/*
 * Sets up the main screen. It inflates the view binding, installs the toolbar as the action bar,
 * and tints the bar and the drawer menu from color strings held in HomeFragment. It also wires the
 * navigation drawer to a NavController. The action bar and NavigationView are published in public
 * static fields; they are null until onCreate runs and then refer to the most recently created
 * instance. onSupportNavigateUp reuses the AppBarConfiguration built in onCreate, so it depends on
 * onCreate having run first.
 */
package com.jalrovia.MindPack;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.jalrovia.MindPack.databinding.ActivityNewMainBinding;
import com.jalrovia.MindPack.ui.home.HomeFragment;

public class NewMain extends AppCompatActivity {

    public static ActionBar actionBar;
    private AppBarConfiguration mAppBarConfiguration;
    private ActivityNewMainBinding binding;
    public static NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies when the window and its decor
        // are created.
        setTheme(R.style.Theme_Diary_NoActionBar);
        super.onCreate(savedInstanceState);

        binding = ActivityNewMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.appBarNewMain.toolbar);
        // setSupportActionBar must come first, so that this returns the binding's toolbar rather
        // than null or a theme-provided bar.
        actionBar = getSupportActionBar();
        // Color.parseColor throws IllegalArgumentException on a malformed string, so a non-null
        // maincolor must be a valid color such as "#RRGGBB". When it is null, the theme's
        // background stays.
        if(HomeFragment.maincolor!=null) {
            ColorDrawable colorDrawable
                    = new ColorDrawable(Color.parseColor(HomeFragment.maincolor));
            actionBar.setBackgroundDrawable(colorDrawable);
        }


        DrawerLayout drawer = binding.drawerLayout;
        navigationView = binding.navView;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow)
                .setDrawerLayout(drawer)
                .build();
        // findNavController throws IllegalStateException if this id is not a NavHost in the
        // inflated layout.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_new_main);
        // The three ids given to the builder are treated as top-level, so they show the drawer
        // icon instead of an Up arrow.
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);

        NavigationUI.setupWithNavController(navigationView, navController);
        // Text and icons share one color: primarycolor when it is set, otherwise the fixed
        // fallback literal below.
        if(HomeFragment.primarycolor != null){
            navigationView.setItemTextColor(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
            navigationView.setItemIconTintList(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
        }else{
            navigationView.setItemIconTintList(ColorStateList.valueOf(Color.parseColor("#FFA500")));
            navigationView.setItemTextColor(ColorStateList.valueOf(Color.parseColor("#FFA500")));

        }

    }


    /**
     * This overload is only called for activities that use a persistable mode; it adds nothing
     * beyond forwarding to super.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }



    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_new_main);
        // navigateUp opens the drawer at a top-level destination or pops the back stack. If it
        // returns false, the default Up handling runs instead.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

}
