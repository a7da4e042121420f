package com.jalrovia.MindPack;

/**
 * Class containing references to all app resources.
 */
public final class R {

    /* Prevents instantiation. */
    private R() {
    }

    /**
     * Class containing color resource ids.
     */
    public static final class color {

        public static int Custom6=0x7f060000;
        public static int GreyCustm5=0x7f060001;
        public static int GreyCustom=0x7f060002;
        public static int GreyCustom2=0x7f060003;
        public static int GreyCustom3=0x7f060004;
        public static int GreyCustom4=0x7f060005;
        public static int black=0x7f060027;
        public static int purple_200=0x7f0600cf;
        public static int purple_500=0x7f0600d0;
        public static int purple_700=0x7f0600d1;
        public static int teal_200=0x7f0600df;
        public static int teal_700=0x7f0600e0;
        public static int white=0x7f0600e6;

        /* Prevents instantiation. */
        private color(){}


    }


    /**
     * Class containing style definitions.
     */
    public static final class style {
        public static int Theme_Diary=0x7f1301a5;
        public static int Theme_Diary_AppBarOverlay=0x7f1301a6;
        public static int Theme_Diary_NoActionBar=0x7f1301a7;
        public static int Theme_Diary_PopupOverlay=0x7f1301a8;
        public static int splashScreenTheme=0x7f1302d6;

        /* Prevents instantiation. */
        private style(){}


    }


    /**
     * Class containing string resource ids.
     */
    public static final class string {

        public static int action_settings=0x7f12001b;
        public static int app_name=0x7f12001c;
        public static int first_fragment_label=0x7f120029;
        public static int hello_first_fragment=0x7f12002a;
        public static int hello_second_fragment=0x7f12002b;
        public static int menu_Settings=0x7f120046;
        public static int menu_diary=0x7f120047;
        public static int menu_gallery=0x7f120048;
        public static int menu_home=0x7f120049;
        public static int menu_options=0x7f12004a;
        public static int menu_slideshow=0x7f12004b;
        public static int nav_header_desc=0x7f120071;
        public static int nav_header_subtitle=0x7f120072;
        public static int nav_header_title=0x7f120073;
        public static int navigation_drawer_close=0x7f120074;
        public static int navigation_drawer_open=0x7f120075;
        public static int next=0x7f120076;
        public static int previous=0x7f12007d;
        public static int second_fragment_label=0x7f12007f;
        public static int title_activity_full_screen_image=0x7f120081;
        public static int title_activity_new_main=0x7f120082;

        /* Prevents instantiation. */
        private string(){}


    }


    /**
     * Class containing layout ids.
     */
    public static final class layout {

        public static int activity_about=0x7f0d001c;
        public static int activity_customcode=0x7f0d001d;
        public static int activity_image_viewer=0x7f0d001e;
        public static int activity_lock=0x7f0d001f;
        public static int activity_main=0x7f0d0020;
        public static int activity_new_main=0x7f0d0021;
        public static int activity_note_editor=0x7f0d0022;
        public static int app_bar_new_main=0x7f0d0023;
        public static int content_new_main=0x7f0d0024;
        public static int custom_list_view=0x7f0d0026;
        public static int fragment_first=0x7f0d0036;
        public static int fragment_gallery=0x7f0d0037;
        public static int fragment_home=0x7f0d0038;
        public static int fragment_second=0x7f0d0039;
        public static int fragment_slideshow=0x7f0d003a;
        public static int nav_header_new_main=0x7f0d0067;
        public static int quitdial=0x7f0d0077;
        public static int searchable=0x7f0d0078;

        /* Prevents instantiation. */
        private layout(){}


    }


    /**
     * Class containing drawable ids.
     */
    public static final class drawable {

