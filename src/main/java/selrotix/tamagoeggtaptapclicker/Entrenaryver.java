/*
 * Runs one activity with two screens, chosen by the "cual" intent extra: a training screen where
 * taps raise the level of a chosen monster, and a gallery screen that shows every form of the four
 * monsters of one element and replays their evolutions. Progress is kept as strings in the
 * "monstruos" SharedPreferences file: a stage (mo1..mo20) and a level (mo1lvl..mo20lvl) for twenty
 * monsters, plus totalmons and the music flag lamusica. onCreate parses these into int fields, and
 * guardadatos writes all of them back after each level-up. An element handler
 * (trainagua..trainplanta) must run first, because the tipohuevo it sets maps the four training
 * slots and the four gallery rows to monsters 4*(tipohuevo-1)+1 to +4. Each evolution, whether
 * reached by leveling or replayed from the gallery, goes through evolution(), which shows a
 * full-screen popup and reveals its caption and button after fifteen seconds, while one
 * MediaPlayer carries the background track.
 */
package selrotix.tamagoeggtaptapclicker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Every piece of progress lives in instance fields and the preferences file; nothing is written to
 * the Bundle, so a recreated instance rebuilds its state from the stored preferences and the
 * intent extra. The selected element, the selected monster and the taps toward the next level
 * start over each time.
 */
public class Entrenaryver extends Activity{
	/**
	 * Root views of the two screens; onCreate shows one and sets the other to GONE, so only one
	 * screen is laid out at a time.
	 */
	LinearLayout lineargaleria;
	RelativeLayout relativetraining;
	public static int cincoseg=2500;
	/**
	 * Shared state of both screens. pantalla is 1 for training, 2 for gallery, and stays 0 if the
	 * extra matches neither. tipohuevo (1 to 5) is set by the element handlers, and monstruo (1 to
	 * 20) by entrenarm1..4. level, maximo and cuantoslleva hold the trained monster's level, the
	 * taps needed for the next level and the taps so far. moN is monster N's stage (0 to 3) and
	 * moNlvl its level. verevolucion and quemonstruo are codes read by evolution and vermonstruo,
	 * and lamusic is 1 when sound is on.
	 */
	int pantalla, verevolucion, quemonstruo, level, maximo, monstruo, tipohuevo, 
	cuantoslleva, mo1lvl, mo2lvl, mo3lvl, mo4lvl, mo5lvl, mo6lvl, mo7lvl, mo8lvl, 
	mo9lvl,mo10lvl, mo11lvl, mo12lvl, mo13lvl, mo14lvl, mo15lvl, mo16lvl, mo17lvl, 
	mo18lvl, mo19lvl, mo20lvl, mo1, mo2, mo3, mo4, mo5, mo6, mo7, mo8, mo9, mo10,
	mo11,mo12, mo13, mo14, mo15, mo16, mo17, mo18, mo19, mo20, totalmonstruos,
	lamusic;
	/**
	 * monster1..monster4 are the four training slots, and train is the large view of the selected
	 * monster. veragua..verplanta select the element. monsterRC is gallery row R, form C (1 to 3).
	 * evolucionR12 and evolucionR23 replay row R's first and second evolution through evoR12 and
	 * evoR23.
	 */
	Button monster1, 
			monster2, monster3, monster4, train, veragua, verfuego, verhielo,
			vertierra, verplanta, evolucion112, evolucion123, evolucion212, evolucion223,
			evolucion312, evolucion323, evolucion412, evolucion423, monster11, monster12,
			monster13, monster21, monster22, monster23, monster31, monster32, monster33,
			monster41, monster42, monster43;
	/**
	 * mpmusica carries the looping screen track or the one-shot evolution track, mphuevo the tap
	 * sound and mpnivel the level-up sound. Each field is released before a new player is created
	 * into it, so at most one player per field is made at a time.
	 */
	MediaPlayer mpmusica, mphuevo, mpnivel;
	/**
	 * Holds the timer of the most recent evolution() call; a later call replaces the reference,
	 * and the popup's button cancels whatever it points to.
	 */
	CountDownTimer startcountdown;
	/**
	 * Opened in onCreate after the screen setup; guardadatos writes through it, so it must be set
	 * before any level-up can happen.
	 */
	SharedPreferences Datosmonstruos;
	/**
	 * nombre and nivel label the monster on the training screen. textoarriba is rebound to the
	 * caption of each new evolution popup, so the timer's onFinish, which runs after evolution()
	 * has returned, can still reach it.
	 */
	TextView nombre, nivel, textoarriba;
	/**
	 * Shows cuantoslleva out of maximo taps. It stays hidden until a slot handler picks a monster,
	 * and element changes hide it again.
	 */
	ProgressBar progressBar1;
	
	/**
	 * Binds every view of both screens, shows the screen asked for by the intent, loads all saved
	 * values and then starts the music. The screen branch runs before the preferences are read, so
	 * lamusic and every moN field are still 0 at that point; the cleanup helpers called there only
	 * drop images.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entrenaryver);
		
		relativetraining=findViewById(R.id.relativetraining);
		lineargaleria=findViewById(R.id.lineargaleria);
		progressBar1=findViewById(R.id.progressBar1);
		veragua=findViewById(R.id.veragua);
		verfuego=findViewById(R.id.verfuego);
		verhielo=findViewById(R.id.verhielo);
		vertierra=findViewById(R.id.vertierra);
		verplanta=findViewById(R.id.verplanta);
		
		monster1=findViewById(R.id.monster1);
		monster2=findViewById(R.id.monster2);
		monster3=findViewById(R.id.monster3);
		monster4=findViewById(R.id.monster4);
		
		train=findViewById(R.id.train);
		
		monster11=findViewById(R.id.monster11);
		monster12=findViewById(R.id.monster12);
		monster13=findViewById(R.id.monster13);
		
		monster21=findViewById(R.id.monster21);
		monster22=findViewById(R.id.monster22);
		monster23=findViewById(R.id.monster23);
		
		monster31=findViewById(R.id.monster31);
		monster32=findViewById(R.id.monster32);
		monster33=findViewById(R.id.monster33);
		
		monster41=findViewById(R.id.monster41);
		monster42=findViewById(R.id.monster42);
		monster43=findViewById(R.id.monster43);
		
		evolucion112=findViewById(R.id.evolucion112);
		evolucion123=findViewById(R.id.evolucion123);
		evolucion212=findViewById(R.id.evolucion212);
		evolucion223=findViewById(R.id.evolucion223);
		evolucion312=findViewById(R.id.evolucion312);
		evolucion323=findViewById(R.id.evolucion323);
		evolucion412=findViewById(R.id.evolucion412);
		evolucion423=findViewById(R.id.evolucion423);
		
		nivel=findViewById(R.id.nivel);
		nombre=findViewById(R.id.nombre);
		
		// Throws if the intent has no extras or no "cual" string. The value is compared with the
		// string resources entrenar and galeria, which read as the literals that Main passes.
		String quenombre = this.getIntent().getExtras().getString("cual");
		// Training screen: the slots stay invisible until an element handler calls
		// comunpantallauno, which is the only place that shows them. libmempantdos drops the
		// images of the gallery views, which are not on screen.
		if(quenombre.equals(getString(R.string.entrenar))){
			relativetraining.setVisibility(View.VISIBLE);
			lineargaleria.setVisibility(View.GONE);
			pantalla=1;
			monster1.setVisibility(View.INVISIBLE);
			monster2.setVisibility(View.INVISIBLE);
			monster3.setVisibility(View.INVISIBLE);
			monster4.setVisibility(View.INVISIBLE);
			train.setBackgroundDrawable(null);
			nombre.setText("");
			nivel.setText("");
			libmempantdos();
		}
		// Gallery screen: the twelve form views and eight evolution buttons start invisible, and
		// only comunpantallados, reached through an element handler, shows them. libmempantuno
		// clears the training views that this screen does not use.
		if(quenombre.equals(getString(R.string.galeria))){
			relativetraining.setVisibility(View.GONE);
			lineargaleria.setVisibility(View.VISIBLE);
			pantalla=2;
			
			monster11.setVisibility(View.INVISIBLE);
			monster12.setVisibility(View.INVISIBLE);
			monster13.setVisibility(View.INVISIBLE);
			monster21.setVisibility(View.INVISIBLE);
			monster22.setVisibility(View.INVISIBLE);
			monster23.setVisibility(View.INVISIBLE);
			monster31.setVisibility(View.INVISIBLE);
			monster32.setVisibility(View.INVISIBLE);
			monster33.setVisibility(View.INVISIBLE);
			monster41.setVisibility(View.INVISIBLE);
			monster42.setVisibility(View.INVISIBLE);
			monster43.setVisibility(View.INVISIBLE);
			evolucion112.setVisibility(View.INVISIBLE);
			evolucion123.setVisibility(View.INVISIBLE);
			evolucion212.setVisibility(View.INVISIBLE);
			evolucion223.setVisibility(View.INVISIBLE);
			evolucion312.setVisibility(View.INVISIBLE);
			evolucion323.setVisibility(View.INVISIBLE);
			evolucion412.setVisibility(View.INVISIBLE);
			evolucion423.setVisibility(View.INVISIBLE);
			
			// The banner is loaded only when the gallery is chosen. On the training screen the
			// adView is never asked to load.
			AdView mAdView = this.findViewById(R.id.adView);
			AdRequest adRequest=new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			libmempantuno();
		}
		
		// Every value is stored as a string. A missing key reads as "0" for stages and totalmons
		// and as "1" for levels and the music flag, so a first run starts with every monster at
		// stage 0 and level 1, with sound on.
		Datosmonstruos = getSharedPreferences("monstruos", Context.MODE_PRIVATE); 
		String m1 = Datosmonstruos.getString("m1", "0");
		String m2 = Datosmonstruos.getString("m2", "0");
		String m3 = Datosmonstruos.getString("m3", "0");
		String m4 = Datosmonstruos.getString("m4", "0");
		String m5 = Datosmonstruos.getString("m5", "0");
		String m6 = Datosmonstruos.getString("m6", "0");
		String m7 = Datosmonstruos.getString("m7", "0");
		String m8 = Datosmonstruos.getString("m8", "0");
		String m9 = Datosmonstruos.getString("m9", "0");
		String m10 = Datosmonstruos.getString("m10", "0");
		String m11 = Datosmonstruos.getString("m11", "0");
		String m12 = Datosmonstruos.getString("m12", "0");
		String m13 = Datosmonstruos.getString("m13", "0");
		String m14 = Datosmonstruos.getString("m14", "0");
		String m15 = Datosmonstruos.getString("m15", "0");
		String m16 = Datosmonstruos.getString("m16", "0");
		String m17 = Datosmonstruos.getString("m17", "0");
		String m18 = Datosmonstruos.getString("m18", "0");
		String m19 = Datosmonstruos.getString("m19", "0");
		String m20 = Datosmonstruos.getString("m20", "0");
		String m1lvl = Datosmonstruos.getString("m1lvl", "1");
		String m2lvl = Datosmonstruos.getString("m2lvl", "1");
		String m3lvl = Datosmonstruos.getString("m3lvl", "1");
		String m4lvl = Datosmonstruos.getString("m4lvl", "1");
		String m5lvl = Datosmonstruos.getString("m5lvl", "1");
		String m6lvl = Datosmonstruos.getString("m6lvl", "1");
		String m7lvl = Datosmonstruos.getString("m7lvl", "1");
		String m8lvl = Datosmonstruos.getString("m8lvl", "1");
		String m9lvl = Datosmonstruos.getString("m9lvl", "1");
		String m10lvl = Datosmonstruos.getString("m10lvl", "1");
		String m11lvl = Datosmonstruos.getString("m11lvl", "1");
		String m12lvl = Datosmonstruos.getString("m12lvl", "1");
		String m13lvl = Datosmonstruos.getString("m13lvl", "1");
		String m14lvl = Datosmonstruos.getString("m14lvl", "1");
		String m15lvl = Datosmonstruos.getString("m15lvl", "1");
		String m16lvl = Datosmonstruos.getString("m16lvl", "1");
		String m17lvl = Datosmonstruos.getString("m17lvl", "1");
		String m18lvl = Datosmonstruos.getString("m18lvl", "1");
		String m19lvl = Datosmonstruos.getString("m19lvl", "1");
		String m20lvl = Datosmonstruos.getString("m20lvl", "1");
		String totalmons = Datosmonstruos.getString("totalmons", "0");
		String lamusica = Datosmonstruos.getString("lamusica", "1");
		
		
		// Integer.parseInt throws NumberFormatException on anything that is not a decimal int, so
		// onCreate fails if a stored value is not numeric. guardadatos writes these keys with
		// String.valueOf, which keeps them parseable.
		mo1=Integer.parseInt(m1);
		mo2=Integer.parseInt(m2);
		mo3=Integer.parseInt(m3);
		mo4=Integer.parseInt(m4);
		mo5=Integer.parseInt(m5);
		mo6=Integer.parseInt(m6);
		mo7=Integer.parseInt(m7);
		mo8=Integer.parseInt(m8);
		mo9=Integer.parseInt(m9);
		mo10=Integer.parseInt(m10);
		mo11=Integer.parseInt(m11);
		mo12=Integer.parseInt(m12);
		mo13=Integer.parseInt(m13);
		mo14=Integer.parseInt(m14);
		mo15=Integer.parseInt(m15);
		mo16=Integer.parseInt(m16);
		mo17=Integer.parseInt(m17);
		mo18=Integer.parseInt(m18);
		mo19=Integer.parseInt(m19);
		mo20=Integer.parseInt(m20);
		mo1lvl=Integer.parseInt(m1lvl);
		mo2lvl=Integer.parseInt(m2lvl);
		mo3lvl=Integer.parseInt(m3lvl);
		mo4lvl=Integer.parseInt(m4lvl);
		mo5lvl=Integer.parseInt(m5lvl);
		mo6lvl=Integer.parseInt(m6lvl);
		mo7lvl=Integer.parseInt(m7lvl);
		mo8lvl=Integer.parseInt(m8lvl);
		mo9lvl=Integer.parseInt(m9lvl);
		mo10lvl=Integer.parseInt(m10lvl);
		mo11lvl=Integer.parseInt(m11lvl);
		mo12lvl=Integer.parseInt(m12lvl);
		mo13lvl=Integer.parseInt(m13lvl);
		mo14lvl=Integer.parseInt(m14lvl);
		mo15lvl=Integer.parseInt(m15lvl);
		mo16lvl=Integer.parseInt(m16lvl);
		mo17lvl=Integer.parseInt(m17lvl);
		mo18lvl=Integer.parseInt(m18lvl);
		mo19lvl=Integer.parseInt(m19lvl);
		mo20lvl=Integer.parseInt(m20lvl);
		// totalmonstruos is raised by leveling at each evolution and written back by guardadatos.
		// Nothing else in this class reads it.
		totalmonstruos=Integer.parseInt(totalmons);
		// lamusic is read here and written back unchanged by guardadatos. No method in this class
		// changes it, and every sound call checks it for 1.
		lamusic=Integer.parseInt(lamusica);
		// Starts the track for the screen chosen above. onResume follows onCreate and calls
		// lamusica again, which releases this player and starts a new one from the beginning.
		lamusica();
		
		// Kept hidden until entrenarm1..4 sets maximo; before that the bar would show a range with
		// no meaning.
		progressBar1.setVisibility(View.INVISIBLE);
		
		// clo.ttf is loaded from the app assets for the two labels. Each popup loads it again when
		// it opens.
		Typeface normal = Typeface.createFromAsset(getAssets(),"clo.ttf");
		nombre.setTypeface(normal);
		nivel.setTypeface(normal);
	}
	
	/**
	 * Starts the looping track for the current screen: huevosentrenar for training, menugaleria
	 * for the gallery. Any earlier player is released first, which also stops an evolution track
	 * that is still playing. With music off, or with pantalla 0, no player is created and mpmusica
	 * keeps its previous reference.
	 */
	public void lamusica(){
		if(lamusic==1){
			if(pantalla==1){
				if(mpmusica!=null)mpmusica.release();
				mpmusica = MediaPlayer.create(this,R.raw.huevosentrenar);
				mpmusica.seekTo(0);
				mpmusica.start();
				// Looping is set after start() and applies to the playback already running, so the
				// track repeats until the next release.
				mpmusica.setLooping(true);
			}
			if(pantalla==2){
				if(mpmusica!=null)mpmusica.release();
				mpmusica = MediaPlayer.create(this,R.raw.menugaleria);
				mpmusica.seekTo(0);
				mpmusica.start();
				mpmusica.setLooping(true);
			}
		}
	}
	/**
	 * Swaps the screen track for musicaevolucion, played once and not looped. The OK button of the
	 * evolution popup calls lamusica to bring the looping track back. evolution() calls this for
	 * both leveled and replayed evolutions.
	 */
	public void musicaevolucion(){
		if(lamusic==1){
			if(mpmusica!=null)mpmusica.release();
			mpmusica = MediaPlayer.create(this,R.raw.musicaevolucion);
			mpmusica.seekTo(0);
			mpmusica.start();
		}
	}
	
