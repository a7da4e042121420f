/*
 * Shows the saved notes as a searchable list, and rebuilds its state from the "com.example.diary"
 * shared preferences each time its view is created. The notes are read from JSON stored under
 * "Class" into the static noteclass list, which the static adapter shows and filters. Tapping a
 * row opens NoteEditor with that row's index, the floating button opens it without an index, and a
 * confirmed long press removes the note and writes the whole list back as JSON. The same view
 * build also counts launches for a review prompt, shows a one-time news dialog, and applies the
 * stored accent colour and night mode.
 */
package com.jalrovia.MindPack.ui.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrovia.MindPack.Nota;
import com.jalrovia.MindPack.NotaArrayAdapter;
import com.jalrovia.MindPack.NoteEditor;
import com.jalrovia.MindPack.QuitCustom;
import com.jalrovia.MindPack.R;
import com.jalrovia.MindPack.databinding.FragmentHomeBinding;
import com.jalrovia.MindPack.ui.gallery.GalleryFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    private HomeViewModel homeViewModel;
    private FragmentHomeBinding binding;
    /**
     * Static, so the loaded notes outlive each view; a build replaces the list only when JSON is
     * stored, otherwise the earlier contents stay.
     */
    public static ArrayList<Nota> noteclass = new ArrayList<>();
    public static NotaArrayAdapter notearrayadapter;
    /**
     * Hex colour string later given to Color.parseColor; set on every view build, with "#FF5722"
     * used when nothing is stored.
     */
    public static String primarycolor;
    /**
     * Overwritten only when "MC" is stored, so otherwise it keeps whatever value it already held.
     */
    public static String maincolor;
    Gson gson;
    /**
     * Mirrors the "opens" preference; the stored default of -2 means the first build moves it to
     * -1.
     */
    public int opens = -1;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        binding = FragmentHomeBinding.inflate(inflater, container, false);

        View root = binding.getRoot();
        //on back button pressed
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                QuitCustom quit = new QuitCustom(getActivity());
                quit. show();
            }
        };
        // Tied to this view, so the callback goes with it and a rebuilt view adds only its own.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        // Needed for onCreateOptionsMenu to be called, which is where the search box is wired to
        // the adapter filter.
        setHasOptionsMenu(true);
        // Hides the status bar again on every view build.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN);


        // All settings and notes live in this one preferences file, and the dialog listeners below
        // reopen it by the same name.
        SharedPreferences prefs = root.getContext().getSharedPreferences("com.example.diary", Context.MODE_PRIVATE);
        String color = prefs.getString("PC",null);
        opens = prefs.getInt("opens",-2);
        GalleryFragment.font = prefs.getInt("font",-1);

        // -3 and -4 mark an answered review prompt, so counting stops there
        if (opens >= -2){
            // Trace from a fresh install: the first build gives -1, then 0, 1 and so on, so the
            // eighth build reaches 6 and shows the review prompt below.
            opens += 1;
        }
        prefs.edit().putInt("opens", opens).apply();

        // Assigns the static field from "newss", which is 0 when absent; the dialog reappears on
        // every build until its button stores 1.
        if((newsread = prefs.getInt("newss", 0)) == 0){
            new AlertDialog.Builder(getContext())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Good news!")
                    .setMessage("Now you can change mindbook font, go to settings to set it")
                    .setPositiveButton("I Understand", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            getContext().getSharedPreferences("com.example.diary", Context.MODE_PRIVATE).edit()
                                    .putInt("newss", 1).apply();
                            newsread = 1;
                        }
                    })

                    .show();
        }
        if (opens >= 6){
            new AlertDialog.Builder(getContext())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Hi!")
                    .setMessage("If you're liking MindBook, consider leaving a review to help it grow")
                    .setPositiveButton("sure!", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            getContext().getSharedPreferences("com.example.diary", Context.MODE_PRIVATE).edit()
                                    .putInt("opens", -3).apply();
                            opens = -3;
                            // Opens the store listing for this app's own package through a market:
                            // URI.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity(). getPackageName())));
                        }
                    })
                    .setNegativeButton("No, and never show again", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            getContext().getSharedPreferences("com.example.diary", Context.MODE_PRIVATE).edit()
                                    .putInt("opens", -4).apply();
                            opens = -4;
                        }
                    })
                    .setNeutralButton("Maybe later", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            SharedPreferences prefss = getContext().getSharedPreferences("com.example.diary", Context.MODE_PRIVATE);
                            // Takes the counter from 6 back to 4, so the prompt returns two builds
                            // later, when the count climbs to 6 again.
                            opens -= 2;
                            prefss.edit().putInt("opens", opens).apply();
                        }
                    })

                    .show();
        }

        if(color == null) {
            primarycolor = "#FF5722";
        }else{
            primarycolor = color;
        }

        String main = prefs.getString("MC",null);
        if(main != null) {
            maincolor = main;
        }
        changecolors(root);

        // -5 means no theme is stored, and the current night mode is left alone; 1 forces night, 0
        // follows the system, and any other value forces day.
        int theme = prefs.getInt("theme",-5);
        if(theme != -5) {
            GalleryFragment.theme = theme;
            if(theme == 1){
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }else if(theme == 0){
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }else{
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }

        ListView listview = root.findViewById(R.id.ListView1);
        String bnote = prefs.getString("Class", null);

        if (bnote != null) {
            Gson gson = new Gson();

            Type type1 = new TypeToken<List<Nota>>(){}.getType();

            // Wraps the parsed notes in a new ArrayList that replaces the static list before the
            // adapter is built around it.
            noteclass = new ArrayList<>(gson.fromJson(bnote, type1));
        }

        // Rebuilt on every view build around the current static list; deletion and search below
        // both go through this instance.
        notearrayadapter = new NotaArrayAdapter(
                getActivity().getApplicationContext(),
                noteclass);
        listview.setAdapter(notearrayadapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                Intent intent = new Intent(getActivity().getApplicationContext(), NoteEditor.class);

                // The row position is the note's index; notes started from the floating button get
                // no "noteID" extra.
                intent.putExtra("noteID", position);

                startActivity(intent);
            }
        });

        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View itemView, int itemtodelete, long id) {

                new AlertDialog.Builder(getContext())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Attention!")
                        .setMessage("Are you sure you want to delete this note?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The long-pressed row position is used directly as the list
                                // index. The whole list is then serialised again and replaces the
                                // "Class" JSON.
                                noteclass.remove(itemtodelete);
                                notearrayadapter.notifyDataSetChanged();
                                SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("com.example.diary", Context.MODE_PRIVATE);
                                gson = new Gson();
                                String json = gson.toJson(noteclass);
                                prefs.edit().putString("Class", json).apply();
                            }
                        })
                        .setNegativeButton("No, go back", null)
                        .show();

                // Returning true consumes the long press, so the item click listener does not also
                // fire and open the editor.
                return true;
            }
        });


        final FloatingActionButton fab = root.findViewById(R.id.floatingActionButton1);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity().getApplicationContext(), NoteEditor.class);

                startActivity(intent);
            }
        });
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menus, menu);
        MenuItem searchi = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchi.getActionView();
        searchView.setQueryHint("Search entry content");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {


                // Returning false leaves submission to the SearchView's default handling;
                // filtering already runs as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on every change of text, including a cleared box, which passes an empty
                // string to the filter.
                notearrayadapter.getFilter().filter(s);
                return false;
            }
        });
    }



    /**
     * Tints only the floating button; Color.parseColor throws IllegalArgumentException if
     * primarycolor is not a valid colour string.
     */
    public void changecolors(View view) {

        if (primarycolor != null){
            final FloatingActionButton fab = view.findViewById(R.id.floatingActionButton1);
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primarycolor)));
        }

    }

    /**
     * Only drops the binding reference, so the inflated views are no longer held through it.
     */
    public void destroy(){
        binding = null;


    }
    /**
     * Detaching and reattaching in one transaction tears down and recreates the view, so
     * onCreateView runs again and rereads every preference and the note list.
     */
    public void restart(){

        getFragmentManager()
                .beginTransaction()
                .detach(this)
                .attach(this)
                .commit();
    }




    /**
     * Starts at 1, but onCreateView overwrites it from "newss" before it decides whether to show
     * the news dialog.
     */
    static int newsread = 1;
}
