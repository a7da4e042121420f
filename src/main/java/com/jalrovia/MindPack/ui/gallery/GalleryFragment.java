/*
 * Builds a settings screen for the app's theme, font, primary and main colours, PIN lock, store
 * rating link and full data reset. onCreateView inflates the layout, stores its root, fills
 * textsviewslist, applies the saved font and colours, and then attaches a listener to each
 * control. Choices are shared through static fields (font, theme, fontselected here, primarycolor
 * and maincolor in HomeFragment) and persisted in the "com.example.diary" preferences under
 * "font", "theme", "PC", "MC" and "psw". root must be set before populatelist runs, and
 * populatelist must run before changetext, because changetext styles only the views in the list.
 */
package com.jalrovia.MindPack.ui.gallery;

import static android.content.Context.MODE_PRIVATE;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jalrovia.MindPack.Customcode;
import com.jalrovia.MindPack.NewMain;
import com.jalrovia.MindPack.R;
import com.jalrovia.MindPack.databinding.FragmentGalleryBinding;
import com.jalrovia.MindPack.ui.home.HomeFragment;
import com.pes.androidmaterialcolorpickerdialog.ColorPicker;

import java.util.ArrayList;

/**
 * Static fields keep the chosen font and theme codes across fragment instances, while the instance
 * fields hold views of the layout built most recently.
 */
public class GalleryFragment extends Fragment {

    //lista per i cambiamenti a runtime
    public ArrayList<TextView> textsviewslist = new ArrayList<TextView>();
    /**
     * Replaced on every changetext call with the typeface loaded for the current font code, so the
     * value a click handler reads from a view lasts only until then.
     */
    public static Typeface fontselected;
    /**
     * font codes: 0 Simplifica, 1 Medio (athene), 2 Tangerine, 3 Audrey, 4 Open Sans light.
     * changetext treats any value outside 0, 1, 2 and 4 as Audrey. onCreateView skips changetext
     * only when the value is -1.
     */
    public static int font; //fonte selezionata
    /**
     * Assigned in onCreateView; populatelist, changetext, setprim and setMain all look views up
     * through it, so they may run only after it is set.
     */
    View root;
    /**
     * Codes: 0 Auto (follow system), 1 Dark, and anything else Light. ShowCheck also uses the
     * value as the initially checked list index, and saves it under "theme".
     */
    public static int theme; //tema selezionato
    public static ArrayList<String> Checklist = new ArrayList<String>();

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private FragmentGalleryBinding binding;
    private GalleryViewModel galleryViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        galleryViewModel =
                new ViewModelProvider(this).get(GalleryViewModel.class);
        binding = FragmentGalleryBinding.inflate(inflater, container, false);
         // populatelist and changetext read this field, so it has to be assigned before they are
         // called.
         root = binding.getRoot();

