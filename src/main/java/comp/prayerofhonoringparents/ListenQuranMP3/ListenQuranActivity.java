/*
 * Lets the user choose a reciter and a surah, then hands a playlist of every surah to
 * MyMediaPlayerService. onCreate fills the spinner from two resource arrays and restores, by id,
 * the reciter held in the AudioListManager singleton; it fills the list from the chapter table for
 * GlobalConfig.lang_id. A tap builds the playlist with the current reciter. If the binder has not
 * arrived yet, the list waits in pendingList until onServiceConnected plays it. The service's
 * static isMainAppRunning is true from onCreate to onDestroy.
 */
package comp.prayerofhonoringparents.ListenQuranMP3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import comp.prayerofhonoringparents.ListenQuranMP3.controllers.AudioListManager;
import comp.prayerofhonoringparents.ListenQuranMP3.model.AudioClass;
import comp.prayerofhonoringparents.ListenQuranMP3.model.Reciters;
import comp.prayerofhonoringparents.ListenQuranMP3.model.Verses;
import comp.prayerofhonoringparents.ListenQuranMP3.utils.GlobalConfig;
import comp.prayerofhonoringparents.ListenQuranMP3.utils.Utils;
import comp.prayerofhonoringparents.R;

/**
 * The player screen: a reciter chooser above the list of surahs. A tap plays that surah, and then
 * the following ones, through MyMediaPlayerService.
 */
public class ListenQuranActivity extends AppCompatActivity {

    private Spinner reciters_spinner;
    private ListView lv_surahs;
    private List<Reciters> reciters;
    private List<Verses> verses;

    private MyMediaPlayerService playerService;
    private boolean bound = false;
    /**
     * Non-null means a tap came before the binder did; each later tap overwrites it, so only the
     * latest one plays.
     */
    private List<AudioClass> pendingList;
    private int pendingPosition;

    /**
     * Receives the service once the bind completes and plays any waiting playlist.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            playerService = ((MyMediaPlayerService.LocalBinder) service).getService();
            if (pendingList != null) {
                playerService.PlayList(pendingList, pendingPosition);
                // Cleared so that a later reconnection does not start the same surah again.
                pendingList = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // bound stays true, so a tap made now only stores a pending list, which the next
            // onServiceConnected plays.
            playerService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listen_quran);
        setTitle(R.string.player_title);
        MyMediaPlayerService.isMainAppRunning = true;

        reciters_spinner = (Spinner) findViewById(R.id.reciters_spinner);
        lv_surahs = (ListView) findViewById(R.id.lv_surahs);

        reciters = getReciters();
        List<String> reciterNames = new ArrayList<>();
        // Falls back to index 0 when no reciter id matches the held one; the default held reciter
        // has id 1, which is index 0.
        int selected = 0;
        for (int i = 0; i < reciters.size(); i++) {
            reciterNames.add(reciters.get(i).getName());
            if (reciters.get(i).getId() == AudioListManager.getInstance().getSelectedReciter().getId()) {
                selected = i;
            }
        }
        // Stores the resource-built instance, so the held reciter now carries the configured base
        // path instead of the default's bare folder.
        AudioListManager.getInstance().setSelectedReciter(reciters.get(selected));
        reciters_spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, reciterNames));
        reciters_spinner.setSelection(selected);
        reciters_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Affects only later taps: a playing list keeps the paths it was built with.
                AudioListManager.getInstance().setSelectedReciter(reciters.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The order of this list is the position handed to PlayVerse, which indexes both verses
        // and the playlist.
        verses = GlobalConfig.GetmyDbHelper().get_verses(GlobalConfig.lang_id);
        List<String> verseNames = new ArrayList<>();
        for (Verses verse : verses) {
            verseNames.add(verse.getId() + ". " + verse.getName());
        }
        lv_surahs.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, verseNames));
        lv_surahs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PlayVerse(position);
            }
        });
    }

    /**
     * The reciters of the resource arrays; each one's audio lies in its folder under the
     * "audio_base_path" setting.
     */
    private List<Reciters> getReciters() {
        String[] names = getResources().getStringArray(R.array.reciters_names);
        String[] folders = getResources().getStringArray(R.array.reciters_folders);
        // The saved setting wins over the string resource. Base and folder are joined with no
        // separator, so base "x/" and folder "afs/" give "x/afs/".
        String basePath = PreferenceManager.getDefaultSharedPreferences(this).getString("audio_base_path", getString(R.string.audio_base_path));
        List<Reciters> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // Ids are 1-based by array position. The loop runs over names, so a folders array
            // shorter than names throws ArrayIndexOutOfBoundsException.
            list.add(new Reciters(i + 1, names[i], "", basePath + folders[i]));
        }
        return list;
    }

    /**
     * Plays the surah at position with the selected reciter; the whole list goes to the service
     * so that its next button goes on with the following surah.
     */
    private void PlayVerse(int position) {
        Reciters mCurrentReciter = AudioListManager.getInstance().getSelectedReciter();
        List<AudioClass> list = new ArrayList<>();
        // Every surah gets an entry, not only the tapped one, so position points at the same surah
        // in both lists.
        for (Verses verse : verses) {
            AudioClass audioClass = new AudioClass();
            audioClass.setVerseId(verse.getId());
            audioClass.setVerseName(verse.getName());
            audioClass.setAyahCount(verse.getAyahCount());
            audioClass.setPlaceId(verse.getPlaceId());
            audioClass.setReciterId(mCurrentReciter.getId());
            audioClass.setImage(mCurrentReciter.getImage());
            audioClass.setReciterName(mCurrentReciter.getName());
            // For example, base "x/afs/" and surah 2 give "x/afs/002.mp3".
            audioClass.setAudioPath(mCurrentReciter.getAudioBasePath() + Utils.getAudioMp3Name(verse.getId()));
            list.add(audioClass);
        }
        if (playerService != null) {
            playerService.PlayList(list, position);
            return;
        }
        pendingList = list;
        pendingPosition = position;
        // A tap while a bind is still under way only replaces the pending list.
        if (!bound) {
            // Started as well as bound, so the recitation goes on after this screen is closed.
            Intent intent = new Intent(this, MyMediaPlayerService.class);
            startService(intent);
            // If bindService returns false, bound stays false and the next tap tries again.
            bound = bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before unbinding, so the notification's exit button then stops the service.
        // Playback itself goes on, because the service was also started.
        MyMediaPlayerService.isMainAppRunning = false;
        if (bound) {
            unbindService(connection);
            bound = false;
        }
        super.onDestroy();
    }
}