	/**
	 * Counts one tap for the monster chosen by entrenarm1..4. A level needs as many taps as its
	 * number: at level 3, maximo is 3, the third tap makes cuantoslleva equal to maximo, level
	 * becomes 4, maximo becomes 4 and the count restarts at 0. Going from level 1 to 25 therefore
	 * takes 1+2+...+24 = 300 taps, and from 1 to 50 takes 1225. Taking a View lets it act as a
	 * click handler.
	 */
	public void leveling(View v) {
		if(level==50){
			// At level 50, cuantoslleva is not advanced and stays below maximo, so the level-up
			// block below cannot run. Each tap only hides the bar, which makes 50 the highest
			// level.
			progressBar1.setVisibility(View.INVISIBLE);
		}else{
			cuantoslleva=cuantoslleva+1;
			// Each tap releases the previous tap sound before creating the next one, so rapid taps
			// cut the sound short and do not pile up players.
			if(lamusic==1){
				if(mphuevo!=null)mphuevo.release();
				mphuevo = MediaPlayer.create(this,R.raw.huevo);
				mphuevo.seekTo(0);
				mphuevo.start();
			}
		}
		progressBar1.setProgress(cuantoslleva);
		// The tap that completes the level. The level-up sound is replaced in the same
		// release-then-create way as the tap sound.
		if(cuantoslleva==maximo){
			if(lamusic==1){
				if(mpnivel!=null)mpnivel.release();
				mpnivel = MediaPlayer.create(this,R.raw.nuevomonstruo);
				mpnivel.seekTo(0);
				mpnivel.start();
			}
			
			// level and maximo both rise by one, so maximo keeps equal to level. setMax comes
			// before setProgress(0) so that the bar is rescaled to the new tap count before it is
			// emptied.
			level=level+1;
			nivel.setText(getString(R.string.nivel)+" "+level);
			maximo=maximo+1;
			cuantoslleva=0;
			progressBar1.setMax(maximo);
			// After the bar is reset, the twenty checks below copy the new level into the moNlvl
			// field of the monster being trained. monstruo 1 to 20 matches exactly one check, and
			// guardadatos at the end saves that field.
			progressBar1.setProgress(0);
			//salvaniveles y evoluciones
			if(monstruo==1){mo1lvl=level;}
			if(monstruo==2){mo2lvl=level;}
			if(monstruo==3){mo3lvl=level;}
			if(monstruo==4){mo4lvl=level;}
			if(monstruo==5){mo5lvl=level;}
			if(monstruo==6){mo6lvl=level;}
			if(monstruo==7){mo7lvl=level;}
			if(monstruo==8){mo8lvl=level;}
			if(monstruo==9){mo9lvl=level;}
			if(monstruo==10){mo10lvl=level;}
			if(monstruo==11){mo11lvl=level;}
			if(monstruo==12){mo12lvl=level;}
			if(monstruo==13){mo13lvl=level;}
			if(monstruo==14){mo14lvl=level;}
			if(monstruo==15){mo15lvl=level;}
			if(monstruo==16){mo16lvl=level;}
			if(monstruo==17){mo17lvl=level;}
			if(monstruo==18){mo18lvl=level;}
			if(monstruo==19){mo19lvl=level;}
			if(monstruo==20){mo20lvl=level;}
			//primera evolucion
			if(level==25){
				// First evolution, at level 25. The monster's stage becomes 2, and verevolucion is
				// its number followed by 12: monstruo 7 gives 712 and mo7=2. totalmonstruos rises
				// by one at each of the two evolution levels.
				totalmonstruos=totalmonstruos+1;
				if(monstruo==1){verevolucion=112;mo1=2;}
				if(monstruo==2){verevolucion=212;mo2=2;}
				if(monstruo==3){verevolucion=312;mo3=2;}
				if(monstruo==4){verevolucion=412;mo4=2;}
				if(monstruo==5){verevolucion=512;mo5=2;}
				if(monstruo==6){verevolucion=612;mo6=2;}
				if(monstruo==7){verevolucion=712;mo7=2;}
				if(monstruo==8){verevolucion=812;mo8=2;}
				if(monstruo==9){verevolucion=912;mo9=2;}
				if(monstruo==10){verevolucion=1012;mo10=2;}
				if(monstruo==11){verevolucion=1112;mo11=2;}
				if(monstruo==12){verevolucion=1212;mo12=2;}
				if(monstruo==13){verevolucion=1312;mo13=2;}
				if(monstruo==14){verevolucion=1412;mo14=2;}
				if(monstruo==15){verevolucion=1512;mo15=2;}
				if(monstruo==16){verevolucion=1612;mo16=2;}
				if(monstruo==17){verevolucion=1712;mo17=2;}
				if(monstruo==18){verevolucion=1812;mo18=2;}
				if(monstruo==19){verevolucion=1912;mo19=2;}
				if(monstruo==20){verevolucion=2012;mo20=2;}
				// evolution() shows the popup and returns immediately. guardadatos below therefore
				// saves the new stage while the fifteen-second animation is still running.
				evolution();
			}//llave de level 25
			//segunda evolucion
			if(level==50){
				// Second evolution, at level 50, on the same tap that reaches the level cap
				// checked at the top of this method. The stage becomes 3 and the code ends in 23:
				// monstruo 13 gives 1323 and mo13=3.
				totalmonstruos=totalmonstruos+1;
				if(monstruo==1){verevolucion=123;mo1=3;}
				if(monstruo==2){verevolucion=223;mo2=3;}
				if(monstruo==3){verevolucion=323;mo3=3;}
				if(monstruo==4){verevolucion=423;mo4=3;}
				if(monstruo==5){verevolucion=523;mo5=3;}
				if(monstruo==6){verevolucion=623;mo6=3;}
				if(monstruo==7){verevolucion=723;mo7=3;}
				if(monstruo==8){verevolucion=823;mo8=3;}
				if(monstruo==9){verevolucion=923;mo9=3;}
				if(monstruo==10){verevolucion=1023;mo10=3;}
				if(monstruo==11){verevolucion=1123;mo11=3;}
				if(monstruo==12){verevolucion=1223;mo12=3;}
				if(monstruo==13){verevolucion=1323;mo13=3;}
				if(monstruo==14){verevolucion=1423;mo14=3;}
				if(monstruo==15){verevolucion=1523;mo15=3;}
				if(monstruo==16){verevolucion=1623;mo16=3;}
				if(monstruo==17){verevolucion=1723;mo17=3;}
				if(monstruo==18){verevolucion=1823;mo18=3;}
				if(monstruo==19){verevolucion=1923;mo19=3;}
				if(monstruo==20){verevolucion=2023;mo20=3;}
				evolution();
			}//llave de level 50
			// Runs on every level-up, not only on evolutions. cuantoslleva is never stored, so
			// taps made toward the next level are lost when the screen closes or another slot is
			// chosen.
			guardadatos();
		}//llave de cumplic progress
	}//llave del leveling
	
	/**
	 * Selects the first slot of the current element for training, with monstruo =
	 * 4*(tipohuevo-1)+1: tipohuevo 1 to 5 give monsters 1, 5, 9, 13 and 17. The slot is visible
	 * only after an element handler has run, and that handler sets tipohuevo first.
	 */
	public void entrenarm1(View v){
		progressBar1.setVisibility(View.VISIBLE);
		train.setBackgroundDrawable(null);
		nombre.setText("");
		nivel.setText("");
		if(tipohuevo==1){
			monstruo=1;
			// Stage 0 matches none of these branches and would leave train blank. The element
			// handlers keep a stage-0 slot unclickable, so this method is not reached for it.
			if(mo1==1){
				train.setBackgroundResource(R.drawable.m1a);
				nombre.setText(R.string.monstruo1a);
			}
			if(mo1==2){
				train.setBackgroundResource(R.drawable.m1b);
				nombre.setText(R.string.monstruo1b);
			}
			if(mo1==3){
				train.setBackgroundResource(R.drawable.m1c);
				nombre.setText(R.string.monstruo1c);
			}
			// A stored level of 0 is raised to 1 so that maximo cannot be 0. With maximo at 0, the
			// first tap would set cuantoslleva to 1, and the two values would never become equal.
			if(mo1lvl==0){mo1lvl=1;}
			level=mo1lvl;		}
		if(tipohuevo==2){
			monstruo=5;
			if(mo5==1){
				train.setBackgroundResource(R.drawable.m5a);
				nombre.setText(R.string.monstruo5a);
			}
			if(mo5==2){
				train.setBackgroundResource(R.drawable.m5b);
				nombre.setText(R.string.monstruo5b);
			}
			if(mo5==3){
				train.setBackgroundResource(R.drawable.m5c);
				nombre.setText(R.string.monstruo5c);
			}
			if(mo5lvl==0){mo5lvl=1;}
			level=mo5lvl;
		}
		if(tipohuevo==3){
			monstruo=9;
			if(mo9==1){
				train.setBackgroundResource(R.drawable.m9a);
				nombre.setText(R.string.monstruo9a);
			}
			if(mo9==2){
				train.setBackgroundResource(R.drawable.m9b);
				nombre.setText(R.string.monstruo9b);
			}
			if(mo9==3){
				train.setBackgroundResource(R.drawable.m9c);
				nombre.setText(R.string.monstruo9c);
			}
			if(mo9lvl==0){mo9lvl=1;}
			level=mo9lvl;
		}
		if(tipohuevo==4){
			monstruo=13;
			if(mo13==1){
				train.setBackgroundResource(R.drawable.m13a);
				nombre.setText(R.string.monstruo13a);
			}
			if(mo13==2){
				train.setBackgroundResource(R.drawable.m13b);
				nombre.setText(R.string.monstruo13b);
			}
			if(mo13==3){
				train.setBackgroundResource(R.drawable.m13c);
				nombre.setText(R.string.monstruo13c);
			}
			if(mo13lvl==0){mo13lvl=1;}
			level=mo13lvl;
		}
		if(tipohuevo==5){
			monstruo=17;
			if(mo17==1){
				train.setBackgroundResource(R.drawable.m17a);
				nombre.setText(R.string.monstruo17a);
			}
			if(mo17==2){
				train.setBackgroundResource(R.drawable.m17b);
				nombre.setText(R.string.monstruo17b);
			}
			if(mo17==3){
				train.setBackgroundResource(R.drawable.m17c);
				nombre.setText(R.string.monstruo17c);
			}
			if(mo17lvl==0){mo17lvl=1;}
			level=mo17lvl;
		}
		// maximo is set to the current level, so a level-5 monster needs 5 taps to reach level 6.
		// The count always restarts at 0, which drops any taps made on the previously selected
		// monster.
		maximo=level;
		cuantoslleva=0;
		progressBar1.setMax(maximo);
		progressBar1.setProgress(0);
		nivel.setText(getString(R.string.nivel)+" "+level);
	}
	/**
	 * Same steps as entrenarm1, for the second slot: tipohuevo 1 to 5 select monsters 2, 6, 10, 14
	 * and 18.
	 */
	public void entrenarm2(View v){
		progressBar1.setVisibility(View.VISIBLE);
		train.setBackgroundDrawable(null);
		nombre.setText("");
		nivel.setText("");
		if(tipohuevo==1){
			monstruo=2;
			if(mo2==1){
				train.setBackgroundResource(R.drawable.m2a);
				nombre.setText(R.string.monstruo2a);
			}
			if(mo2==2){
				train.setBackgroundResource(R.drawable.m2b);
				nombre.setText(R.string.monstruo2b);
			}
			if(mo2==3){
				train.setBackgroundResource(R.drawable.m2c);
				nombre.setText(R.string.monstruo2c);
			}
			// As in entrenarm1, a level of 0 becomes 1 only in memory. It reaches the preferences
			// at the next guardadatos call.
			if(mo2lvl==0){mo2lvl=1;}
			level=mo2lvl;		}
		if(tipohuevo==2){
			monstruo=6;
			if(mo6==1){
				train.setBackgroundResource(R.drawable.m6a);
				nombre.setText(R.string.monstruo6a);
			}
			if(mo6==2){
				train.setBackgroundResource(R.drawable.m6b);
				nombre.setText(R.string.monstruo6b);
			}
			if(mo6==3){
				train.setBackgroundResource(R.drawable.m6c);
				nombre.setText(R.string.monstruo6c);
			}
			if(mo6lvl==0){mo6lvl=1;}
			level=mo6lvl;
		}
		if(tipohuevo==3){
			monstruo=10;
			if(mo10==1){
				train.setBackgroundResource(R.drawable.m10a);
				nombre.setText(R.string.monstruo10a);
			}
			if(mo10==2){
				train.setBackgroundResource(R.drawable.m10b);
				nombre.setText(R.string.monstruo10b);
			}
			if(mo10==3){
				train.setBackgroundResource(R.drawable.m10c);
				nombre.setText(R.string.monstruo10c);
			}
			if(mo10lvl==0){mo10lvl=1;}
			level=mo10lvl;
		}
		if(tipohuevo==4){
			monstruo=14;
			if(mo14==1){
				train.setBackgroundResource(R.drawable.m14a);
				nombre.setText(R.string.monstruo14a);
			}
			if(mo14==2){
				train.setBackgroundResource(R.drawable.m14b);
				nombre.setText(R.string.monstruo14b);
			}
			if(mo14==3){
				train.setBackgroundResource(R.drawable.m14c);
				nombre.setText(R.string.monstruo14c);
			}
			if(mo14lvl==0){mo14lvl=1;}
			level=mo14lvl;
		}
		if(tipohuevo==5){
			monstruo=18;
			if(mo18==1){
				train.setBackgroundResource(R.drawable.m18a);
				nombre.setText(R.string.monstruo18a);
			}
			if(mo18==2){
				train.setBackgroundResource(R.drawable.m18b);
				nombre.setText(R.string.monstruo18b);
			}
			if(mo18==3){
				train.setBackgroundResource(R.drawable.m18c);
				nombre.setText(R.string.monstruo18c);
			}
			if(mo18lvl==0){mo18lvl=1;}
			level=mo18lvl;
		}
		// Example: with mo6lvl at 24, maximo is 24, and the 24th tap gives level 25, stage 2 for
		// monster 6 and the evolution code 612.
		maximo=level;
		cuantoslleva=0;
		progressBar1.setMax(maximo);
		progressBar1.setProgress(0);
		nivel.setText(getString(R.string.nivel)+" "+level);
	}
	/**
	 * Third slot: tipohuevo 1 to 5 select monsters 3, 7, 11, 15 and 19, with the same stage, level
	 * and bar handling as entrenarm1.
	 */
	public void entrenarm3(View v){
		progressBar1.setVisibility(View.VISIBLE);
		train.setBackgroundDrawable(null);
		nombre.setText("");
		nivel.setText("");
		if(tipohuevo==1){
			monstruo=3;
			if(mo3==1){
				train.setBackgroundResource(R.drawable.m3a);
				nombre.setText(R.string.monstruo3a);
			}
			if(mo3==2){
				train.setBackgroundResource(R.drawable.m3b);
				nombre.setText(R.string.monstruo3b);
			}
			if(mo3==3){
				train.setBackgroundResource(R.drawable.m3c);
				nombre.setText(R.string.monstruo3c);
			}
			if(mo3lvl==0){mo3lvl=1;}
			level=mo3lvl;
		}
		if(tipohuevo==2){
			monstruo=7;
			if(mo7==1){
				train.setBackgroundResource(R.drawable.m7a);
				nombre.setText(R.string.monstruo7a);
			}
			if(mo7==2){
				train.setBackgroundResource(R.drawable.m7b);
				nombre.setText(R.string.monstruo7b);
			}
			if(mo7==3){
				train.setBackgroundResource(R.drawable.m7c);
				nombre.setText(R.string.monstruo7c);
			}
			if(mo7lvl==0){mo7lvl=1;}
			level=mo7lvl;
		}
		if(tipohuevo==3){
			monstruo=11;
			if(mo11==1){
				train.setBackgroundResource(R.drawable.m11a);
				nombre.setText(R.string.monstruo11a);
			}
			if(mo11==2){
				train.setBackgroundResource(R.drawable.m11b);
				nombre.setText(R.string.monstruo11b);
			}
			if(mo11==3){
				train.setBackgroundResource(R.drawable.m11c);
				nombre.setText(R.string.monstruo11c);
			}
			if(mo11lvl==0){mo11lvl=1;}
			level=mo11lvl;
		}
		if(tipohuevo==4){
			monstruo=15;
			if(mo15==1){
				train.setBackgroundResource(R.drawable.m15a);
				nombre.setText(R.string.monstruo15a);
			}
			if(mo15==2){
				train.setBackgroundResource(R.drawable.m15b);
				nombre.setText(R.string.monstruo15b);
			}
			if(mo15==3){
				train.setBackgroundResource(R.drawable.m15c);
				nombre.setText(R.string.monstruo15c);
			}
			if(mo15lvl==0){mo15lvl=1;}
			level=mo15lvl;
		}
		if(tipohuevo==5){
			monstruo=19;
			if(mo19==1){
				train.setBackgroundResource(R.drawable.m19a);
				nombre.setText(R.string.monstruo19a);
			}
			if(mo19==2){
				train.setBackgroundResource(R.drawable.m19b);
				nombre.setText(R.string.monstruo19b);
			}
			if(mo19==3){
				train.setBackgroundResource(R.drawable.m19c);
				nombre.setText(R.string.monstruo19c);
			}
			if(mo19lvl==0){mo19lvl=1;}
			level=mo19lvl;
		}
		// Example: with mo11lvl at 49, the 49th tap gives level 50, code 1123 and stage 3. After
		// that, leveling ignores every further tap on monster 11.
		maximo=level;
		cuantoslleva=0;
		progressBar1.setMax(maximo);
		progressBar1.setProgress(0);
		nivel.setText(getString(R.string.nivel)+" "+level);
	}
	/**
	 * Fourth slot: tipohuevo 1 to 5 select monsters 4, 8, 12, 16 and 20. tipohuevo 5 here gives
	 * monstruo 20, the highest number that leveling handles.
	 */
	public void entrenarm4(View v){
		progressBar1.setVisibility(View.VISIBLE);
		train.setBackgroundDrawable(null);
		nombre.setText("");
		nivel.setText("");
		if(tipohuevo==1){
			monstruo=4;
			if(mo4==1){
				train.setBackgroundResource(R.drawable.m4a);
				nombre.setText(R.string.monstruo4a);
			}
			if(mo4==2){
				train.setBackgroundResource(R.drawable.m4b);
				nombre.setText(R.string.monstruo4b);
			}
			if(mo4==3){
				train.setBackgroundResource(R.drawable.m4c);
				nombre.setText(R.string.monstruo4c);
			}
			if(mo4lvl==0){mo4lvl=1;}
			level=mo4lvl;
		}
		if(tipohuevo==2){
			monstruo=8;
			if(mo8==1){
				train.setBackgroundResource(R.drawable.m8a);
				nombre.setText(R.string.monstruo8a);
			}
			if(mo8==2){
				train.setBackgroundResource(R.drawable.m8b);
				nombre.setText(R.string.monstruo8b);
			}
			if(mo8==3){
				train.setBackgroundResource(R.drawable.m8c);
				nombre.setText(R.string.monstruo8c);
			}
			if(mo8lvl==0){mo8lvl=1;}
			level=mo8lvl;
		}
		if(tipohuevo==3){
			monstruo=12;
			if(mo12==1){
				train.setBackgroundResource(R.drawable.m12a);
				nombre.setText(R.string.monstruo12a);
			}
			if(mo12==2){
				train.setBackgroundResource(R.drawable.m12b);
				nombre.setText(R.string.monstruo12b);
			}
			if(mo12==3){
				train.setBackgroundResource(R.drawable.m12c);
				nombre.setText(R.string.monstruo12c);
			}
			if(mo12lvl==0){mo12lvl=1;}
			level=mo12lvl;
		}
		if(tipohuevo==4){
			monstruo=16;
			if(mo16==1){
				train.setBackgroundResource(R.drawable.m16a);
				nombre.setText(R.string.monstruo16a);
			}
			if(mo16==2){
				train.setBackgroundResource(R.drawable.m16b);
				nombre.setText(R.string.monstruo16b);
			}
			if(mo16==3){
				train.setBackgroundResource(R.drawable.m16c);
				nombre.setText(R.string.monstruo16c);
			}
			if(mo16lvl==0){mo16lvl=1;}
			level=mo16lvl;
		}
		if(tipohuevo==5){
			monstruo=20;
			if(mo20==1){
				train.setBackgroundResource(R.drawable.m20a);
				nombre.setText(R.string.monstruo20a);
			}
			if(mo20==2){
				train.setBackgroundResource(R.drawable.m20b);
				nombre.setText(R.string.monstruo20b);
			}
			if(mo20==3){
				train.setBackgroundResource(R.drawable.m20c);
				nombre.setText(R.string.monstruo20c);
			}
			if(mo20lvl==0){mo20lvl=1;}
			level=mo20lvl;
		}
		// Example: with mo20lvl at 50, maximo is 50 and cuantoslleva 0. The bar is shown here, and
		// the first tap hides it again because leveling stops at 50.
		maximo=level;
		cuantoslleva=0;
		progressBar1.setMax(maximo);
		progressBar1.setProgress(0);
		nivel.setText(getString(R.string.nivel)+" "+level);
	}
	
