/*
 * Shows a list of Verses as "id. name" rows through a BaseAdapter and narrows them by name through
 * its Filter. The Filter builds a match list from the full list, and publishResults swaps it in as
 * filteredList. getCount, getItem, getItemId, getView and getSelectedFiltteredChapterId all read
 * filteredList, so a position always refers to the row currently shown.
 */
package comp.prayerofhonoringparents.Ahzab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import comp.prayerofhonoringparents.ListenQuranMP3.model.Verses;
import comp.prayerofhonoringparents.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The surah list of VersesActivity; the filter keeps the surahs whose name contains the typed text.
 */
public class VersesItemAdapter_Reading extends BaseAdapter implements Filterable {

    private Context context;
    private List<Verses> versesList;
    /**
     * Starts as the same list object as versesList and is later replaced, not edited, by each
     * filter result.
     */
    private List<Verses> filteredList;

    public VersesItemAdapter_Reading(Context context, List<Verses> versesList) {
        this.context = context;
        this.versesList = versesList;
        this.filteredList = versesList;
    }

    @Override
    public int getCount() {
        return filteredList.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return filteredList.get(position).getId();
    }

    /**
     * The surah shown at this position of the filtered list, or null past its end.
     */
    public Verses getSelectedFiltteredChapterId(int position) {
        if (position < 0 || position >= filteredList.size()) {
            return null;
        }
        return filteredList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation and the Arefregular font happen only for a new row view; recycled views keep
        // their font and only get new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.customitem, parent, false);
            ((TextView) convertView.findViewById(R.id.product_title))
                    .setTypeface(ResourcesCompat.getFont(context, R.font.arefregular));
        }
        Verses verses = filteredList.get(position);
        ((TextView) convertView.findViewById(R.id.product_title)).setText(verses.getId() + ". " + verses.getName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Verses> result = new ArrayList<>();
                // A null or blank constraint becomes "", which every name contains, so clearing
                // the search restores the full list.
                String query = constraint == null ? "" : constraint.toString().trim();
                // Matches come from versesList, not filteredList, so widening a query after
                // narrowing it brings rows back.
                for (Verses verses : versesList) {
                    if (verses.getName().contains(query)) {
                        result.add(verses);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                filterResults.count = result.size();
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Android's Filter calls this on the UI thread after performFiltering finishes, so
                // the list swap and notifyDataSetChanged run on the thread that draws the list.
                filteredList = (List<Verses>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
