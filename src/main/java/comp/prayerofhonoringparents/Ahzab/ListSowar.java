/*
 * Shows a portrait-locked screen of buttons from layout fragment_second and turns each tap into
 * navigation. Each listener reads one string resource, puts it in an Intent under the key
 * "StringName" and starts one of the H-numbered classes. Many buttons share a target class; for
 * example, 28 of them start H60, so the string extra is the only thing that tells those taps
 * apart. Every start goes through the static helper near the end, which logs a fixed message and
 * skips a null intent. onCreate must call setContentView before loadFacebookBanner and the
 * findViewById lookups, because both read views from that layout.
 */
package comp.prayerofhonoringparents.Ahzab;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.safedk.android.utils.Logger;

import comp.prayerofhonoringparents.R;

public class ListSowar extends AppCompatActivity  {
/**
 * Holds the banner built in loadFacebookBanner, which keeps that view reachable from the activity
 * after onCreate returns; it is null until loadFacebookBanner runs.
 */
private AdView adView3;
String buffer;
    int count = 0;


    /**
     * Builds the whole screen in one pass: content view, orientation, banner, then one listener
     * per button. Nothing here is retried later, so a problem with a view id shows up when the
     * activity is created, not when a button is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, as the Android framework requires every activity to call through to
        // super.onCreate.
        super.onCreate(savedInstanceState);
         // Inflates fragment_second. The banner_container lookup and every findViewById below
         // depend on this running first, because before this call the activity has no views to
         // search.
         setContentView(R.layout.fragment_second);
        // Locks the activity to portrait. Going through super reaches the same inherited method,
        // since this class does not override setRequestedOrientation.
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Sets up the banner before any button is wired. Its callbacks do nothing, so a failed ad
        // load leaves the container without an ad and has no effect on the listeners below.
        loadFacebookBanner();

        // Every block below follows one pattern: look up a Button by id, attach an anonymous
        // listener, and on tap read a string, pack it as "StringName" and start a class. The id
        // must exist in fragment_second, because calling setOnClickListener on a null lookup
        // result throws a NullPointerException here in onCreate.
        Button alfatiha = findViewById(R.id.alfatiha);
        alfatiha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getString runs inside onClick, so the text is looked up at tap time from the
                // current resources rather than once at creation.
                String array_spinner = getString(R.string.fatiha);
                // Each tap builds a fresh Intent, so the helper's null check never triggers for
                // these listeners.
                Intent i = new Intent(ListSowar.this, H1.class);
                // The key is a plain literal. Intent extras are looked up by string key, so the
                // value can only be read back under exactly "StringName".
                i.putExtra("StringName", array_spinner);
                // ListSowar.this is passed explicitly because inside the anonymous listener a bare
                // this would be the OnClickListener, not the activity.
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });
        // albaqara shares its target H1 with alfatiha. The two taps differ only in the string
        // carried: R.string.baqara here versus R.string.fatiha above.
        Button albaqara = findViewById(R.id.albaqara);
        albaqara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.baqara);
                Intent i = new Intent(ListSowar.this, H1.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });
        // alimrane starts H5 with R.string.imran. Class numbers skip values (H1, then H5), so a
        // target number does not match a button's position in this list.
        Button alimrane = findViewById(R.id.alimrane);
        alimrane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.imran);
                Intent i = new Intent(ListSowar.this, H5.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // annissaa is the only button that starts H8, carrying R.string.nissa; note that the id
        // and the string key are spelled differently.
        Button annissaa = findViewById(R.id.annissaa);
        annissaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.nissa);
                Intent i = new Intent(ListSowar.this, H8.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // almaaida starts H11 with R.string.maidah; the target number jumps from H8 to H11 between
        // consecutive buttons.
        Button almaaida = findViewById(R.id.almaaida);
        almaaida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.maidah);
                Intent i = new Intent(ListSowar.this, H11.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // alanaam has H13 to itself and sends R.string.anam as its extra.
        Button alanaam = findViewById(R.id.alanaam);
        alanaam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.anam);
                Intent i = new Intent(ListSowar.this, H13.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // The variable is alaraf but the layout id is alaaraf, with a doubled a. Searching the
        // layout for the variable name will not find this view; the tap sends R.string.araf to
        // H16.
        Button alaraf = findViewById(R.id.alaaraf);
        alaraf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.araf);
                Intent i = new Intent(ListSowar.this, H16.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alanfal starts H18 with R.string.anfal; no other button uses H18.
        Button alanfal = findViewById(R.id.alanfal);
        alanfal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.anfal);
                Intent i = new Intent(ListSowar.this, H18.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // attawba starts H19 with R.string.tawba, a key that drops the prefix used in the id.
        Button attawba = findViewById(R.id.attawba);
        attawba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.tawba);
                Intent i = new Intent(ListSowar.this, H19.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // younes starts H21, but its string key is spelled yunus. Renaming one does not rename the
        // other, since ids and string keys are separate resource sets.
        Button younes  = findViewById(R.id.younes);
        younes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.yunus);
                Intent i = new Intent(ListSowar.this, H21.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // houd starts H22 with R.string.hud; the id and string key again use different spellings.
        Button houd = findViewById(R.id.houd);
        houd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.hud);
                Intent i = new Intent(ListSowar.this, H22.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });




        // youssef is the only button that starts H24; its extra comes from R.string.yusuf.
        Button youssef = findViewById(R.id.youssef);
        youssef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.yusuf);
                Intent i = new Intent(ListSowar.this, H24.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // arraad starts H25 with R.string.raad.
        Button arraad = findViewById(R.id.arraad);
        arraad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.raad);
                Intent i = new Intent(ListSowar.this, H25.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // ibrahim uses the same name for the variable, the view id and the string key, and starts
        // H26.
        Button ibrahim = findViewById(R.id.ibrahim);
        ibrahim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.ibrahim);
                Intent i = new Intent(ListSowar.this, H26.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });



        // alhajar starts H27 with R.string.hijr. The next button, annahl, starts the same class,
        // so only this string separates the two taps.
        Button alhajar = findViewById(R.id.alhajar);
        alhajar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.hijr);
                Intent i = new Intent(ListSowar.this, H27.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // annahl also starts H27, carrying R.string.nahl. No button here starts H28, so the
        // numbering goes from H27 straight to H29.
        Button annahl = findViewById(R.id.annahl);
        annahl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.nahl);
                Intent i = new Intent(ListSowar.this, H27.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // alisrae starts H29 with R.string.isra.
        Button alisrae = findViewById(R.id.alisrae);
        alisrae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.isra);
                Intent i = new Intent(ListSowar.this, H29.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // alkahf starts H30 with R.string.kahf; it has this target to itself.
        Button alkahf = findViewById(R.id.alkahf);
        alkahf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.kahf);
                Intent i = new Intent(ListSowar.this, H30.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // maryam uses the same name for the view id and the string key, and starts H31.
        Button maryam = findViewById(R.id.maryam);
        maryam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.maryam);
                Intent i = new Intent(ListSowar.this, H31.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // taha follows the same single-name pattern for id and string and starts H32.
        Button taha = findViewById(R.id.taha);
        taha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.taha);
                Intent i = new Intent(ListSowar.this, H32.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // alanbiyae starts H33 with R.string.anbiya.
        Button alanbiyae = findViewById(R.id.alanbiyae);
        alanbiyae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.anbiya);
                Intent i = new Intent(ListSowar.this, H33.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // alhaj starts H34; its string key is hajj, with a double j that the id lacks.
        Button alhaj = findViewById(R.id.alhaj);
        alhaj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.hajj);
                Intent i = new Intent(ListSowar.this, H34.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // almoaminone starts H35 with R.string.muminune, a class shared with annor just below.
        Button almoaminone = findViewById(R.id.almoaminone);
        almoaminone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.muminune);
                Intent i = new Intent(ListSowar.this, H35.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // annor also starts H35; the difference from almoaminone is only R.string.nur versus
        // R.string.muminune.
        Button annor = findViewById(R.id.annor);
        annor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.nur);
                Intent i = new Intent(ListSowar.this, H35.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // alforkane starts H36 with R.string.furqane.
        Button alforkane = findViewById(R.id.alforkane);
        alforkane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.furqane);
                Intent i = new Intent(ListSowar.this, H36.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // achoaaraa starts H37 with R.string.shuaraa; it is the sole user of that target.
        Button achoaaraa = findViewById(R.id.achoaaraa);
        achoaaraa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.shuaraa);
                Intent i = new Intent(ListSowar.this, H37.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // annaml starts H38 with R.string.naml.
        Button annaml = findViewById(R.id.annaml);
        annaml.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.naml);
                Intent i = new Intent(ListSowar.this, H38.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alkassas starts H39; the extra comes from R.string.qasas.
        Button alkassas = findViewById(R.id.alkassas);
        alkassas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.qasas);
                Intent i = new Intent(ListSowar.this, H39.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alankabot starts H40 with R.string.ankabut.
        Button alankabot = findViewById(R.id.alankabot);
        alankabot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.ankabut);
                Intent i = new Intent(ListSowar.this, H40.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // arrom starts H41 with R.string.rum, a target it shares with lokmane.
        Button arrom = findViewById(R.id.arrom);
        arrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.rum);
                Intent i = new Intent(ListSowar.this, H41.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // lokmane starts H41 as well. A tap here carries R.string.luqman where arrom carries
        // R.string.rum.
        Button lokmane = findViewById(R.id.lokmane);
        lokmane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.luqman);
                Intent i = new Intent(ListSowar.this, H41.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // assajda starts H42 with R.string.sajda, shared with alahzab below.
        Button assajda = findViewById(R.id.assajda);
        assajda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.sajda);
                Intent i = new Intent(ListSowar.this, H42.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alahzab also starts H42, distinguished from assajda only by R.string.ahzab.
        Button alahzab = findViewById(R.id.alahzab);
        alahzab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.ahzab);
                Intent i = new Intent(ListSowar.this, H42.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });



        // sabae starts H43 with R.string.saba.
        Button sabae = findViewById(R.id.sabae);
        sabae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.saba);
                Intent i = new Intent(ListSowar.this, H43.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });



        // fatir starts H44 with R.string.fatir; yassine below starts the same class.
        Button fatir  = findViewById(R.id.fatir);
        fatir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.fatir);
                Intent i = new Intent(ListSowar.this, H44.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // yassine starts H44 too, carrying R.string.yasin instead of R.string.fatir.
        Button yassine  = findViewById(R.id.yassine);
        yassine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.yasin);
                Intent i = new Intent(ListSowar.this, H44.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // assaffat is the only button that starts H45, with R.string.saffat.
        Button assaffat  = findViewById(R.id.assaffat);
        assaffat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.saffat);
                Intent i = new Intent(ListSowar.this, H45.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // sad starts H46 with R.string.sad, shared with azomor.
        Button sad  = findViewById(R.id.sad);
        sad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.sad);
                Intent i = new Intent(ListSowar.this, H46.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // azomor also starts H46; its extra is R.string.zumar.
        Button azomor  = findViewById(R.id.azomor);
        azomor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.zumar);
                Intent i = new Intent(ListSowar.this, H46.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // ghafer starts H47 with R.string.gafir; the id has an h that the string key lacks.
        Button ghafer  = findViewById(R.id.ghafer);
        ghafer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.gafir);
                Intent i = new Intent(ListSowar.this, H47.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // fossilat starts H48 with R.string.fussilat.
        Button fossilat   = findViewById(R.id.fossilat);
        fossilat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.fussilat);
                Intent i = new Intent(ListSowar.this, H48.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // ashora starts H49 with R.string.choura, a pairing whose spellings share little; azokhrof
        // below shares the target.
        Button ashora   = findViewById(R.id.ashora);
        ashora.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.choura);
                Intent i = new Intent(ListSowar.this, H49.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // azokhrof starts H49 as well, carrying R.string.azzukhruf.
        Button azokhrof   = findViewById(R.id.azokhrof);
        azokhrof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.azzukhruf);
                Intent i = new Intent(ListSowar.this, H49.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // addokhan starts H50 with R.string.dukhan, shared with aljatia.
        Button addokhan   = findViewById(R.id.addokhan);
        addokhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.dukhan);
                Intent i = new Intent(ListSowar.this, H50.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // aljatia also starts H50; its extra is R.string.jathya.
        Button aljatia   = findViewById(R.id.aljatia);
        aljatia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.jathya);
                Intent i = new Intent(ListSowar.this, H50.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // alahkaf starts H51 with R.string.ahqaf. It is the first of three buttons, with mohamed
        // and alfath, that start H51.
        Button alahkaf   = findViewById(R.id.alahkaf);
        alahkaf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.ahqaf);
                Intent i = new Intent(ListSowar.this, H51.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // mohamed is the second button to start H51 and carries R.string.muhammad.
        Button mohamed   = findViewById(R.id.mohamed);
        mohamed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.muhammad);
                Intent i = new Intent(ListSowar.this, H51.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alfath is the third button to start H51 and sends R.string.fath.
        Button alfath   = findViewById(R.id.alfath);
        alfath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.fath);
                Intent i = new Intent(ListSowar.this, H51.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alhojorate starts H52 with R.string.hujurat. It opens a run of three H52 buttons,
        // continued by kaf and addariyate.
        Button alhojorate   = findViewById(R.id.alhojorate);
        alhojorate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.hujurat);
                Intent i = new Intent(ListSowar.this, H52.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // kaf is the second H52 button; its string key is qaf, not kaf.
        Button kaf   = findViewById(R.id.kaf);
        kaf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.qaf);
                Intent i = new Intent(ListSowar.this, H52.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // addariyate is the last of the three H52 buttons, with R.string.dariyat.
        Button addariyate   = findViewById(R.id.addariyate);
        addariyate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.dariyat);
                Intent i = new Intent(ListSowar.this, H52.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // attor starts H53 with R.string.tur. annajm and alkamar below start the same class.
        Button attor   = findViewById(R.id.attor);
        attor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.tur);
                Intent i = new Intent(ListSowar.this, H53.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // annajm is the second H53 button and carries R.string.najm.
        Button annajm   = findViewById(R.id.annajm);
        annajm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.najm);
                Intent i = new Intent(ListSowar.this, H53.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alkamar closes the H53 group with R.string.qamar; the id uses k where the key uses q.
        Button alkamar   = findViewById(R.id.alkamar);
        alkamar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.qamar);
                Intent i = new Intent(ListSowar.this, H53.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // arrahmane starts H54 with R.string.rahman, first of the three H54 buttons.
        Button arrahmane   = findViewById(R.id.arrahmane);
        arrahmane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.rahman);
                Intent i = new Intent(ListSowar.this, H54.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alwakiaa is the second H54 button; its extra is R.string.waqia.
        Button alwakiaa   = findViewById(R.id.alwakiaa);
        alwakiaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.waqia);
                Intent i = new Intent(ListSowar.this, H54.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alhadid ends the H54 group and carries R.string.hadid.
        Button alhadid   = findViewById(R.id.alhadid);
        alhadid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.hadid);
                Intent i = new Intent(ListSowar.this, H54.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // almojadala starts H55 with R.string.mujadalah. Four buttons in a row, through assaf,
        // start H55.
        Button almojadala   = findViewById(R.id.almojadala);
        almojadala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.mujadalah);
                Intent i = new Intent(ListSowar.this, H55.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // alhachr is the second of the four H55 buttons and sends R.string.hasr; the id has a ch
        // that the key lacks.
        Button alhachr   = findViewById(R.id.alhachr);
        alhachr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.hasr);
                Intent i = new Intent(ListSowar.this, H55.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // almomtahana is the third H55 button, with R.string.mumtahanah.
        Button almomtahana   = findViewById(R.id.almomtahana);
        almomtahana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.mumtahanah);
                Intent i = new Intent(ListSowar.this, H55.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // assaf is the fourth and last H55 button, with R.string.saff.
        Button assaf   = findViewById(R.id.assaf);
        assaf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.saff);
                Intent i = new Intent(ListSowar.this, H55.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // aljomoaa starts H56 with R.string.jumua. Five consecutive buttons, ending at attahrim,
        // share H56.
        Button aljomoaa   = findViewById(R.id.aljomoaa);
        aljomoaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.jumua);
                Intent i = new Intent(ListSowar.this, H56.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // almonafikone is the second of the five H56 buttons and sends R.string.munafiqun.
        Button almonafikone   = findViewById(R.id.almonafikone);
        almonafikone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.munafiqun);
                Intent i = new Intent(ListSowar.this, H56.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // attaghabone is the third H56 button; its key is tagabun.
        Button attaghabone   = findViewById(R.id.attaghabone);
        attaghabone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.tagabun);
                Intent i = new Intent(ListSowar.this, H56.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // attalak is the fourth H56 button, with R.string.talaq.
        Button attalak   = findViewById(R.id.attalak);
        attalak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.talaq);
                Intent i = new Intent(ListSowar.this, H56.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // attahrim closes the five-button H56 group with R.string.tahrim.
        Button attahrim   = findViewById(R.id.attahrim);
        attahrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.tahrim);
                Intent i = new Intent(ListSowar.this, H56.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // almolk starts H57 with R.string.mulk, the first of five buttons that end at nouh.
        Button almolk   = findViewById(R.id.almolk);
        almolk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.mulk);
                Intent i = new Intent(ListSowar.this, H57.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alkalam is the second H57 button and carries R.string.qalam.
        Button alkalam   = findViewById(R.id.alkalam);
        alkalam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.qalam);
                Intent i = new Intent(ListSowar.this, H57.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alhakka is the third H57 button; its key is haqqah.
        Button alhakka   = findViewById(R.id.alhakka);
        alhakka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.haqqah);
                Intent i = new Intent(ListSowar.this, H57.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // almaarij is the fourth H57 button, with R.string.maarij.
        Button almaarij   = findViewById(R.id.almaarij);
        almaarij.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.maarij);
                Intent i = new Intent(ListSowar.this, H57.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // nouh closes the H57 group and carries R.string.nuh.
        Button nouh   = findViewById(R.id.nouh);
        nouh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.nuh);
                Intent i = new Intent(ListSowar.this, H57.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // aljin starts H58 with R.string.jinn. Six buttons, through almorsalat, share H58.
        Button aljin   = findViewById(R.id.aljin);
        aljin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.jinn);
                Intent i = new Intent(ListSowar.this, H58.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // almozamil is the second of the six H58 buttons; its key is muzzamil, with a double z.
        Button almozamil   = findViewById(R.id.almozamil);
        almozamil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.muzzamil);
                Intent i = new Intent(ListSowar.this, H58.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // almodathir is the third H58 button and sends R.string.muddattir.
        Button almodathir  = findViewById(R.id.almodathir);
        almodathir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.muddattir);
                Intent i = new Intent(ListSowar.this, H58.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });
        // alkiyama is the fourth H58 button, with R.string.qiyamah.
        Button alkiyama  = findViewById(R.id.alkiyama);
        alkiyama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.qiyamah);
                Intent i = new Intent(ListSowar.this, H58.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // alinsane is the fifth H58 button, carrying R.string.insan.
        Button alinsane  = findViewById(R.id.alinsane);
        alinsane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.insan);
                Intent i = new Intent(ListSowar.this, H58.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // almorsalat is the last of the six H58 buttons and sends R.string.mursalate.
        Button almorsalat  = findViewById(R.id.almorsalat);
        almorsalat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.mursalate);
                Intent i = new Intent(ListSowar.this, H58.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // annabae starts H59 with R.string.naba. Nine consecutive buttons, ending at attarik, all
        // start H59.
        Button annabae  = findViewById(R.id.annabae);
        annabae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.naba);
                Intent i = new Intent(ListSowar.this, H59.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // annaziaate is the second of the nine H59 buttons and carries R.string.naziate.
        Button annaziaate  = findViewById(R.id.annaziaate);
        annaziaate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.naziate);
                Intent i = new Intent(ListSowar.this, H59.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // abassa is the third H59 button; its key is abasa, with a single s.
        Button abassa  = findViewById(R.id.abassa);
        abassa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.abasa);
                Intent i = new Intent(ListSowar.this, H59.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // attakwir is the fourth H59 button, with R.string.takwir.
        Button attakwir  = findViewById(R.id.attakwir);
        attakwir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.takwir);
                Intent i = new Intent(ListSowar.this, H59.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });
        // alinfitar is the fifth H59 button and sends R.string.infitar.
        Button alinfitar   = findViewById(R.id.alinfitar);
        alinfitar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.infitar);
                Intent i = new Intent(ListSowar.this, H59.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // almotafifine is the sixth H59 button, with R.string.mutaffifune.
        Button almotafifine   = findViewById(R.id.almotafifine);
        almotafifine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.mutaffifune);
                Intent i = new Intent(ListSowar.this, H59.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alinchikak is the seventh H59 button; its key is insiqaq.
        Button alinchikak   = findViewById(R.id.alinchikak);
        alinchikak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.insiqaq);
                Intent i = new Intent(ListSowar.this, H59.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alboroj is the eighth H59 button and carries R.string.buruj.
        Button alboroj   = findViewById(R.id.alboroj);
        alboroj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.buruj);
                Intent i = new Intent(ListSowar.this, H59.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // attarik is the ninth and last H59 button, with R.string.tariq.
        Button attarik   = findViewById(R.id.attarik);
        attarik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.tariq);
                Intent i = new Intent(ListSowar.this, H59.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alaala starts H60 with R.string.ala. From here to the end of onCreate, all 28 buttons
        // start H60. For example, a tap on alkadar carries getString(R.string.qadr) and a tap on
        // annas carries getString(R.string.nas), both to the same class.
        Button alaala   = findViewById(R.id.alaala);
        alaala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.ala);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // alghachia starts H60 and carries R.string.gasiyah; the spellings of the id and the key
        // differ.
        Button alghachia   = findViewById(R.id.alghachia);
        alghachia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.gasiyah);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alfajr starts H60 with R.string.al_fajr, one of the few keys with an underscore.
        Button alfajr   = findViewById(R.id.alfajr);
        alfajr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.al_fajr);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // albalad starts H60 and sends R.string.balad.
        Button albalad   = findViewById(R.id.albalad);
        albalad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.balad);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // achams starts H60 with R.string.chams.
        Button achams   = findViewById(R.id.achams);
        achams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.chams);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // allayl starts H60; its string key is layl.
        Button allayl   = findViewById(R.id.allayl);
        allayl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.layl);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // addoha starts H60 with R.string.duha.
        Button addoha   = findViewById(R.id.addoha);
        addoha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.duha);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // acharh starts H60 and carries R.string.sarh.
        Button acharh   = findViewById(R.id.acharh);
        acharh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.sarh);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // attine starts H60 with R.string.tin.
        Button attine   = findViewById(R.id.attine);
        attine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.tin);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alalak starts H60; the extra is R.string.alaq.
        Button alalak   = findViewById(R.id.alalak);
        alalak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.alaq);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alkadar starts H60 with R.string.qadr.
        Button alkadar   = findViewById(R.id.alkadar);
        alkadar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.qadr);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // albayina starts H60 and sends R.string.bayyinah.
        Button albayina   = findViewById(R.id.albayina);
        albayina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.bayyinah);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // azlazala starts H60 with R.string.zalzalah.
        Button azlazala   = findViewById(R.id.azlazala);
        azlazala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.zalzalah);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // aladiyat starts H60; its key is adyate.
        Button aladiyat   = findViewById(R.id.aladiyat);
        aladiyat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.adyate);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alkariaa starts H60 with R.string.qariah.
        Button alkariaa   = findViewById(R.id.alkariaa);
        alkariaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.qariah);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // attakator starts H60 and carries R.string.takatur.
        Button attakator   = findViewById(R.id.attakator);
        attakator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.takatur);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });



        // alasr starts H60 with R.string.al_asr, the other underscored key besides al_fajr.
        Button alasr   = findViewById(R.id.alasr);
        alasr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.al_asr);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // alhomaza starts H60; the extra is R.string.humazah.
        Button alhomaza   = findViewById(R.id.alhomaza);
        alhomaza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.humazah);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // alfil starts H60 with R.string.fil.
        Button alfil   = findViewById(R.id.alfil);
        alfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.fil);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // koraych starts H60 and sends R.string.coraish.
        Button koraych   = findViewById(R.id.koraych);
        koraych.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.coraish);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // almaaon starts H60 with R.string.maun.
        Button almaaon   = findViewById(R.id.almaaon);
        almaaon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.maun);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alkawtar starts H60; its key is kawtar.
        Button alkawtar   = findViewById(R.id.alkawtar);
        alkawtar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.kawtar);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // alkafirone starts H60 with R.string.kafirune.
        Button alkafirone   = findViewById(R.id.alkafirone);
        alkafirone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.kafirune);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // annasr starts H60 and carries R.string.nasr.
        Button annasr   = findViewById(R.id.annasr);
        annasr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.nasr);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // almassad starts H60 with R.string.masad.
        Button almassad   = findViewById(R.id.almassad);
        almassad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.masad);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });

        // alikhlas starts H60; the extra comes from R.string.ikhlas.
        Button alikhlas   = findViewById(R.id.alikhlas);
        alikhlas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.ikhlas);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // alfalak starts H60 with R.string.falaq.
        Button alfalak   = findViewById(R.id.alfalak);
        alfalak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.falaq);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });


        // annas is the last button wired and the 28th to start H60, carrying R.string.nas.
        Button annas   = findViewById(R.id.annas);
        annas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String array_spinner = getString(R.string.nas);
                Intent i = new Intent(ListSowar.this, H60.class);
                i.putExtra("StringName", array_spinner);
                safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar.this,i);
            }
        });



    }


    /**
     * Only delegates to the inherited back handling, which finishes this activity when no other
     * back callback is registered. Any extra work would have to go before the super call, since
     * after it the activity may already be finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    // Logs the call and starts the activity, skipping a null intent
    public static void safedk_ListSowar_startActivity_aa9196f2ccf1facf256067b6b55317e6(ListSowar activity, Intent intent) {
        // Writes the fixed debug message before the null check, so every call is logged even when
        // nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcomp/prayerofhonoringparents/Ahzab/ListSowar;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns quietly instead of reaching startActivity; the listeners above
        // always pass a newly built intent.
        if (intent == null) {
            return;
        }
        // Starts on the activity that was passed in. Being static, the helper has no activity of
        // its own, which is why each listener hands it ListSowar.this.
        activity.startActivity(intent);
    }

    /**
     * Creates a 50-dp-high banner from the com.facebook.ads library, using the placement id in
     * R.string.fa_ad_ban, adds it to banner_container, and only then requests an ad, so the view
     * is already in the layout when content arrives. banner_container must be a LinearLayout in
     * fragment_second, or the assignment fails with a ClassCastException at runtime.
     */
    private void loadFacebookBanner() {
        // Instantiate an AdView view
        adView3 = new AdView(this, getResources().getString(R.string.fa_ad_ban), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView3);

        // All four callbacks are empty, so load success, failure, clicks and impressions have no
        // effect on this screen; the listener exists only to be passed into the load config.
        AdListener adListener = new AdListener() {
            // Gets the ad and its error. With an empty body there is no retry and no message, so
            // the added view simply stays without content.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
               }
            // Nothing more is needed on a successful load, because the view was already added to
            // the container before loadAd.
            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }
            // The activity does no click handling of its own and keeps no record of clicks.
            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }
            // Empty, so this activity does not track impressions.
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // Build the config for the ad
        AdView.AdViewLoadConfig loadAdConfig = adView3.buildLoadAdConfig().withAdListener(adListener).build();

        // Load the ad
        adView3.loadAd(loadAdConfig);
    }

}