	/**
	 * Resets the gallery before an element handler fills it in. Every form view and evolution
	 * button is emptied, made unclickable and made visible, and each evolution button gets the
	 * evolucionano image. The handler then unlocks only what each row's stage allows, so nothing
	 * unlocked for the previously chosen element carries over.
	 */
	public void comunpantallados(){
		// Nulls are set before the new drawables, so the old bitmaps can be dropped
		// before the next ones load.
		monster11.setBackgroundDrawable(null);
		monster12.setBackgroundDrawable(null);
		monster13.setBackgroundDrawable(null);
		
		monster21.setBackgroundDrawable(null);
		monster22.setBackgroundDrawable(null);
		monster23.setBackgroundDrawable(null);
		
		monster31.setBackgroundDrawable(null);
		monster32.setBackgroundDrawable(null);
		monster33.setBackgroundDrawable(null);
		
		monster41.setBackgroundDrawable(null);
		monster42.setBackgroundDrawable(null);
		monster43.setBackgroundDrawable(null);
		
		evolucion112.setBackgroundDrawable(null);
		evolucion123.setBackgroundDrawable(null);
		evolucion212.setBackgroundDrawable(null);
		evolucion223.setBackgroundDrawable(null);
		evolucion312.setBackgroundDrawable(null);
		evolucion323.setBackgroundDrawable(null);
		evolucion412.setBackgroundDrawable(null);
		evolucion423.setBackgroundDrawable(null);
		
		//reset
		evolucion112.setBackgroundResource(R.drawable.evolucionano);
		// evolucionano is the default look of every evolution button. A handler replaces it with
		// evolucionasi only on the button its stage check selects.
		evolucion123.setBackgroundResource(R.drawable.evolucionano);
		evolucion212.setBackgroundResource(R.drawable.evolucionano);
		evolucion223.setBackgroundResource(R.drawable.evolucionano);
		evolucion312.setBackgroundResource(R.drawable.evolucionano);
		evolucion323.setBackgroundResource(R.drawable.evolucionano);
		evolucion412.setBackgroundResource(R.drawable.evolucionano);
		evolucion423.setBackgroundResource(R.drawable.evolucionano);
		
		// All buttons start unclickable, so a locked button cannot call evo112..evo423 for a form
		// that the row's stage does not allow.
		evolucion112.setClickable(false);
		evolucion123.setClickable(false);
		evolucion212.setClickable(false);
		evolucion223.setClickable(false);
		evolucion312.setClickable(false);
		evolucion323.setClickable(false);
		evolucion412.setClickable(false);
		evolucion423.setClickable(false);
		
		monster11.setClickable(false);
		monster12.setClickable(false);
		monster13.setClickable(false);
		monster21.setClickable(false);
		monster22.setClickable(false);
		monster23.setClickable(false);
		monster31.setClickable(false);
		monster32.setClickable(false);
		monster33.setClickable(false);
		monster41.setClickable(false);
		monster42.setClickable(false);
		monster43.setClickable(false);
		
		// Visibility is set last. These views are set invisible in onCreate, and this method is
		// the only place that shows them again.
		monster11.setVisibility(View.VISIBLE);
		monster12.setVisibility(View.VISIBLE);
		monster13.setVisibility(View.VISIBLE);
		monster21.setVisibility(View.VISIBLE);
		monster22.setVisibility(View.VISIBLE);
		monster23.setVisibility(View.VISIBLE);
		monster31.setVisibility(View.VISIBLE);
		monster32.setVisibility(View.VISIBLE);
		monster33.setVisibility(View.VISIBLE);
		monster41.setVisibility(View.VISIBLE);
		monster42.setVisibility(View.VISIBLE);
		monster43.setVisibility(View.VISIBLE);
		evolucion112.setVisibility(View.VISIBLE);
		evolucion123.setVisibility(View.VISIBLE);
		evolucion212.setVisibility(View.VISIBLE);
		evolucion223.setVisibility(View.VISIBLE);
		evolucion312.setVisibility(View.VISIBLE);
		evolucion323.setVisibility(View.VISIBLE);
		evolucion412.setVisibility(View.VISIBLE);
		evolucion423.setVisibility(View.VISIBLE);
	}
	/**
	 * Training-screen counterpart of comunpantallados: shows the four slots with no image and no
	 * click. The element handler then sets each slot's image and enables the slots whose stage is
	 * above 0.
	 */
	public void comunpantallauno(){
		
		monster1.setVisibility(View.VISIBLE);
		monster2.setVisibility(View.VISIBLE);
		monster3.setVisibility(View.VISIBLE);
		monster4.setVisibility(View.VISIBLE);
		
		monster1.setBackgroundDrawable(null);
		monster2.setBackgroundDrawable(null);
		monster3.setBackgroundDrawable(null);
		monster4.setBackgroundDrawable(null);
		
		//reset
		monster1.setClickable(false);
		monster2.setClickable(false);
		monster3.setClickable(false);
		monster4.setClickable(false);
	}
	/**
	 * Selects tipohuevo 1 (monsters 1 to 4) on whichever screen is open. It clears the trained
	 * monster's view, hides the bar, lights the simboloagua selector and sets the other four
	 * selectors to their ...no images, then fills the screen that pantalla names.
	 */
	public void trainagua(View v){
		train.setBackgroundDrawable(null);
		nombre.setText("");
		nivel.setText("");
		// Changing the element clears what is shown, but monstruo, level and cuantoslleva keep
		// their values until a slot handler replaces them.
		progressBar1.setVisibility(View.INVISIBLE);
		tipohuevo=1;
		veragua.setBackgroundDrawable(null);
		veragua.setBackgroundResource(R.drawable.simboloagua);
		verfuego.setBackgroundDrawable(null);
		verfuego.setBackgroundResource(R.drawable.simbolofuegono);
		verhielo.setBackgroundDrawable(null);
		verhielo.setBackgroundResource(R.drawable.simbolohielono);
		vertierra.setBackgroundDrawable(null);
		vertierra.setBackgroundResource(R.drawable.simbolotierrano);
		verplanta.setBackgroundDrawable(null);
		verplanta.setBackgroundResource(R.drawable.simboloplantano);
		// Training slots: a slot is clickable for stage 1 to 3 and shows form a, b or c. Stage 0
		// shows the ...an image and the slot stays locked; for example, mo3=0 puts m3an on
		// monster3.
		if(pantalla==1){
			comunpantallauno();
			if(mo1>0)monster1.setClickable(true);
			if(mo2>0)monster2.setClickable(true);
			if(mo3>0)monster3.setClickable(true);
			if(mo4>0)monster4.setClickable(true);
			if(mo1==0)monster1.setBackgroundResource(R.drawable.m1an);
			if(mo1==1)monster1.setBackgroundResource(R.drawable.m1a);
			if(mo1==2)monster1.setBackgroundResource(R.drawable.m1b);
			if(mo1==3)monster1.setBackgroundResource(R.drawable.m1c);
			if(mo2==0)monster2.setBackgroundResource(R.drawable.m2an);
			if(mo2==1)monster2.setBackgroundResource(R.drawable.m2a);
			if(mo2==2)monster2.setBackgroundResource(R.drawable.m2b);
			if(mo2==3)monster2.setBackgroundResource(R.drawable.m2c);
			if(mo3==0)monster3.setBackgroundResource(R.drawable.m3an);
			if(mo3==1)monster3.setBackgroundResource(R.drawable.m3a);
			if(mo3==2)monster3.setBackgroundResource(R.drawable.m3b);
			if(mo3==3)monster3.setBackgroundResource(R.drawable.m3c);
			if(mo4==0)monster4.setBackgroundResource(R.drawable.m4an);
			if(mo4==1)monster4.setBackgroundResource(R.drawable.m4a);
			if(mo4==2)monster4.setBackgroundResource(R.drawable.m4b);
			if(mo4==3)monster4.setBackgroundResource(R.drawable.m4c);
		}
		// Gallery rows 1 to 4 show monsters 1 to 4. Stage 0 shows the an, bn and cn images and
		// unlocks nothing. Stage 1 shows form a and unlocks it. Stage 2 adds form b and lights the
		// row's 12 button. Stage 3 adds form c and lights the 23 button.
		if(pantalla==2){
			comunpantallados();
			if(mo1==0){
				monster11.setBackgroundResource(R.drawable.m1an);
				monster12.setBackgroundResource(R.drawable.m1bn);
				monster13.setBackgroundResource(R.drawable.m1cn);
			}
			// Stage 1: only form a can be opened in vermonstruo, and both evolution buttons keep
			// their reset state.
			if(mo1==1){
				monster11.setBackgroundResource(R.drawable.m1a);
				monster12.setBackgroundResource(R.drawable.m1bn);
				monster13.setBackgroundResource(R.drawable.m1cn);
				monster11.setClickable(true);
			}
			// Stage 2: forms a and b can be opened, and evolucion112 replays monster 1's first
			// evolution through evo112.
			if(mo1==2){
				monster11.setBackgroundResource(R.drawable.m1a);
				monster12.setBackgroundResource(R.drawable.m1b);
				monster13.setBackgroundResource(R.drawable.m1cn);
				evolucion112.setBackgroundDrawable(null);
				evolucion112.setBackgroundResource(R.drawable.evolucionasi);
				evolucion112.setClickable(true);
				monster11.setClickable(true);
				monster12.setClickable(true);
			}
			// Stage 3: evolucion123 is lit, but evolucion112 keeps its reset image and stays
			// unclickable, so only the latest evolution of the row can be replayed.
			if(mo1==3){
				monster11.setBackgroundResource(R.drawable.m1a);
				monster12.setBackgroundResource(R.drawable.m1b);
				monster13.setBackgroundResource(R.drawable.m1c);
				evolucion123.setBackgroundDrawable(null);
				evolucion123.setBackgroundResource(R.drawable.evolucionasi);
				evolucion123.setClickable(true);
				monster11.setClickable(true);
				monster12.setClickable(true);
				monster13.setClickable(true);
			}
			// Row 2 follows the same rules for monster 2, with evolucion212 and evolucion223.
			if(mo2==0){
				monster21.setBackgroundResource(R.drawable.m2an);
				monster22.setBackgroundResource(R.drawable.m2bn);
				monster23.setBackgroundResource(R.drawable.m2cn);
			}
			if(mo2==1){
				monster21.setBackgroundResource(R.drawable.m2a);
				monster22.setBackgroundResource(R.drawable.m2bn);
				monster23.setBackgroundResource(R.drawable.m2cn);
				monster21.setClickable(true);
			}
			if(mo2==2){
				monster21.setBackgroundResource(R.drawable.m2a);
				monster22.setBackgroundResource(R.drawable.m2b);
				monster23.setBackgroundResource(R.drawable.m2cn);
				evolucion212.setBackgroundDrawable(null);
				evolucion212.setBackgroundResource(R.drawable.evolucionasi);
				evolucion212.setClickable(true);
				monster21.setClickable(true);
				monster22.setClickable(true);
			}
			if(mo2==3){
				monster21.setBackgroundResource(R.drawable.m2a);
				monster22.setBackgroundResource(R.drawable.m2b);
				monster23.setBackgroundResource(R.drawable.m2c);
				evolucion223.setBackgroundDrawable(null);
				evolucion223.setBackgroundResource(R.drawable.evolucionasi);
				evolucion223.setClickable(true);
				monster21.setClickable(true);
				monster22.setClickable(true);
				monster23.setClickable(true);
			}
			// Row 3 is monster 3, with evolucion312 and evolucion323.
			if(mo3==0){
				monster31.setBackgroundResource(R.drawable.m3an);
				monster32.setBackgroundResource(R.drawable.m3bn);
				monster33.setBackgroundResource(R.drawable.m3cn);
			}
			if(mo3==1){
				monster31.setBackgroundResource(R.drawable.m3a);
				monster32.setBackgroundResource(R.drawable.m3bn);
				monster33.setBackgroundResource(R.drawable.m3cn);
				monster31.setClickable(true);
			}
			if(mo3==2){
				monster31.setBackgroundResource(R.drawable.m3a);
				monster32.setBackgroundResource(R.drawable.m3b);
				monster33.setBackgroundResource(R.drawable.m3cn);
				evolucion312.setBackgroundDrawable(null);
				evolucion312.setBackgroundResource(R.drawable.evolucionasi);
				evolucion312.setClickable(true);
				monster31.setClickable(true);
				monster32.setClickable(true);
			}
			if(mo3==3){
				monster31.setBackgroundResource(R.drawable.m3a);
				monster32.setBackgroundResource(R.drawable.m3b);
				monster33.setBackgroundResource(R.drawable.m3c);
				evolucion323.setBackgroundDrawable(null);
				evolucion323.setBackgroundResource(R.drawable.evolucionasi);
				evolucion323.setClickable(true);
				monster31.setClickable(true);
				monster32.setClickable(true);
				monster33.setClickable(true);
			}
			// Row 4 is monster 4, with evolucion412 and evolucion423.
			if(mo4==0){
				monster41.setBackgroundResource(R.drawable.m4an);
				monster42.setBackgroundResource(R.drawable.m4bn);
				monster43.setBackgroundResource(R.drawable.m4cn);
			}
			if(mo4==1){
				monster41.setBackgroundResource(R.drawable.m4a);
				monster42.setBackgroundResource(R.drawable.m4bn);
				monster43.setBackgroundResource(R.drawable.m4cn);
				monster41.setClickable(true);
			}
			if(mo4==2){
				monster41.setBackgroundResource(R.drawable.m4a);
				monster42.setBackgroundResource(R.drawable.m4b);
				monster43.setBackgroundResource(R.drawable.m4cn);
				evolucion412.setBackgroundDrawable(null);
				evolucion412.setBackgroundResource(R.drawable.evolucionasi);
				evolucion412.setClickable(true);
				monster41.setClickable(true);
				monster42.setClickable(true);
			}
			if(mo4==3){
				monster41.setBackgroundResource(R.drawable.m4a);
				monster42.setBackgroundResource(R.drawable.m4b);
				monster43.setBackgroundResource(R.drawable.m4c);
				evolucion423.setBackgroundDrawable(null);
				evolucion423.setBackgroundResource(R.drawable.evolucionasi);
				evolucion423.setClickable(true);
				monster41.setClickable(true);
				monster42.setClickable(true);
				monster43.setClickable(true);
			}
		}
	}
	
