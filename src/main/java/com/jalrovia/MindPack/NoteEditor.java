package com.jalrovia.MindPack;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.jalrovia.MindPack.ui.gallery.GalleryFragment;
import com.jalrovia.MindPack.ui.home.HomeFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Screen for editing one note, which can hold text, an optional picture and one optional audio
 * track. Notes are read from and written back to HomeFragment.noteclass.
 */
public class NoteEditor extends AppCompatActivity {
    boolean isImageFitToScreen;
    private int STORAGE_PERMISSION_CODE = 1;
    String path,content,shortContent;

    Gson gson;

    /**
     * Alphabet for the random part of shared file names.
     */
    private static final String ALLOWED_CHARACTERS = "0123456789qwertyuiopasdfghjklzxcvbnm";
    private static final int PICKFILE_RESULT_CODE = 2;
    Boolean deleted = false,pause = false;
    /**
     * A single player and recorder are reused for the activity's whole life, so each one is reset
     * between uses.
     */
    MediaPlayer mp =  new MediaPlayer();
    MediaRecorder mr = new MediaRecorder();
    Boolean audio= false;
    boolean isrecording = false;
    private static final int PICK_IMAGE = 1;



    /**
     * path is chosen once, when the activity is constructed. Every new note starts with its own
     * random .3gp file name in DCIM.
     */
    public NoteEditor()
    {

        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/" + getSaltString() + ".3gp";
    }

    Uri imageuri,txturi;

