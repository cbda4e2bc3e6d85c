/*
 * Shows a list of name items in a RecyclerView and opens a different screen when a row is tapped.
 * Rows are created from the customitem layout, each holder styles its title TextView once, and
 * binding writes an item's name into it and attaches a click listener. On a tap, the listener
 * reads the name from the adapter's current list and compares it with sixty fixed labels, starting
 * the matching activity H1 to H60. A search filter replaces the backing list through setfilter,
 * which redraws every row.
 */
package comp.prayerofhonoringparents.Ahzab;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import comp.prayerofhonoringparents.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter owns the list it displays: the constructor keeps the caller's list as given, while
 * setfilter swaps in a private copy.
 */
public class Adapter2 extends RecyclerView.Adapter<Adapter2.Holderview> {
    /**
     * The rows shown on screen and the names that clicks are matched against. It is reassigned by
     * setfilter, so row count, bound text and click targets all follow whichever list was set
     * last.
     */
    private List<Item2_new> productlist;
    private Context context;


    /**
     * The list is stored without copying, so until setfilter is called, changes the caller makes
     * to it show up in the adapter. Those changes only appear on screen after the adapter is
     * notified.
     */
    public Adapter2(List<Item2_new> productlist, Context context) {
        this.productlist = productlist;
        this.context = context;
    }