	/**
	 * tipohuevo 2: the slots and rows show monsters 5 to 8 under the same stage rules as
	 * trainagua. Only the drawables and the lit selector differ.
	 */
	public void trainfuego(View v){
		train.setBackgroundDrawable(null);
		nombre.setText("");
		nivel.setText("");
		progressBar1.setVisibility(View.INVISIBLE);
		tipohuevo=2;
		veragua.setBackgroundDrawable(null);
		veragua.setBackgroundResource(R.drawable.simboloaguano);
		verfuego.setBackgroundDrawable(null);
		verfuego.setBackgroundResource(R.drawable.simbolofuego);
		verhielo.setBackgroundDrawable(null);
		verhielo.setBackgroundResource(R.drawable.simbolohielono);
		vertierra.setBackgroundDrawable(null);
		vertierra.setBackgroundResource(R.drawable.simbolotierrano);
		verplanta.setBackgroundDrawable(null);
		verplanta.setBackgroundResource(R.drawable.simboloplantano);
		if(pantalla==1){
			comunpantallauno();
			// Slot 1 is monster 5 here. For example, mo5=2 shows m5b and makes the slot clickable,
			// and entrenarm1 will then train monstruo 5.
			if(mo5>0)monster1.setClickable(true);
			if(mo6>0)monster2.setClickable(true);
			if(mo7>0)monster3.setClickable(true);
			if(mo8>0)monster4.setClickable(true);
			if(mo5==0)monster1.setBackgroundResource(R.drawable.m5an);
			if(mo5==1)monster1.setBackgroundResource(R.drawable.m5a);
			if(mo5==2)monster1.setBackgroundResource(R.drawable.m5b);
			if(mo5==3)monster1.setBackgroundResource(R.drawable.m5c);
			if(mo6==0)monster2.setBackgroundResource(R.drawable.m6an);
			if(mo6==1)monster2.setBackgroundResource(R.drawable.m6a);
			if(mo6==2)monster2.setBackgroundResource(R.drawable.m6b);
			if(mo6==3)monster2.setBackgroundResource(R.drawable.m6c);
			if(mo7==0)monster3.setBackgroundResource(R.drawable.m7an);
			if(mo7==1)monster3.setBackgroundResource(R.drawable.m7a);
			if(mo7==2)monster3.setBackgroundResource(R.drawable.m7b);
			if(mo7==3)monster3.setBackgroundResource(R.drawable.m7c);
			if(mo8==0)monster4.setBackgroundResource(R.drawable.m8an);
			if(mo8==1)monster4.setBackgroundResource(R.drawable.m8a);
			if(mo8==2)monster4.setBackgroundResource(R.drawable.m8b);
			if(mo8==3)monster4.setBackgroundResource(R.drawable.m8c);
		}
		// Row 1 is monster 5. It uses the same evolucion112 button as trainagua's row 1, and
		// evo112 turns that button into code 512 because tipohuevo is 2.
		if(pantalla==2){
			comunpantallados();
			if(mo5==0){
				monster11.setBackgroundResource(R.drawable.m5an);
				monster12.setBackgroundResource(R.drawable.m5bn);
				monster13.setBackgroundResource(R.drawable.m5cn);
			}
			if(mo5==1){
				monster11.setBackgroundResource(R.drawable.m5a);
				monster12.setBackgroundResource(R.drawable.m5bn);
				monster13.setBackgroundResource(R.drawable.m5cn);
				monster11.setClickable(true);
			}
			if(mo5==2){
				monster11.setBackgroundResource(R.drawable.m5a);
				monster12.setBackgroundResource(R.drawable.m5b);
				monster13.setBackgroundResource(R.drawable.m5cn);
				evolucion112.setBackgroundDrawable(null);
				evolucion112.setBackgroundResource(R.drawable.evolucionasi);
				evolucion112.setClickable(true);
				monster11.setClickable(true);
				monster12.setClickable(true);
			}
			// mo5=3 lights evolucion123, which evo123 replays as code 523.
			if(mo5==3){
				monster11.setBackgroundResource(R.drawable.m5a);
				monster12.setBackgroundResource(R.drawable.m5b);
				monster13.setBackgroundResource(R.drawable.m5c);
				evolucion123.setBackgroundDrawable(null);
				evolucion123.setBackgroundResource(R.drawable.evolucionasi);
				evolucion123.setClickable(true);
				monster11.setClickable(true);
				monster12.setClickable(true);
				monster13.setClickable(true);
			}
			if(mo6==0){
				monster21.setBackgroundResource(R.drawable.m6an);
				monster22.setBackgroundResource(R.drawable.m6bn);
				monster23.setBackgroundResource(R.drawable.m6cn);
			}
			if(mo6==1){
				monster21.setBackgroundResource(R.drawable.m6a);
				monster22.setBackgroundResource(R.drawable.m6bn);
				monster23.setBackgroundResource(R.drawable.m6cn);
				monster21.setClickable(true);
			}
			if(mo6==2){
				monster21.setBackgroundResource(R.drawable.m6a);
				monster22.setBackgroundResource(R.drawable.m6b);
				monster23.setBackgroundResource(R.drawable.m6cn);
				evolucion212.setBackgroundDrawable(null);
				evolucion212.setBackgroundResource(R.drawable.evolucionasi);
				evolucion212.setClickable(true);
				monster21.setClickable(true);
				monster22.setClickable(true);
			}
			// mo6=3 lights evolucion223, which evo223 replays as code 623.
			if(mo6==3){
				monster21.setBackgroundResource(R.drawable.m6a);
				monster22.setBackgroundResource(R.drawable.m6b);
				monster23.setBackgroundResource(R.drawable.m6c);
				evolucion223.setBackgroundDrawable(null);
				evolucion223.setBackgroundResource(R.drawable.evolucionasi);
				evolucion223.setClickable(true);
				monster21.setClickable(true);
				monster22.setClickable(true);
				monster23.setClickable(true);
			}
			if(mo7==0){
				monster31.setBackgroundResource(R.drawable.m7an);
				monster32.setBackgroundResource(R.drawable.m7bn);
				monster33.setBackgroundResource(R.drawable.m7cn);
			}
			if(mo7==1){
				monster31.setBackgroundResource(R.drawable.m7a);
				monster32.setBackgroundResource(R.drawable.m7bn);
				monster33.setBackgroundResource(R.drawable.m7cn);
				monster31.setClickable(true);
			}
			if(mo7==2){
				monster31.setBackgroundResource(R.drawable.m7a);
				monster32.setBackgroundResource(R.drawable.m7b);
				monster33.setBackgroundResource(R.drawable.m7cn);
				evolucion312.setBackgroundDrawable(null);
				evolucion312.setBackgroundResource(R.drawable.evolucionasi);
				evolucion312.setClickable(true);
				monster31.setClickable(true);
				monster32.setClickable(true);
			}
			if(mo7==3){
				monster31.setBackgroundResource(R.drawable.m7a);
				monster32.setBackgroundResource(R.drawable.m7b);
				monster33.setBackgroundResource(R.drawable.m7c);
				evolucion323.setBackgroundDrawable(null);
				evolucion323.setBackgroundResource(R.drawable.evolucionasi);
				evolucion323.setClickable(true);
				monster31.setClickable(true);
				monster32.setClickable(true);
				monster33.setClickable(true);
			}
			if(mo8==0){
				monster41.setBackgroundResource(R.drawable.m8an);
				monster42.setBackgroundResource(R.drawable.m8bn);
				monster43.setBackgroundResource(R.drawable.m8cn);
			}
			if(mo8==1){
				monster41.setBackgroundResource(R.drawable.m8a);
				monster42.setBackgroundResource(R.drawable.m8bn);
				monster43.setBackgroundResource(R.drawable.m8cn);
				monster41.setClickable(true);
			}
			if(mo8==2){
				monster41.setBackgroundResource(R.drawable.m8a);
				monster42.setBackgroundResource(R.drawable.m8b);
				monster43.setBackgroundResource(R.drawable.m8cn);
				evolucion412.setBackgroundDrawable(null);
				evolucion412.setBackgroundResource(R.drawable.evolucionasi);
				evolucion412.setClickable(true);
				monster41.setClickable(true);
				monster42.setClickable(true);
			}
			// mo8=3 lights evolucion423, which evo423 replays as code 823.
			if(mo8==3){
				monster41.setBackgroundResource(R.drawable.m8a);
				monster42.setBackgroundResource(R.drawable.m8b);
				monster43.setBackgroundResource(R.drawable.m8c);
				evolucion423.setBackgroundDrawable(null);
				evolucion423.setBackgroundResource(R.drawable.evolucionasi);
				evolucion423.setClickable(true);
				monster41.setClickable(true);
				monster42.setClickable(true);
				monster43.setClickable(true);
			}
		}
	}
	