        public static int _256630=0x7f080007;
        public static int _256630p=0x7f080008;
        public static int _728802021e60139fc093268b0a8a5da=0x7f080009;
        public static int _728802021e60139fc093268b0a8a5da1=0x7f08000a;
        public static int _728802021e60139fc093268b0a8aff5da=0x7f08000b;
        public static int _940537_200__1_=0x7f08000c;
        public static int about=0x7f08005c;
        public static int archer=0x7f08005d;
        public static int asset_5xd=0x7f08005e;
        public static int back=0x7f080061;
        public static int close_2=0x7f08006f;
        public static int close_x=0x7f080070;
        public static int download=0x7f080077;
        public static int ezgif_com_gif_maker__1_=0x7f080078;
        public static int gears_icon_14o=0x7f080079;
        public static int google_play__v1=0x7f08007a;
        public static int google_play__v2=0x7f08007b;
        public static int ic_launcher_background=0x7f08007f;
        public static int ic_launcher_foreground=0x7f080080;
        public static int ic_menu_camera=0x7f080081;
        public static int ic_menu_gallery=0x7f080082;
        public static int ic_menu_manage=0x7f080083;
        public static int ic_menu_send=0x7f080084;
        public static int ic_menu_share=0x7f080085;
        public static int ic_menu_slideshow=0x7f080086;
        public static int imdg_134042=0x7f08008b;
        public static int img_134042=0x7f08008c;
        public static int img_336259=0x7f08008d;
        public static int img_688t74=0x7f08008e;
        public static int lock_bg_white=0x7f080091;
        public static int mindbook_icon=0x7f0800ae;
        public static int mindbook_icon_only=0x7f0800af;
        public static int mindbook_iconpng=0x7f0800b0;
        public static int new_bin=0x7f0800bb;
        public static int new_im=0x7f0800bc;
        public static int side_nav_bar=0x7f0800c9;
        public static int splash_screen=0x7f0800ca;
        public static int splash_screen_about=0x7f0800cb;
        public static int stop=0x7f0800cc;
        public static int unnamedd=0x7f0800d0;

        /* Prevents instantiation. */
        private drawable(){}


    }


    /**
     * Class containing font ids.
     */
    public static final class font {

        public static int athene=0x7f090000;
        public static int audrey=0x7f090001;
        public static int medio=0x7f090002;
        public static int opensanslight=0x7f090003;
        public static int simplifica_typeface=0x7f090004;
        public static int tangerineregular=0x7f090005;

        /* Prevents instantiation. */
        private font(){}


    }


    /**
     * Class containing XML resource ids.
     */
    public static final class xml {

        public static int file_path=0x7f150000;

        /* Prevents instantiation. */
        private xml(){}


    }


    /**
     * Class containing menu ids.
     */
    public static final class menu {

        public static int activity_main_drawer=0x7f0e0000;
        public static int add_note_menu=0x7f0e0001;
        public static int menus=0x7f0e0002;
        public static int menushare=0x7f0e0003;
        public static int new_main=0x7f0e0004;

        /* Prevents instantiation. */
        private menu(){}


    }


    /**
     * Class containing mipmap ids.
     */
    public static final class mipmap {

        public static int ic_launcher=0x7f0f0000;
        public static int ic_launcher_foreground=0x7f0f0001;
        public static int ic_launcher_round=0x7f0f0002;

        /* Prevents instantiation. */
        private mipmap(){}


    }


    /**
     * Class containing navigation graph ids.
     */
    public static final class navigation {

        public static int mobile_navigation=0x7f100000;
        public static int nav_graph=0x7f100001;

        /* Prevents instantiation. */
        private navigation(){}


    }


    /**
     * Class containing view ids.
     */
    public static final class id {

