/*
 * Holds one note's full and short text, image reference, day/month/year, time and voice-recording
 * path, all as strings. Two private flags are set at construction. GetImage and GetAudio require
 * the flag and also recheck the current string, rejecting null, "", " " and "\n", and for images
 * the marker "nessuna immagine". toString returns shortnota, so anything that renders the object
 * through toString shows the short text.
 */
package com.jalrovia.MindPack;

public class Nota {
    public String nota;
    public String shortnota;
    public String image;
    public String Day;
    public String month;
    public String year;
    private Boolean im;
    private Boolean ad;
    public String Time;
    public String voicepath;

    /**
     * With every string empty and both flags false, GetImage and GetAudio return false.
     */
    public Nota() {
        this.nota = "";
        this.shortnota = "";
        this.image = "";
        this.Day = "";
        this.month = "";
        this.year = "";
        this.im=false;
        this.ad=false;
        this.Time = "";
        this.voicepath = "";

    }

    public Nota(String nota,String shortnota, String image,String giorno, String mese, String anno,String time, String path) {
        this.nota = nota;
        this.shortnota = shortnota;
        this.image = image;
        // im is true for any value except the exact marker, including "" and null; GetImage
        // filters those later.
        if ("nessuna immagine".equals(image)){
            this.im = false;}
        else{
            this.im = true;
        }
        this.Day = giorno;
        this.month = mese;
        this.year = anno;
        this.Time = time;
        this.voicepath = path;
        // The equals calls are made on literals, so a null path makes ad true without throwing;
        // GetAudio's null check then returns false. Example: a path of " " gives ad false.
        if ((!"".equals(voicepath)) && (!" ".equals(voicepath))) {
            this.ad = true;
        }
        else{
            this.ad=false;
        }
    }

    /**
     * im is left unchanged, so GetImage can only return true if im was already true.
     */
    public void setimage(String image){
        this.image = image;
    }

    public void removeimage(){
        this.image = "";
        this.im = false;
    }

    public boolean GetAudio(){
        if (ad){
            if ((voicepath != null)&&(!voicepath.equals(""))&&(!voicepath.equals(" "))&&(!voicepath.equals("\n"))){
                return true;
            }
            else{
                return false;
            }
        }else{
            return false;
        }
    }

    public boolean GetImage(){
        if (im){
            if ((image != null)&&(!image.equals(""))&&(!image.equals(" "))&&(!image.equals("\n"))&&(!image.equals("nessuna immagine"))){
                return true;
            }
            else{
                return false;
            }
        }else{
            return false;
        }
    }

    @Override
    public String toString() {
        return shortnota;
    }
}