	/**
	 * tipohuevo 3: monsters 9 to 12, with the same layout and stage rules as the other element
	 * handlers.
	 */
	public void trainhielo(View v){
		train.setBackgroundDrawable(null);
		nombre.setText("");
		nivel.setText("");
		progressBar1.setVisibility(View.INVISIBLE);
		tipohuevo=3;
		veragua.setBackgroundDrawable(null);
		veragua.setBackgroundResource(R.drawable.simboloaguano);
		verfuego.setBackgroundDrawable(null);
		verfuego.setBackgroundResource(R.drawable.simbolofuegono);
		verhielo.setBackgroundDrawable(null);
		verhielo.setBackgroundResource(R.drawable.simbolohielo);
		vertierra.setBackgroundDrawable(null);
		vertierra.setBackgroundResource(R.drawable.simbolotierrano);
		verplanta.setBackgroundDrawable(null);
		verplanta.setBackgroundResource(R.drawable.simboloplantano);
		
		if(pantalla==1){
			comunpantallauno();
			// Example: with mo11=1, monster3 shows m11a and is clickable, and entrenarm3 then
			// trains monstruo 11.
			if(mo9>0)monster1.setClickable(true);
			if(mo10>0)monster2.setClickable(true);
			if(mo11>0)monster3.setClickable(true);
			if(mo12>0)monster4.setClickable(true);
			if(mo9==0)monster1.setBackgroundResource(R.drawable.m9an);
			if(mo9==1)monster1.setBackgroundResource(R.drawable.m9a);
			if(mo9==2)monster1.setBackgroundResource(R.drawable.m9b);
			if(mo9==3)monster1.setBackgroundResource(R.drawable.m9c);
			if(mo10==0)monster2.setBackgroundResource(R.drawable.m10an);
			if(mo10==1)monster2.setBackgroundResource(R.drawable.m10a);
			if(mo10==2)monster2.setBackgroundResource(R.drawable.m10b);
			if(mo10==3)monster2.setBackgroundResource(R.drawable.m10c);
			if(mo11==0)monster3.setBackgroundResource(R.drawable.m11an);
			if(mo11==1)monster3.setBackgroundResource(R.drawable.m11a);
			if(mo11==2)monster3.setBackgroundResource(R.drawable.m11b);
			if(mo11==3)monster3.setBackgroundResource(R.drawable.m11c);
			if(mo12==0)monster4.setBackgroundResource(R.drawable.m12an);
			if(mo12==1)monster4.setBackgroundResource(R.drawable.m12a);
			if(mo12==2)monster4.setBackgroundResource(R.drawable.m12b);
			if(mo12==3)monster4.setBackgroundResource(R.drawable.m12c);
		}
		// Row 1 is monster 9, so evo112 uses code 912 and evo123 uses code 923.
		if(pantalla==2){
			comunpantallados();
			if(mo9==0){
				monster11.setBackgroundResource(R.drawable.m9an);
				monster12.setBackgroundResource(R.drawable.m9bn);
				monster13.setBackgroundResource(R.drawable.m9cn);
			}
			if(mo9==1){
				monster11.setBackgroundResource(R.drawable.m9a);
				monster12.setBackgroundResource(R.drawable.m9bn);
				monster13.setBackgroundResource(R.drawable.m9cn);
				monster11.setClickable(true);
			}
			if(mo9==2){
				monster11.setBackgroundResource(R.drawable.m9a);
				monster12.setBackgroundResource(R.drawable.m9b);
				monster13.setBackgroundResource(R.drawable.m9cn);
				evolucion112.setBackgroundDrawable(null);
				evolucion112.setBackgroundResource(R.drawable.evolucionasi);
				evolucion112.setClickable(true);
				monster11.setClickable(true);
				monster12.setClickable(true);
			}
			if(mo9==3){
				monster11.setBackgroundResource(R.drawable.m9a);
				monster12.setBackgroundResource(R.drawable.m9b);
				monster13.setBackgroundResource(R.drawable.m9c);
				evolucion123.setBackgroundDrawable(null);
				evolucion123.setBackgroundResource(R.drawable.evolucionasi);
				evolucion123.setClickable(true);
				monster11.setClickable(true);
				monster12.setClickable(true);
				monster13.setClickable(true);
			}
			if(mo10==0){
				monster21.setBackgroundResource(R.drawable.m10an);
				monster22.setBackgroundResource(R.drawable.m10bn);
				monster23.setBackgroundResource(R.drawable.m10cn);
			}
			if(mo10==1){
				monster21.setBackgroundResource(R.drawable.m10a);
				monster22.setBackgroundResource(R.drawable.m10bn);
				monster23.setBackgroundResource(R.drawable.m10cn);
				monster21.setClickable(true);
			}
			if(mo10==2){
				monster21.setBackgroundResource(R.drawable.m10a);
				monster22.setBackgroundResource(R.drawable.m10b);
				monster23.setBackgroundResource(R.drawable.m10cn);
				evolucion212.setBackgroundDrawable(null);
				evolucion212.setBackgroundResource(R.drawable.evolucionasi);
				evolucion212.setClickable(true);
				monster21.setClickable(true);
				monster22.setClickable(true);
			}
			if(mo10==3){
				monster21.setBackgroundResource(R.drawable.m10a);
				monster22.setBackgroundResource(R.drawable.m10b);
				monster23.setBackgroundResource(R.drawable.m10c);
				evolucion223.setBackgroundDrawable(null);
				evolucion223.setBackgroundResource(R.drawable.evolucionasi);
				evolucion223.setClickable(true);
				monster21.setClickable(true);
				monster22.setClickable(true);
				monster23.setClickable(true);
			}
			if(mo11==0){
				monster31.setBackgroundResource(R.drawable.m11an);
				monster32.setBackgroundResource(R.drawable.m11bn);
				monster33.setBackgroundResource(R.drawable.m11cn);
			}
			if(mo11==1){
				monster31.setBackgroundResource(R.drawable.m11a);
				monster32.setBackgroundResource(R.drawable.m11bn);
				monster33.setBackgroundResource(R.drawable.m11cn);
				monster31.setClickable(true);
			}
			// mo11=2 lights evolucion312, which evo312 replays as code 1112.
			if(mo11==2){
				monster31.setBackgroundResource(R.drawable.m11a);
				monster32.setBackgroundResource(R.drawable.m11b);
				monster33.setBackgroundResource(R.drawable.m11cn);
				evolucion312.setBackgroundDrawable(null);
				evolucion312.setBackgroundResource(R.drawable.evolucionasi);
				evolucion312.setClickable(true);
				monster31.setClickable(true);
				monster32.setClickable(true);
			}
			if(mo11==3){
				monster31.setBackgroundResource(R.drawable.m11a);
				monster32.setBackgroundResource(R.drawable.m11b);
				monster33.setBackgroundResource(R.drawable.m11c);
				evolucion323.setBackgroundDrawable(null);
				evolucion323.setBackgroundResource(R.drawable.evolucionasi);
				evolucion323.setClickable(true);
				monster31.setClickable(true);
				monster32.setClickable(true);
				monster33.setClickable(true);
			}
			if(mo12==0){
				monster41.setBackgroundResource(R.drawable.m12an);
				monster42.setBackgroundResource(R.drawable.m12bn);
				monster43.setBackgroundResource(R.drawable.m12cn);
			}
			if(mo12==1){
				monster41.setBackgroundResource(R.drawable.m12a);
				monster42.setBackgroundResource(R.drawable.m12bn);
				monster43.setBackgroundResource(R.drawable.m12cn);
				monster41.setClickable(true);
			}
			if(mo12==2){
				monster41.setBackgroundResource(R.drawable.m12a);
				monster42.setBackgroundResource(R.drawable.m12b);
				monster43.setBackgroundResource(R.drawable.m12cn);
				evolucion412.setBackgroundDrawable(null);
				evolucion412.setBackgroundResource(R.drawable.evolucionasi);
				evolucion412.setClickable(true);
				monster41.setClickable(true);
				monster42.setClickable(true);
			}
			if(mo12==3){
				monster41.setBackgroundResource(R.drawable.m12a);
				monster42.setBackgroundResource(R.drawable.m12b);
				monster43.setBackgroundResource(R.drawable.m12c);
				evolucion423.setBackgroundDrawable(null);
				evolucion423.setBackgroundResource(R.drawable.evolucionasi);
				evolucion423.setClickable(true);
				monster41.setClickable(true);
				monster42.setClickable(true);
				monster43.setClickable(true);
			}
		}
	}
	
	/**
	 * tipohuevo 4: monsters 13 to 16.
	 */
	public void traintierra(View v){
		train.setBackgroundDrawable(null);
		nombre.setText("");
		nivel.setText("");
		progressBar1.setVisibility(View.INVISIBLE);
		tipohuevo=4;
		veragua.setBackgroundDrawable(null);
		veragua.setBackgroundResource(R.drawable.simboloaguano);
		verfuego.setBackgroundDrawable(null);
		verfuego.setBackgroundResource(R.drawable.simbolofuegono);
		verhielo.setBackgroundDrawable(null);
		verhielo.setBackgroundResource(R.drawable.simbolohielono);
		vertierra.setBackgroundDrawable(null);
		vertierra.setBackgroundResource(R.drawable.simbolotierra);
		verplanta.setBackgroundDrawable(null);
		verplanta.setBackgroundResource(R.drawable.simboloplantano);
		
		if(pantalla==1){
			comunpantallauno();
			// Example: with mo16=0, monster4 shows m16an and stays locked, so entrenarm4 cannot be
			// reached for monster 16.
			if(mo13>0)monster1.setClickable(true);
			if(mo14>0)monster2.setClickable(true);
			if(mo15>0)monster3.setClickable(true);
			if(mo16>0)monster4.setClickable(true);
			if(mo13==0)monster1.setBackgroundResource(R.drawable.m13an);
			if(mo13==1)monster1.setBackgroundResource(R.drawable.m13a);
			if(mo13==2)monster1.setBackgroundResource(R.drawable.m13b);
			if(mo13==3)monster1.setBackgroundResource(R.drawable.m13c);
			if(mo14==0)monster2.setBackgroundResource(R.drawable.m14an);
			if(mo14==1)monster2.setBackgroundResource(R.drawable.m14a);
			if(mo14==2)monster2.setBackgroundResource(R.drawable.m14b);
			if(mo14==3)monster2.setBackgroundResource(R.drawable.m14c);
			if(mo15==0)monster3.setBackgroundResource(R.drawable.m15an);
			if(mo15==1)monster3.setBackgroundResource(R.drawable.m15a);
			if(mo15==2)monster3.setBackgroundResource(R.drawable.m15b);
			if(mo15==3)monster3.setBackgroundResource(R.drawable.m15c);
			if(mo16==0)monster4.setBackgroundResource(R.drawable.m16an);
			if(mo16==1)monster4.setBackgroundResource(R.drawable.m16a);
			if(mo16==2)monster4.setBackgroundResource(R.drawable.m16b);
			if(mo16==3)monster4.setBackgroundResource(R.drawable.m16c);
		}
		// Rows 1 to 4 are monsters 13 to 16; their evolution codes run from 1312 to 1623.
		if(pantalla==2){
			comunpantallados();
			if(mo13==0){
				monster11.setBackgroundResource(R.drawable.m13an);
				monster12.setBackgroundResource(R.drawable.m13bn);
				monster13.setBackgroundResource(R.drawable.m13cn);
			}
			if(mo13==1){
				monster11.setBackgroundResource(R.drawable.m13a);
				monster12.setBackgroundResource(R.drawable.m13bn);
				monster13.setBackgroundResource(R.drawable.m13cn);
				monster11.setClickable(true);
			}
			if(mo13==2){
				monster11.setBackgroundResource(R.drawable.m13a);
				monster12.setBackgroundResource(R.drawable.m13b);
				monster13.setBackgroundResource(R.drawable.m13cn);
				evolucion112.setBackgroundDrawable(null);
				evolucion112.setBackgroundResource(R.drawable.evolucionasi);
				evolucion112.setClickable(true);
				monster11.setClickable(true);
				monster12.setClickable(true);
			}
			if(mo13==3){
				monster11.setBackgroundResource(R.drawable.m13a);
				monster12.setBackgroundResource(R.drawable.m13b);
				monster13.setBackgroundResource(R.drawable.m13c);
				evolucion123.setBackgroundDrawable(null);
				evolucion123.setBackgroundResource(R.drawable.evolucionasi);
				evolucion123.setClickable(true);
				monster11.setClickable(true);
				monster12.setClickable(true);
				monster13.setClickable(true);
			}
			if(mo14==0){
				monster21.setBackgroundResource(R.drawable.m14an);
				monster22.setBackgroundResource(R.drawable.m14bn);
				monster23.setBackgroundResource(R.drawable.m14cn);
			}
			if(mo14==1){
				monster21.setBackgroundResource(R.drawable.m14a);
				monster22.setBackgroundResource(R.drawable.m14bn);
				monster23.setBackgroundResource(R.drawable.m14cn);
				monster21.setClickable(true);
			}
			if(mo14==2){
				monster21.setBackgroundResource(R.drawable.m14a);
				monster22.setBackgroundResource(R.drawable.m14b);
				monster23.setBackgroundResource(R.drawable.m14cn);
				evolucion212.setBackgroundDrawable(null);
				evolucion212.setBackgroundResource(R.drawable.evolucionasi);
				evolucion212.setClickable(true);
				monster21.setClickable(true);
				monster22.setClickable(true);
			}
			if(mo14==3){
				monster21.setBackgroundResource(R.drawable.m14a);
				monster22.setBackgroundResource(R.drawable.m14b);
				monster23.setBackgroundResource(R.drawable.m14c);
				evolucion223.setBackgroundDrawable(null);
				evolucion223.setBackgroundResource(R.drawable.evolucionasi);
				evolucion223.setClickable(true);
				monster21.setClickable(true);
				monster22.setClickable(true);
				monster23.setClickable(true);
			}
			if(mo15==0){
				monster31.setBackgroundResource(R.drawable.m15an);
				monster32.setBackgroundResource(R.drawable.m15bn);
				monster33.setBackgroundResource(R.drawable.m15cn);
			}
			if(mo15==1){
				monster31.setBackgroundResource(R.drawable.m15a);
				monster32.setBackgroundResource(R.drawable.m15bn);
				monster33.setBackgroundResource(R.drawable.m15cn);
				monster31.setClickable(true);
			}
			if(mo15==2){
				monster31.setBackgroundResource(R.drawable.m15a);
				monster32.setBackgroundResource(R.drawable.m15b);
				monster33.setBackgroundResource(R.drawable.m15cn);
				evolucion312.setBackgroundDrawable(null);
				evolucion312.setBackgroundResource(R.drawable.evolucionasi);
				evolucion312.setClickable(true);
				monster31.setClickable(true);
				monster32.setClickable(true);
			}
			if(mo15==3){
				monster31.setBackgroundResource(R.drawable.m15a);
				monster32.setBackgroundResource(R.drawable.m15b);
				monster33.setBackgroundResource(R.drawable.m15c);
				evolucion323.setBackgroundDrawable(null);
				evolucion323.setBackgroundResource(R.drawable.evolucionasi);
				evolucion323.setClickable(true);
				monster31.setClickable(true);
				monster32.setClickable(true);
				monster33.setClickable(true);
			}
			if(mo16==0){
				monster41.setBackgroundResource(R.drawable.m16an);
				monster42.setBackgroundResource(R.drawable.m16bn);
				monster43.setBackgroundResource(R.drawable.m16cn);
			}
			if(mo16==1){
				monster41.setBackgroundResource(R.drawable.m16a);
				monster42.setBackgroundResource(R.drawable.m16bn);
				monster43.setBackgroundResource(R.drawable.m16cn);
				monster41.setClickable(true);
			}
			if(mo16==2){
				monster41.setBackgroundResource(R.drawable.m16a);
				monster42.setBackgroundResource(R.drawable.m16b);
				monster43.setBackgroundResource(R.drawable.m16cn);
				evolucion412.setBackgroundDrawable(null);
				evolucion412.setBackgroundResource(R.drawable.evolucionasi);
				evolucion412.setClickable(true);
				monster41.setClickable(true);
				monster42.setClickable(true);
			}
			// mo16=3 lights evolucion423, which evo423 replays as code 1623.
			if(mo16==3){
				monster41.setBackgroundResource(R.drawable.m16a);
				monster42.setBackgroundResource(R.drawable.m16b);
				monster43.setBackgroundResource(R.drawable.m16c);
				evolucion423.setBackgroundDrawable(null);
				evolucion423.setBackgroundResource(R.drawable.evolucionasi);
				evolucion423.setClickable(true);
				monster41.setClickable(true);
				monster42.setClickable(true);
				monster43.setClickable(true);
			}
		}
	}
	