        // The list has to be filled first, because the changetext call below styles only the views
        // in it.
        populatelist();
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN); //barra di stato nascosta

        //Se la fonte è stata selezionata aggiorna il carattere
        if (font != -1) {
            // changetext also writes font to preferences, so opening the screen re-saves the
            // current code.
            changetext();
        }

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        //Se c'è stato un cambiamento nel ui cambia i colori
        if (HomeFragment.primarycolor != null || HomeFragment.maincolor != null) {
            // ChangeColors checks each colour on its own, so one non-null colour is enough to
            // apply that colour alone.
            ChangeColors(root, actionBar);
        }

        TextView textview = root.findViewById(R.id.Theme);

        //selezione tema
        if (theme == 1) {
            textview.setText("Theme: Dark");
        } else if (theme == 0) {
            textview.setText("Theme: Auto");
        } else
            textview.setText("Theme: Light");


        textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting in the dialog rewrites this same label and switches the app's night
                // mode.
                ShowCheck(root);
            }
        });

        TextView font1 = root.findViewById(R.id.font1);
        TextView font2 = root.findViewById(R.id.font2);
        TextView font3 = root.findViewById(R.id.font3);
        TextView font4 = root.findViewById(R.id.font4);
        TextView font5 = root.findViewById(R.id.font);
        TextView labelfonts2 = root.findViewById(R.id.fontlabel2);

        //view che descrive la fonte al momento selezionata
        TextView selectedfont = root.findViewById(R.id.fontsel);
    //mostra le fonti in runtime
        selectedfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reveals the five options and their label; each option's click handler hides them
                // again.
                font1.setVisibility(View.VISIBLE);
                font2.setVisibility(View.VISIBLE);
                font3.setVisibility(View.VISIBLE);
                font4.setVisibility(View.VISIBLE);
                font5.setVisibility(View.VISIBLE);
                labelfonts2.setVisibility(View.VISIBLE);

                // Highlights the current option in the primary colour, which must be a colour
                // string that Color.parseColor accepts, such as "#FF8000". Code 4 maps to font5
                // (R.id.font), while code 3 and any other value map to font4, matching Audrey as
                // the fallback in changetext.
                if (font == 0) {
                        font1.setTextColor(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
                } else if (font == 1) {
                    font2.setTextColor(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
                } else if (font == 2) {
                    font3.setTextColor(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
                } else if (font == 4) {
                    font5.setTextColor(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
                } else {
                    font4.setTextColor(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
                }
            }
        });
        font1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typeface read here is replaced in changetext, which reloads it from the font
                // resource for the code in font. The list is then hidden, the highlight cleared
                // and the font applied.
                fontselected = font1.getTypeface();
                font = 0;
                font1.setVisibility(View.GONE);
                font2.setVisibility(View.GONE);
                font3.setVisibility(View.GONE);
                font4.setVisibility(View.GONE);
                font5.setVisibility(View.GONE);
                labelfonts2.setVisibility(View.GONE);
                // Clears the highlight by resetting all option colours, then applies and saves the
                // new code through changetext.
                fontcolor(font1, font2, font3, font4, font5, selectedfont);
            }
        });


        // Same steps as the font1 handler, with code 1 (Medio).
        font2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontselected = font2.getTypeface();
                font = 1;

                font1.setVisibility(View.GONE);
                font2.setVisibility(View.GONE);
                font3.setVisibility(View.GONE);
                font4.setVisibility(View.GONE);
                font5.setVisibility(View.GONE);
                labelfonts2.setVisibility(View.GONE);
                fontcolor(font1, font2, font3, font4, font5, selectedfont);
            }
        });

        // Same steps as the font1 handler, with code 2 (Tangerine).
        font3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontselected = font3.getTypeface();
                font = 2;

                font1.setVisibility(View.GONE);
                font2.setVisibility(View.GONE);
                font3.setVisibility(View.GONE);
                font4.setVisibility(View.GONE);
                font5.setVisibility(View.GONE);
                labelfonts2.setVisibility(View.GONE);
                fontcolor(font1, font2, font3, font4, font5, selectedfont);
            }
        });

        // Same steps as the font1 handler, with code 3, which changetext shows as Audrey.
        font4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontselected = font4.getTypeface();
                font = 3;

                font1.setVisibility(View.GONE);
                font2.setVisibility(View.GONE);
                font3.setVisibility(View.GONE);
                font4.setVisibility(View.GONE);
                font5.setVisibility(View.GONE);
                labelfonts2.setVisibility(View.GONE);
                fontcolor(font1, font2, font3, font4, font5, selectedfont);
            }
        });

        // The view with id R.id.font carries code 4, Open Sans light.
        font5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontselected = font5.getTypeface();
                font = 4;

                font1.setVisibility(View.GONE);
                font2.setVisibility(View.GONE);
                font3.setVisibility(View.GONE);
                font4.setVisibility(View.GONE);
                font5.setVisibility(View.GONE);
                labelfonts2.setVisibility(View.GONE);
                fontcolor(font1, font2, font3, font4, font5, selectedfont);
            }
        });


        final Switch simpleswitch = root.findViewById(R.id.switch1);