    EditText editText;
    public String tempimage;
    /**
     * Index of the edited note in HomeFragment.noteclass. It is static, so it is shared by every
     * NoteEditor instance.
     */
    static int noteid;
    /**
     * Bitmap handed to ImageViewer through this static field rather than through the intent.
     */
    static Bitmap imm;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_editor);
        //layout initializations

        editText = findViewById(R.id.Multi);
        editText.setMovementMethod(LinkMovementMethod.getInstance());

        final SubsamplingScaleImageView imageViewC = findViewById(R.id.imageViewCustom);
        imageViewC.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        //personalization
        if (HomeFragment.primarycolor!=null)
        {
            ChangeColors();
        }
        //set the last used font
        if (GalleryFragment.font!=-1)
        {
            fontchanger();
        }

        //------------------------------------------------------------------------------------------
        //get index
        //----------------------------------------------------------------------------------------
        noteid = intent.getIntExtra("noteID", -1);
        // noteid is -1 when the intent carries no "noteID", and a new note is created. Any other
        // value must be a valid index into HomeFragment.noteclass.
        TextView TimeView = findViewById(R.id.TimeView);
        if(noteid != -1)
        {
            editText.setText(HomeFragment.noteclass.get(noteid).nota);
            TimeView.setText(HomeFragment.noteclass.get(noteid).Time);
            thereisanimage();
            thereisaudio();
        }
        else
        {
            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());

            String selectedHour = formatter.format(currentTime);
            Nota nota = new Nota();
            // A new note gets an empty slot at index 0 so that saveNote can overwrite it with
            // set(noteid). Every existing note's index moves up by one. A recreated editor, as on
            // a turn of the screen, reuses the slot it added before.
            if (savedInstanceState == null)
                HomeFragment.noteclass.add(0,nota);
            noteid = 0;
            TimeView.setText(selectedHour);
        }
        //---------------------------------------------------------------------------------------
        //text change listener of the note
        //--------------------------------------------------------------------------------------
        editText.addTextChangedListener(new TextWatcher()
        {
            public void onTextChanged(CharSequence c, int start, int before, int count)
            { }
            public void beforeTextChanged(CharSequence c, int start, int before, int count)
            { }
            public void afterTextChanged(Editable c)
            { }
        });
        //---------------------------------------------------------------------------------
        //On click listeners
        //---------------------------------------------------------------------------------
        imageViewC.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    if (imageViewC.hasImage()==true)
                    {
                        //open the image viewer
                        Intent intent = new Intent (getApplicationContext(),ImageViewer.class);
                        // tempimage holds the picture as Base64 text.
                        // It is decoded back into a bitmap for the viewer.
                        byte[] decodedBytes = Base64.decode(tempimage.toString(), Base64.DEFAULT);
                        imm = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                        // The note is saved before finish(), because this path skips
                        // onBackPressed, which is where saving otherwise happens.
                        saveNote();
                        startActivity(intent);
                        finish();
                    }

                    else
                        {
                        //set the focus on edit text
                        editText.requestFocus();
                        InputMethodManager imm = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }
        );
        //on clicking the little bin the note will also be deleted from the memory
        ImageView delete = findViewById(R.id.Bin);
        delete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //ask for confirmation
                new AlertDialog.Builder(NoteEditor.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Attention!")
                        .setMessage("Are you sure you want to delete this note?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                deleted = true;
                                // noteid is removed before the list is saved, so the stored JSON
                                // no longer holds this note. Since deleted is set, onBackPressed
                                // will not save the note back at the removed index.
                                HomeFragment.noteclass.remove(noteid);
                                HomeFragment.notearrayadapter.notifyDataSetChanged();
                                //store data in SharedPreferences
                                SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("com.example.diary", Context.MODE_PRIVATE);
                                gson = new Gson();
                                String json = gson.toJson(HomeFragment.noteclass);
                                // The whole note list is stored as one JSON string under "Class"
                                // in "com.example.diary". This is the same key that saveNote
                                // writes.
                                sharedPref.edit().putString("Class", json).apply();
                                onBackPressed();
                            }
                        })
                        .setNegativeButton("No, go back", null)
                        .show();
            }
        });
        //------------------------------------------------------------------------------------------------
        //declaration of audio buttons
        //------------------------------------------------------------------------------------------------
        ImageView record,deleteA,play,stopbutton;
        record = findViewById(R.id.Rim);
        deleteA = findViewById(R.id.deleteA);
        play = findViewById(R.id.play);
        stopbutton = findViewById(R.id.Stop);


        //on click of deleteA the audio will be deleted
        deleteA.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (audio)
                {
                    //check if the playback is active or paused
                    if (mp.isPlaying() || pause)
                    {
                        // Playback is stopped and reset first, so the player goes back to the idle
                        // state and can load a new data source later.
                        pause = false;
                        final GifImageView gif = findViewById(R.id.gifImageView);
                        //reset the animation
                        ((GifDrawable) gif.getDrawable()).stop();

                        //change visibility of the buttons
                        ImageView stopbutton,play;
                        play = findViewById(R.id.play);
                        stopbutton = findViewById(R.id.Stop);

                        stopbutton.setVisibility(View.INVISIBLE);
                        stopbutton.setClickable(false);

                        //change visibility of the buttons
                        play.setVisibility(View.VISIBLE);
                        play.setClickable(true);
                        //reset the media player in order to future use and play the next audiorecording
                        mp.reset();

                    }
                    //change visibility of the buttons
                    ImageView stopbutton,play;
                    play = findViewById(R.id.play);
                    stopbutton = findViewById(R.id.Stop);

                    //set invisible the buttons
                    play.setVisibility(View.INVISIBLE);
                    play.setClickable(false);

                    //hide the stop button
                    stopbutton.setVisibility(View.INVISIBLE);
                    stopbutton.setClickable(false);

                    //reset the animation
                    final GifImageView gif = findViewById(R.id.gifImageView);
                    ((GifDrawable) gif.getDrawable()).stop();

                    //set invisible the gif animation and deletable button
                    gif.setVisibility(View.INVISIBLE);
                    // After the controls are hidden, path gets a fresh random name so the next
                    // recording goes to a new file. Clearing audio and isrecording lets the record
                    // button work again.
                    deleteA.setVisibility(View.INVISIBLE);

                    //finally set the path to a new random one and the audio track exist state to false
                    path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/" + getSaltString() + ".3gp";
                    audio=false;//no audio
                    isrecording = false;
                }
            }
        });
        //on click of record the recording will start
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each note keeps at most one audio track. Recording is refused while audio is
                // true.
                if (audio)
                {
                    //dont record if a audio recording already exists
                    Toast.makeText(getApplicationContext(),"There is already an audio track in this note",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    //check audio recording permission
                    int result = ContextCompat.checkSelfPermission(NoteEditor.this, Manifest.permission.RECORD_AUDIO);
                    // RecordAudio runs here only if permission is already granted. Otherwise it
                    // runs from onRequestPermissionsResult once the request is answered.
                    if (result== PackageManager.PERMISSION_GRANTED)
                    {
                        if (!isrecording)
                        {
                            // isrecording prevents a second start while the recorder is running.
                            RecordAudio();
                        }
                    }
                    else
                    {
                        requestAudioPermission();
                    }
                }
            }
        });
        //on click of the play button the mediaplayer plays back the audio
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                PlayRecording();
                // A track that could not be played leaves the play button as it was.
                if (!mp.isPlaying())
                    return;
                play.setVisibility(View.INVISIBLE);
                play.setClickable(false);

                //Show the stop button
                stopbutton.setVisibility(View.VISIBLE);
                stopbutton.setClickable(true);
            }
        });
        //listener that tracks when the mediaplayer has finished to play the audiofile
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // When playback ends, the player is reset and pause is cleared, so the next play loads
            // path from the start instead of resuming.
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                //if the audioplayer has finished the pause button is set false
                pause = false;
                final GifImageView gif = findViewById(R.id.gifImageView);
                ((GifDrawable) gif.getDrawable()).stop();

                //change visibility of the buttons
                ImageView play;
                play = findViewById(R.id.play);

                stopbutton.setVisibility(View.INVISIBLE);
                stopbutton.setClickable(false);
                play.setVisibility(View.VISIBLE);
                play.setClickable(true);
                mediaPlayer.reset();
            }
        });
        //on clicking a stopbutton the playback pauses or the audiorecording stops
        stopbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stop button serves two purposes. If the player is playing, playback pauses.
                // In every other case it is treated as stopping a running recording.
                boolean check = mp.isPlaying();
                if (check)
                {
                    //while the audio is playing if stopbutton clicked, the audioplayer pause
                    mp.pause();
                    // pause tells PlayRecording to resume with start() rather than loading the
                    // data source again.
                    pause = true;

                    final GifImageView gif = findViewById(R.id.gifImageView);
                    ((GifDrawable) gif.getDrawable()).stop();

                    ImageView play2,stopbutton2;
                    play2 = findViewById(R.id.play);
                    stopbutton2 = findViewById(R.id.Stop);
                    //change visibility of the buttons
                    stopbutton2.setVisibility(View.INVISIBLE);
                    stopbutton2.setClickable(false);
                    play2.setVisibility(View.VISIBLE);
                    play2.setClickable(true);
                }
                else if (!check)
                {
                    //while recording the stopbutton stops the recorder and the audiorecording is saved
                    isrecording = false;
                    // The recorder is reset after stop so it can be configured again for the next
                    // recording.
                    mr.stop();
                    mr.reset();
                    //change visibility of the buttons
                    ImageView play,deleteA;
                    deleteA = findViewById(R.id.deleteA);
                    deleteA.setVisibility(View.VISIBLE);
                    deleteA.setClickable(true);

                    ImageView stopbutton2;
                        stopbutton2 = findViewById(R.id.Stop);
                    stopbutton2.setVisibility(View.INVISIBLE);
                    stopbutton2.setClickable(false);


                    final GifImageView gif = findViewById(R.id.gifImageView);
                    ((GifDrawable) gif.getDrawable()).stop();

                    //change visibility of the buttons
                    play = findViewById(R.id.play);
                    play.setVisibility(View.VISIBLE);
                    play.setClickable(true);

                    // The track now counts as part of the note, and saveNote keeps path only while
                    // audio is true.
                    audio=true;
                }
            }
        });
        //on Click of a gallery image button the user is able to select an image from the mobile gallery
        ImageView PickImage = findViewById(R.id.Pim);
        PickImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickImage();
            }
        });
    }
    /**
     * The note is saved before super.onBackPressed() finishes the activity. A deleted note is
     * skipped so it is not written back.
     */
    @Override
    public void onBackPressed()
    {
        //Save the note unless it has been deleted
        if (deleted==false)
            saveNote();
        super.onBackPressed();
        mp.stop();
        mp.reset();
    }

    /**
     * The player and recorder end with the activity, so no playback or recording outlives it.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mp.release();
        mr.release();
    }

    //on starting of execution the primary colors get changed for each icon and textview
    public void ChangeColors()
    {
        ImageView Bin, Pim,Rim,play,deleteA,Stop;
        final GifImageView gifImageView;

        //create drawable with the selected color and apply to icons
        Bin = findViewById(R.id.Bin);Pim = findViewById(R.id.Pim);Rim = findViewById(R.id.Rim);
        play= findViewById(R.id.play);deleteA=findViewById(R.id.deleteA);Stop =findViewById(R.id.Stop);
        gifImageView = findViewById(R.id.gifImageView);
        final TextView TimeView = findViewById(R.id.TimeView);

        // primarycolor must be a string Color.parseColor accepts, such as "#RRGGBB". Otherwise it
        // throws IllegalArgumentException.
        deleteA.setImageTintList(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
        Pim.setImageTintList(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
        Bin.setImageTintList(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
        play.setImageTintList(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
        Stop.setImageTintList(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
        gifImageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
        Rim.setImageTintList(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
        TimeView.setTextColor(Color.parseColor(HomeFragment.primarycolor));

        // The action bar color is changed only when a main color is set.
        if (HomeFragment.maincolor!=null){
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(HomeFragment.maincolor)));}

    }
    //function allows the user to remove the image from the note
    public void RemoveImage()
    {
        SubsamplingScaleImageView imageViewC = findViewById(R.id.imageViewCustom);
        // Clearing the bitmap makes hasImage() false, so the next saveNote stores the no-image
        // marker.
        imageViewC.setImage(ImageSource.bitmap(null));
        HomeFragment.noteclass.get(noteid).removeimage();
        //change layout params of note editor in order to obtain an empty page when no pic is present
        ConstraintLayout.LayoutParams paramsyourcontent = (ConstraintLayout.LayoutParams) editText.getLayoutParams();
        // Without a picture, the text starts at the top of the page.
        paramsyourcontent.topMargin = (0);
        editText.setLayoutParams(paramsyourcontent);
        imageViewC.setClickable(false);
    }
    //start an intent in order to pick an image from the gallery
    public void PickImage()
    {
        // The same 220dp margin is applied as soon as picking starts, before any image arrives.
        ConstraintLayout.LayoutParams paramsyourcontent = (ConstraintLayout.LayoutParams) editText.getLayoutParams();
        //change layout margin in order to not lose the user text while writng when the image is present
        paramsyourcontent.topMargin = (int) (220 * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
        editText.setLayoutParams(paramsyourcontent);
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "select Picture"), PICK_IMAGE);
    }
    //aux function that handles if the audiotape needs to be resumed or started new
    public void PlayRecording()
    {
        // The paused branch only resumes the player. The other branch needs the player in the idle
        // state, which the earlier reset calls provide.
        if(pause){
            ImageView stopbutton;
            stopbutton = findViewById(R.id.Stop);
            mp.start();
            final GifImageView gif = findViewById(R.id.gifImageView);
            ((GifDrawable) gif.getDrawable()).start();

            ImageView play;
            play = findViewById(R.id.play);

            stopbutton.setVisibility(View.INVISIBLE);
            play.setClickable(false);
            pause=false;
        }
        else
        {

            try {
                // If setDataSource or prepare throws, the error is logged, the player is reset for
                // the next try and the GIF animation does not start.
                mp.setDataSource(path);
                mp.prepare();
                mp.start();

                final GifImageView gif = findViewById(R.id.gifImageView);
                ((GifDrawable) gif.getDrawable()).start();

            } catch (IOException ex)
            {
                ex.printStackTrace();
                mp.reset();
            }
        }
    }
    //start recording audio track
    public void RecordAudio()
    {
        try
            {
                // The MediaRecorder calls must follow this order: source, output format, encoder,
                // sampling rate, file, prepare, start.
                isrecording = true;
                mr.setAudioSource(MediaRecorder.AudioSource.MIC);
                mr.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                // Sampling rate in Hz.
                mr.setAudioSamplingRate(16000);
                mr.setOutputFile(path);
                mr.prepare();
                mr.start();
                ImageView stopbutton;

            stopbutton = findViewById(R.id.Stop);
            stopbutton.setVisibility(View.VISIBLE);
            stopbutton.setClickable(true);

            final GifImageView gifim = findViewById(R.id.gifImageView);
            ((GifDrawable) gifim.getDrawable()).start();
            gifim.setVisibility(View.VISIBLE);
        } catch (IOException ex)
            {
            ex.printStackTrace();
            isrecording = false;
            mr.reset();
        }
    }
    //------------------------------------------------------------------------------------------------
//Permission handling
    //-----------------------------------------------------------------------------------------------
    //   function to ask permission from the android os
    private void requestAudioPermission() {
        // Request code 111 asks for both permissions, but the result handler checks only the first
        // entry, RECORD_AUDIO.
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE},111);
    }
    //function to ask permission from the android os
    private void requestStoragePermission()
    {
        ActivityCompat.requestPermissions( NoteEditor.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }
    @Override
    //function that handles with the permission result and if it has been denied show the proper toast
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // STORAGE_PERMISSION_CODE (1) continues with PickImage, and 111 continues with
        // RecordAudio. An empty grantResults, as when the request is cancelled, counts as denied.
        if (requestCode == STORAGE_PERMISSION_CODE)
        {
            //If permission is granted
            if (grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                //pick an image
                PickImage();
            }
            else
                //Displays the permission is not granted
                {
                Toast.makeText(this, "Permission DENIED", Toast.LENGTH_SHORT).show();
            }
        }
        else if (requestCode == 111)
            {
                // if the permission to audio is granted
            if (grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                //record audio
                RecordAudio();
            }
            else //permission denied
            {
                Toast.makeText(this, "Permission DENIED", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    //native function that handles the onItemSelected
    public boolean onOptionsItemSelected(final MenuItem item)
    {

        // Share first writes the note text to a file, then offers it to other apps.
        final int id = item.getItemId();
        switch(id)
        {
            //When the share item is clicked
            case R.id.mShare:
                //write to file the current note content
                writeToFile(editText.getText().toString());
                return true;

            //when the home button is clicked
            case android.R.id.home:
                // The home arrow goes through onBackPressed so that the note is saved.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //------------------------------------------------------------------------------------------------
    //Share intents handling
    //-----------------------------------------------------------------------------------------------
    //function that writes a note to a file and then lets you share it with any other app
    private void writeToFile(String data)
    {
        File dir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS);
        //generate the random string that will be the title of the shared file
        String s =dir.toString();
        // Shared files go to a "mindbook" folder under the public Documents directory. mkdirs
        // creates it when it is missing and does nothing when it exists.
        File c = new File(s+"/mindbook/");
        c.mkdirs();
        // The file name has the form dd-MMM-yyyy-MindBook_note-xxxx.txt. The month abbreviation
        // follows the device locale, and the four characters are random.
        final String filename = extractdate() + "-MindBook_note-" + getRandomString(4) + ".txt";
        File f = new File (c, filename);

        //saving the file; the streams are closed also when writing fails
        try (FileOutputStream fileOutputStream = new FileOutputStream(f);
             // The writer uses the platform default charset.
             OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream))
        {
            outputStreamWriter.write(data);
            outputStreamWriter.close();

            shareFile(f);
        }
        catch (IOException e)
        {
            Log.e("errorshare", "File write failed: " + e.toString());
        }
    }
    private static String getRandomString(int length)
    {
        Random random = new Random();
        StringBuilder stringBuilder = new StringBuilder(length);
        for (int i = 0; i < length; i++)
        {
            // Each of the 36 lowercase letters and digits is equally likely. Four characters give
            // 36^4 = 1,679,616 possible names.
            stringBuilder.append(ALLOWED_CHARACTERS.charAt(random.nextInt(ALLOWED_CHARACTERS.length())));
        }
        return stringBuilder.toString();
    }
    //extract the date to show it on the file that has to be shared
    private String extractdate()
    {
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        return dateFormat.format(currentTime);
    }
    //activity for picking up a file from the gallery
    public void PickFile()
    {
        Intent intent = new Intent();
        intent.setType("image/*");

        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "select File"), PICKFILE_RESULT_CODE);
    }
    private void shareFile(File filetoshare)
    {
        try
        {
            //initialise share intent
            Intent sharingIntent = new Intent(Intent.ACTION_SEND).setType(URLConnection.guessContentTypeFromName(filetoshare.getName()));
            //get the uri of the file to be shared and specify the file type with the useof the provider
            Uri uri = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()), "pl.droidsonroids.gif.provider", filetoshare);

            // The FileProvider authority must match a provider declared for this app, and the file
            // must lie inside that provider's paths. If not, getUriForFile throws and the failure
            // is only logged.
            Intent sharefile = ShareCompat.IntentBuilder.from(this)
                    .setStream(uri) // uri from FileProvider
                    .setType(URLConnection.guessContentTypeFromName(filetoshare.getName()))
                    .getIntent()
                    .setAction(Intent.ACTION_SEND)
                    .setDataAndType(uri, URLConnection.guessContentTypeFromName(filetoshare.getName()))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the content uri without
            // holding storage permission.
            startActivity(Intent.createChooser(sharefile,"Share Via"));
        }
        catch (Exception e)
        {
            Log.e("errorshare", "File share failed: " + e.toString());
        }
    }

    //check if there is an audio note
    public void thereisaudio()
    {
        if (HomeFragment.noteclass.get(noteid).GetAudio()==true)
        {
            // A note with audio reuses its stored voicepath, so playback and deletion act on that
            // file.
            path = HomeFragment.noteclass.get(noteid).voicepath;
            audio=true;

            ImageView play;
           play = findViewById(R.id.play);
            play.setVisibility(View.VISIBLE);
            play.setClickable(true);

            ImageView deleteA;
            deleteA = findViewById(R.id.deleteA);
            deleteA.setVisibility(View.VISIBLE);
            deleteA.setClickable(true);

            final GifImageView gif = findViewById(R.id.gifImageView);
            gif.setVisibility(View.VISIBLE);
            ((GifDrawable) gif.getDrawable()).stop();
        }
        else
            audio=false;
    }
    //handles the presence of an image
    public void thereisanimage()
    {
        if (HomeFragment.noteclass.get(noteid).GetImage()==true)
        {
            SubsamplingScaleImageView imageViewC = findViewById(R.id.imageViewCustom);
            // The stored Base64 is decoded and encoded again into tempimage, so saving an
            // unchanged note keeps its picture.
            byte[] decodedBytes = Base64.decode(HomeFragment.noteclass.get(noteid).image, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            tempimage = Base64.encodeToString(decodedBytes, Base64.DEFAULT);
            imageViewC.setImage(ImageSource.bitmap(bitmap));

            //create ability to write under the picture without overlapping the two layouts
            ConstraintLayout.LayoutParams paramsyourcontent = (ConstraintLayout.LayoutParams) editText.getLayoutParams();
            // A top margin of 220dp converted to pixels keeps the text below the picture. Example:
            // density 2.625 gives 577.5 + 0.5 = 578 px.
            paramsyourcontent.topMargin = (int) (220 * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);//margin for the edittext
            editText.setLayoutParams(paramsyourcontent);
            imageViewC.setClickable(true);
        }
        else
        {
            SubsamplingScaleImageView imageViewC = findViewById(R.id.imageViewCustom);

            ConstraintLayout.LayoutParams paramsyourcontent = (ConstraintLayout.LayoutParams) editText.getLayoutParams();
            paramsyourcontent.topMargin = (0);
            editText.setLayoutParams(paramsyourcontent);
            imageViewC.setClickable(false);
        }
    }
    //Rotate the image by the given angle
    protected static Bitmap RotateImage(Bitmap source, float angle)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap image = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // The source bitmap is recycled here, so callers must use only the returned bitmap
        // afterwards.
        source.recycle();
        return image;
    }
    /**
     * Decodes the picked image scaled down to roughly the view's size, then applies its EXIF
     * rotation. Callers pass height before width, and the order is swapped when handed to
     * calculateInSampleSize.
     */
    public static Bitmap handleSamplingAndRotationBitmap(Context context, Uri selectedImage, int h, int w)throws IOException
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size into options.outWidth and outHeight. No pixels are
        // decoded, so img stays unused here.
        options.inJustDecodeBounds = true;

        InputStream imageStream = context.getContentResolver().openInputStream(selectedImage);
        Bitmap img = BitmapFactory.decodeStream(imageStream, null, options);
        imageStream.close();

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, w,h);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // The stream is opened again because the bounds pass has already consumed the first one.
        imageStream = context.getContentResolver().openInputStream(selectedImage);
        img = BitmapFactory.decodeStream(imageStream, null, options);
        imageStream.close();
        return rotateImageIfRequired(context,img, selectedImage);
    }
    private static Bitmap rotateImageIfRequired(Context context, Bitmap img, Uri selectedImage) throws IOException
    {
        InputStream input = context.getContentResolver().openInputStream(selectedImage);
        ExifInterface ei;

        // The ExifInterface stream constructor is used only on API 24 and above. Older versions
        // read the tags from the uri's path instead.
        if (Build.VERSION.SDK_INT > 23)
        {
            ei = new ExifInterface(input);
        }
        else
        {
            ei = new ExifInterface(selectedImage.getPath());
        }

        // When there is no orientation tag, the value is ORIENTATION_NORMAL and the image is
        // returned unchanged.
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        input.close();

        switch (orientation)
        {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return RotateImage(img, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return RotateImage(img, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return RotateImage(img, 270);
            // Only the three pure rotations are corrected. Mirrored or transposed orientations are
            // returned as decoded.
            default:
                return img;
        }
    }
    /**
     * Picks a subsampling factor that is at least 1 and shrinks the decoded area to at most twice
     * reqWidth*reqHeight.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // When the source already fits inside both requested sides, no subsampling happens and 1
        // is returned.
        if (height > reqHeight || width > reqWidth){
            // Each side's ratio is rounded to the nearest whole number. Example: a 4000x3000
            // source with reqWidth 1000 and reqHeight 500 gives round(3000/500)=6 and
            // round(4000/1000)=4, so the loop starts at 4.
            inSampleSize = Math.round((float) height / reqHeight);
            int s2 = Math.round((float) width / reqWidth);

            // start from the smaller of the two ratios
            if(inSampleSize > s2) inSampleSize = s2;
            // increase inSampleSize until the decoded pixel count is at most twice the requested area
            float maxPixels = (reqHeight*reqWidth)*2;
            // With the example above, 12,000,000 source pixels / (4*4) = 750,000, which is not
            // above 2*500*1000 = 1,000,000, so 4 is returned. A larger source keeps raising the
            // value by 1 until the area fits.
            float referencesize = height * width;

            // The loop counts on float division: an inSampleSize of 0 (when one side's ratio
            // rounds to 0) makes the area divide to infinity, so the loop always lifts it to at
            // least 1.
            while (referencesize / (inSampleSize*inSampleSize) > maxPixels) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }
    @Override
    //inflating the share option with the menu overflow
    public boolean onCreateOptionsMenu(Menu menu)
    {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menushare, menu);
        return super.onCreateOptionsMenu(menu);
    }
    //generating a random string that will be the name for the audio recording
    protected String getSaltString()
    {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        // Five characters from 36 give 36^5 = 60,466,176 possible recording names.
        while (salt.length() < 5) { // length of the random string.
            // nextFloat is in [0, 1), so the index always falls in 0..35.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString();
    }
    //decode a region of the image
    public Bitmap GetImage(int w,int h) throws IOException
    {
        SubsamplingScaleImageView imageViewC = findViewById(R.id.imageViewCustom);
        Rect rect = new Rect(0,0, w, h);
        BitmapRegionDecoder bitmapRegionDecoder = BitmapRegionDecoder.newInstance(String.valueOf(imageViewC), false);

        return bitmapRegionDecoder.decodeRegion(rect, null);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked image is sampled to the view's current size, shown, and kept as PNG Base64 in
        // tempimage. It is stored only when saveNote runs.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK)
        {
            Bitmap bitmap;

            imageuri = data.getData();
            try
            {
                SubsamplingScaleImageView imageViewC = findViewById(R.id.imageViewCustom);
                imageViewC.setClickable(true);
                //Resizing the bitmap
                bitmap = handleSamplingAndRotationBitmap(getApplicationContext(),imageuri,imageViewC.getHeight(),imageViewC.getWidth());

                imageViewC.setImage(ImageSource.bitmap(bitmap));

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byte_arr = stream.toByteArray();
                tempimage = Base64.encodeToString(byte_arr, Base64.DEFAULT);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

        }

        if (requestCode == PICKFILE_RESULT_CODE && resultCode == RESULT_OK)
        {
            txturi= data.getData();
            shareFile(new File(txturi.getPath()));
        }
    }
    // Saves notes
    public void saveNote()
    {
        if (editText.getText().toString()== ""||editText.getText().toString()==null)
        {

          String  s = editText.getText().toString();
            if (s.charAt(s.length() - 1) != ' ')
                {
                    Log.d("OOO", s.substring(s.length() - 1));
                    editText.append(" ");
                }
        }
        TextView TimeView = findViewById(R.id.TimeView);

        // The list preview is capped at 280 characters plus "....", so it is at most 284
        // characters long.
        if (editText.getText().toString().length()>280)
        {
            shortContent= editText.getText().toString().substring(0,280);
            shortContent += "....";
        }
        else
            shortContent= editText.getText().toString();

        //dont save the image if it is not attached to the note
        SubsamplingScaleImageView imageViewC = findViewById(R.id.imageViewCustom);
        if (imageViewC.hasImage()==false)
        {
            // This marker text is stored instead of image data when the view shows no picture.
            tempimage = "nessuna immagine";
        }

        //dont save the path of the audio if there is no audio associated with a note
        if (audio==false)
        { path =""; }
        //avoid saving an empty string
        if (editText.getText().toString().isEmpty() || editText.getText().toString()==null)
        {
            // An empty note is stored as a single space.
            content = " ";
        }
        else
            content = editText.getText().toString();

        Nota notacreatinghelper;
        // When an existing note already has a Day, its original Day, month, year and Time are
        // kept. Otherwise the current date and time are stamped on it.
        if ((HomeFragment.noteclass.get(noteid).Day!="")&&(HomeFragment.noteclass.get(noteid).Day!=" ")&&(HomeFragment.noteclass.get(noteid).Day!=null))
        {
             // A new Nota replaces the old one at noteid rather than updating it in place.
             notacreatinghelper = new Nota(content, shortContent, tempimage.toString(), HomeFragment.noteclass.get(noteid).Day, HomeFragment.noteclass.get(noteid).month, HomeFragment.noteclass.get(noteid).year, HomeFragment.noteclass.get(noteid).Time, path);
            TimeView.setText(HomeFragment.noteclass.get(noteid).Time.toString());
        }
        else
            {
            Date d  = Calendar.getInstance().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.getDefault());
            SimpleDateFormat month = new SimpleDateFormat("MMM",Locale.getDefault());
            SimpleDateFormat year = new SimpleDateFormat("yyyy",Locale.getDefault());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm",Locale.getDefault());
            String day = sdf.format(d);
            String monthh = month.format(d);
            String yearr = year.format(d);
            String time = simpleDateFormat.format(d);

             notacreatinghelper = new Nota(content, shortContent, tempimage.toString(), day, monthh, yearr, time, path);
        }
        //place the note inside the array
        HomeFragment.noteclass.set(noteid,notacreatinghelper);
        //refresh the adapter that will refresh the contents of the listviewHome
        HomeFragment.notearrayadapter.notifyDataSetChanged();
        //save data to the SharedPreference
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("com.example.diary", Context.MODE_PRIVATE);
        // The entire list is written again on every save. apply() writes to disk asynchronously.
        gson = new Gson();
        String json = gson.toJson(HomeFragment.noteclass);
        sharedPref.edit().putString("Class", json).apply();
    }

    //change the font
    public void fontchanger()
    {
        TextView TimeView = findViewById(R.id.TimeView);

        // font values 0 to 3 each choose a font and size in scaled pixels (sp).
        // Any other value leaves the layout defaults.
        if (GalleryFragment.font==0)
        {
            editText.setTypeface(ResourcesCompat.getFont(getApplicationContext(),R.font.simplifica_typeface));
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,40);
            TimeView.setTypeface(ResourcesCompat.getFont(getApplicationContext(),R.font.simplifica_typeface));
            TimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP,40);

           }
        else if (GalleryFragment.font==2)
        {
            editText.setTypeface(ResourcesCompat.getFont(getApplicationContext(),R.font.tangerineregular));
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,50);
            TimeView.setTypeface(ResourcesCompat.getFont(getApplicationContext(),R.font.tangerineregular));
            TimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP,50);

        }
        else if (GalleryFragment.font==1)
        {
            editText.setTypeface(ResourcesCompat.getFont(getApplicationContext(),R.font.medio));
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,40);
            TimeView.setTypeface(ResourcesCompat.getFont(getApplicationContext(),R.font.medio));
            TimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP,40);
        }
        else if (GalleryFragment.font==3)
        {
            editText.setTypeface(ResourcesCompat.getFont(getApplicationContext(),R.font.audrey));
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,34);
            TimeView.setTypeface(ResourcesCompat.getFont(getApplicationContext(),R.font.audrey));
            TimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP,34);

        }
    }
}