	/**
	 * tipohuevo 5: monsters 17 to 20, the last group of four.
	 */
	public void trainplanta(View v){
		train.setBackgroundDrawable(null);
		nombre.setText("");
		nivel.setText("");
		progressBar1.setVisibility(View.INVISIBLE);
		tipohuevo=5;
		veragua.setBackgroundDrawable(null);
		veragua.setBackgroundResource(R.drawable.simboloaguano);
		verfuego.setBackgroundDrawable(null);
		verfuego.setBackgroundResource(R.drawable.simbolofuegono);
		verhielo.setBackgroundDrawable(null);
		verhielo.setBackgroundResource(R.drawable.simbolohielono);
		vertierra.setBackgroundDrawable(null);
		vertierra.setBackgroundResource(R.drawable.simbolotierrano);
		verplanta.setBackgroundDrawable(null);
		verplanta.setBackgroundResource(R.drawable.simboloplanta);
		
		if(pantalla==1){
			comunpantallauno();
			// Example: with mo20=3, monster4 shows m20c and is clickable, and entrenarm4 trains
			// monstruo 20.
			if(mo17>0)monster1.setClickable(true);
			if(mo18>0)monster2.setClickable(true);
			if(mo19>0)monster3.setClickable(true);
			if(mo20>0)monster4.setClickable(true);
			if(mo17==0)monster1.setBackgroundResource(R.drawable.m17an);
			if(mo17==1)monster1.setBackgroundResource(R.drawable.m17a);
			if(mo17==2)monster1.setBackgroundResource(R.drawable.m17b);
			if(mo17==3)monster1.setBackgroundResource(R.drawable.m17c);
			if(mo18==0)monster2.setBackgroundResource(R.drawable.m18an);
			if(mo18==1)monster2.setBackgroundResource(R.drawable.m18a);
			if(mo18==2)monster2.setBackgroundResource(R.drawable.m18b);
			if(mo18==3)monster2.setBackgroundResource(R.drawable.m18c);
			if(mo19==0)monster3.setBackgroundResource(R.drawable.m19an);
			if(mo19==1)monster3.setBackgroundResource(R.drawable.m19a);
			if(mo19==2)monster3.setBackgroundResource(R.drawable.m19b);
			if(mo19==3)monster3.setBackgroundResource(R.drawable.m19c);
			if(mo20==0)monster4.setBackgroundResource(R.drawable.m20an);
			if(mo20==1)monster4.setBackgroundResource(R.drawable.m20a);
			if(mo20==2)monster4.setBackgroundResource(R.drawable.m20b);
			if(mo20==3)monster4.setBackgroundResource(R.drawable.m20c);
		}
		// Rows are monsters 17 to 20. For example, mo18=2 lights evolucion212, which evo212
		// replays as code 1812.
		if(pantalla==2){
			comunpantallados();
			if(mo17==0){
				monster11.setBackgroundResource(R.drawable.m17an);
				monster12.setBackgroundResource(R.drawable.m17bn);
				monster13.setBackgroundResource(R.drawable.m17cn);
			}
			if(mo17==1){
				monster11.setBackgroundResource(R.drawable.m17a);
				monster12.setBackgroundResource(R.drawable.m17bn);
				monster13.setBackgroundResource(R.drawable.m17cn);
				monster11.setClickable(true);
			}
			if(mo17==2){
				monster11.setBackgroundResource(R.drawable.m17a);
				monster12.setBackgroundResource(R.drawable.m17b);
				monster13.setBackgroundResource(R.drawable.m17cn);
				evolucion112.setBackgroundDrawable(null);
				evolucion112.setBackgroundResource(R.drawable.evolucionasi);
				evolucion112.setClickable(true);
				monster11.setClickable(true);
				monster12.setClickable(true);
			}
			if(mo17==3){
				monster11.setBackgroundResource(R.drawable.m17a);
				monster12.setBackgroundResource(R.drawable.m17b);
				monster13.setBackgroundResource(R.drawable.m17c);
				evolucion123.setBackgroundDrawable(null);
				evolucion123.setBackgroundResource(R.drawable.evolucionasi);
				evolucion123.setClickable(true);
				monster11.setClickable(true);
				monster12.setClickable(true);
				monster13.setClickable(true);
			}
			if(mo18==0){
				monster21.setBackgroundResource(R.drawable.m18an);
				monster22.setBackgroundResource(R.drawable.m18bn);
				monster23.setBackgroundResource(R.drawable.m18cn);
			}
			if(mo18==1){
				monster21.setBackgroundResource(R.drawable.m18a);
				monster22.setBackgroundResource(R.drawable.m18bn);
				monster23.setBackgroundResource(R.drawable.m18cn);
				monster21.setClickable(true);
			}
			if(mo18==2){
				monster21.setBackgroundResource(R.drawable.m18a);
				monster22.setBackgroundResource(R.drawable.m18b);
				monster23.setBackgroundResource(R.drawable.m18cn);
				evolucion212.setBackgroundDrawable(null);
				evolucion212.setBackgroundResource(R.drawable.evolucionasi);
				evolucion212.setClickable(true);
				monster21.setClickable(true);
				monster22.setClickable(true);
			}
			if(mo18==3){
				monster21.setBackgroundResource(R.drawable.m18a);
				monster22.setBackgroundResource(R.drawable.m18b);
				monster23.setBackgroundResource(R.drawable.m18c);
				evolucion223.setBackgroundDrawable(null);
				evolucion223.setBackgroundResource(R.drawable.evolucionasi);
				evolucion223.setClickable(true);
				monster21.setClickable(true);
				monster22.setClickable(true);
				monster23.setClickable(true);
			}
			if(mo19==0){
				monster31.setBackgroundResource(R.drawable.m19an);
				monster32.setBackgroundResource(R.drawable.m19bn);
				monster33.setBackgroundResource(R.drawable.m19cn);
			}
			if(mo19==1){
				monster31.setBackgroundResource(R.drawable.m19a);
				monster32.setBackgroundResource(R.drawable.m19bn);
				monster33.setBackgroundResource(R.drawable.m19cn);
				monster31.setClickable(true);
			}
			if(mo19==2){
				monster31.setBackgroundResource(R.drawable.m19a);
				monster32.setBackgroundResource(R.drawable.m19b);
				monster33.setBackgroundResource(R.drawable.m19cn);
				evolucion312.setBackgroundDrawable(null);
				evolucion312.setBackgroundResource(R.drawable.evolucionasi);
				evolucion312.setClickable(true);
				monster31.setClickable(true);
				monster32.setClickable(true);
			}
			if(mo19==3){
				monster31.setBackgroundResource(R.drawable.m19a);
				monster32.setBackgroundResource(R.drawable.m19b);
				monster33.setBackgroundResource(R.drawable.m19c);
				evolucion323.setBackgroundDrawable(null);
				evolucion323.setBackgroundResource(R.drawable.evolucionasi);
				evolucion323.setClickable(true);
				monster31.setClickable(true);
				monster32.setClickable(true);
				monster33.setClickable(true);
			}
			if(mo20==0){
				monster41.setBackgroundResource(R.drawable.m20an);
				monster42.setBackgroundResource(R.drawable.m20bn);
				monster43.setBackgroundResource(R.drawable.m20cn);
			}
			if(mo20==1){
				monster41.setBackgroundResource(R.drawable.m20a);
				monster42.setBackgroundResource(R.drawable.m20bn);
				monster43.setBackgroundResource(R.drawable.m20cn);
				monster41.setClickable(true);
			}
			if(mo20==2){
				monster41.setBackgroundResource(R.drawable.m20a);
				monster42.setBackgroundResource(R.drawable.m20b);
				monster43.setBackgroundResource(R.drawable.m20cn);
				evolucion412.setBackgroundDrawable(null);
				evolucion412.setBackgroundResource(R.drawable.evolucionasi);
				evolucion412.setClickable(true);
				monster41.setClickable(true);
				monster42.setClickable(true);
			}
			if(mo20==3){
				monster41.setBackgroundResource(R.drawable.m20a);
				monster42.setBackgroundResource(R.drawable.m20b);
				monster43.setBackgroundResource(R.drawable.m20c);
				evolucion423.setBackgroundDrawable(null);
				evolucion423.setBackgroundResource(R.drawable.evolucionasi);
				evolucion423.setClickable(true);
				monster41.setClickable(true);
				monster42.setClickable(true);
				monster43.setClickable(true);
			}
		}
	}
	
	/**
	 * Replays the first evolution of gallery row 1 for the current element. The code is the row-1
	 * monster's number followed by 12, with monsters 1, 5, 9, 13 and 17 for tipohuevo 1 to 5. A
	 * replay changes no stage, level or count and saves nothing; only leveling does that.
	 */
	public void evo112(View v){
		if(tipohuevo==1)verevolucion=112;
		if(tipohuevo==2)verevolucion=512;
		if(tipohuevo==3)verevolucion=912;
		if(tipohuevo==4)verevolucion=1312;
		if(tipohuevo==5)verevolucion=1712;
		evolution();
	}
	/**
	 * Second evolution of row 1: codes 123, 523, 923, 1323 and 1723.
	 */
	public void evo123(View v){
		if(tipohuevo==1)verevolucion=123;
		if(tipohuevo==2)verevolucion=523;
		if(tipohuevo==3)verevolucion=923;
		if(tipohuevo==4)verevolucion=1323;
		if(tipohuevo==5)verevolucion=1723;
		evolution();
	}
	/**
	 * First evolution of row 2, for monsters 2, 6, 10, 14 and 18.
	 */
	public void evo212(View v){
		if(tipohuevo==1)verevolucion=212;
		if(tipohuevo==2)verevolucion=612;
		if(tipohuevo==3)verevolucion=1012;
		if(tipohuevo==4)verevolucion=1412;
		if(tipohuevo==5)verevolucion=1812;
		evolution();
	}
	/**
	 * Second evolution of row 2, for the same monsters.
	 */
	public void evo223(View v){
		if(tipohuevo==1)verevolucion=223;
		if(tipohuevo==2)verevolucion=623;
		if(tipohuevo==3)verevolucion=1023;
		if(tipohuevo==4)verevolucion=1423;
		if(tipohuevo==5)verevolucion=1823;
		evolution();
	}
	/**
	 * First evolution of row 3, for monsters 3, 7, 11, 15 and 19.
	 */
	public void evo312(View v){
		if(tipohuevo==1)verevolucion=312;
		if(tipohuevo==2)verevolucion=712;
		if(tipohuevo==3)verevolucion=1112;
		if(tipohuevo==4)verevolucion=1512;
		if(tipohuevo==5)verevolucion=1912;
		evolution();
	}
	/**
	 * Second evolution of row 3.
	 */
	public void evo323(View v){
		if(tipohuevo==1)verevolucion=323;
		if(tipohuevo==2)verevolucion=723;
		if(tipohuevo==3)verevolucion=1123;
		if(tipohuevo==4)verevolucion=1523;
		if(tipohuevo==5)verevolucion=1923;
		evolution();
	}
	/**
	 * First evolution of row 4, for monsters 4, 8, 12, 16 and 20.
	 */
	public void evo412(View v){
		if(tipohuevo==1)verevolucion=412;
		if(tipohuevo==2)verevolucion=812;
		if(tipohuevo==3)verevolucion=1212;
		if(tipohuevo==4)verevolucion=1612;
		if(tipohuevo==5)verevolucion=2012;
		evolution();
	}
	/**
	 * Second evolution of row 4; with tipohuevo 5 it gives 2023, the last code that evolution
	 * handles.
	 */
	public void evo423(View v){
		if(tipohuevo==1)verevolucion=423;
		if(tipohuevo==2)verevolucion=823;
		if(tipohuevo==3)verevolucion=1223;
		if(tipohuevo==4)verevolucion=1623;
		if(tipohuevo==5)verevolucion=2023;
		evolution();
	}
	
	/**
	 * Shows the evolution named by verevolucion in a full-screen popup over the current screen.
	 * The animation and the evolution track start at once, while the caption and OK button stay
	 * hidden until a fifteen-second timer ends. On the training screen only, the timer's end also
	 * puts the new form on the matching slot and on train. Callers set verevolucion first, and the
	 * method returns as soon as the popup is shown.
	 */
	public void evolution(){
		// The layout is inflated with a null parent, so root layout parameters that would need a
		// parent are not applied; the PopupWindow's size settings are used instead.
		LayoutInflater inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.propiodialog, null);
		final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		textoarriba = popupView.findViewById(R.id.textoarriba);
		TextView evolucionando = popupView.findViewById(R.id.evolucionando); 
		final Button btnok = popupView.findViewById(R.id.btnok);
		
		// The font is loaded each time a popup opens, just for the caption.
		Typeface normal = Typeface.createFromAsset(getAssets(),"clo.ttf");
		textoarriba.setTypeface(normal);
		
		// Any background the layout gives this view is cleared before the animation for the code
		// is set below.
		evolucionando.setBackgroundDrawable(null);
		// Caption and button start hidden, so the OK button, the only view given a click listener,
		// cannot be pressed during the fifteen seconds.
		textoarriba.setVisibility(View.INVISIBLE);
		btnok.setVisibility(View.INVISIBLE);
		
		// 15000 ms in total with 1000 ms ticks. onTick is empty, so only onFinish does any work.
		startcountdown = new CountDownTimer(15000,1000) {
			 public void onTick(long millisUntilFinished) {
			 }
			 // Reveals the caption and OK button that were set up when the popup opened.
			 public void onFinish() {
				 textoarriba.setVisibility(View.VISIBLE);
				 btnok.setVisibility(View.VISIBLE);
				 //muestra la forma evolucionada en la pantalla de entrenar
				 if(pantalla==1){
					// On the training screen, the slot for the code is derived from the monster
					// number: monsters 1, 5, 9, 13 and 17 use monster1, monsters 2, 6, 10, 14 and
					// 18 use monster2, and so on. Code 712 therefore puts m7b on monster3 and on
					// train. In the gallery nothing changes here; that screen is redrawn only by
					// the element handlers.
					train.setBackgroundDrawable(null);
					 if(verevolucion==112){//agua 112
						 monster1.setBackgroundResource(R.drawable.m1b);
						 train.setBackgroundResource(R.drawable.m1b);
					 }
					 if(verevolucion==123){//agua 123
						 monster1.setBackgroundResource(R.drawable.m1c);
						 train.setBackgroundResource(R.drawable.m1c);
					 }
					 if(verevolucion==212){//agua 212
						 monster2.setBackgroundResource(R.drawable.m2b);
						 train.setBackgroundResource(R.drawable.m2b);
					 }
					 if(verevolucion==223){//agua 223
						 monster2.setBackgroundResource(R.drawable.m2c);
						 train.setBackgroundResource(R.drawable.m2c);
					 }
					 if(verevolucion==312){//agua 312
						 monster3.setBackgroundResource(R.drawable.m3b);
						 train.setBackgroundResource(R.drawable.m3b);
					 }
					 if(verevolucion==323){//agua 323
						 monster3.setBackgroundResource(R.drawable.m3c);
						 train.setBackgroundResource(R.drawable.m3c);
					 }
					 if(verevolucion==412){//agua 412
						 monster4.setBackgroundResource(R.drawable.m4b);
						 train.setBackgroundResource(R.drawable.m4b);
					 }
					 if(verevolucion==423){//agua 423
						 monster4.setBackgroundResource(R.drawable.m4c);
						 train.setBackgroundResource(R.drawable.m4c);
					 }
					 if(verevolucion==512){//fuego 112
						 monster1.setBackgroundResource(R.drawable.m5b);
						 train.setBackgroundResource(R.drawable.m5b);
					 }
					 if(verevolucion==523){//fuego 123
						 monster1.setBackgroundResource(R.drawable.m5c);
						 train.setBackgroundResource(R.drawable.m5c);
					 }
					 if(verevolucion==612){//fuego 212
						 monster2.setBackgroundResource(R.drawable.m6b);
						 train.setBackgroundResource(R.drawable.m6b);
					 }
					 if(verevolucion==623){//fuego 223
						 monster2.setBackgroundResource(R.drawable.m6c);
						 train.setBackgroundResource(R.drawable.m6c);
					 }
					 if(verevolucion==712){//fuego 312
						 monster3.setBackgroundResource(R.drawable.m7b);
						 train.setBackgroundResource(R.drawable.m7b);
					 }
					 if(verevolucion==723){//fuego 323
						 monster3.setBackgroundResource(R.drawable.m7c);
						 train.setBackgroundResource(R.drawable.m7c);
					 }
					 if(verevolucion==812){//fuego 412
						 monster4.setBackgroundResource(R.drawable.m8b);
						 train.setBackgroundResource(R.drawable.m8b);
					 }
					 if(verevolucion==823){//fuego 423
						 monster4.setBackgroundResource(R.drawable.m8c);
						 train.setBackgroundResource(R.drawable.m8c);
					 }
					 if(verevolucion==912){//hielo 112
						 monster1.setBackgroundResource(R.drawable.m9b);
						 train.setBackgroundResource(R.drawable.m9b);
					 }
					 if(verevolucion==923){//hielo 123
						 monster1.setBackgroundResource(R.drawable.m9c);
						 train.setBackgroundResource(R.drawable.m9c);
					 }
					 if(verevolucion==1012){//hielo 212
						 monster2.setBackgroundResource(R.drawable.m10b);
						 train.setBackgroundResource(R.drawable.m10b);
					 }
					 if(verevolucion==1023){//hielo 223
						 monster2.setBackgroundResource(R.drawable.m10c);
						 train.setBackgroundResource(R.drawable.m10c);
					 }
					 if(verevolucion==1112){//hielo 312
						 monster3.setBackgroundResource(R.drawable.m11b);
						 train.setBackgroundResource(R.drawable.m11b);
					 }
					 if(verevolucion==1123){//hielo 323
						 monster3.setBackgroundResource(R.drawable.m11c);
						 train.setBackgroundResource(R.drawable.m11c);
					 }
					 if(verevolucion==1212){//hielo 412
						 monster4.setBackgroundResource(R.drawable.m12b);
						 train.setBackgroundResource(R.drawable.m12b);
					 }
					 if(verevolucion==1223){//hielo 423
						 monster4.setBackgroundResource(R.drawable.m12c);
						 train.setBackgroundResource(R.drawable.m12c);
					 }
					 if(verevolucion==1312){//tierra 112
						 monster1.setBackgroundResource(R.drawable.m13b);
						 train.setBackgroundResource(R.drawable.m13b);
					 }
					 if(verevolucion==1323){//tierra 123
						 monster1.setBackgroundResource(R.drawable.m13c);
						 train.setBackgroundResource(R.drawable.m13c);
					 }
					 if(verevolucion==1412){//tierra 212
						 monster2.setBackgroundResource(R.drawable.m14b);
						 train.setBackgroundResource(R.drawable.m14b);
					 }
					 if(verevolucion==1423){//tierra 223
						 monster2.setBackgroundResource(R.drawable.m14c);
						 train.setBackgroundResource(R.drawable.m14c);
					 }
					 if(verevolucion==1512){//tierra 312
						 monster3.setBackgroundResource(R.drawable.m15b);
						 train.setBackgroundResource(R.drawable.m15b);
					 }
					 if(verevolucion==1523){//tierra 323
						 monster3.setBackgroundResource(R.drawable.m15c);
						 train.setBackgroundResource(R.drawable.m15c);
					 }
					 if(verevolucion==1612){//tierra 412
						 monster4.setBackgroundResource(R.drawable.m16b);
						 train.setBackgroundResource(R.drawable.m16b);
					 }
					 if(verevolucion==1623){//tierra 423
						 monster4.setBackgroundResource(R.drawable.m16c);
						 train.setBackgroundResource(R.drawable.m16c);
					 }
					 if(verevolucion==1712){//planta 112
						 monster1.setBackgroundResource(R.drawable.m17b);
						 train.setBackgroundResource(R.drawable.m17b);
					 }
					 if(verevolucion==1723){//planta 123
						 monster1.setBackgroundResource(R.drawable.m17c);
						 train.setBackgroundResource(R.drawable.m17c);
					 }
					 if(verevolucion==1812){//planta 212
						 monster2.setBackgroundResource(R.drawable.m18b);
						 train.setBackgroundResource(R.drawable.m18b);
					 }
					 if(verevolucion==1823){//planta 223
						 monster2.setBackgroundResource(R.drawable.m18c);
						 train.setBackgroundResource(R.drawable.m18c);
					 }
					 if(verevolucion==1912){//planta 312
						 monster3.setBackgroundResource(R.drawable.m19b);
						 train.setBackgroundResource(R.drawable.m19b);
					 }
					 if(verevolucion==1923){//planta 323
						 monster3.setBackgroundResource(R.drawable.m19c);
						 train.setBackgroundResource(R.drawable.m19c);
					 }
					 if(verevolucion==2012){//planta 412
						 monster4.setBackgroundResource(R.drawable.m20b);
						 train.setBackgroundResource(R.drawable.m20b);
					 }
					 if(verevolucion==2023){//planta 423
						 monster4.setBackgroundResource(R.drawable.m20c);
						 train.setBackgroundResource(R.drawable.m20c);
					 }
				 }
			 }
		}.start();
		
