/*
 * Runs the main screen of an egg-tapping game: the player picks one of five zones, taps that
 * zone's egg down to zero, and gets a random monster of the zone in a full-screen popup, which is
 * recorded the first time it appears. Two LinearLayouts act as screens, switched by the pantalla
 * field (1 for the zone menu, 2 for the egg), which lamusica and onBackPressed read to pick music
 * and navigation. Progress lives in the mo1..mo20 flags, their lvl values, totalmonstruos and
 * lamusic; onCreate loads them as strings from the "monstruos" preferences and guardadatos
 * rewrites them all. The visto field drives an interstitial cycle so zone, training and gallery
 * taps show at most one ad, followed by a two-minute pause before the next ad loads.
 */
package selrotix.tamagoeggtaptapclicker;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * One activity holds both screens, and all state sits in the fields below. The methods that take a
 * View (the five zone handlers, presionahuevo, music, training, lagaleria) are never attached to
 * listeners in this class, so they are reached through the layout's click attributes.
 */
public class Main extends Activity {
	/**
	 * Datosmonstruos is the "monstruos" store opened in onCreate; every value in it is kept as a
	 * string and parsed back to int on load.
	 */
	SharedPreferences Datosmonstruos, Datosintersti;	
	TextView nivel,contadorclicks,elmonstruo;
	Button agua ,fuego ,hielo ,tierra ,planta ,entrenamiento ,coleccion,huevo,
	monster1,monster2,monster3,monster4,
	train,veragua,verfuego,verhielo,vertierra,verplanta,musica;
	/**
	 * pantalla is the visible screen (1 menu, 2 egg); tipohuevo is the zone 1 to 5 of the current
	 * egg; quehuevo is which of two egg images (1 or 2) was drawn; clicksnecesarios counts the
	 * taps left; monstruo is the id 1 to 20 last hatched; lamusic is 1 for music on and 2 for off.
	 */
	int level,clicksnecesarios,cuantoslleva,lamusic,maximo,pantalla,tipohuevo,quehuevo,monstruo,totalmonstruos;
	//variables del haber conseguido los primeros 20 y su nivel entrenado.
	int mo1,mo2,mo3,mo4,mo5,mo6,mo7,mo8,mo9,mo10,mo11,mo12,mo13,mo14,mo15,mo16,mo17,mo18,mo19,mo20,
	mo1lvl,mo2lvl,mo3lvl,mo4lvl,mo5lvl,mo6lvl,mo7lvl,mo8lvl,mo9lvl,mo10lvl,mo11lvl,mo12lvl,mo13lvl,
	mo14lvl,mo15lvl,mo16lvl,mo17lvl,mo18lvl,mo19lvl,mo20lvl;
	//linearlayouts la principal y la de los eggs.
	LinearLayout linearmain,lineareggs;
	/**
	 * Holds the two-minute cooldown started after an interstitial is shown; libmem cancels it when
	 * the app exits from the menu.
	 */
	CountDownTimer startcountdown;
	// audio
	MediaPlayer mpmusica,mphuevo;
	
    // Interstitial ads variables!
	private InterstitialAd interstitial;
    private final static String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    // Your ad unit id. Replace with your actual ad unit id.
    int visto;
    /**
     * dosseg is the delay in milliseconds between the retries displayInterstitial makes while no
     * ad is loaded. visto, declared just above, is the ad state: 1 ready to try, 2 and 3 waiting
     * through retries, 4 cooling down after an ad was shown.
     */
    public static int dosseg=2000;
    // Ad variables
    private AdView adView;

    //////////////////////////////////////////////////////////////////////////////
    //////////////////////////////   ON CREATE   /////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState); 
        // The layout must be set before the findViewById calls below; otherwise each lookup
        // returns null.
        setContentView(R.layout.main);
        
    //variables de la vista, label(nivel) y botones
        //Linear layouts.
        linearmain = findViewById(R.id.linearmain);
        lineareggs = findViewById(R.id.lineareggs);
        //main
        agua = findViewById(R.id.agua);
        fuego = findViewById(R.id.fuego);
        hielo = findViewById(R.id.hielo);
        tierra = findViewById(R.id.tierra);
        planta = findViewById(R.id.planta);
        entrenamiento = findViewById(R.id.entrenamiento);
        coleccion = findViewById(R.id.coleccion);
        //eggs
        huevo = findViewById(R.id.huevo);
        train = findViewById(R.id.train);
        veragua = findViewById(R.id.veragua);
        verfuego = findViewById(R.id.verfuego);
        verhielo = findViewById(R.id.verhielo);
        vertierra = findViewById(R.id.vertierra);
        verplanta = findViewById(R.id.verplanta);
        monster1 = findViewById(R.id.monster1);
        monster2 = findViewById(R.id.monster2);
        monster3 = findViewById(R.id.monster3);
        monster4 = findViewById(R.id.monster4);
        //Other main buttons and labels.
        musica = findViewById(R.id.musica);
        nivel = findViewById(R.id.nivel);
        contadorclicks = findViewById(R.id.contadorclicks);
        elmonstruo = findViewById(R.id.elmonstruo);
        
        pantalla=1;//nivel 1 de escenas, 1 es pantalla principal,2 pantalla de eggs, etc
        // Start on the zone menu; the egg layout stays GONE until jugarhuevo swaps the two.
        linearmain.setVisibility(View.VISIBLE);
        lineareggs.setVisibility(View.GONE);
        
    //// ADMOB ////
        // Create an ad.
        adView = this.findViewById(R.id.adView);
       // Initiate a generic request to load an ad.
        AdRequest adRequest = new AdRequest.Builder().build();
   	    adView.loadAd(adRequest);
   	    // The first interstitial starts loading here so it may be ready by the first zone tap, and
   	    // visto=1 just below lets that tap try to show it.
   	    crearadmob();
	    //end admob banner   	
   	    visto=1;
    //guardado de datos en variables compartidas prefs.
		String m1,m2,m3,m4,m5,m6,m7,m8,m9,m10,m11,m12,m13,m14,m15,m16,m17,m18,m19,m20,
		m1lvl,m2lvl,m3lvl,m4lvl,m5lvl,m6lvl,m7lvl,m8lvl,m9lvl,m10lvl,m11lvl,m12lvl,m13lvl,m14lvl,m15lvl,m16lvl,m17lvl,m18lvl,m19lvl,m20lvl,
		totalmons,lamusica;
		// Each value is read as a string with "0" as default, so a first run starts with no
		// monsters, every level at 0 and a total of 0, while music defaults to "1", on.
		Datosmonstruos = getSharedPreferences("monstruos",MODE_PRIVATE);
		m1 = Datosmonstruos.getString("m1","0");
		m2 = Datosmonstruos.getString("m2","0");
		m3 = Datosmonstruos.getString("m3","0");
		m4 = Datosmonstruos.getString("m4","0");
		
