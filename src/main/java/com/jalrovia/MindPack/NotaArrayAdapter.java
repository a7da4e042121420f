/*
 * Fills each row of a note list from a list of Nota items, inflating the row layout only when the
 * list gives no view to reuse. For each row it sets the date parts and the note text, shows a
 * tinted audio icon when the note has audio, and decodes a base64 picture into the preview when it
 * has one. Text colour and the app-wide night mode follow the static theme setting in
 * GalleryFragment. fontchanger is applied to a row first, so a font choice other than -1 sets the
 * typeface and text sizes before the content is filled in.
 */
package com.jalrovia.MindPack;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;

import com.jalrovia.MindPack.ui.gallery.GalleryFragment;
import com.jalrovia.MindPack.ui.home.HomeFragment;

import java.util.ArrayList;

public class NotaArrayAdapter extends ArrayAdapter<Nota> {

    /**
     * Passes 0 as the layout resource because getView inflates custom_list_view itself; the given
     * list becomes the adapter's backing data.
     */
    public NotaArrayAdapter(Context context, ArrayList<Nota> notes) {
        super(context, 0, notes);

    }



    //Override for the getView() method, which must include the inflation of the custom list view
    @Override
    public View getView(int index, View v, ViewGroup parent) {
        // Check to see if an exisiting view is being reused, otherwise inflate the view
        if (v == null) {
            // attachToRoot is false because the ListView adds the returned row to the parent
            // itself.
            v = LayoutInflater.from(getContext()).inflate(R.layout.custom_list_view, parent, false);
        }

        // With font at -1 the fonts are not touched, so a recycled row keeps whatever typeface and
        // sizes it had before.
        if(GalleryFragment.font!=-1){
            fontchanger(v);
        }

        Nota item = getItem(index);

        TextView day = v.findViewById(R.id.textViewdateDay);
        TextView month = v.findViewById(R.id.textViewdateMonth);
        TextView year = v.findViewById(R.id.textViewdateYear);

        day.setText(item.Day);
        month.setText(item.month);
        year.setText(item.year);

        // Requires item.image to be non-null for every row, including rows without a picture,
        // because toString is called before GetImage is checked.
        item.setimage(item.image.toString());

        TextView nota = v.findViewById(R.id.textView2);
        nota.setText(item.shortnota.toString());

        ImageView audio = v.findViewById(R.id.imageaudio);

        if(item.GetAudio()){
            audio.setVisibility(View.VISIBLE);
            if(HomeFragment.primarycolor!=null){

                // Color.parseColor throws IllegalArgumentException if primarycolor is not a colour
                // string it can parse; a null value falls through to the fixed fallback tint
                // below.
                audio.setImageTintList(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));


            }else{
                audio.setImageTintList(ColorStateList.valueOf(Color.parseColor("#FF5722")));

            }

        }else{
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without audio
            // keep the same layout.
            audio.setVisibility(View.INVISIBLE);
        }

        // Theme 0 follows the device, 1 forces dark and any other value forces light.
        // setDefaultNightMode changes the whole app's mode, not just this row, and it runs again
        // for every row drawn.
        if (GalleryFragment.theme== 0) { //SYSTEM
            // Masking uiMode keeps only the night bits. UI_MODE_NIGHT_UNDEFINED matches neither
            // case, so the text colour and the night mode are then left as they were.
            switch (getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_YES:
                    nota.setTextColor(Color.rgb(204, 204, 204));

                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    nota.setTextColor(Color.rgb(0, 0, 0));

                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    break;
            }
        } else if(GalleryFragment.theme== 1){ //DARK

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            nota.setTextColor(Color.rgb(204, 204, 204));

        }else{//LIGHT

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            nota.setTextColor(Color.rgb(0, 0, 0));

        }