		// Picks the animation resource for the code and builds the caption as: old form name, the
		// evolucionaen text, a line break, the new form name and "!!!". Code 112 shows monstruo1a
		// becoming monstruo1b, and 123 shows monstruo1b becoming monstruo1c.
		if(verevolucion==112){
			evolucionando.setBackgroundResource(R.anim.m112);
			textoarriba.setText(getString(R.string.monstruo1a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo1b)+" "+"!!!");
		}//112
		if(verevolucion==123){
			evolucionando.setBackgroundResource(R.anim.m123);
			textoarriba.setText(getString(R.string.monstruo1b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo1c)+" "+"!!!");
		}//123
		if(verevolucion==212){
			evolucionando.setBackgroundResource(R.anim.m212);
			textoarriba.setText(getString(R.string.monstruo2a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo2b)+" "+"!!!");
		}//212
		if(verevolucion==223){
			evolucionando.setBackgroundResource(R.anim.m223);
			textoarriba.setText(getString(R.string.monstruo2b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo2c)+" "+"!!!");
		}//223
		if(verevolucion==312){
			evolucionando.setBackgroundResource(R.anim.m312);
			textoarriba.setText(getString(R.string.monstruo3a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo3b)+" "+"!!!");
		}//312
		if(verevolucion==323){
			evolucionando.setBackgroundResource(R.anim.m323);
			textoarriba.setText(getString(R.string.monstruo3b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo3c)+" "+"!!!");
		}//323
		if(verevolucion==412){
			evolucionando.setBackgroundResource(R.anim.m412);
			textoarriba.setText(getString(R.string.monstruo4a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo4b)+" "+"!!!");
		}//412
		if(verevolucion==423){
			evolucionando.setBackgroundResource(R.anim.m423);
			textoarriba.setText(getString(R.string.monstruo4b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo4c)+" "+"!!!");
		}//423
		
		// Codes 512 to 823 cover monsters 5 to 8.
		if(verevolucion==512){
			evolucionando.setBackgroundResource(R.anim.m512);
			textoarriba.setText(getString(R.string.monstruo5a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo5b)+" "+"!!!");
		}//512
		if(verevolucion==523){
			evolucionando.setBackgroundResource(R.anim.m523);
			textoarriba.setText(getString(R.string.monstruo5b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo5c)+" "+"!!!");
		}//523
		if(verevolucion==612){
			evolucionando.setBackgroundResource(R.anim.m612);
			textoarriba.setText(getString(R.string.monstruo6a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo6b)+" "+"!!!");
		}//612
		if(verevolucion==623){
			evolucionando.setBackgroundResource(R.anim.m623);
			textoarriba.setText(getString(R.string.monstruo6b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo6c)+" "+"!!!");
		}//623
		if(verevolucion==712){
			evolucionando.setBackgroundResource(R.anim.m712);
			textoarriba.setText(getString(R.string.monstruo7a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo7b)+" "+"!!!");
		}//712
		if(verevolucion==723){
			evolucionando.setBackgroundResource(R.anim.m723);
			textoarriba.setText(getString(R.string.monstruo7b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo7c)+" "+"!!!");
		}//723
		if(verevolucion==812){
			evolucionando.setBackgroundResource(R.anim.m812);
			textoarriba.setText(getString(R.string.monstruo8a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo8b)+" "+"!!!");
		}//812
		if(verevolucion==823){
			evolucionando.setBackgroundResource(R.anim.m823);
			textoarriba.setText(getString(R.string.monstruo8b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo8c)+" "+"!!!");
		}//823
		
		// Codes 912 to 1223 cover monsters 9 to 12.
		if(verevolucion==912){
			evolucionando.setBackgroundResource(R.anim.m912);
			textoarriba.setText(getString(R.string.monstruo9a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo9b)+" "+"!!!");
		}//912
		if(verevolucion==923){
			evolucionando.setBackgroundResource(R.anim.m923);
			textoarriba.setText(getString(R.string.monstruo9b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo9c)+" "+"!!!");
		}//923
		if(verevolucion==1012){
			evolucionando.setBackgroundResource(R.anim.m1012);
			textoarriba.setText(getString(R.string.monstruo10a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo10b)+" "+"!!!");
		}//1012
		if(verevolucion==1023){
			evolucionando.setBackgroundResource(R.anim.m1023);
			textoarriba.setText(getString(R.string.monstruo10b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo10c)+" "+"!!!");
		}//1023
		if(verevolucion==1112){
			evolucionando.setBackgroundResource(R.anim.m1112);
			textoarriba.setText(getString(R.string.monstruo11a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo11b)+" "+"!!!");
		}//1112
		if(verevolucion==1123){
			evolucionando.setBackgroundResource(R.anim.m1123);
			textoarriba.setText(getString(R.string.monstruo11b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo11c)+" "+"!!!");
		}//1123
		if(verevolucion==1212){
			evolucionando.setBackgroundResource(R.anim.m1212);
			textoarriba.setText(getString(R.string.monstruo12a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo12b)+" "+"!!!");
		}//1212
		if(verevolucion==1223){
			evolucionando.setBackgroundResource(R.anim.m1223);
			textoarriba.setText(getString(R.string.monstruo12b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo12c)+" "+"!!!");
		}//1223
		
		// Codes 1312 to 1623 cover monsters 13 to 16.
		if(verevolucion==1312){
			evolucionando.setBackgroundResource(R.anim.m1312);
			textoarriba.setText(getString(R.string.monstruo13a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo13b)+" "+"!!!");
		}//1312
		if(verevolucion==1323){
			evolucionando.setBackgroundResource(R.anim.m1323);
			textoarriba.setText(getString(R.string.monstruo13b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo13c)+" "+"!!!");
		}//1323
		if(verevolucion==1412){
			evolucionando.setBackgroundResource(R.anim.m1412);
			textoarriba.setText(getString(R.string.monstruo14a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo14b)+" "+"!!!");
		}//1412
		if(verevolucion==1423){
			evolucionando.setBackgroundResource(R.anim.m1423);
			textoarriba.setText(getString(R.string.monstruo14b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo14c)+" "+"!!!");
		}//1423
		if(verevolucion==1512){
			evolucionando.setBackgroundResource(R.anim.m1512);
			textoarriba.setText(getString(R.string.monstruo15a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo15b)+" "+"!!!");
		}//1512
		if(verevolucion==1523){
			evolucionando.setBackgroundResource(R.anim.m1523);
			textoarriba.setText(getString(R.string.monstruo15b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo15c)+" "+"!!!");
		}//1523
		if(verevolucion==1612){
			evolucionando.setBackgroundResource(R.anim.m1612);
			textoarriba.setText(getString(R.string.monstruo16a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo16b)+" "+"!!!");
		}//1612
		if(verevolucion==1623){
			evolucionando.setBackgroundResource(R.anim.m1623);
			textoarriba.setText(getString(R.string.monstruo16b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo16c)+" "+"!!!");
		}//1623
		