		m5 = Datosmonstruos.getString("m5","0");
		m6 = Datosmonstruos.getString("m6","0");
		m7 = Datosmonstruos.getString("m7","0");
		m8 = Datosmonstruos.getString("m8","0");
		
		m9 = Datosmonstruos.getString("m9","0");
		m10 = Datosmonstruos.getString("m10","0");
		m11 = Datosmonstruos.getString("m11","0");
		m12 = Datosmonstruos.getString("m12","0");
		
		m13 = Datosmonstruos.getString("m13","0");
		m14 = Datosmonstruos.getString("m14","0");
		m15 = Datosmonstruos.getString("m15","0");
		m16 = Datosmonstruos.getString("m16","0");
		
		m17 = Datosmonstruos.getString("m17","0");
		m18 = Datosmonstruos.getString("m18","0");
		m19 = Datosmonstruos.getString("m19","0");
		m20 = Datosmonstruos.getString("m20","0");
		
		///////////////////////////////////////////////////////
		//nivel entrenado de cada monstruo.
		m1lvl = Datosmonstruos.getString("m1lvl","0");
		m2lvl = Datosmonstruos.getString("m2lvl","0");
		m3lvl = Datosmonstruos.getString("m3lvl","0");
		m4lvl = Datosmonstruos.getString("m4lvl","0");
		
		m5lvl = Datosmonstruos.getString("m5lvl","0");
		m6lvl = Datosmonstruos.getString("m6lvl","0");
		m7lvl = Datosmonstruos.getString("m7lvl","0");
		m8lvl = Datosmonstruos.getString("m8lvl","0");
		
		m9lvl = Datosmonstruos.getString("m9lvl","0");
		m10lvl = Datosmonstruos.getString("m10lvl","0");
		m11lvl = Datosmonstruos.getString("m11lvl","0");
		m12lvl = Datosmonstruos.getString("m12lvl","0");
		
		m13lvl = Datosmonstruos.getString("m13lvl","0");
		m14lvl = Datosmonstruos.getString("m14lvl","0");
		m15lvl = Datosmonstruos.getString("m15lvl","0");
		m16lvl = Datosmonstruos.getString("m16lvl","0");
		
		m17lvl = Datosmonstruos.getString("m17lvl","0");
		m18lvl = Datosmonstruos.getString("m18lvl","0");
		m19lvl = Datosmonstruos.getString("m19lvl","0");
		m20lvl = Datosmonstruos.getString("m20lvl","0");
		
		//put total monsters
		totalmons = Datosmonstruos.getString("totalmons","0");
		//put music is on or off
		lamusica = Datosmonstruos.getString("lamusica","1");
		// Each string is parsed back into its int field; a stored value that is not a decimal
		// integer makes Integer.parseInt throw NumberFormatException here, during startup.
		mo1 = Integer.parseInt(m1);
		mo2 = Integer.parseInt(m2);mo3 = Integer.parseInt(m3);mo4 = Integer.parseInt(m4);mo5 = Integer.parseInt(m5);
		mo6 = Integer.parseInt(m6);mo7 = Integer.parseInt(m7);mo8 = Integer.parseInt(m8);mo9 = Integer.parseInt(m9);
		mo10 = Integer.parseInt(m10);mo11 = Integer.parseInt(m11);mo12 = Integer.parseInt(m12);mo13 = Integer.parseInt(m13);
		mo14 = Integer.parseInt(m14);mo15 = Integer.parseInt(m15);mo16 = Integer.parseInt(m16);mo17 = Integer.parseInt(m17);
		mo18 = Integer.parseInt(m18);mo19 = Integer.parseInt(m19);mo20 = Integer.parseInt(m20);
		
		mo1lvl = Integer.parseInt(m1lvl);
		mo2lvl = Integer.parseInt(m2lvl);mo3lvl = Integer.parseInt(m3lvl);mo4lvl = Integer.parseInt(m4lvl);mo5lvl = Integer.parseInt(m5lvl);
		mo6lvl = Integer.parseInt(m6lvl);mo7lvl = Integer.parseInt(m7lvl);mo8lvl = Integer.parseInt(m8lvl);mo9lvl = Integer.parseInt(m9lvl);
		mo10lvl = Integer.parseInt(m10lvl);mo11lvl = Integer.parseInt(m11lvl);mo12lvl = Integer.parseInt(m12lvl);mo13lvl = Integer.parseInt(m13lvl);
		mo14lvl = Integer.parseInt(m14lvl);mo15lvl = Integer.parseInt(m15lvl);mo16lvl = Integer.parseInt(m16lvl);mo17lvl = Integer.parseInt(m17lvl);
		mo18lvl = Integer.parseInt(m18lvl);mo19lvl = Integer.parseInt(m19lvl);mo20lvl = Integer.parseInt(m20lvl);
			
		// totalmonstruos is stored as its own count rather than summed from the mo flags, so
		// laszonas depends on it being raised each time a flag first turns to 1.
		totalmonstruos = Integer.parseInt(totalmons);
		lamusic = Integer.parseInt(lamusica);
		
			// The music button image follows lamusic, 1 or 2 as music() writes it; any other value
			// leaves the background the layout gave it.
			if (lamusic == 1){
				musica.setBackgroundDrawable(null);
			     musica.setBackgroundResource(R.drawable.musicon);
			     }
			if (lamusic == 2){
				musica.setBackgroundDrawable(null);
			     musica.setBackgroundResource(R.drawable.musicoff);
			     }
		// pantalla is 1 at this point, so with music on this starts the looping menu track.
		lamusica();//music
		
