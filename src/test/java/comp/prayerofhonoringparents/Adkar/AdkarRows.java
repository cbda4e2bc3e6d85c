package comp.prayerofhonoringparents.Adkar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import comp.prayerofhonoringparents.R;

import java.util.ArrayList;
import java.util.List;

/** Reads the rows a screen's RecyclerView adapter shows: {dua, count} per position. */
final class AdkarRows {

    @SuppressWarnings("unchecked")
    static List<String[]> of(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(new String[]{
                    ((TextView) holder.itemView.findViewById(R.id.douaa)).getText().toString(),
                    ((TextView) holder.itemView.findViewById(R.id.times)).getText().toString()});
        }
        return rows;
    }

    /**
     * The screens ask to dismiss the keyguard with a null callback; Robolectric's keyguard calls that
     * callback at once when the device is unlocked, so the tests show them as the reminders do: locked.
     */
    static void lockScreen() {
        shadowOf((KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE))
                .setKeyguardLocked(true);
    }

    private AdkarRows() {
    }
}