    /**
     * The row is inflated with the parent so the layout's size attributes apply. attachToRoot is
     * false because RecyclerView adds the view to itself when it places the holder.
     */
    @Override
    public Adapter2.Holderview onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.customitem, parent, false);
        return new Holderview(view);

    }

    /**
     * Only the text is set here. The row's font was already applied when its holder was built, so
     * rebinding a recycled row does not load the font again.
     */
    @Override
    public void onBindViewHolder(Adapter2.Holderview holderview, final int position) {
     holderview.v_name.setText(productlist.get(position).getName());




        // A new listener replaces any earlier one each time a recycled row is bound. The tapped
        // row therefore always acts on the position it was last bound to.
        holderview.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The name is read when the row is tapped, not when it is bound. It comes from
                // whatever list the field holds at that moment, at the position captured during
                // binding. getName must not return null here, because equals is called on it.
                String name =productlist.get(position).getName();

                // Each label is the same escaped prefix, then two spaces, then a number from 1 to
                // 60, and the comparison is exact. So a name ending in "  1" matches only this
                // check and not the one for "  10", and a name with one space or extra spaces
                // matches none of them. The checks are separate ifs rather than else-ifs, so all
                // sixty are evaluated on every tap. The labels are all different, so at most one
                // activity starts.
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  1"))
                    view.getContext().startActivity(new Intent(view.getContext(), H1.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  2"))
                    view.getContext().startActivity(new Intent(view.getContext(), H2.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  3"))
                    view.getContext().startActivity(new Intent(view.getContext(), H3.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  4"))
                    view.getContext().startActivity(new Intent(view.getContext(), H4.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  5"))
                    view.getContext().startActivity(new Intent(view.getContext(), H5.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  6"))
                    view.getContext().startActivity(new Intent(view.getContext(), H6.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  7"))
                    view.getContext().startActivity(new Intent(view.getContext(), H7.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  8"))
                    view.getContext().startActivity(new Intent(view.getContext(), H8.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  9"))
                    view.getContext().startActivity(new Intent(view.getContext(), H9.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  10"))
                    view.getContext().startActivity(new Intent(view.getContext(), H10.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  11"))
                    view.getContext().startActivity(new Intent(view.getContext(), H11.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  12"))
                    view.getContext().startActivity(new Intent(view.getContext(), H12.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  13"))
                    view.getContext().startActivity(new Intent(view.getContext(), H13.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  14"))
                    view.getContext().startActivity(new Intent(view.getContext(), H14.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  15"))
                    view.getContext().startActivity(new Intent(view.getContext(), H15.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  16"))
                    view.getContext().startActivity(new Intent(view.getContext(), H16.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  17"))
                    view.getContext().startActivity(new Intent(view.getContext(), H17.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  18"))
                    view.getContext().startActivity(new Intent(view.getContext(), H18.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  19"))
                    view.getContext().startActivity(new Intent(view.getContext(), H19.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  20"))
                    view.getContext().startActivity(new Intent(view.getContext(), H20.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  21"))
                    view.getContext().startActivity(new Intent(view.getContext(), H21.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  22"))
                    view.getContext().startActivity(new Intent(view.getContext(), H22.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  23"))
                    view.getContext().startActivity(new Intent(view.getContext(), H23.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  24"))
                    view.getContext().startActivity(new Intent(view.getContext(), H24.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  25"))
                    view.getContext().startActivity(new Intent(view.getContext(), H25.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  26"))
                    view.getContext().startActivity(new Intent(view.getContext(), H26.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  27"))
                    view.getContext().startActivity(new Intent(view.getContext(), H27.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  28"))
                    view.getContext().startActivity(new Intent(view.getContext(), H28.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  29"))
                    view.getContext().startActivity(new Intent(view.getContext(), H29.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  30"))
                    view.getContext().startActivity(new Intent(view.getContext(), H30.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  31"))
                    view.getContext().startActivity(new Intent(view.getContext(), H31.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  32"))
                    view.getContext().startActivity(new Intent(view.getContext(), H32.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  33"))
                    view.getContext().startActivity(new Intent(view.getContext(), H33.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  34"))
                    view.getContext().startActivity(new Intent(view.getContext(), H34.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  35"))
                    view.getContext().startActivity(new Intent(view.getContext(), H35.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  36"))
                    view.getContext().startActivity(new Intent(view.getContext(), H36.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  37"))
                    view.getContext().startActivity(new Intent(view.getContext(), H37.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  38"))
                    view.getContext().startActivity(new Intent(view.getContext(), H38.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  39"))
                    view.getContext().startActivity(new Intent(view.getContext(), H39.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  40"))
                    view.getContext().startActivity(new Intent(view.getContext(), H40.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  41"))
                    view.getContext().startActivity(new Intent(view.getContext(), H41.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  42"))
                    view.getContext().startActivity(new Intent(view.getContext(), H42.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  43"))
                    view.getContext().startActivity(new Intent(view.getContext(), H43.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  44"))
                    view.getContext().startActivity(new Intent(view.getContext(), H44.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  45"))
                    view.getContext().startActivity(new Intent(view.getContext(), H45.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  46"))
                    view.getContext().startActivity(new Intent(view.getContext(), H46.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  47"))
                    view.getContext().startActivity(new Intent(view.getContext(), H47.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  48"))
                    view.getContext().startActivity(new Intent(view.getContext(), H48.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  49"))
                    view.getContext().startActivity(new Intent(view.getContext(), H49.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  50"))
                    view.getContext().startActivity(new Intent(view.getContext(), H50.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  51"))
                    view.getContext().startActivity(new Intent(view.getContext(), H51.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  52"))
                    view.getContext().startActivity(new Intent(view.getContext(), H52.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  53"))
                    view.getContext().startActivity(new Intent(view.getContext(), H53.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  54"))
                    view.getContext().startActivity(new Intent(view.getContext(), H54.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  55"))
                    view.getContext().startActivity(new Intent(view.getContext(), H55.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  56"))
                    view.getContext().startActivity(new Intent(view.getContext(), H56.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  57"))
                    view.getContext().startActivity(new Intent(view.getContext(), H57.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  58"))
                    view.getContext().startActivity(new Intent(view.getContext(), H58.class));
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  59"))
                    view.getContext().startActivity(new Intent(view.getContext(), H59.class));
                // This is the last label. A name that matches none of the sixty leaves the tap
                // with no effect and no error.
                if (name .equals("\u0627\u0644\u062d\u0632\u0628  60"))
                    view.getContext().startActivity(new Intent(view.getContext(), H60.class));



            }
        });


    }

    /**
     * The row count comes straight from the current list. An empty list, including one set by
     * setfilter, shows no rows and no clicks are possible.
     */
    @Override
    public int getItemCount() {
        return productlist.size();
    }

    // Search Filter Method
    public void setfilter(List<Item2_new> listitem) {
        // Items are copied into a fresh ArrayList. Later additions to or removals from the
        // caller's list do not change what the adapter shows or matches clicks against.
        productlist = new ArrayList<>();
        productlist.addAll(listitem);
        // Every row is rebound after the swap. This is needed because position-to-name lookups,
        // including those made by existing click listeners, now read from the new list.
        notifyDataSetChanged();
    }


    /**
     * Holds the title view for one row so binding does not need to look it up again. It is an
     * inner class, so each holder is tied to this adapter instance.
     */
    class Holderview extends RecyclerView.ViewHolder {
        TextView v_name;


        Holderview( View itemView) {
            super(itemView);

            // The customitem layout must contain a TextView with id product_title. Otherwise the
            // cast or the font call below fails when the holder is created.
            v_name =(TextView)itemView.findViewById(R.id.product_title);
            // The font is loaded from app resources through ResourcesCompat, which keeps font
            // loading working across platform versions. It is set once per holder because holders
            // are reused across many bindings.
            v_name.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.arefregular));



        }


    }

}