		//Sets de las cosas que estan bloqueadas.
		laszonas();
	//fonts
		Typeface normal= Typeface.createFromAsset(getAssets(), "clo.ttf");
		// The font is loaded from assets once and applied to the tap counter and the four lockable
		// zone labels, whose text laszonas sets.
		contadorclicks.setTypeface(normal);fuego.setTypeface(normal);hielo.setTypeface(normal);
		tierra.setTypeface(normal);planta.setTypeface(normal);
		
    }//end oncreate
    
	/////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////
	////////////////////////   ADMOB   ||||||||||||||||||||||||||||||||||||||||||
	//////////////////////////////////////////////////////////////////////////////
    public void crearadmob(){
	          // Create an ad.
	           interstitial = new InterstitialAd(Main.this);
	           // A new InterstitialAd replaces the old one on each call, because a shown
	           // interstitial is not shown again; this runs at startup and again when each
	           // two-minute cooldown ends.
	           interstitial.setAdUnitId(MY_AD_UNIT_ID);
	          // Create ad request.
	           AdRequest interRequest = new AdRequest.Builder().build();
	          // Begin loading your interstitial.
	           interstitial.loadAd(interRequest);
	 }
    public void displayInterstitial(){
	     // Example: a zone tap with visto 1 and no ad loaded sets visto to 2 and checks again
	     // after 2000 ms; a second miss sets 3 and checks after another 2000 ms; a third miss sets
	     // visto back to 1 with nothing scheduled. If an ad is loaded at any of these checks it is
	     // shown instead. While visto is 2 or 3, callers that test for 1 start no new round.
	     if (interstitial.isLoaded()) {
	    	 interstitial.show();
	    	 // visto 4 matches no branch below and fails every caller's visto==1 test, so no ad is
	    	 // tried until the timer's onFinish resets it.
	    	 visto=4;
	    	 // tras 2 minutos se permite otro intersticial
	    	 startcountdown=new CountDownTimer(120000, 1000){
	    	    	 // Ticks are ignored; only onFinish matters, 120000 ms after the ad was shown.
	    	    	 public void onTick(long millisUntilFinished){
	    	    	     }

					@Override
					public void onFinish() {
					// Reopens the ad cycle and loads the next interstitial so it can be ready for
					// a later tap.
					visto=1;
					crearadmob();
							}
	    	     }.start();
	       }
	     else if (visto==1){
	     // First miss: move to state 2 and check the same interstitial again in dosseg ms.
	     visto=2;
	      esperarYCerrar(dosseg);
	       }
	     else if(visto==2){
	      visto=3;
	      esperarYCerrar(dosseg);	     }
	     else if (visto==3){
	      // Third miss ends this round without scheduling; the next zone, training or gallery tap
	      // starts a new one.
	      visto=1;
	     }
	 }
   /**
    * Posts displayInterstitial onto a Handler bound to the calling thread's Looper, the main
    * thread here, after the given delay. The Runnable is not kept anywhere, so nothing in this
    * class cancels it once posted.
    */
   public void esperarYCerrar(int milisegundos){
	     // Utilizamos un Handler para Postergar la ejecución del Intersticial
	     Handler handler = new Handler();
	     // Asignamos sentencias al handler
	     handler.postDelayed(new Runnable(){
	       public void run(){
	        displayInterstitial();
	      }
	     }, milisegundos);
	 }  
    	
     //Zonas desbloqueadas//
	public void laszonas(){
		//NECESITA HACER USO DE LA VARIABLE totalmonstruos
		//para saber cuanto lleva y de cuantas zonas cuantas van estando desbloqueadas.
   //set primero vacios, luego se setean o no con fondo y texto.
		fuego.setText("");hielo.setText("");tierra.setText("");planta.setText("");
		
		// Each zone opens at a threshold of totalmonstruos: fire 2, ice 6, earth 12, plant 24, and
		// water has no check. Below its threshold a button is not clickable and shows how many are
		// missing; for example totalmonstruos 4 gives ice the text "2 " followed by the tounlock
		// string. An opened zone keeps the empty text set above.
		if (totalmonstruos >=2 ){fuego.setBackgroundDrawable(null);fuego.setBackgroundResource(R.drawable.simbolofuego);fuego.setClickable(true);
			}else{int diferencia = (2-totalmonstruos);fuego.setText(diferencia+" "+getString(R.string.tounlock));fuego.setClickable(false);
			}
		// Ice needs 6 monsters: with 5 it shows "1 " plus tounlock and stays unclickable.
		if (totalmonstruos >=6 ){hielo.setBackgroundDrawable(null);hielo.setBackgroundResource(R.drawable.simbolohielo);hielo.setClickable(true);
			}else{int diferencia = (6-totalmonstruos);hielo.setText(diferencia+" "+getString(R.string.tounlock));hielo.setClickable(false);
			}	
		// Earth needs 12, which is more than the eight monsters water and fire can give, so ice
		// hatches are needed to reach it.
		if (totalmonstruos >=12 ){tierra.setBackgroundDrawable(null);tierra.setBackgroundResource(R.drawable.simbolotierra);tierra.setClickable(true);
			}else{int diferencia = (12-totalmonstruos);tierra.setText(diferencia+" "+getString(R.string.tounlock));tierra.setClickable(false);
			}	
		// Each first hatch and each evolution in Entrenaryver adds 1, so totalmonstruos can pass 20
		// and open this zone.
		if (totalmonstruos >=24 ){planta.setBackgroundDrawable(null);planta.setBackgroundResource(R.drawable.simboloplanta);planta.setClickable(true);
			}else{int diferencia = (24-totalmonstruos);planta.setText(diferencia+" "+getString(R.string.tounlock));planta.setClickable(false);
			}
		
	}
    
	
	     //Music manager//
		public void lamusica(){
		// Each call releases the current player before creating the next, so only one background
		// track plays. With lamusic 2 nothing starts, and a pantalla other than 1 or 2 also plays
		// nothing.
		if (lamusic == 1 ){
		 if(pantalla == 1){
			 if(mpmusica !=null){mpmusica.release();}
		 // The player restarts from position 0 and loops until the next release, so every screen
		 // change or resume begins the track again.
		 mpmusica=MediaPlayer.create(Main.this, R.raw.menugaleria);mpmusica.seekTo(0);mpmusica.start();
		 mpmusica.setLooping(true);
		 }
		 if(pantalla == 2){	
			 if(mpmusica !=null){mpmusica.release();}
		 mpmusica=MediaPlayer.create(Main.this, R.raw.huevosentrenar);mpmusica.seekTo(0);mpmusica.start();
		 mpmusica.setLooping(true);
		 }
				}
				}
		/**
		 * Toggles lamusic between 1 and 2, swaps the button icon, and stops or restarts the track
		 * for the current screen; guardadatos stores the choice so onCreate restores it next
		 * launch.
		 */
		public void music(View view){ 
			if (lamusic == 1){
			     musica.setBackgroundDrawable(null);
			     musica.setBackgroundResource(R.drawable.musicoff);
			     lamusic=2;
			     if(mpmusica !=null){mpmusica.release();}
			     }else{
			     musica.setBackgroundDrawable(null);
			     musica.setBackgroundResource(R.drawable.musicon);
			     lamusic=1;
			     lamusica();
			     }
					guardadatos();
					}
	
	/////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////
	////////////////////////   EGG CLICKS   ||||||||||||||||||||||||||||||||||||||||||
	//////////////////////////////////////////////////////////////////////////////
		
		// Empezar el juego con el huevo de agua.
		public void huevoagua(View view){
			// The five zone handlers differ only in tipohuevo (1 water up to 5 plant). Each sets
			// it before jugarhuevo reads it, and tries an ad only when visto is 1, so an ad
			// already retrying or cooling down is left alone.
			tipohuevo = 1 ;
		       jugarhuevo();//prepara el huevo.
		       if (visto ==1){
		    	   displayInterstitial();
		    	   }
				}
		public void huevofuego(View view){
			tipohuevo = 2 ;
		       jugarhuevo();//prepara el huevo.
		       if (visto ==1){
		    	   displayInterstitial();
		    	   }
				}
		public void huevohielo(View view){
			tipohuevo = 3 ;
		       jugarhuevo();//prepara el huevo.
		       if (visto ==1){
		    	   displayInterstitial();
		    	   }
				}
		public void huevotierra(View view){
			tipohuevo = 4 ;
		       jugarhuevo();//prepara el huevo.
		       if (visto ==1){
		    	   displayInterstitial();
		    	   }
				}
		public void huevoplanta(View view){
			tipohuevo = 5 ;
		       jugarhuevo();//prepara el huevo.
		       if (visto ==1){
		    	   displayInterstitial();
		    	   }
				}
		
		public void jugarhuevo(){
			//prepara la pantalla declarando que la lineal de eggs es visible y la principal no visible
			//setea la pantalla en 2
			linearmain.setVisibility(View.GONE);//ocultado
			lineareggs.setVisibility(View.VISIBLE);
			pantalla = 2;//linear is open.
			// pantalla is set to 2 first because lamusica reads it to pick the egg-screen track
			// over the menu one.
			lamusica();//setea musica.
			
			//Clear all.
			elmonstruo.setVisibility(View.GONE);//ocultado
			// Undoes the last hatch: the monster image is hidden, and the egg takes taps again
			// after the zone method locked it at zero.
			huevo.setClickable(true);//seteado para recibir clicks
			
			// Each zone sets its tap count to 100 times tipohuevo (100, 200, 300, 400, 500), draws
			// one of three backgrounds and one of two egg images, and stores the egg choice in
			// quehuevo so later crack stages use the matching image set.
			if (tipohuevo==1){
				clicksnecesarios=100;
				contadorclicks.setText("100");		
				//fondo aleatorio
				Random generar = new Random();
			    // nextInt(3)+1 gives 1 to 3, so exactly one of the three background branches runs.
			    int generado = generar.nextInt(3) + 1;//BG
			    if (generado==1){lineareggs.setBackgroundDrawable(null);lineareggs.setBackgroundResource(R.drawable.agua1);}
			    if (generado==2){lineareggs.setBackgroundDrawable(null);lineareggs.setBackgroundResource(R.drawable.agua2);}
			    if (generado==3){lineareggs.setBackgroundDrawable(null);lineareggs.setBackgroundResource(R.drawable.agua3);}
			  //huevo aleatorio
			    Random generar2 = new Random();
			    // nextInt(2)+1 gives 1 or 2; quehuevo keeps that value for huevosagua's crack
			    // images.
			    int generado2 = generar2.nextInt(2) + 1;//huevo aleatorio
			    if (generado2==1){quehuevo=1;huevo.setBackgroundDrawable(null);huevo.setBackgroundResource(R.drawable.huevoagua1);}
			    if (generado2==2){quehuevo=2;huevo.setBackgroundDrawable(null);huevo.setBackgroundResource(R.drawable.huevoagua2);}
			    }
			
			// Fire: 200 taps, with crack points at 133 and 66 in huevosfuego.
			if(tipohuevo==2){
				clicksnecesarios=200;
				contadorclicks.setText("200");			
		       //fondo aleatorio
				Random generar = new Random();
				int generado = generar.nextInt(3) + 1;
				if (generado==1){lineareggs.setBackgroundDrawable(null);lineareggs.setBackgroundResource(R.drawable.fuego1);}
				if (generado==2){lineareggs.setBackgroundDrawable(null);lineareggs.setBackgroundResource(R.drawable.fuego2);}
				if (generado==3){lineareggs.setBackgroundDrawable(null);lineareggs.setBackgroundResource(R.drawable.fuego3);}
				//huevo aleatorio
				Random generar2 = new Random();
				int generado2 = generar2.nextInt(2) + 1;//huevo aleatorio
				if (generado2==1){quehuevo=1;huevo.setBackgroundDrawable(null);huevo.setBackgroundResource(R.drawable.huevofuego1);}
				if (generado2==2){quehuevo=2;huevo.setBackgroundDrawable(null);huevo.setBackgroundResource(R.drawable.huevofuego2);}
				}
			if(tipohuevo==3){
				clicksnecesarios=300;
				contadorclicks.setText("300");			
				//fondo aleatorio
				Random generar = new Random();
				int generado = generar.nextInt(3) + 1;//BG
				if (generado==1){lineareggs.setBackgroundDrawable(null);lineareggs.setBackgroundResource(R.drawable.hielo1);}
				if (generado==2){lineareggs.setBackgroundDrawable(null);lineareggs.setBackgroundResource(R.drawable.hielo2);}
				if (generado==3){lineareggs.setBackgroundDrawable(null);lineareggs.setBackgroundResource(R.drawable.hielo3);}
				//huevo aleatorio
				Random generar2 = new Random();
				int generado2 = generar2.nextInt(2) + 1;//huevo aleatorio
				if (generado2==1){quehuevo=1;huevo.setBackgroundDrawable(null);huevo.setBackgroundResource(R.drawable.huevohielo1);}
				if (generado2==2){quehuevo=2;huevo.setBackgroundDrawable(null);huevo.setBackgroundResource(R.drawable.huevohielo2);}
				}
			if(tipohuevo==4){
				clicksnecesarios=400;
				contadorclicks.setText("400");			
				//fondo aleatorio
				Random generar = new Random();
				int generado = generar.nextInt(3) + 1;//BG
				if (generado==1){lineareggs.setBackgroundDrawable(null);lineareggs.setBackgroundResource(R.drawable.tierra1);}
				if (generado==2){lineareggs.setBackgroundDrawable(null);lineareggs.setBackgroundResource(R.drawable.tierra2);}
				if (generado==3){lineareggs.setBackgroundDrawable(null);lineareggs.setBackgroundResource(R.drawable.tierra3);}
				//huevo aleatorio
				Random generar2 = new Random();
				int generado2 = generar2.nextInt(2) + 1;//huevo aleatorio
				if (generado2==1){quehuevo=1;huevo.setBackgroundDrawable(null);huevo.setBackgroundResource(R.drawable.huevotierra1);}
				if (generado2==2){quehuevo=2;huevo.setBackgroundDrawable(null);huevo.setBackgroundResource(R.drawable.huevotierra2);}
				}
			if(tipohuevo==5){
				clicksnecesarios=500;
				contadorclicks.setText("500");			
				//fondo aleatorio
				Random generar = new Random();
				int generado = generar.nextInt(3) + 1;//BG random sale
				if (generado==1){lineareggs.setBackgroundDrawable(null);lineareggs.setBackgroundResource(R.drawable.planta1);}
				if (generado==2){lineareggs.setBackgroundDrawable(null);lineareggs.setBackgroundResource(R.drawable.planta2);}
				if (generado==3){lineareggs.setBackgroundDrawable(null);lineareggs.setBackgroundResource(R.drawable.planta3);}
				//huevo aleatorio
				Random generar2 = new Random();
				int generado2 = generar2.nextInt(2) + 1;//huevo aleatorio
				if (generado2==1){quehuevo=1;huevo.setBackgroundDrawable(null);huevo.setBackgroundResource(R.drawable.huevoplanta1);}
				if (generado2==2){quehuevo=2;huevo.setBackgroundDrawable(null);huevo.setBackgroundResource(R.drawable.huevoplanta2);}
				}						
			}
		
		/**
		 * Handles each egg tap: plays the tap sound when music is on, counts down by one, shows
		 * the new count, then lets the zone method check for crack stages and the hatch. Each zone
		 * method only acts at three exact counts, so every other tap just updates the number.
		 */
		public void presionahuevo(View view){ 
	    //sonido
			if (lamusic == 1){
				 // The previous tap sound is released before a new player is made, so fast tapping
				 // keeps a single tap-sound player alive.
				 if(mphuevo !=null){mphuevo.release();}
			 mphuevo=MediaPlayer.create(Main.this, R.raw.huevo);mphuevo.seekTo(0);mphuevo.start();
			}
	    //descuenta clicks, muestra la informacion y ejecuta los procesos de aparicion.
			clicksnecesarios--;
			// Prefixing "" turns the int into text; setText with a bare int would be read as a
			// string resource id.
			contadorclicks.setText(""+clicksnecesarios); 
		//aparece los monstruos
		  if(tipohuevo==1){huevosagua();}
		  if(tipohuevo==2){huevosfuego();}
		  if(tipohuevo==3){huevoshielo();}
		  if(tipohuevo==4){huevostierra();}
		  if(tipohuevo==5){huevosplanta();}
		}
		
		/**
		 * Runs after each tap on a water egg. The egg image changes when 66 and then 33 taps are
		 * left. At 0 the egg is locked, and one of monsters 1 to 4 is picked at random and shown.
		 */
		public void huevosagua(){
			// 66 and 33 are about two thirds and one third of the 100 taps, so the crack images
			// appear evenly; every zone follows the same rule (for 500 taps, 333 and 166).
			if(clicksnecesarios==66){//1 
			huevo.setBackgroundDrawable(null);
			if (quehuevo==1){huevo.setBackgroundResource(R.drawable.huevoagua11);}
			if (quehuevo==2){huevo.setBackgroundResource(R.drawable.huevoagua21);}
				}
			if(clicksnecesarios==33){//2
			huevo.setBackgroundDrawable(null);
			if (quehuevo==1){huevo.setBackgroundResource(R.drawable.huevoagua12);}
			if (quehuevo==2){huevo.setBackgroundResource(R.drawable.huevoagua22);}
				}
			// At zero the egg stops taking taps, shows its final image, and the monster view
			// becomes visible before its image is chosen.
			if(clicksnecesarios==0){
			//desactivado
			huevo.setClickable(false);
			elmonstruo.setVisibility(View.VISIBLE);
			huevo.setBackgroundDrawable(null);
			if (quehuevo==1){huevo.setBackgroundResource(R.drawable.huevoagua13);}
			if (quehuevo==2){huevo.setBackgroundResource(R.drawable.huevoagua23);}
			//se genera el monstruo.
			Random generar = new Random();
			// Each of the four monsters has a 1 in 4 chance. A flag turns from 0 to 1 only on the
			// first hatch of that monster, so a repeat hatch neither raises totalmonstruos nor
			// saves.
			int generado = generar.nextInt(4) + 1;//eleccion de los 4 posibles monstruos.
			// monstruo must be set before vermonstruo, which picks the popup image and name from
			// it.
			if (generado==1){monstruo=1;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m1a);
			//////////////  Solo es de importancia en la primera vez que lo consigues.
			if (mo1==0){mo1=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			if (generado==2){monstruo=2;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m2a);
			if(mo2==0){mo2=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			if (generado==3){monstruo=3;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m3a);
			if(mo3==0){mo3=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			if (generado==4){monstruo=4;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m4a);
			if(mo4==0){mo4=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			// The popup opens on every hatch, first time or repeat.
			vermonstruo();
			}//end huevos ==0
		}//end huevos agua
	
		/**
		 * Same flow as huevosagua for fire: 200 taps, image changes at 133 and 66, and monsters 5
		 * to 8 at zero.
		 */
		public void huevosfuego(){
			if(clicksnecesarios==133){//1 
			huevo.setBackgroundDrawable(null);
			if (quehuevo==1){huevo.setBackgroundResource(R.drawable.huevofuego11);}
			if (quehuevo==2){huevo.setBackgroundResource(R.drawable.huevofuego21);}
				}
			if(clicksnecesarios==66){//2
			huevo.setBackgroundDrawable(null);
			if (quehuevo==1){huevo.setBackgroundResource(R.drawable.huevofuego12);}
			if (quehuevo==2){huevo.setBackgroundResource(R.drawable.huevofuego22);}
				}
			if(clicksnecesarios==0){
			//desactivado
			huevo.setClickable(false);
			elmonstruo.setVisibility(View.VISIBLE);
			huevo.setBackgroundDrawable(null);
			if (quehuevo==1){huevo.setBackgroundResource(R.drawable.huevofuego13);}
			if (quehuevo==2){huevo.setBackgroundResource(R.drawable.huevofuego23);}
			//se genera el monstruo.
			Random generar = new Random();
			// Monster id is 4*(tipohuevo-1)+generado, here 4+generado, so generado 3 gives monster
			// 7 and its flag mo7.
			int generado = generar.nextInt(4) + 1;//eleccion de los 4 posibles monstruos.
			if (generado==1){monstruo=5;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m5a);
			//////////////  Solo es de importancia en la primera vez que lo consigues.
			if (mo5==0){mo5=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			if (generado==2){monstruo=6;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m6a);
			if(mo6==0){mo6=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			if (generado==3){monstruo=7;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m7a);
			if(mo7==0){mo7=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			if (generado==4){monstruo=8;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m8a);
			if(mo8==0){mo8=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			vermonstruo();
			}//end huevos ==0
		}//end huevos fuego
		
		
		/**
		 * Ice follows the same pattern: 300 taps, changes at 200 and 100, monsters 9 to 12.
		 */
		public void huevoshielo(){
			if(clicksnecesarios==200){//1 
			huevo.setBackgroundDrawable(null);
			if (quehuevo==1){huevo.setBackgroundResource(R.drawable.huevohielo11);}
			if (quehuevo==2){huevo.setBackgroundResource(R.drawable.huevohielo21);}
				}
			if(clicksnecesarios==100){//2
			huevo.setBackgroundDrawable(null);
			if (quehuevo==1){huevo.setBackgroundResource(R.drawable.huevohielo12);}
			if (quehuevo==2){huevo.setBackgroundResource(R.drawable.huevohielo22);}
				}
			if(clicksnecesarios==0){
			//desactivado
			huevo.setClickable(false);
			elmonstruo.setVisibility(View.VISIBLE);
			huevo.setBackgroundDrawable(null);
			if (quehuevo==1){huevo.setBackgroundResource(R.drawable.huevohielo13);}
			if (quehuevo==2){huevo.setBackgroundResource(R.drawable.huevohielo23);}
			//se genera el monstruo.
			Random generar = new Random();
			// Here the id is 8+generado, giving 9 to 12; for example generado 2 picks monster 10.
			int generado = generar.nextInt(4) + 1;//eleccion de los 4 posibles monstruos.
			if (generado==1){monstruo=9;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m9a);
			//////////////  Solo es de importancia en la primera vez que lo consigues.
			if (mo9==0){mo9=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			if (generado==2){monstruo=10;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m10a);
			if(mo10==0){mo10=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			if (generado==3){monstruo=11;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m11a);
			if(mo11==0){mo11=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			if (generado==4){monstruo=12;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m12a);
			if(mo12==0){mo12=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			vermonstruo();
			}//end huevos ==0
		}//end huevos hielo
		
		/**
		 * Earth: 400 taps, changes at 266 and 133, monsters 13 to 16.
		 */
		public void huevostierra(){
			if(clicksnecesarios==266){//1 
			huevo.setBackgroundDrawable(null);
			if (quehuevo==1){huevo.setBackgroundResource(R.drawable.huevotierra11);}
			if (quehuevo==2){huevo.setBackgroundResource(R.drawable.huevotierra21);}
				}
			if(clicksnecesarios==133){//2
			huevo.setBackgroundDrawable(null);
			if (quehuevo==1){huevo.setBackgroundResource(R.drawable.huevotierra12);}
			if (quehuevo==2){huevo.setBackgroundResource(R.drawable.huevotierra22);}
				}
			if(clicksnecesarios==0){
			//desactivado
			huevo.setClickable(false);
			elmonstruo.setVisibility(View.VISIBLE);
			huevo.setBackgroundDrawable(null);
			if (quehuevo==1){huevo.setBackgroundResource(R.drawable.huevotierra13);}
			if (quehuevo==2){huevo.setBackgroundResource(R.drawable.huevotierra23);}
			//se genera el monstruo.
			Random generar = new Random();
			// Id is 12+generado, so 13 to 16.
			int generado = generar.nextInt(4) + 1;//eleccion de los 4 posibles monstruos.
			if (generado==1){monstruo=13;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m13a);
			//////////////  Solo es de importancia en la primera vez que lo consigues.
			if (mo13==0){mo13=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			if (generado==2){monstruo=14;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m14a);
			if(mo14==0){mo14=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			if (generado==3){monstruo=15;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m15a);
			if(mo15==0){mo15=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			if (generado==4){monstruo=16;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m16a);
			if(mo16==0){mo16=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			vermonstruo();//abre ventana y muestra el monstruo.
			}//end huevos ==0
		}//end huevos tierra
		
		/**
		 * Plant: 500 taps, the most, with changes at 333 and 166 and monsters 17 to 20.
		 */
		public void huevosplanta(){
			if(clicksnecesarios==333){//1 
			huevo.setBackgroundDrawable(null);
			if (quehuevo==1){huevo.setBackgroundResource(R.drawable.huevoplanta11);}
			if (quehuevo==2){huevo.setBackgroundResource(R.drawable.huevoplanta21);}
				}
			if(clicksnecesarios==166){//2
			huevo.setBackgroundDrawable(null);
			if (quehuevo==1){huevo.setBackgroundResource(R.drawable.huevoplanta12);}
			if (quehuevo==2){huevo.setBackgroundResource(R.drawable.huevoplanta22);}
				}
			if(clicksnecesarios==0){
			//desactivado
			huevo.setClickable(false);
			elmonstruo.setVisibility(View.VISIBLE);
			huevo.setBackgroundDrawable(null);
			if (quehuevo==1){huevo.setBackgroundResource(R.drawable.huevoplanta13);}
			if (quehuevo==2){huevo.setBackgroundResource(R.drawable.huevoplanta23);}
			//se genera el monstruo.
			Random generar = new Random();
			// Id is 16+generado, giving 17 to 20, the last four flags.
			int generado = generar.nextInt(4) + 1;//eleccion de los 4 posibles monstruos.
			if (generado==1){monstruo=17;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m17a);
			//////////////  Solo es de importancia en la primera vez que lo consigues.
			if (mo17==0){mo17=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			if (generado==2){monstruo=18;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m18a);
			if(mo18==0){mo18=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			if (generado==3){monstruo=19;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m19a);
			if(mo19==0){mo19=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			if (generado==4){monstruo=20;elmonstruo.setBackgroundDrawable(null);elmonstruo.setBackgroundResource(R.drawable.m20a);
			if(mo20==0){mo20=1;totalmonstruos=totalmonstruos+1;guardadatos();}
			}
			vermonstruo();//abre ventana y muestra el monstruo.
			}//end huevos ==0
		}//end huevos planta
		
		
		
		/**
		 * Replaces the background track with the new-monster sound, then shows a full-screen popup
		 * with the image and the "ohesun name !!!" text for monstruo; OK closes it and, with music
		 * on, restarts the track for the current screen.
		 */
		public void vermonstruo(){		
			//sonido de nuevo monstruo.
			if (lamusic == 1){
			 if(mpmusica !=null){mpmusica.release();}
		 mpmusica=MediaPlayer.create(Main.this, R.raw.nuevomonstruo);mpmusica.seekTo(0);mpmusica.start();
			}
			// The view is inflated with no parent, so its size comes from the PopupWindow's
			// MATCH_PARENT values below.
			LayoutInflater layoutInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
			View popupView = layoutInflater.inflate(R.layout.propiodialog, null); 
			// MATCH_PARENT in both directions makes the popup as large as the window it is shown
			// over.
			final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			
			//obtain the ids
			TextView textoarriba = popupView.findViewById(R.id.textoarriba);
			TextView evolucionando = popupView.findViewById(R.id.evolucionando);
			Button btnok = popupView.findViewById(R.id.btnok);
			//clear all fonts and stuff
			evolucionando.setBackgroundDrawable(null);
			
			//Texts monstruo a
			Typeface normal= Typeface.createFromAsset(getAssets(), "clo.ttf");
			textoarriba.setTypeface(normal);
			
			// Monster n uses drawable mNa and string monstruoNa; for example monstruo 7 shows m7a.
			// The popup image is cleared just above, so a value outside 1 to 20 leaves it empty
			// and the text as the layout has it.
			if (monstruo == 1){
				evolucionando.setBackgroundResource(R.drawable.m1a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo1a)+" "+"!!!");
			}
			if (monstruo == 2){
				evolucionando.setBackgroundResource(R.drawable.m2a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo2a)+" "+"!!!");
			}
			if (monstruo == 3){
				evolucionando.setBackgroundResource(R.drawable.m3a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo3a)+" "+"!!!");
			}
			if (monstruo == 4){
				evolucionando.setBackgroundResource(R.drawable.m4a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo4a)+" "+"!!!");
			}
			if (monstruo == 5){
				evolucionando.setBackgroundResource(R.drawable.m5a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo5a)+" "+"!!!");
			}
			if (monstruo == 6){
				evolucionando.setBackgroundResource(R.drawable.m6a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo6a)+" "+"!!!");
			}
			if (monstruo == 7){
				evolucionando.setBackgroundResource(R.drawable.m7a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo7a)+" "+"!!!");
			}
			if (monstruo == 8){
				evolucionando.setBackgroundResource(R.drawable.m8a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo8a)+" "+"!!!");
			}
			if (monstruo == 9){
				evolucionando.setBackgroundResource(R.drawable.m9a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo9a)+" "+"!!!");
			}
			if (monstruo == 10){
				evolucionando.setBackgroundResource(R.drawable.m10a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo10a)+" "+"!!!");
			}
			if (monstruo == 11){
				evolucionando.setBackgroundResource(R.drawable.m11a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo11a)+" "+"!!!");
			}
			if (monstruo ==12){
				evolucionando.setBackgroundResource(R.drawable.m12a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo12a)+" "+"!!!");
			}
			if (monstruo == 13){
				evolucionando.setBackgroundResource(R.drawable.m13a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo13a)+" "+"!!!");
			}
			if (monstruo == 14){
				evolucionando.setBackgroundResource(R.drawable.m14a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo14a)+" "+"!!!");
			}
			if (monstruo == 15){
				evolucionando.setBackgroundResource(R.drawable.m15a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo15a)+" "+"!!!");
			}
			if (monstruo == 16){
				evolucionando.setBackgroundResource(R.drawable.m16a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo16a)+" "+"!!!");
			}
			if (monstruo == 17){
				evolucionando.setBackgroundResource(R.drawable.m17a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo17a)+" "+"!!!");
			}
			if (monstruo == 18){
				evolucionando.setBackgroundResource(R.drawable.m18a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo18a)+" "+"!!!");
			}
			if (monstruo == 19){
				evolucionando.setBackgroundResource(R.drawable.m19a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo19a)+" "+"!!!");
			}
			if (monstruo == 20){
				evolucionando.setBackgroundResource(R.drawable.m20a);
				textoarriba.setText(getString(R.string.ohesun)+" "+getString(R.string.monstruo20a)+" "+"!!!");
			}	
				
			// The listener captures popupWindow, which is why that local is final.
			btnok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					popupWindow.dismiss();
		// The new-monster sound replaced the background track, so the track is recreated here;
		// pantalla is still 2, so the egg-screen music returns.
		if (lamusic == 1){lamusica();}//back music	
					}
				});
				
			// The popup fills the screen's window, which gives it its token.
			popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0); 
			}
					
		//guardar datos
			public void guardadatos(){
				// Turns every tracked int back into a string and rewrites the whole "monstruos"
				// store. It runs on the main thread after a first hatch and after each music
				// toggle.
				String m1,m2,m3,m4,m5,m6,m7,m8,m9,m10,m11,m12,m13,m14,m15,m16,m17,m18,m19,m20,
				m1lvl,m2lvl,m3lvl,m4lvl,m5lvl,m6lvl,m7lvl,m8lvl,m9lvl,m10lvl,m11lvl,m12lvl,m13lvl,m14lvl,m15lvl,m16lvl,m17lvl,m18lvl,m19lvl,m20lvl,
				totalmons,lamusica;
			    	// String.valueOf gives the decimal form, which is the form Integer.parseInt in
			    	// onCreate reads back.
			    	m1 = String.valueOf(mo1);m2 = String.valueOf(mo2);m3 = String.valueOf(mo3);m4 = String.valueOf(mo4);
			    	m5 = String.valueOf(mo5);m6 = String.valueOf(mo6);m7 = String.valueOf(mo7);m8 = String.valueOf(mo8);
			    	m9 = String.valueOf(mo9);m10 = String.valueOf(mo10);m11 = String.valueOf(mo11);m12 = String.valueOf(mo12);
			    	m13 = String.valueOf(mo13);m14 = String.valueOf(mo14);m15 = String.valueOf(mo15);m16 = String.valueOf(mo16);
			    	m17 = String.valueOf(mo17);m18 = String.valueOf(mo18);m19 = String.valueOf(mo19);m20 = String.valueOf(mo20);
			    	
			    	m1lvl = String.valueOf(mo1lvl);m2lvl = String.valueOf(mo2lvl);m3lvl = String.valueOf(mo3lvl);m4lvl = String.valueOf(mo4lvl);
			    	m5lvl = String.valueOf(mo5lvl);m6lvl = String.valueOf(mo6lvl);m7lvl = String.valueOf(mo7lvl);m8lvl = String.valueOf(mo8lvl);
			    	m9lvl = String.valueOf(mo9lvl);m10lvl = String.valueOf(mo10lvl);m11lvl = String.valueOf(mo11lvl);m12lvl = String.valueOf(mo12lvl);
			    	m13lvl = String.valueOf(mo13lvl);m14lvl = String.valueOf(mo14lvl);m15lvl = String.valueOf(mo15lvl);m16lvl = String.valueOf(mo16lvl);
			    	m17lvl = String.valueOf(mo17lvl);m18lvl = String.valueOf(mo18lvl);m19lvl = String.valueOf(mo19lvl);m20lvl = String.valueOf(mo20lvl);
			    	totalmons = String.valueOf(totalmonstruos);
			    	lamusica = String.valueOf(lamusic);
			    		    	
			    SharedPreferences.Editor Editormonstruos = Datosmonstruos.edit();
			    // In a single editor, clear() is applied before the puts no matter where it is
			    // called, so the values put below survive it while any key not put here is dropped
			    // on commit.
			    Editormonstruos.clear(); //limpia cualquier dato anterior.
			    Editormonstruos.putString("m1", m1);Editormonstruos.putString("m2", m2);Editormonstruos.putString("m3", m3);
			    Editormonstruos.putString("m4", m4);Editormonstruos.putString("m5", m5);Editormonstruos.putString("m6", m6);
			    Editormonstruos.putString("m7", m7);Editormonstruos.putString("m8", m8);Editormonstruos.putString("m9", m9);
			    Editormonstruos.putString("m10", m10);Editormonstruos.putString("m11", m11);Editormonstruos.putString("m12", m12);
			    Editormonstruos.putString("m13", m13);Editormonstruos.putString("m14", m14);Editormonstruos.putString("m15", m15);
			    Editormonstruos.putString("m16", m16);Editormonstruos.putString("m17", m17);Editormonstruos.putString("m18", m18);
			    Editormonstruos.putString("m19", m19);Editormonstruos.putString("m20", m20);
			    
			    Editormonstruos.putString("m1lvl", m1lvl);Editormonstruos.putString("m2lvl", m2lvl);Editormonstruos.putString("m3lvl", m3lvl);
			    Editormonstruos.putString("m4lvl", m4lvl);Editormonstruos.putString("m5lvl", m5lvl);Editormonstruos.putString("m6lvl", m6lvl);
			    Editormonstruos.putString("m7lvl", m7lvl);Editormonstruos.putString("m8lvl", m8lvl);Editormonstruos.putString("m9lvl", m9lvl);
			    Editormonstruos.putString("m10lvl", m10lvl);Editormonstruos.putString("m11lvl", m11lvl);Editormonstruos.putString("m12lvl", m12lvl);
			    Editormonstruos.putString("m13lvl", m13lvl);Editormonstruos.putString("m14lvl", m14lvl);Editormonstruos.putString("m15lvl", m15lvl);
			    Editormonstruos.putString("m16lvl", m16lvl);Editormonstruos.putString("m17lvl", m17lvl);Editormonstruos.putString("m18lvl", m18lvl);
			    Editormonstruos.putString("m19lvl", m19lvl);Editormonstruos.putString("m20lvl", m20lvl);
			    
			    // totalmons and lamusica sit in the same store as the flags, so one commit keeps
			    // them in step.
			    Editormonstruos.putString("totalmons", totalmons);//this is total monsters.
			    Editormonstruos.putString("lamusica", lamusica);//music on or off.
			    // commit writes synchronously before returning.
			    Editormonstruos.commit();
			    }
	
	
