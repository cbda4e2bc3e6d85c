/*
 * Backs a RecyclerView list of Item_surates rows. Each row shows the item's name in one TextView
 * with a bundled font, and tapping a row opens an activity class picked by exact comparison of
 * that name against a fixed table of Arabic titles. The adapter keeps the list it was built with
 * until setfilter swaps in a fresh copy and asks the RecyclerView to rebind, so counting, binding
 * and click handling read the same current list. The listener set up in onBindViewHolder passes
 * the matched title to the chosen activity under the extra key "StringName", and each launch goes
 * through the static startActivity helper, which logs before it delegates to
 * Context.startActivity.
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

import com.safedk.android.utils.Logger;

import comp.prayerofhonoringparents.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that pairs each element of productlist with a Holderview; the element's name is used
 * both as the row text and as the key that picks which activity a tap opens.
 */
public class AdapterSurate extends RecyclerView.Adapter<AdapterSurate.Holderview> {
    /**
     * The list read for the row count, for binding and for clicks; at first it is the caller's own
     * list object, because the constructor keeps the reference, and after the first setfilter call
     * it is a private copy.
     */
    private List<Item_surates> productlist;
    private Context context;

/**
 * Stores both arguments as given, without copying, so later edits the caller makes to the list
 * reach the screen only once the RecyclerView is told to rebind; a null list fails at the first
 * getItemCount.
 */
public AdapterSurate(List<Item_surates> productlist, Context context) {
    this.productlist = productlist;
    this.context=context;
}