        public static int Bin=0x7f0a0003;
        public static int Cons=0x7f0a0005;
        public static int Cons1=0x7f0a0006;
        public static int DataLabel=0x7f0a0007;
        public static int DataText=0x7f0a0008;
        public static int FirstFragment=0x7f0a000a;
        public static int LabelTheme=0x7f0a000b;
        public static int Linear=0x7f0a000c;
        public static int ListView1=0x7f0a000d;
        public static int MainColor=0x7f0a000f;
        public static int Multi=0x7f0a0010;
        public static int PP=0x7f0a0012;
        public static int Pim=0x7f0a0013;
        public static int Pin=0x7f0a0014;
        public static int Preview=0x7f0a0015;
        public static int PrimaryColor=0x7f0a0016;
        public static int PrimaryVis=0x7f0a0017;
        public static int RateApp=0x7f0a0018;
        public static int RateText=0x7f0a0019;
        public static int Rim=0x7f0a001a;
        public static int SecondFragment=0x7f0a0020;
        public static int Stop=0x7f0a0021;
        public static int Text=0x7f0a0024;
        public static int Theme=0x7f0a0025;
        public static int TimeView=0x7f0a0026;
        public static int UiVisualizer=0x7f0a0027;
        public static int action_FirstFragment_to_SecondFragment=0x7f0a004b;
        public static int action_SecondFragment_to_FirstFragment=0x7f0a004c;
        public static int action_settings=0x7f0a005d;
        public static int addnote=0x7f0a0062;
        public static int adviewM=0x7f0a0063;
        public static int app_bar_new_main=0x7f0a006b;
        public static int bin2=0x7f0a0076;
        public static int btn_no=0x7f0a007b;
        public static int btn_yes=0x7f0a007c;
        public static int button_first=0x7f0a007e;
        public static int button_second=0x7f0a007f;
        public static int constraintLayout=0x7f0a0099;
        public static int constraintLayout2=0x7f0a009a;
        public static int deleteA=0x7f0a00ab;
        public static int drawer_layout=0x7f0a00c0;
        public static int floatingActionButton1=0x7f0a00d8;
        public static int font=0x7f0a00d9;
        public static int font1=0x7f0a00da;
        public static int font2=0x7f0a00db;
        public static int font3=0x7f0a00dc;
        public static int font4=0x7f0a00dd;
        public static int fontlabel=0x7f0a00de;
        public static int fontlabel2=0x7f0a00df;
        public static int fontsel=0x7f0a00e0;
        public static int gifImageView=0x7f0a00e5;
        public static int hedK=0x7f0a00ef;
        public static int imageView=0x7f0a00fb;
        public static int imageView3=0x7f0a00fc;
        public static int imageView4=0x7f0a00fd;
        public static int imageViewCustom=0x7f0a00fe;
        public static int imageViewF=0x7f0a00ff;
        public static int imageaudio=0x7f0a0100;
        public static int labelColor=0x7f0a010a;
        public static final int mShare=0x7f0a0117;
        public static int mobile_navigation=0x7f0a0130;
        public static int nav_gallery=0x7f0a0151;
        public static int nav_graph=0x7f0a0152;
        public static int nav_home=0x7f0a0153;
        public static int nav_host_fragment_content_new_main=0x7f0a0155;
        public static int nav_slideshow=0x7f0a0156;
        public static int nav_view=0x7f0a0157;
        public static int niente=0x7f0a015a;
        public static int play=0x7f0a017e;
        public static int preview=0x7f0a0181;
        public static int psswview=0x7f0a0184;
        public static int psswview1=0x7f0a0185;
        public static int search=0x7f0a019b;
        public static int switch1=0x7f0a01cc;
        public static int textView2=0x7f0a01e7;
        public static int textView3=0x7f0a01e8;
        public static int textView4=0x7f0a01e9;
        public static int textView6=0x7f0a01ea;
        public static int textViewdateDay=0x7f0a01eb;
        public static int textViewdateMonth=0x7f0a01ec;
        public static int textViewdateYear=0x7f0a01ed;
        public static int textview_first=0x7f0a01f7;
        public static int textview_second=0x7f0a01f8;
        public static int toolbar=0x7f0a01fe;
        public static int txt_dia=0x7f0a020b;

        /* Prevents instantiation. */
        private id(){}


    }


    /**
     * Class containing array definitions.
     */
    public static final class array {
        public static int toppings=0x7f030000;
        public static int toppingsFont=0x7f030001;

        /* Prevents instantiation. */
        private array(){}


    }


    /**
     * Class containing dimension ids.
     */
    public static final class dimen {

        public static int activity_horizontal_margin=0x7f070052;
        public static int activity_vertical_margin=0x7f070053;
        public static int fab_margin=0x7f070093;
        public static int nav_header_height=0x7f070177;
        public static int nav_header_vertical_spacing=0x7f070178;

        /* Prevents instantiation. */
        private dimen(){}


    }

}