		// Codes 1712 to 2023 cover monsters 17 to 20. In all, forty codes exist, two per monster.
		if(verevolucion==1712){
			evolucionando.setBackgroundResource(R.anim.m1712);
			textoarriba.setText(getString(R.string.monstruo17a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo17b)+" "+"!!!");
		}//1712
		if(verevolucion==1723){
			evolucionando.setBackgroundResource(R.anim.m1723);
			textoarriba.setText(getString(R.string.monstruo17b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo17c)+" "+"!!!");
		}//1723
		if(verevolucion==1812){
			evolucionando.setBackgroundResource(R.anim.m1812);
			textoarriba.setText(getString(R.string.monstruo18a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo18b)+" "+"!!!");
		}//1812
		if(verevolucion==1823){
			evolucionando.setBackgroundResource(R.anim.m1823);
			textoarriba.setText(getString(R.string.monstruo18b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo18c)+" "+"!!!");
		}//1823
		if(verevolucion==1912){
			evolucionando.setBackgroundResource(R.anim.m1912);
			textoarriba.setText(getString(R.string.monstruo19a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo19b)+" "+"!!!");
		}//1912
		if(verevolucion==1923){
			evolucionando.setBackgroundResource(R.anim.m1923);
			textoarriba.setText(getString(R.string.monstruo19b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo19c)+" "+"!!!");
		}//1923
		if(verevolucion==2012){
			evolucionando.setBackgroundResource(R.anim.m2012);
			textoarriba.setText(getString(R.string.monstruo20a)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo20b)+" "+"!!!");
		}//2012
		if(verevolucion==2023){
			evolucionando.setBackgroundResource(R.anim.m2023);
			textoarriba.setText(getString(R.string.monstruo20b)+" "+getString(R.string.evolucionaen)+"\n"+getString(R.string.monstruo20c)+" "+"!!!");
		}//2023
		
		// The evolution track starts with the animation. It does not loop, and the OK handler
		// brings back the screen track.
		musicaevolucion();
		// getBackground() returns the drawable set above, and the cast needs it to be an
		// AnimationDrawable. If verevolucion matched none of the forty codes, the background is
		// still null at this point.
		AnimationDrawable animator = (AnimationDrawable) evolucionando.getBackground();
        animator.start();
		
		// OK closes the popup, cancels the timer held in startcountdown if there is one, and with
		// music on restarts the looping screen track.
		btnok.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				popupWindow.dismiss();
				if(startcountdown != null)startcountdown.cancel();
				if(lamusic==1)lamusica();
			}
		});		
		// The popup is MATCH_PARENT in both directions and fills the screen's window, which gives it
		// its token.
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
	}
	
	/**
	 * Gallery form taps set quemonstruo to row*10 + form, so ver11 is row 1, form a, and ver43 is
	 * row 4, form c. vermonstruo combines it with tipohuevo to pick the monster.
	 */
	public void ver11(View v){
		quemonstruo=11;
		vermonstruo();
	}
	public void ver12(View v){
		quemonstruo=12;
		vermonstruo();
	}
	public void ver13(View v){
		quemonstruo=13;
		vermonstruo();
	}
	/**
	 * Row 2, form a.
	 */
	public void ver21(View v){
		quemonstruo=21;
		vermonstruo();
	}
	public void ver22(View v){
		quemonstruo=22;
		vermonstruo();
	}
	public void ver23(View v){
		quemonstruo=23;
		vermonstruo();
	}
	/**
	 * Row 3, form a.
	 */
	public void ver31(View v){
		quemonstruo=31;
		vermonstruo();
	}
	public void ver32(View v){
		quemonstruo=32;
		vermonstruo();
	}
	public void ver33(View v){
		quemonstruo=33;
		vermonstruo();
	}
	/**
	 * Row 4, form a.
	 */
	public void ver41(View v){
		quemonstruo=41;
		vermonstruo();
	}
	public void ver42(View v){
		quemonstruo=42;
		vermonstruo();
	}
	public void ver43(View v){
		quemonstruo=43;
		vermonstruo();
	}
	
	/**
	 * Shows one gallery form at full size in the same popup layout that evolution uses, with its
	 * name as the caption and the OK button visible at once. The monster number is
	 * 4*(tipohuevo-1)+row and the form letter follows the column: tipohuevo 2 with quemonstruo 32
	 * shows m7b and monstruo7b. It works on local views, so the textoarriba field, the evolution
	 * timer and the music are left untouched.
	 */
	public void vermonstruo(){
		LayoutInflater inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.propiodialog, null);
		final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		TextView textoarriba = popupView.findViewById(R.id.textoarriba);
		TextView evolucionando = popupView.findViewById(R.id.evolucionando); 
		Button btnok = popupView.findViewById(R.id.btnok);
		
		Typeface normal = Typeface.createFromAsset(getAssets(),"clo.ttf");
		textoarriba.setTypeface(normal);
		
		// The image and caption are cleared first; if no branch below matches, the popup opens
		// blank with just the OK button.
		evolucionando.setBackgroundDrawable(null);
		textoarriba.setText("");
		
		// tipohuevo 1: rows map to monsters 1 to 4, and the tens digit of quemonstruo picks the
		// row.
		if(tipohuevo==1){//ver monstruos tipo agua
			if(quemonstruo==11){
				evolucionando.setBackgroundResource(R.drawable.m1a);
				textoarriba.setText(R.string.monstruo1a);
			}
			if(quemonstruo==12){
				evolucionando.setBackgroundResource(R.drawable.m1b);
				textoarriba.setText(R.string.monstruo1b);
			}
			if(quemonstruo==13){
				evolucionando.setBackgroundResource(R.drawable.m1c);
				textoarriba.setText(R.string.monstruo1c);
			}
			if(quemonstruo==21){
				evolucionando.setBackgroundResource(R.drawable.m2a);
				textoarriba.setText(R.string.monstruo2a);
			}
			if(quemonstruo==22){
				evolucionando.setBackgroundResource(R.drawable.m2b);
				textoarriba.setText(R.string.monstruo2b);
			}
			if(quemonstruo==23){
				evolucionando.setBackgroundResource(R.drawable.m2c);
				textoarriba.setText(R.string.monstruo2c);
			}
			if(quemonstruo==31){
				evolucionando.setBackgroundResource(R.drawable.m3a);
				textoarriba.setText(R.string.monstruo3a);
			}
			if(quemonstruo==32){
				evolucionando.setBackgroundResource(R.drawable.m3b);
				textoarriba.setText(R.string.monstruo3b);
			}
			if(quemonstruo==33){
				evolucionando.setBackgroundResource(R.drawable.m3c);
				textoarriba.setText(R.string.monstruo3c);
			}
			if(quemonstruo==41){
				evolucionando.setBackgroundResource(R.drawable.m4a);
				textoarriba.setText(R.string.monstruo4a);
			}
			if(quemonstruo==42){
				evolucionando.setBackgroundResource(R.drawable.m4b);
				textoarriba.setText(R.string.monstruo4b);
			}
			if(quemonstruo==43){
				evolucionando.setBackgroundResource(R.drawable.m4c);
				textoarriba.setText(R.string.monstruo4c);
			}
		}
		// tipohuevo 2: rows map to monsters 5 to 8.
		if(tipohuevo==2){//ver monstruos tipo fuego
			if(quemonstruo==11){
				evolucionando.setBackgroundResource(R.drawable.m5a);
				textoarriba.setText(R.string.monstruo5a);
			}
			if(quemonstruo==12){
				evolucionando.setBackgroundResource(R.drawable.m5b);
				textoarriba.setText(R.string.monstruo5b);
			}
			if(quemonstruo==13){
				evolucionando.setBackgroundResource(R.drawable.m5c);
				textoarriba.setText(R.string.monstruo5c);
			}
			if(quemonstruo==21){
				evolucionando.setBackgroundResource(R.drawable.m6a);
				textoarriba.setText(R.string.monstruo6a);
			}
			if(quemonstruo==22){
				evolucionando.setBackgroundResource(R.drawable.m6b);
				textoarriba.setText(R.string.monstruo6b);
			}
			if(quemonstruo==23){
				evolucionando.setBackgroundResource(R.drawable.m6c);
				textoarriba.setText(R.string.monstruo6c);
			}
			if(quemonstruo==31){
				evolucionando.setBackgroundResource(R.drawable.m7a);
				textoarriba.setText(R.string.monstruo7a);
			}
			if(quemonstruo==32){
				evolucionando.setBackgroundResource(R.drawable.m7b);
				textoarriba.setText(R.string.monstruo7b);
			}
			if(quemonstruo==33){
				evolucionando.setBackgroundResource(R.drawable.m7c);
				textoarriba.setText(R.string.monstruo7c);
			}
			if(quemonstruo==41){
				evolucionando.setBackgroundResource(R.drawable.m8a);
				textoarriba.setText(R.string.monstruo8a);
			}
			if(quemonstruo==42){
				evolucionando.setBackgroundResource(R.drawable.m8b);
				textoarriba.setText(R.string.monstruo8b);
			}
			if(quemonstruo==43){
				evolucionando.setBackgroundResource(R.drawable.m8c);
				textoarriba.setText(R.string.monstruo8c);
			}
		}
		// tipohuevo 3: rows map to monsters 9 to 12.
		if(tipohuevo==3){//ver monstruos tipo hielo
			if(quemonstruo==11){
				evolucionando.setBackgroundResource(R.drawable.m9a);
				textoarriba.setText(R.string.monstruo9a);
			}
			if(quemonstruo==12){
				evolucionando.setBackgroundResource(R.drawable.m9b);
				textoarriba.setText(R.string.monstruo9b);
			}
			if(quemonstruo==13){
				evolucionando.setBackgroundResource(R.drawable.m9c);
				textoarriba.setText(R.string.monstruo9c);
			}
			if(quemonstruo==21){
				evolucionando.setBackgroundResource(R.drawable.m10a);
				textoarriba.setText(R.string.monstruo10a);
			}
			if(quemonstruo==22){
				evolucionando.setBackgroundResource(R.drawable.m10b);
				textoarriba.setText(R.string.monstruo10b);
			}
			if(quemonstruo==23){
				evolucionando.setBackgroundResource(R.drawable.m10c);
				textoarriba.setText(R.string.monstruo10c);
			}
			if(quemonstruo==31){
				evolucionando.setBackgroundResource(R.drawable.m11a);
				textoarriba.setText(R.string.monstruo11a);
			}
			if(quemonstruo==32){
				evolucionando.setBackgroundResource(R.drawable.m11b);
				textoarriba.setText(R.string.monstruo11b);
			}
			if(quemonstruo==33){
				evolucionando.setBackgroundResource(R.drawable.m11c);
				textoarriba.setText(R.string.monstruo11c);
			}
			if(quemonstruo==41){
				evolucionando.setBackgroundResource(R.drawable.m12a);
				textoarriba.setText(R.string.monstruo12a);
			}
			if(quemonstruo==42){
				evolucionando.setBackgroundResource(R.drawable.m12b);
				textoarriba.setText(R.string.monstruo12b);
			}
			if(quemonstruo==43){
				evolucionando.setBackgroundResource(R.drawable.m12c);
				textoarriba.setText(R.string.monstruo12c);
			}
		}
		// tipohuevo 4: rows map to monsters 13 to 16.
		if(tipohuevo==4){//ver monstruos tipo tierra
			if(quemonstruo==11){
				evolucionando.setBackgroundResource(R.drawable.m13a);
				textoarriba.setText(R.string.monstruo13a);
			}
			if(quemonstruo==12){
				evolucionando.setBackgroundResource(R.drawable.m13b);
				textoarriba.setText(R.string.monstruo13b);
			}
			if(quemonstruo==13){
				evolucionando.setBackgroundResource(R.drawable.m13c);
				textoarriba.setText(R.string.monstruo13c);
			}
			if(quemonstruo==21){
				evolucionando.setBackgroundResource(R.drawable.m14a);
				textoarriba.setText(R.string.monstruo14a);
			}
			if(quemonstruo==22){
				evolucionando.setBackgroundResource(R.drawable.m14b);
				textoarriba.setText(R.string.monstruo14b);
			}
			if(quemonstruo==23){
				evolucionando.setBackgroundResource(R.drawable.m14c);
				textoarriba.setText(R.string.monstruo14c);
			}
			if(quemonstruo==31){
				evolucionando.setBackgroundResource(R.drawable.m15a);
				textoarriba.setText(R.string.monstruo15a);
			}
			if(quemonstruo==32){
				evolucionando.setBackgroundResource(R.drawable.m15b);
				textoarriba.setText(R.string.monstruo15b);
			}
			if(quemonstruo==33){
				evolucionando.setBackgroundResource(R.drawable.m15c);
				textoarriba.setText(R.string.monstruo15c);
			}
			if(quemonstruo==41){
				evolucionando.setBackgroundResource(R.drawable.m16a);
				textoarriba.setText(R.string.monstruo16a);
			}
			if(quemonstruo==42){
				evolucionando.setBackgroundResource(R.drawable.m16b);
				textoarriba.setText(R.string.monstruo16b);
			}
			if(quemonstruo==43){
				evolucionando.setBackgroundResource(R.drawable.m16c);
				textoarriba.setText(R.string.monstruo16c);
			}
		}
		// tipohuevo 5: rows map to monsters 17 to 20.
		if(tipohuevo==5){//ver monstruos tipo planta
			if(quemonstruo==11){
				evolucionando.setBackgroundResource(R.drawable.m17a);
				textoarriba.setText(R.string.monstruo17a);
			}
			if(quemonstruo==12){
				evolucionando.setBackgroundResource(R.drawable.m17b);
				textoarriba.setText(R.string.monstruo17b);
			}
			if(quemonstruo==13){
				evolucionando.setBackgroundResource(R.drawable.m17c);
				textoarriba.setText(R.string.monstruo17c);
			}
			if(quemonstruo==21){
				evolucionando.setBackgroundResource(R.drawable.m18a);
				textoarriba.setText(R.string.monstruo18a);
			}
			if(quemonstruo==22){
				evolucionando.setBackgroundResource(R.drawable.m18b);
				textoarriba.setText(R.string.monstruo18b);
			}
			if(quemonstruo==23){
				evolucionando.setBackgroundResource(R.drawable.m18c);
				textoarriba.setText(R.string.monstruo18c);
			}
			if(quemonstruo==31){
				evolucionando.setBackgroundResource(R.drawable.m19a);
				textoarriba.setText(R.string.monstruo19a);
			}
			if(quemonstruo==32){
				evolucionando.setBackgroundResource(R.drawable.m19b);
				textoarriba.setText(R.string.monstruo19b);
			}
			if(quemonstruo==33){
				evolucionando.setBackgroundResource(R.drawable.m19c);
				textoarriba.setText(R.string.monstruo19c);
			}
			if(quemonstruo==41){
				evolucionando.setBackgroundResource(R.drawable.m20a);
				textoarriba.setText(R.string.monstruo20a);
			}
			if(quemonstruo==42){
				evolucionando.setBackgroundResource(R.drawable.m20b);
				textoarriba.setText(R.string.monstruo20b);
			}
			if(quemonstruo==43){
				evolucionando.setBackgroundResource(R.drawable.m20c);
				textoarriba.setText(R.string.monstruo20c);
			}
		}
		
		// Only closes the popup; unlike evolution's button, there is no timer or music to restore.
		btnok.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});		
		// Shown over the activity's decor view at the top-left, filling the window like the
		// evolution popup.
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
	}
	
	/**
	 * Writes all 42 values back as decimal strings, the form that onCreate parses: twenty stages,
	 * twenty levels, totalmons and the music flag.
	 */
	public void guardadatos(){
		String m1 = String.valueOf(mo1);
		String m2 = String.valueOf(mo2);
		String m3 = String.valueOf(mo3);
		String m4 = String.valueOf(mo4);
		String m5 = String.valueOf(mo5);
		String m6 = String.valueOf(mo6);
		String m7 = String.valueOf(mo7);
		String m8 = String.valueOf(mo8);
		String m9 = String.valueOf(mo9);
		String m10 = String.valueOf(mo10);
		String m11 = String.valueOf(mo11);
		String m12 = String.valueOf(mo12);
		String m13 = String.valueOf(mo13);
		String m14 = String.valueOf(mo14);
		String m15 = String.valueOf(mo15);
		String m16 = String.valueOf(mo16);
		String m17 = String.valueOf(mo17);
		String m18 = String.valueOf(mo18);
		String m19 = String.valueOf(mo19);
		String m20 = String.valueOf(mo20);
		String m1lvl = String.valueOf(mo1lvl);
		String m2lvl = String.valueOf(mo2lvl);
		String m3lvl = String.valueOf(mo3lvl);
		String m4lvl = String.valueOf(mo4lvl);
		String m5lvl = String.valueOf(mo5lvl);
		String m6lvl = String.valueOf(mo6lvl);
		String m7lvl = String.valueOf(mo7lvl);
		String m8lvl = String.valueOf(mo8lvl);
		String m9lvl = String.valueOf(mo9lvl);
		String m10lvl = String.valueOf(mo10lvl);
		String m11lvl = String.valueOf(mo11lvl);
		String m12lvl = String.valueOf(mo12lvl);
		String m13lvl = String.valueOf(mo13lvl);
		String m14lvl = String.valueOf(mo14lvl);
		String m15lvl = String.valueOf(mo15lvl);
		String m16lvl = String.valueOf(mo16lvl);
		String m17lvl = String.valueOf(mo17lvl);
		String m18lvl = String.valueOf(mo18lvl);
		String m19lvl = String.valueOf(mo19lvl);
		String m20lvl = String.valueOf(mo20lvl);
		String totalmons = String.valueOf(totalmonstruos);
		// lamusic is written back unchanged, since no method here modifies it.
		String lamusica = String.valueOf(lamusic);
		
		Editor Editormonstruos = Datosmonstruos.edit();	
		// clear() takes effect before the puts, whatever the call order, so after commit the file
		// holds exactly these 42 keys and any other key in it is removed.
		Editormonstruos.clear();			
		Editormonstruos.putString("m1", m1);
		Editormonstruos.putString("m2", m2);				
		Editormonstruos.putString("m3", m3);
		Editormonstruos.putString("m4", m4);
		Editormonstruos.putString("m5", m5);
		Editormonstruos.putString("m6", m6);
		Editormonstruos.putString("m7", m7);
		Editormonstruos.putString("m8", m8);
		Editormonstruos.putString("m9", m9);
		Editormonstruos.putString("m10", m10);
		Editormonstruos.putString("m11", m11);
		Editormonstruos.putString("m12", m12);
		Editormonstruos.putString("m13", m13);
		Editormonstruos.putString("m14", m14);
		Editormonstruos.putString("m15", m15);
		Editormonstruos.putString("m16", m16);
		Editormonstruos.putString("m17", m17);
		Editormonstruos.putString("m18", m18);
		Editormonstruos.putString("m19", m19);
		Editormonstruos.putString("m20", m20);
		Editormonstruos.putString("m1lvl", m1lvl);
		Editormonstruos.putString("m2lvl", m2lvl);
		Editormonstruos.putString("m3lvl", m3lvl);
		Editormonstruos.putString("m4lvl", m4lvl);
		Editormonstruos.putString("m5lvl", m5lvl);
		Editormonstruos.putString("m6lvl", m6lvl);
		Editormonstruos.putString("m7lvl", m7lvl);
		Editormonstruos.putString("m8lvl", m8lvl);
		Editormonstruos.putString("m9lvl", m9lvl);
		Editormonstruos.putString("m10lvl", m10lvl);
		Editormonstruos.putString("m11lvl", m11lvl);
		Editormonstruos.putString("m12lvl", m12lvl);
		Editormonstruos.putString("m13lvl", m13lvl);
		Editormonstruos.putString("m14lvl", m14lvl);
		Editormonstruos.putString("m15lvl", m15lvl);
		Editormonstruos.putString("m16lvl", m16lvl);
		Editormonstruos.putString("m17lvl", m17lvl);
		Editormonstruos.putString("m18lvl", m18lvl);
		Editormonstruos.putString("m19lvl", m19lvl);
		Editormonstruos.putString("m20lvl", m20lvl);
		Editormonstruos.putString("totalmons", totalmons);
		Editormonstruos.putString("lamusica", lamusica);
		// commit() writes synchronously on the calling thread, here the UI thread during a tap,
		// and its boolean result is not checked.
		Editormonstruos.commit();
	}
	
	//Controles y Botnes
	public void onBackPressed() {
		// finish() only schedules the close, so the views are still there for the cleanup calls
		// that follow; onPause and onDestroy run afterwards.
		finish();
		// When music is on, libmemcomun releases the player; on the training screen libmempantuno
		// has already released it once.
		if(pantalla==1){
			// Training screen: clears the training views, then the element selectors.
			libmempantuno();
			libmemcomun();
		}
		if(pantalla==2){
			// Gallery screen: drops the form and evolution-button images, then the selectors.
			libmempantdos();
			libmemcomun();
		}
	}
	
	/**
	 * Clears the training screen: slot and train images, both labels and the bar. mpmusica is
	 * released only when lamusic is 1; called from onCreate, lamusic is still 0, so only the views
	 * are cleared there.
	 */
	public void libmempantuno(){
		if(lamusic==1)if(mpmusica!=null)mpmusica.release();
		
		monster1.setBackgroundDrawable(null);
		monster2.setBackgroundDrawable(null);
		monster3.setBackgroundDrawable(null);
		monster4.setBackgroundDrawable(null);
		train.setBackgroundDrawable(null);
		nombre.setText("");
		nivel.setText("");
		progressBar1.setVisibility(View.INVISIBLE);
	}
	/**
	 * Drops the images of the twelve form views and eight evolution buttons. Clickability and
	 * visibility stay as they were, so comunpantallados must run before the gallery is used again.
	 */
	public void libmempantdos(){
		
		monster11.setBackgroundDrawable(null);
		monster12.setBackgroundDrawable(null);
		monster13.setBackgroundDrawable(null);
		
		monster21.setBackgroundDrawable(null);
		monster22.setBackgroundDrawable(null);
		monster23.setBackgroundDrawable(null);
		
		monster31.setBackgroundDrawable(null);
		monster32.setBackgroundDrawable(null);
		monster33.setBackgroundDrawable(null);
		
		monster41.setBackgroundDrawable(null);
		monster42.setBackgroundDrawable(null);
		monster43.setBackgroundDrawable(null);
		
		evolucion112.setBackgroundDrawable(null);
		evolucion123.setBackgroundDrawable(null);
		evolucion212.setBackgroundDrawable(null);
		evolucion223.setBackgroundDrawable(null);
		evolucion312.setBackgroundDrawable(null);
		evolucion323.setBackgroundDrawable(null);
		evolucion412.setBackgroundDrawable(null);
		evolucion423.setBackgroundDrawable(null);
	}
	/**
	 * Releases the music player when sound is on, then clears the five element selector images;
	 * both screens call it when leaving.
	 */
	public void libmemcomun(){
		if(lamusic==1)if(mpmusica!=null)mpmusica.release();
		
		veragua.setBackgroundDrawable(null);
		verfuego.setBackgroundDrawable(null);
		verhielo.setBackgroundDrawable(null);
		vertierra.setBackgroundDrawable(null);
		verplanta.setBackgroundDrawable(null);
	}
	
	/**
	 * The player is released when the activity leaves the foreground. onResume creates a new one
	 * through lamusica(), which first calls release() again on the freed player, to no effect.
	 */
	protected void onPause() {
		super.onPause();
		if(lamusic==1)if(mpmusica!=null)mpmusica.release();
	}
	/**
	 * Restarts the screen track after a pause. With music off, or with pantalla 0, nothing starts.
	 */
	public void onResume() {
	    super.onResume();
	    lamusica();
	}
	/**
	 * Frees the tap and level-up sounds when the screen is gone.
	 */
	protected void onDestroy() {
		super.onDestroy();
		// mpmusica is not handled here; onPause, which runs before onDestroy, has already released
		// it when sound is on.
		if(mphuevo!=null)mphuevo.release();
		if(mpnivel!=null)mpnivel.release();
	}
}