    @Override
    public AdapterSurate.Holderview onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent gives the row layout params from the RecyclerView, while attachToRoot is
        // false because the RecyclerView adds the view itself when it places the holder, and an
        // extra attach here would make that later add fail.
        View view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.customitem,parent,false);
        // Each new holder sets its font once in its constructor, so a bind only has to change the
        // text.
        return new Holderview(view);
    }



    /**
     * Sets the row text and installs a new click listener on every bind; holders are reused, so
     * replacing the listener each time keeps a recycled row from opening the activity of the item
     * it showed before.
     */
    @Override
    public void onBindViewHolder(AdapterSurate.Holderview holder, final int position) {
        // The shown text and the string compared on click both come from getName() of the same
        // element, so the match is made on exactly what the user sees.
        holder.v_name.setText(productlist.get(position).getName());
        // position is final and captured by the anonymous listener, so a click reads productlist
        // at the index the row had when it was bound; setfilter's notifyDataSetChanged causes a
        // rebind, which installs a listener with the new index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is read again at click time from the list the adapter holds at that
                // moment, not from the text set during binding.
                String nameStr= productlist.get(position).getName();
                // Dispatch is a chain of 114 independent if blocks, not else-if, so every tap runs
                // all 114 comparisons; the compared titles all differ, so at most one block fires
                // and at most one activity starts. A name that equals none of them, even one that
                // differs only by a space or another letter form, opens nothing.
                if(nameStr.equals("الفاتحة")){

                    // Each block builds an explicit Intent for one activity class from the tapped
                    // view's context, so the launch does not depend on the adapter's context
                    // field.
                    Intent if1=new Intent(view.getContext(),H1.class);
                    // In every block the "StringName" extra is the same literal that was just
                    // compared, so where several titles share one class the extra is the only
                    // value that tells their intents apart.
                    if1.putExtra("StringName","الفاتحة");
                    // Goes through the static helper below rather than calling
                    // Context.startActivity directly, so every launch is logged first.
                    startActivity(view.getContext(),if1);
                }
                // Same target class as the block above; only the StringName extra differs, so
                // anything that must tell these two taps apart has to read that extra.
                if (nameStr.equals("البقرة")){
                    Intent if2=new Intent(view.getContext(),H1.class);
                    if2.putExtra("StringName","البقرة");
                    startActivity(view.getContext(),if2);
                   
                }
                // The mapping is a fixed table keyed by title, so adding or reordering list items
                // needs no change here, but renaming an item's title breaks its match until the
                // literal here is renamed to the same string.
                if (nameStr.equals("آل عمران")){
                    Intent if3=new Intent(view.getContext(), H5.class);
                    if3.putExtra("StringName","آل عمران");
                    startActivity(view.getContext(),if3);
                }
                if (nameStr.equals("النساء")){
                    Intent if4=new Intent(view.getContext(),H8.class);
                    if4.putExtra("StringName","النساء");
                    startActivity(view.getContext(),if4);
                }
                // Worked case: if element 3 of productlist is named المائدة, a tap on the row
                // bound at position 3 skips the five earlier blocks, matches here and starts H11
                // with StringName set to المائدة; all later comparisons are false.
                if (nameStr.equals("المائدة")){
                    Intent if5=new Intent(view.getContext(),H11.class);
                    if5.putExtra("StringName","المائدة");
                    startActivity(view.getContext(),if5);
                }
                if (nameStr.equals("الأنعام")){
                    Intent if6=new Intent(view.getContext(),H13.class);
                    if6.putExtra("StringName","الأنعام");
                    startActivity(view.getContext(),if6);
                }
                if (nameStr.equals("الأعراف")){
                    Intent if7=new Intent(view.getContext(),H16.class);
                    if7.putExtra("StringName","الأعراف");
                    startActivity(view.getContext(),if7);
                }
                if (nameStr.equals("الأنفال")){
                    Intent if8=new Intent(view.getContext(),H18.class);
                    if8.putExtra("StringName","الأنفال");
                    startActivity(view.getContext(),if8);
                }
                if (nameStr.equals("التوبة")){
                    Intent if9=new Intent(view.getContext(),H19.class);
                    if9.putExtra("StringName","التوبة");
                    startActivity(view.getContext(),if9);
                }
                if (nameStr.equals("يونس")){
                    Intent if10=new Intent(view.getContext(),H21.class);
                    if10.putExtra("StringName","يونس");
                    startActivity(view.getContext(),if10);
                }
                if (nameStr.equals("هود")){
                    Intent if11=new Intent(view.getContext(),H22.class);
                    if11.putExtra("StringName","هود");
                    startActivity(view.getContext(),if11);
                }
                if (nameStr.equals("يوسف")){
                    Intent if12=new Intent(view.getContext(),H24.class);
                    if12.putExtra("StringName","يوسف");
                    startActivity(view.getContext(),if12);
                }
                if (nameStr.equals("الرعد")){
                    Intent if13=new Intent(view.getContext(),H25.class);
                    if13.putExtra("StringName","الرعد");
                    startActivity(view.getContext(),if13);
                }
                if (nameStr.equals("إبراهيم")){
                    Intent if14=new Intent(view.getContext(),H26.class);
                    if14.putExtra("StringName","إبراهيم");
                    startActivity(view.getContext(),if14);
                }
                // This title and the next one share H27.
                if (nameStr.equals("الحجر")){
                    Intent if15=new Intent(view.getContext(),H27.class);
                    if15.putExtra("StringName","الحجر");
                    startActivity(view.getContext(),if15);
                }
                // Trace: a row titled النحل fails every earlier comparison, matches here and
                // starts H27 with StringName set to النحل, the same class the block above opens
                // for الحجر.
                if (nameStr.equals("النحل")){
                    Intent if16=new Intent(view.getContext(),H27.class);
                    if16.putExtra("StringName","النحل");
                    startActivity(view.getContext(),if16);
                }
                if (nameStr.equals("الإسراء")){
                    Intent if17=new Intent(view.getContext(),H29.class);
                    if17.putExtra("StringName","الإسراء");
                    startActivity(view.getContext(),if17);
                }
                if (nameStr.equals("الكهف")){
                    Intent if18=new Intent(view.getContext(),H30.class);
                    if18.putExtra("StringName","الكهف");
                    startActivity(view.getContext(),if18);
                }
                if (nameStr.equals("مريم")){
                    Intent if19=new Intent(view.getContext(),H31.class);
                    if19.putExtra("StringName","مريم");
                    startActivity(view.getContext(),if19);
                }
                // equals compares the whole string, so a longer name that merely begins with طه
                // does not match here.
                if (nameStr.equals("طه")){
                    Intent if20=new Intent(view.getContext(),H32.class);
                    if20.putExtra("StringName","طه");
                    startActivity(view.getContext(),if20);
                }
                if (nameStr.equals("الأنبياء")){
                    Intent if21=new Intent(view.getContext(),H33.class);
                    if21.putExtra("StringName","الأنبياء");
                    startActivity(view.getContext(),if21);
                }
                if (nameStr.equals("الحج")){
                    Intent if22=new Intent(view.getContext(),H34.class);
                    if22.putExtra("StringName","الحج");
                    startActivity(view.getContext(),if22);
                }
                // H35 is opened by this block and by the next one.
                if (nameStr.equals("المؤمنون")){
                    Intent if23=new Intent(view.getContext(),H35.class);
                    if23.putExtra("StringName","المؤمنون");
                    startActivity(view.getContext(),if23);
                }
                if (nameStr.equals("النور")){
                    Intent if24=new Intent(view.getContext(),H35.class);
                    if24.putExtra("StringName","النور");
                    startActivity(view.getContext(),if24);
                }
                if (nameStr.equals("الفرقان")){
                    Intent if25=new Intent(view.getContext(),H36.class);
                    if25.putExtra("StringName","الفرقان");
                    startActivity(view.getContext(),if25);
                }
                if (nameStr.equals("الشعراء")){
                    Intent if26=new Intent(view.getContext(),H37.class);
                    if26.putExtra("StringName","الشعراء");
                    startActivity(view.getContext(),if26);
                }
                if (nameStr.equals("النمل")){
                    Intent if27=new Intent(view.getContext(),H38.class);
                    if27.putExtra("StringName","النمل");
                    startActivity(view.getContext(),if27);
                }
                if (nameStr.equals("القصص")){
                    Intent if28=new Intent(view.getContext(),H39.class);
                    if28.putExtra("StringName","القصص");
                    startActivity(view.getContext(),if28);
                }
                if (nameStr.equals("العنكبوت")){
                    Intent if29=new Intent(view.getContext(),H40.class);
                    if29.putExtra("StringName","العنكبوت");
                    startActivity(view.getContext(),if29);
                }
                // This block and the next both target H41 and both name their local variable if30.
                if (nameStr.equals("الروم")){
                    Intent if30=new Intent(view.getContext(),H41.class);
                    if30.putExtra("StringName","الروم");
                    startActivity(view.getContext(),if30);
                }
                // Reusing the name if30 compiles because each local lives only inside its own if
                // block; this intent targets H41, as in the block above.
                if (nameStr.equals("لقمان")){
                    Intent if30=new Intent(view.getContext(),H41.class);
                    if30.putExtra("StringName","لقمان");
                    startActivity(view.getContext(),if30);
                }
                // This title and الأحزاب in the next block share H42.
                if (nameStr.equals("السجدة")){
                    Intent if31=new Intent(view.getContext(),H42.class);
                    if31.putExtra("StringName","السجدة");
                    startActivity(view.getContext(),if31);
                }
                if (nameStr.equals("الأحزاب")){
                    Intent if32=new Intent(view.getContext(),H42.class);
                    if32.putExtra("StringName","الأحزاب");
                    startActivity(view.getContext(),if32);
                }
                if (nameStr.equals("سبأ")){
                    Intent if33=new Intent(view.getContext(),H43.class);
                    if33.putExtra("StringName","سبأ");
                    startActivity(view.getContext(),if33);
                }
                if (nameStr.equals("فاطر")){
                    Intent if34=new Intent(view.getContext(),H44.class);
                    if34.putExtra("StringName","فاطر");
                    startActivity(view.getContext(),if34);
                }
                // يس shares H44 with فاطر just above.
                if (nameStr.equals("يس")){
                    Intent if35=new Intent(view.getContext(),H44.class);
                    if35.putExtra("StringName","يس");
                    startActivity(view.getContext(),if35);
                }
                if (nameStr.equals("الصافات")){
                    Intent if36=new Intent(view.getContext(),H45.class);
                    if36.putExtra("StringName","الصافات");
                    startActivity(view.getContext(),if36);
                }
                // A one-character title; equals needs the whole name to be exactly this character,
                // so a name that only contains it does not match. This block and the next share
                // H46.
                if (nameStr.equals("ص")){
                    Intent if37=new Intent(view.getContext(),H46.class);
                    if37.putExtra("StringName","ص");
                    startActivity(view.getContext(),if37);
                }
                if (nameStr.equals("الزمر")){
                    Intent if38=new Intent(view.getContext(),H46.class);
                    if38.putExtra("StringName","الزمر");
                    startActivity(view.getContext(),if38);
                }
                if (nameStr.equals("غافر")){
                    Intent if39=new Intent(view.getContext(),H47.class);
                    if39.putExtra("StringName","غافر");
                    startActivity(view.getContext(),if39);
                }
                if (nameStr.equals("فصلت")){
                    Intent if40=new Intent(view.getContext(),H48.class);
                    if40.putExtra("StringName","فصلت");
                    startActivity(view.getContext(),if40);
                }
                // This title and الزخرف share H49.
                if (nameStr.equals("الشورى")){
                    Intent if41=new Intent(view.getContext(),H49.class);
                    if41.putExtra("StringName","الشورى");
                    startActivity(view.getContext(),if41);
                }
                if (nameStr.equals("الزخرف")){
                    Intent if42=new Intent(view.getContext(),H49.class);
                    if42.putExtra("StringName","الزخرف");
                    startActivity(view.getContext(),if42);
                }
                // This title and الجاثية share H50.
                if (nameStr.equals("الدخان")){
                    Intent if43=new Intent(view.getContext(),H50.class);
                    if43.putExtra("StringName","الدخان");
                    startActivity(view.getContext(),if43);
                }
                if (nameStr.equals("الجاثية")){
                    Intent if44=new Intent(view.getContext(),H50.class);
                    if44.putExtra("StringName","الجاثية");
                    startActivity(view.getContext(),if44);
                }
                // Three titles in a row, this one through الفتح, all open H51.
                if (nameStr.equals("الأحقاف")){
                    Intent if45=new Intent(view.getContext(),H51.class);
                    if45.putExtra("StringName","الأحقاف");
                    startActivity(view.getContext(),if45);
                }
                if (nameStr.equals("محمد")){
                    Intent if46=new Intent(view.getContext(),H51.class);
                    if46.putExtra("StringName","محمد");
                    startActivity(view.getContext(),if46);
                }
                if (nameStr.equals("الفتح")){
                    Intent if47=new Intent(view.getContext(),H51.class);
                    if47.putExtra("StringName","الفتح");
                    startActivity(view.getContext(),if47);
                }
                // Three titles in a row, this one through الذاريات, all open H52.
                if (nameStr.equals("الحجرات")){
                    Intent if48=new Intent(view.getContext(),H52.class);
                    if48.putExtra("StringName","الحجرات");
                    startActivity(view.getContext(),if48);
                }
                // Another one-character title, compared as a whole string like ص above.
                if (nameStr.equals("ق")){
                    Intent if49=new Intent(view.getContext(),H52.class);
                    if49.putExtra("StringName","ق");
                    startActivity(view.getContext(),if49);
                }
                if (nameStr.equals("الذاريات")){
                    Intent if50=new Intent(view.getContext(),H52.class);
                    if50.putExtra("StringName","الذاريات");
                    startActivity(view.getContext(),if50);
                }
                // Three titles in a row, this one through القمر, all open H53.
                if (nameStr.equals("الطور")){
                    Intent if51=new Intent(view.getContext(),H53.class);
                    if51.putExtra("StringName","الطور");
                    startActivity(view.getContext(),if51);
                }
                if (nameStr.equals("النجم")){
                    Intent if52=new Intent(view.getContext(),H53.class);
                    if52.putExtra("StringName","النجم");
                    startActivity(view.getContext(),if52);
                }
                if (nameStr.equals("القمر")){
                    Intent if53=new Intent(view.getContext(),H53.class);
                    if53.putExtra("StringName","القمر");
                    startActivity(view.getContext(),if53);
                }
                // Three titles in a row, this one through الحديد, all open H54.
                if (nameStr.equals("الرحمن")){
                    Intent if54=new Intent(view.getContext(),H54.class);
                    if54.putExtra("StringName","الرحمن");
                    startActivity(view.getContext(),if54);
                }
                if (nameStr.equals("الواقعة")){
                    Intent if55=new Intent(view.getContext(),H54.class);
                    if55.putExtra("StringName","الواقعة");
                    startActivity(view.getContext(),if55);
                }
                if (nameStr.equals("الحديد")){
                    Intent if56=new Intent(view.getContext(),H54.class);
                    if56.putExtra("StringName","الحديد");
                    startActivity(view.getContext(),if56);
                }
                // Four blocks from here through الصف open H55.
                if (nameStr.equals("المجادلة")){
                    Intent if57=new Intent(view.getContext(),H55.class);
                    if57.putExtra("StringName","المجادلة");
                    startActivity(view.getContext(),if57);
                }
                if (nameStr.equals("الحشر")){
                    Intent if58=new Intent(view.getContext(),H55.class);
                    if58.putExtra("StringName","الحشر");
                    startActivity(view.getContext(),if58);
                }
                if (nameStr.equals("الممتحنة")){
                    Intent if59=new Intent(view.getContext(),H55.class);
                    if59.putExtra("StringName","الممتحنة");
                    startActivity(view.getContext(),if59);
                }
                if (nameStr.equals("الصف")){
                    Intent if60=new Intent(view.getContext(),H55.class);
                    if60.putExtra("StringName","الصف");
                    startActivity(view.getContext(),if60);
                }
                // Five blocks from here through التحريم open H56.
                if (nameStr.equals("الجمعة")){
                    Intent if61=new Intent(view.getContext(),H56.class);
                    if61.putExtra("StringName","الجمعة");
                    startActivity(view.getContext(),if61);
                }
                if (nameStr.equals("المنافقون")){
                    Intent if62=new Intent(view.getContext(),H56.class);
                    if62.putExtra("StringName","المنافقون");
                    startActivity(view.getContext(),if62);
                }
                if (nameStr.equals("التغابن")){
                    Intent if63=new Intent(view.getContext(),H56.class);
                    if63.putExtra("StringName","التغابن");
                    startActivity(view.getContext(),if63);
                }
                if (nameStr.equals("الطلاق")){
                    Intent if64=new Intent(view.getContext(),H56.class);
                    if64.putExtra("StringName","الطلاق");
                    startActivity(view.getContext(),if64);
                }
                if (nameStr.equals("التحريم")){
                    Intent if65=new Intent(view.getContext(),H56.class);
                    if65.putExtra("StringName","التحريم");
                    startActivity(view.getContext(),if65);
                }
                // Five blocks from here through نوح open H57.
                if (nameStr.equals("الملك")){
                    Intent if66=new Intent(view.getContext(),H57.class);
                    if66.putExtra("StringName","الملك");
                    startActivity(view.getContext(),if66);
                }
                if (nameStr.equals("القلم")){
                    Intent if67=new Intent(view.getContext(),H57.class);
                    if67.putExtra("StringName","القلم");
                    startActivity(view.getContext(),if67);
                }
                if (nameStr.equals("الحاقة")){
                    Intent if68=new Intent(view.getContext(),H57.class);
                    if68.putExtra("StringName","الحاقة");
                    startActivity(view.getContext(),if68);
                }
                if (nameStr.equals("المعارج")){
                    Intent if69=new Intent(view.getContext(),H57.class);
                    if69.putExtra("StringName","المعارج");
                    startActivity(view.getContext(),if69);
                }
                if (nameStr.equals("نوح")){
                    Intent if70=new Intent(view.getContext(),H57.class);
                    if70.putExtra("StringName","نوح");
                    startActivity(view.getContext(),if70);
                }
                // Six blocks from here through المرسلات open H58.
                if (nameStr.equals("الجن")){
                    Intent if71=new Intent(view.getContext(),H58.class);
                    if71.putExtra("StringName","الجن");
                    startActivity(view.getContext(),if71);
                }
                if (nameStr.equals("المزمل")){
                    Intent if72=new Intent(view.getContext(),H58.class);
                    if72.putExtra("StringName","المزمل");
                    startActivity(view.getContext(),if72);
                }
                if (nameStr.equals("المدثر")){
                    Intent if73=new Intent(view.getContext(),H58.class);
                    if73.putExtra("StringName","المدثر");
                    startActivity(view.getContext(),if73);
                }
                if (nameStr.equals("القيامة")){
                    Intent if74=new Intent(view.getContext(),H58.class);
                    if74.putExtra("StringName","القيامة");
                    startActivity(view.getContext(),if74);
                }
                if (nameStr.equals("الإنسان")){
                    Intent if75=new Intent(view.getContext(),H58.class);
                    if75.putExtra("StringName","الإنسان");
                    startActivity(view.getContext(),if75);
                }
                if (nameStr.equals("المرسلات")){
                    Intent if76=new Intent(view.getContext(),H58.class);
                    if76.putExtra("StringName","المرسلات");
                    startActivity(view.getContext(),if76);
                }
                // Nine blocks from here through الطارق open H59.
                if (nameStr.equals("النبأ")){
                    Intent if77=new Intent(view.getContext(),H59.class);
                    if77.putExtra("StringName","النبأ");
                    startActivity(view.getContext(),if77);
                }
                if (nameStr.equals("النازعات")){
                    Intent if78=new Intent(view.getContext(),H59.class);
                    if78.putExtra("StringName","النازعات");
                    startActivity(view.getContext(),if78);
                }
                if (nameStr.equals("عبس")){
                    Intent if79=new Intent(view.getContext(),H59.class);
                    if79.putExtra("StringName","عبس");
                    startActivity(view.getContext(),if79);
                }
                if (nameStr.equals("التكوير")){
                    Intent if80=new Intent(view.getContext(),H59.class);
                    if80.putExtra("StringName","التكوير");
                    startActivity(view.getContext(),if80);
                }
                if (nameStr.equals("الانفطار")){
                    Intent if81=new Intent(view.getContext(),H59.class);
                    if81.putExtra("StringName","الانفطار");
                    startActivity(view.getContext(),if81);
                }
                if (nameStr.equals("المطففين")){
                    Intent if82=new Intent(view.getContext(),H59.class);
                    if82.putExtra("StringName","المطففين");
                    startActivity(view.getContext(),if82);
                }
                if (nameStr.equals("الانشقاق")){
                    Intent if83=new Intent(view.getContext(),H59.class);
                    if83.putExtra("StringName","الانشقاق");
                    startActivity(view.getContext(),if83);
                }
                if (nameStr.equals("البروج")){
                    Intent if84=new Intent(view.getContext(),H59.class);
                    if84.putExtra("StringName","البروج");
                    startActivity(view.getContext(),if84);
                }
                if (nameStr.equals("الطارق")){
                    Intent if85=new Intent(view.getContext(),H59.class);
                    if85.putExtra("StringName","الطارق");
                    startActivity(view.getContext(),if85);
                }
                // Each of the remaining 28 blocks, from here down to الناس, opens H60, so for
                // these titles the StringName extra is the only thing that differs between their
                // intents.
                if (nameStr.equals("الأعلى")){
                    Intent if86=new Intent(view.getContext(),H60.class);
                    if86.putExtra("StringName","الأعلى");
                    startActivity(view.getContext(),if86);
                }
                if (nameStr.equals("الغاشية")){
                    Intent if87=new Intent(view.getContext(),H60.class);
                    if87.putExtra("StringName","الغاشية");
                    startActivity(view.getContext(),if87);
                }
                if (nameStr.equals("الفجر")){
                    Intent if88=new Intent(view.getContext(),H60.class);
                    if88.putExtra("StringName","الفجر");
                    startActivity(view.getContext(),if88);
                }
                if (nameStr.equals("البلد")){
                    Intent if89=new Intent(view.getContext(),H60.class);
                    if89.putExtra("StringName","البلد");
                    startActivity(view.getContext(),if89);
                }
                if (nameStr.equals("الشمس")){
                    Intent if90=new Intent(view.getContext(),H60.class);
                    if90.putExtra("StringName","الشمس");
                    startActivity(view.getContext(),if90);
                }
                if (nameStr.equals("الليل")){
                    Intent if91=new Intent(view.getContext(),H60.class);
                    if91.putExtra("StringName","الليل");
                    startActivity(view.getContext(),if91);
                }
                if (nameStr.equals("الضحى")){
                    Intent if92=new Intent(view.getContext(),H60.class);
                    if92.putExtra("StringName","الضحى");
                    startActivity(view.getContext(),if92);
                }
                if (nameStr.equals("الشرح")){
                    Intent if93=new Intent(view.getContext(),H60.class);
                    if93.putExtra("StringName","الشرح");
                    startActivity(view.getContext(),if93);
                }
                if (nameStr.equals("التين")){
                    Intent if94=new Intent(view.getContext(),H60.class);
                    if94.putExtra("StringName","التين");
                    startActivity(view.getContext(),if94);
                }
                if (nameStr.equals("العلق")){
                    Intent if95=new Intent(view.getContext(),H60.class);
                    if95.putExtra("StringName","العلق");
                    startActivity(view.getContext(),if95);
                }
                if (nameStr.equals("القدر")){
                    Intent if96=new Intent(view.getContext(),H60.class);
                    if96.putExtra("StringName","القدر");
                    startActivity(view.getContext(),if96);
                }
                if (nameStr.equals("البينة")){
                    Intent if97=new Intent(view.getContext(),H60.class);
                    if97.putExtra("StringName","البينة");
                    startActivity(view.getContext(),if97);
                }
                if (nameStr.equals("الزلزلة")){
                    Intent if98=new Intent(view.getContext(),H60.class);
                    if98.putExtra("StringName","الزلزلة");
                    startActivity(view.getContext(),if98);
                }
                if (nameStr.equals("العاديات")){
                    Intent if99=new Intent(view.getContext(),H60.class);
                    if99.putExtra("StringName","العاديات");
                    startActivity(view.getContext(),if99);
                }
                if (nameStr.equals("القارعة")){
                    Intent if100=new Intent(view.getContext(),H60.class);
                    if100.putExtra("StringName","القارعة");
                    startActivity(view.getContext(),if100);
                }
                if (nameStr.equals("التكاثر")){
                    Intent if101=new Intent(view.getContext(),H60.class);
                    if101.putExtra("StringName","التكاثر");
                    startActivity(view.getContext(),if101);
                }
                if (nameStr.equals("العصر")){
                    Intent if102=new Intent(view.getContext(),H60.class);
                    if102.putExtra("StringName","العصر");
                    startActivity(view.getContext(),if102);
                }
                if (nameStr.equals("الهمزة")){
                    Intent if103=new Intent(view.getContext(),H60.class);
                    if103.putExtra("StringName","الهمزة");
                    startActivity(view.getContext(),if103);
                }
                if (nameStr.equals("الفيل")){
                    Intent if104=new Intent(view.getContext(),H60.class);
                    if104.putExtra("StringName","الفيل");
                    startActivity(view.getContext(),if104);
                }
                if (nameStr.equals("قريش")){
                    Intent if105=new Intent(view.getContext(),H60.class);
                    if105.putExtra("StringName","قريش");
                    startActivity(view.getContext(),if105);
                }
                if (nameStr.equals("الماعون")){
                    Intent if106=new Intent(view.getContext(),H60.class);
                    if106.putExtra("StringName","الماعون");
                    startActivity(view.getContext(),if106);
                }
                if (nameStr.equals("الكوثر")){
                    Intent if107=new Intent(view.getContext(),H60.class);
                    if107.putExtra("StringName","الكوثر");
                    startActivity(view.getContext(),if107);
                }
                if (nameStr.equals("الكافرون")){
                    Intent if108=new Intent(view.getContext(),H60.class);
                    if108.putExtra("StringName","الكافرون");
                    startActivity(view.getContext(),if108);
                }
                if (nameStr.equals("النصر")){
                    Intent if109=new Intent(view.getContext(),H60.class);
                    if109.putExtra("StringName","النصر");
                    startActivity(view.getContext(),if109);
                }
                if (nameStr.equals("المسد")){
                    Intent if110=new Intent(view.getContext(),H60.class);
                    if110.putExtra("StringName","المسد");
                    startActivity(view.getContext(),if110);
                }
                if (nameStr.equals("الإخلاص")){
                    Intent if111=new Intent(view.getContext(),H60.class);
                    if111.putExtra("StringName","الإخلاص");
                    startActivity(view.getContext(),if111);
                }
                if (nameStr.equals("الفلق")){
                    Intent if112=new Intent(view.getContext(),H60.class);
                    if112.putExtra("StringName","الفلق");
                    startActivity(view.getContext(),if112);
                }
                // Last entry of the table; a title added to the list needs its own block in this
                // chain, or tapping its row starts nothing.
                if (nameStr.equals("الناس")){
                    Intent if113=new Intent(view.getContext(),H60.class);
                    if113.putExtra("StringName","الناس");
                    startActivity(view.getContext(),if113);
                }
            }
        });
    }

    // Logs the call through SafeDK, then starts the activity if an intent was given
    private static void startActivity(Context context, Intent intent) {
        // The message is a fixed string and is written before the null check, so a call with a
        // null intent is still logged.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // Every call in this adapter passes a freshly built Intent, so the click handler never
        // takes this early return.
        if (intent == null) {
            return;
        }
        // Uses whatever context the caller supplies; from the click handler that is the tapped
        // view's context.
        context.startActivity(intent);
    }

    /**
     * Reports the size of the current list, so after setfilter it counts the filtered copy; an
     * empty list gives zero rows and no binds.
     */
    @Override
    public int getItemCount() {
        return productlist.size();
    }

    /**
     * Replaces the list with a new ArrayList holding the given elements, so later edits to
     * listitem itself do not reach the adapter, though the element objects are shared. A null
     * argument makes addAll throw after productlist is already the new empty list and before any
     * notify.
     */
    public void setfilter(List<Item_surates> listitem) {
    productlist=new ArrayList<>();
    productlist.addAll(listitem);
    // A full refresh: the RecyclerView treats every item as changed and rebinds the rows on
    // screen, which also replaces each row's click listener and captured position.
    notifyDataSetChanged();
    }

    /**
     * Holds the one TextView a row needs; as an inner, non-static class, each holder keeps a
     * reference to the adapter that created it.
     */
    class Holderview extends RecyclerView.ViewHolder{

        /**
         * Receives the item's name in onBindViewHolder and keeps the font set in the constructor.
         */
        TextView v_name;

        Holderview(View itemView) {
            super(itemView);
            // Looks up product_title inside the inflated row; the customitem layout must contain
            // that id, or v_name is null and the next line throws.
            v_name=itemView.findViewById(R.id.product_title);
            // Loads the font resource once per holder; since holders are recycled, the font stays
            // set across rebinds and onBindViewHolder only swaps the text.
            v_name.setTypeface( ResourcesCompat.getFont(itemView.getContext(), R.font.arefregular));

        }
    }
}