        if(item.GetImage()) {


            ImageView imagev = v.findViewById(R.id.Preview);
            String base64=item.image;
            // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
            // returns null for bytes it cannot decode, and setImageBitmap(null) then leaves the
            // preview empty.
            byte[] imageBytes = Base64.decode(base64, Base64.DEFAULT);
            Bitmap decodedImageBitmap= BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

            imagev.setImageBitmap(decodedImageBitmap);

            // Both switches read the mode just set by the theme block. Dark mode gives the view
            // with id preview, which is separate from Preview, a translucent dark backdrop. Light
            // mode gives it a translucent white backdrop. Any other mode leaves the backdrop
            // unchanged.
            switch (AppCompatDelegate.getDefaultNightMode()) {

                case AppCompatDelegate.MODE_NIGHT_NO:
                    break;
                case AppCompatDelegate.MODE_NIGHT_YES:
                    ImageView prev=v.findViewById(R.id.preview);
                    prev.setBackgroundColor(Color.parseColor("#A6403F3F"));
                    break;
            }


            switch (AppCompatDelegate.getDefaultNightMode()) {

                case AppCompatDelegate.MODE_NIGHT_NO:
                    ImageView prev=v.findViewById(R.id.preview);

                    prev.setBackgroundColor(Color.parseColor("#99FFFFFF"));
                    break;
                case AppCompatDelegate.MODE_NIGHT_YES:
                    break;
            }


        }else{

            // Rows are recycled, so the picture and backdrops from an earlier note must be cleared
            // here or they would show on a note without an image.
            ImageView imagev = v.findViewById(R.id.Preview);
            imagev.setImageDrawable(null);

            ImageView prev2 = v.findViewById(R.id.preview);

            prev2.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            imagev.setBackgroundColor(Color.parseColor("#00FFFFFF"));

        }

        return v;
    }

    //Applies the selected font and text sizes to the date and note views
    public void fontchanger(View v){
        // Looks up the same four text views that getView fills, so it must be given a view
        // inflated from custom_list_view.
        TextView day = v.findViewById(R.id.textViewdateDay);
        TextView month = v.findViewById(R.id.textViewdateMonth);
        TextView year = v.findViewById(R.id.textViewdateYear);
        TextView note = v.findViewById(R.id.textView2);

        // Each font code from 0 to 3 selects one bundled font. Codes 0, 1 and 3 use 35sp for the
        // day and 25sp for the rest. Code 2 uses 51sp and 41sp. Sizes are in sp, so they also
        // scale with the user's text size setting.
        if(GalleryFragment.font==0){

            day.setTypeface(ResourcesCompat.getFont(getContext(),R.font.simplifica_typeface));
            day.setTextSize(TypedValue.COMPLEX_UNIT_SP,35);

            month.setTypeface(ResourcesCompat.getFont(getContext(),R.font.simplifica_typeface));
            month.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);

            year.setTypeface(ResourcesCompat.getFont(getContext(),R.font.simplifica_typeface));
            year.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);

            note.setTypeface(ResourcesCompat.getFont(getContext(),R.font.simplifica_typeface));
            note.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
        }else if(GalleryFragment.font==1){
            day.setTypeface(ResourcesCompat.getFont(getContext(),R.font.medio));
            day.setTextSize(TypedValue.COMPLEX_UNIT_SP,35);

            month.setTypeface(ResourcesCompat.getFont(getContext(),R.font.medio));
            month.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);

            year.setTypeface(ResourcesCompat.getFont(getContext(),R.font.medio));
            year.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);

            note.setTypeface(ResourcesCompat.getFont(getContext(),R.font.medio));
            note.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
        }else if(GalleryFragment.font==2){
            day.setTypeface(ResourcesCompat.getFont(getContext(),R.font.tangerineregular));
            day.setTextSize(TypedValue.COMPLEX_UNIT_SP,51);

            month.setTypeface(ResourcesCompat.getFont(getContext(),R.font.tangerineregular));
            month.setTextSize(TypedValue.COMPLEX_UNIT_SP,41);

            year.setTypeface(ResourcesCompat.getFont(getContext(),R.font.tangerineregular));
            year.setTextSize(TypedValue.COMPLEX_UNIT_SP,41);

            note.setTypeface(ResourcesCompat.getFont(getContext(),R.font.tangerineregular));
            note.setTextSize(TypedValue.COMPLEX_UNIT_SP,41);
        }else if(GalleryFragment.font==3){
            day.setTypeface(ResourcesCompat.getFont(getContext(),R.font.audrey));
            day.setTextSize(TypedValue.COMPLEX_UNIT_SP,35);

            month.setTypeface(ResourcesCompat.getFont(getContext(),R.font.audrey));
            month.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);

            year.setTypeface(ResourcesCompat.getFont(getContext(),R.font.audrey));
            year.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);

            note.setTypeface(ResourcesCompat.getFont(getContext(),R.font.audrey));
            note.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
        }

        // Runs after the font branch, so the day is bold even if font is outside 0 to 3.
        day.setTypeface(day.getTypeface(), Typeface.BOLD);

    }


}