@Override
public void onBackPressed() {
    // On the menu, Back sends the user to the home screen with a new-task HOME intent, finishes
    // this activity, then cancels the ad timer and clears images and texts.
    if (pantalla == 1){
    	Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        libmem();
        libmem2();
    }
    // On the egg screen, Back returns to the menu instead: laszonas refreshes the locks for
    // monsters just hatched, libmem2 clears the egg screen, and lamusica switches to the menu
    // track since pantalla is 1 again. The menu test runs first, so setting pantalla to 1 here
    // does not also fire the exit branch.
    if(pantalla == 2){
    	pantalla = 1;
    	linearmain.setVisibility(View.VISIBLE);
        lineareggs.setVisibility(View.GONE);
        laszonas();//se resetea todo
        libmem2();
        lamusica();//back music
    }
    
}
	
/**
 * Opens Entrenaryver with the extra "cual" set to "entrenar", then stops music and clears egg
 * images; onResume calls lamusica to start the music again when this activity returns.
 */
public void training(View v){
            Intent i = new Intent(Main.this, Entrenaryver.class);
            i.putExtra("cual", "entrenar");
	        startActivity(i);
	        libmem2();
	        if (visto ==1){displayInterstitial();
	   	   }
}//end trainer

/**
 * Same as training, but passes "galeria" so Entrenaryver opens its gallery view; it also tries an
 * ad when visto is 1.
 */