//inizializza il codice di accesso se in precedenza è stato inserito
        SharedPreferences sharedPref = getActivity().getApplicationContext().getSharedPreferences("com.example.diary", MODE_PRIVATE);
        // Returns null when no code has been stored.
        String code = sharedPref.getString("psw", null);

        // A null, empty or single-space value counts as no code. The switch is checked before its
        // listener is attached below, so restoring this state does not open Customcode.
        if (code != null && !code.equals("") && !code.equals(" ")) {
            simpleswitch.setChecked(true);

        }

        //schermata inserimento pin
        simpleswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Storing null through putString removes the "psw" key, so the check in
                // onCreateView finds no code next time.
                if (isChecked == false) {
                    //inserisce il null sotto il valore codice nel sistema operativo
                    SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("com.example.diary", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("psw", null);
                    editor.apply();

                } else {
                    Log.d("test", "oi");
                    // PIN entry is done by the Customcode activity; this fragment only reads the
                    // stored "psw" value when its view is next created.
                    Intent customcode = new Intent(getActivity().getApplicationContext(), Customcode.class);
                    startActivity(customcode);

                }

            }
        });


        //scelta primary color nelle visualizzazioni
        ImageView Imprimary = root.findViewById(R.id.UiVisualizer);
        // UiVisualizer previews the primary colour, so tapping it opens the same picker as the
        // PrimaryColor row.
        Imprimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setprim();
            }
        });
        //scelta main color nella visualizzazione
        ImageView immain = root.findViewById(R.id.PrimaryVis);
        // PrimaryVis previews the main colour, despite its name, and opens the main colour picker.
        immain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMain();
            }
        });

        TextView prim = root.findViewById(R.id.PrimaryColor);
        prim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setprim();
            }
        });

        TextView maincolor = root.findViewById(R.id.MainColor);
        maincolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMain();
            }
        });

        //riporta alla pagina store dell'applicazione
        TextView rateIt = root.findViewById(R.id.RateText);
        rateIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The market: URI asks an installed store app to open the listing for this package
                // name.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
            }
        });

        //elimina tutte le note e le preferenze salvate
        TextView ResetData = root.findViewById(R.id.DataText);
        ResetData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is deleted unless "Yes" is pressed; "No, go back" just closes the
                // dialog.
                new AlertDialog.Builder(getContext())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Attention!")
                        .setMessage("This operation will delete all notes, theme and Colors preference are you sure you want to proceed?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SharedPreferences settings = getActivity().getApplicationContext().getSharedPreferences("com.example.diary", MODE_PRIVATE);

                                // clear() removes every key in the file, including psw, theme,
                                // font, PC and MC, and commit writes synchronously. The static
                                // font, theme and HomeFragment colour fields are not reset, so the
                                // screens that are running keep their current look.
                                SharedPreferences.Editor editor = settings.edit().clear();
                                editor.commit();
                                // The note list and its adapter are both emptied, then the adapter
                                // is told to redraw its list.
                                HomeFragment.noteclass.clear();
                                HomeFragment.notearrayadapter.clear();
                                HomeFragment.notearrayadapter.notifyDataSetChanged();
                            }

                        })
                        .setNegativeButton("No, go back", null)
                        .show();
            }


        });


        return root;
    }


    /**
     * Opens a colour picker that starts at black (0, 0, 0). When OK is pressed, it saves the
     * colour as hex under "PC" and applies it to the preview, to HomeFragment.primarycolor, to the
     * navigation drawer items, to seven settings labels and to the lock switch thumb.
     */
    public void setprim() {
        //schermata per la scelta del colore
        final ColorPicker cp = new ColorPicker(getActivity(), 0, 0, 0);

        cp.show();

        /* On Click listener for the dialog, when the user select the color */
        Button okColor = cp.findViewById(com.pes.androidmaterialcolorpickerdialog.R.id.okColorButton);
        okColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //salva il colore scelto in colore esadecimale e poi in shared pref
                int redprim = cp.getRed();
                int greenprim = cp.getGreen();
                int blueprim = cp.getBlue();
                // Color.rgb adds a full alpha byte, and the mask drops it before formatting. For
                // example, 255, 128, 0 gives 0xFFFF8000, which becomes 0xFF8000 and then
                // "#FF8000"; %06X pads small values, so 0, 0, 16 gives "#000010".
                String hexprim = String.format("#%06X", (0xFFFFFF & Color.rgb(redprim, greenprim, blueprim)));
                SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("com.example.diary", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("PC", hexprim);
                editor.apply();

                //cambia la primary color ovunque schermo e opzioni-

                ImageView vis = root.findViewById(R.id.UiVisualizer);
                ColorStateList csl = ColorStateList.valueOf(Color.parseColor(hexprim));
                vis.setImageTintList(csl);

                cp.dismiss();
                // Published so that the font highlight and the next ChangeColors call, as well as
                // other screens, use the new colour.
                HomeFragment.primarycolor = hexprim;

                NewMain.navigationView.setItemTextColor(ColorStateList.valueOf(Color.parseColor(hexprim)));
                NewMain.navigationView.setItemIconTintList(ColorStateList.valueOf(Color.parseColor(hexprim)));



                TextView LabelTheme = root.findViewById(R.id.LabelTheme);
                TextView labelcolor = root.findViewById(R.id.labelColor);
                TextView DataLabel = root.findViewById(R.id.DataLabel);
                TextView rateit = root.findViewById(R.id.RateApp);
                TextView pin = root.findViewById(R.id.Pin);
                TextView fontlabel = root.findViewById(R.id.fontlabel);
                TextView fontlabel2 = root.findViewById(R.id.fontlabel2);
                Switch locked = root.findViewById(R.id.switch1);

                // These are the same views that ChangeColors colours, so a label added to one
                // place must be added to the other.
                fontlabel.setTextColor(ColorStateList.valueOf(Color.parseColor(hexprim)));
                fontlabel2.setTextColor(ColorStateList.valueOf(Color.parseColor(hexprim)));
                locked.setThumbTintList(ColorStateList.valueOf(Color.parseColor(hexprim)));
                pin.setTextColor(ColorStateList.valueOf(Color.parseColor(hexprim)));

                rateit.setTextColor(ColorStateList.valueOf(Color.parseColor(hexprim)));
                DataLabel.setTextColor(ColorStateList.valueOf(Color.parseColor(hexprim)));
                LabelTheme.setTextColor(ColorStateList.valueOf(Color.parseColor(hexprim)));
                labelcolor.setTextColor(ColorStateList.valueOf(Color.parseColor(hexprim)));


            }

        });

    }


    /**
     * Same picker flow as setprim, but the colour is saved under "MC" and applied only to the
     * PrimaryVis preview, HomeFragment.maincolor and the action bar background; the labels keep
     * their colour.
     */
    public void setMain() {
        //schermata scelta colore main
        final ColorPicker cpM = new ColorPicker(getActivity(), 0, 0, 0);

        cpM.show();

        /* On Click listener for the dialog, when the user select the color */
        Button okColor = cpM.findViewById(com.pes.androidmaterialcolorpickerdialog.R.id.okColorButton);
        okColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int redmain = cpM.getRed();
                int greenmain = cpM.getGreen();
                int bluemain = cpM.getBlue();
                // Same alpha-dropping hex conversion as in setprim, for example 0, 0, 255 gives
                // "#0000FF".
                String hexmain = String.format("#%06X", (0xFFFFFF & Color.rgb(redmain, greenmain, bluemain)));
                SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("com.example.diary", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("MC", hexmain);
                editor.apply();

                //colora l'anteprima del main color

                ImageView vis = root.findViewById(R.id.PrimaryVis);
                ColorStateList csl2 = ColorStateList.valueOf(Color.parseColor(hexmain));
                vis.setImageTintList(csl2);


                //cambia il colore sulla actionbar
                HomeFragment.maincolor = hexmain;

                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                // The cast assumes the host is an AppCompatActivity.
                actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(hexmain)));


                cpM.dismiss();


            }

        });
    }


    /**
     * Shows the R.array.toppings entries with theme as the checked index. Because the item
     * listener is null, tapping an entry only moves the check, and Accept reads the checked
     * position. If nothing is checked, getCheckedItemPosition returns -1, which falls to the Light
     * branch and is then saved as -1.
     */
    public void ShowCheck(final View root) {

        //lista dialog a selezione auto,light,darkmode
        AlertDialog alertDialog = new AlertDialog.Builder(root.getContext())
                .setSingleChoiceItems(R.array.toppings, theme, null)
                .setNegativeButton("cancel", null)
                .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichSelectedButton) {

                        dialog.dismiss();
                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        TextView textview = root.findViewById(R.id.Theme);
                        theme = selectedPosition;

                        if (theme == 1) {
                            // setDefaultNightMode applies to the whole app, and AppCompat
                            // recreates started activities to apply it.
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                            textview.setText("Theme: Dark");

                        } else if (theme == 0) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                            textview.setText("Theme: Auto");
                        } else {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                            textview.setText("Theme: Light");
                        }
                        SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("com.example.diary", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();

                        // Stores the list index, not the AppCompatDelegate mode constant, which is
                        // the same code that onCreateView reads back through theme.
                        editor.putInt("theme", theme);
                        editor.apply();
                    }
                })
                .show();




    }

    // cambia il colore della fonte selezionata in tempo reale
    public void fontcolor(TextView font1, TextView font2, TextView font3, TextView font4, TextView font5, TextView selectedfont) {
        // Copies the current text colour of the "Font:" label to all five options, which removes
        // the primary-colour highlight added when the list was opened; changetext then applies the
        // chosen font.
        font1.setTextColor(selectedfont.getCurrentTextColor());
        font2.setTextColor(selectedfont.getCurrentTextColor());
        font3.setTextColor(selectedfont.getCurrentTextColor());
        font4.setTextColor(selectedfont.getCurrentTextColor());
        font5.setTextColor(selectedfont.getCurrentTextColor());
        changetext();
    }


    //applica primary color e main color alle visualizzazioni e alle etichette
    public void ChangeColors(View root, ActionBar actionBar) {
        // Colours the same preview, labels and switch thumb that setprim changes when a new
        // primary colour is picked.
        if (HomeFragment.primarycolor != null) {
            ImageView vis = root.findViewById(R.id.UiVisualizer);
            ColorStateList csl = ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor));
            vis.setImageTintList(csl);


            TextView LabelTheme = root.findViewById(R.id.LabelTheme);
            TextView labelcolor = root.findViewById(R.id.labelColor);
            TextView DataLabel = root.findViewById(R.id.DataLabel);
            TextView rateit = root.findViewById(R.id.RateApp);
            TextView pin = root.findViewById(R.id.Pin);
            TextView fontlabel = root.findViewById(R.id.fontlabel);
            TextView fontlabel2 = root.findViewById(R.id.fontlabel2);
            Switch locked = root.findViewById(R.id.switch1);

            fontlabel.setTextColor(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
            fontlabel2.setTextColor(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
            locked.setThumbTintList(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
            pin.setTextColor(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));

            rateit.setTextColor(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
            DataLabel.setTextColor(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
            LabelTheme.setTextColor(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
            labelcolor.setTextColor(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
        }
        // Only the preview is tinted for the main colour.
        if (HomeFragment.maincolor != null) {
            ImageView vis = root.findViewById(R.id.PrimaryVis);
            ColorStateList csl2 = ColorStateList.valueOf(Color.parseColor(HomeFragment.maincolor));
            vis.setImageTintList(csl2);
        }
    }

    /**
     * Each id must exist in the layout, because changetext calls methods on every entry in the
     * list.
     */
    public void populatelist() {
        // a rebuilt view starts a new list, so the old layout's labels are let go
        textsviewslist.clear();

        textsviewslist.add(root.findViewById(R.id.LabelTheme));
        textsviewslist.add(root.findViewById(R.id.labelColor));
        textsviewslist.add(root.findViewById(R.id.DataLabel));
        textsviewslist.add(root.findViewById(R.id.RateApp));
        textsviewslist.add(root.findViewById(R.id.Pin));
        textsviewslist.add(root.findViewById(R.id.fontlabel));
        textsviewslist.add(root.findViewById(R.id.fontlabel2));
        textsviewslist.add(root.findViewById(R.id.Theme));
        textsviewslist.add(root.findViewById(R.id.DataText));
        textsviewslist.add(root.findViewById(R.id.fontsel));
        textsviewslist.add(root.findViewById(R.id.PrimaryColor));
        textsviewslist.add(root.findViewById(R.id.MainColor));
        textsviewslist.add(root.findViewById(R.id.RateText));
    }


    //cambia le fonti di tutti i textview
    public void changetext() {

        // The switch is not in textsviewslist, so it is styled here, with its own sizes: 19 for
        // Medio, 30 for Tangerine and 24 otherwise.
        final Switch simpleswitch = root.findViewById(R.id.switch1);
        if (font == 1) {
            simpleswitch.setTextSize(19);
            // Any code other than 1, 2, 0 or 4 loads Audrey, so an unknown saved value still gets
            // a typeface.
            fontselected = ResourcesCompat.getFont(getContext(), R.font.athene);
        } else if (font == 2) {
            simpleswitch.setTextSize(30);
            fontselected = ResourcesCompat.getFont(getContext(), R.font.tangerineregular);
        } else {
            simpleswitch.setTextSize(24);
            if (font == 0) {
                fontselected = ResourcesCompat.getFont(getContext(), R.font.simplifica_typeface);
            } else if (font == 4)
                fontselected = ResourcesCompat.getFont(getContext(), R.font.opensanslight);
            else
                fontselected = ResourcesCompat.getFont(getContext(), R.font.audrey);
        }
        simpleswitch.setTypeface(fontselected);

        // setTextSize with no unit uses sp, so 19 matches the explicit sp sizes. For example, with
        // code 2 each of the thirteen views gets 40 sp and Tangerine, while the switch keeps 30.
        for (int i = 0; i < textsviewslist.size(); i++) {
            if (font == 1) {
                textsviewslist.get(i).setTextSize(19);
            } else if (font == 2) {
                textsviewslist.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            } else
                textsviewslist.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);


            textsviewslist.get(i).setTypeface(fontselected);
        }

        // Saves the code on every call, including the one made from onCreateView.
        SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("com.example.diary", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("font", font);
        editor.apply();

        // The label uses the same fallback as the typeface above, so code 3 and any unknown code
        // read "Font: Audrey".
        TextView cs = root.findViewById(R.id.fontsel);
        if (font == 0) {
            cs.setText("Font: Simplifica");
        } else if (font == 1)
            cs.setText("Font: Medio");
        else if (font == 2)
            cs.setText("Font: Tangerine");
        else if (font == 4)
            cs.setText("Font: Opens sans");

        else
            cs.setText("Font: Audrey");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding once the view is gone. root and textsviewslist still point at the
        // old views until the next onCreateView replaces root and populatelist empties the list.
        binding = null;
    }


}