public void lagaleria(View v){
	Intent i = new Intent(Main.this, Entrenaryver.class);
    i.putExtra("cual", "galeria");
    startActivity(i);
    libmem2();
    if (visto ==1){displayInterstitial();
	   }
   		
}

						
		//////////////////////////////////////////////////////////////////
		///////////////////// PARA EL RUNBACKGROUND //////////////////////////
		//////////////////////////////////////////////////////////////////
		
      	@Override
      	protected void onPause() {
      		//admob fix
      		if (adView != null) {adView.setVisibility(View.INVISIBLE); adView.pause();}
      		// With music on, the track is released on pause and recreated from its start in
      		// onResume, so no player survives while the activity is in the background.
      		super.onPause();
      	    if (lamusic==1){if (mpmusica !=null){mpmusica.release();}
      	    //if music is on, stop the music
      	    }
      	}
  		/**
  		 * Runs after onCreate too, so on launch lamusica is reached twice and the second call
  		 * replaces the first player.
  		 */
  		@Override
  		public void onResume(){
  		super.onResume();  		
  		//back music
  		lamusica();
  		//admob
  		if (adView != null) {adView.setVisibility(View.VISIBLE); adView.resume();}  		
  		}
  		@Override 
      	public void onDestroy() { 
      	// Only the banner and the tap sound are released here; the background player was already
      	// released in onPause when music was on.
      	if (adView != null) {  adView.destroy();} 
      	if (mphuevo !=null){mphuevo.release();}
      	super.onDestroy(); 
      	}
  		
  		//////////////////////////////////////////////////////////////////
		///////////////////// PARA EL LIBMEMMORY //////////////////////////
		//////////////////////////////////////////////////////////////////
		
		public void libmem(){
		// Cancelling the cooldown stops its onFinish from reloading an interstitial after the
		// exit.
		if(startcountdown!=null){startcountdown.cancel();}
			
			// Drops the menu buttons' backgrounds and texts as the activity finishes.
			agua.setBackgroundDrawable(null);
			     fuego.setBackgroundDrawable(null);
			     hielo.setBackgroundDrawable(null);
			     tierra.setBackgroundDrawable(null);
			     planta.setBackgroundDrawable(null);
			     fuego.setText("");
			     hielo.setText("");
			     tierra.setText("");
			     planta.setText("");
			     entrenamiento.setBackgroundDrawable(null);
			     coleccion.setBackgroundDrawable(null);
			     musica.setBackgroundDrawable(null);
			     entrenamiento.setText("");
			     coleccion.setText("");
			
		}
		/**
		 * Releases background music (when on) and blanks the egg screen's backgrounds and counter.
		 * Every caller then either leaves the screen or starts another activity, and jugarhuevo,
		 * the hatch methods or lamusica set these again later.
		 */
		public void libmem2(){
		
				 // mpmusica is only released when music is on, because with lamusic 2 it was
				 // already released by music() or never created.
				 if (lamusic==1){if (mpmusica !=null){mpmusica.release();}
	            } 
				    lineareggs.setBackgroundDrawable(null);
				    elmonstruo.setBackgroundDrawable(null);
				    huevo.setBackgroundDrawable(null);
				    contadorclicks.setBackgroundDrawable(null);
				    contadorclicks.setText("");
		}//end libmem2
			
//////////////////////////////////////////////////////////////////////////////
//////////////////////////// END MAIN //////////////////////////////////////////		
	
}//end main
