/*
 * Backs a RecyclerView that mixes dhikr rows (Adkar objects) with prebuilt MaxNativeAdView
 * instances in one list. The row type comes from whether the entry at a position in the caller's
 * list is a MaxNativeAdView, while the row count and the dhikr text come from a copy of that list
 * taken in the constructor. Text rows fill two TextViews. Ad rows move the stored ad view into the
 * FrameLayout of the holder being bound. The container of the most recent ad holder is kept in a
 * shared field.
 */
package comp.prayerofhonoringparents.Adkar;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import comp.prayerofhonoringparents.R;

import java.util.ArrayList;
import java.util.List;

public class NawmAdapterMax extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    /**
     * AD_TYPE and POST_TYPE share their values with UNIFIED_NATIVE_AD_VIEW_TYPE and
     * MENU_ITEM_VIEW_TYPE, so all of these must change together.
     */
    private static final int AD_TYPE= 1;
    private static final int POST_TYPE= 0;
    /**
     * Interface definition for a callback to be invoked
     * when a view is clicked.
     */
    public interface OnItemClickListener {
        /**
         * Called when the view is clicked.
         *
         * @param view     The view that was clicked.
         * @param position The position of the view in the list
         */
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    private MaxAd maxNativeAd;
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Shared by every ad holder and overwritten by each PostHolderMax constructor and each ad
     * bind, so it always points at the container touched last, not at a particular row.
     */
    public FrameLayout nativeAdContainer;
    private Activity mActivity;
    /**
     * Keeps the caller's list itself, not a copy; getItemViewType and the ad branch of
     * onBindViewHolder index into it.
     */
    private List<Object> mAdItems= new ArrayList<>();
    /**
     * Snapshot of the caller's list taken at construction; getItemCount and the dhikr branch of
     * onBindViewHolder read it.
     */
    private List<Object> mAdkarArrayList = new ArrayList<>();
    private static final int AD_DISPLAY_FREQUENCY = 1;

    /**
     * Right after construction both lists hold the same elements in the same order, so one
     * position indexes either; they stay aligned only while the caller leaves adItems unchanged.
     */
    public NawmAdapterMax(Activity activity, List<Object> adItems) {

        mAdItems = adItems;
        mActivity = activity;
        mAdkarArrayList.addAll(mAdItems);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e("viewType","ViewHolder"+viewType);

        switch (viewType){
            case AD_TYPE:{
                Log.e("AdkarNawm","call PostHold");
                View view= LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.adkar_max, parent, false);
                return new PostHolderMax(view);
            }
            default:
            case POST_TYPE: {
                View view=LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.adkar, parent, false);
                return new PostHolder(view);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mAdItems.get(position) instanceof MaxNativeAdView){
            return AD_TYPE;
        }
        return POST_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        Log.e("viewType","onBindViewHolder"+viewType);

        switch (viewType){
            case POST_TYPE:{
                PostHolder holder1 = (PostHolder) holder;
                // Every entry that is not a MaxNativeAdView must be an Adkar, or this cast throws
                // ClassCastException.
                Adkar adkar= (Adkar) mAdkarArrayList.get(position);
                holder1.mDouaa.setText(adkar.getDouaa());
                holder1.mTimes.setText(adkar.getTimes());
                break;}
            case AD_TYPE:
            default:
                // The ad goes into the bound holder's own container, after leaving the row that
                // showed it before.
                MaxNativeAdView unifiedNativeAdView= (MaxNativeAdView) mAdItems.get(position);
                nativeAdContainer = (FrameLayout) holder.itemView.findViewById(R.id.native_ad_layout);
                if(nativeAdContainer!=null){
                    // A recycled ad holder may still contain the ad it showed before, so its
                    // container is emptied first.
                    nativeAdContainer.removeAllViews();
                }
                // A View can have only one parent, and addView throws IllegalStateException if the
                // ad view is still attached to another row.
                if (unifiedNativeAdView.getParent() != null) {
                    ((ViewGroup) unifiedNativeAdView.getParent()).removeView(unifiedNativeAdView);
                }
                nativeAdContainer.addView(unifiedNativeAdView);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mAdkarArrayList.size();
    }

    public static class AdkarViewHolder extends RecyclerView.ViewHolder {
        public TextView mDouaa;
        public TextView mTimes;
        public AdkarViewHolder(View itemView) {
            super(itemView);
            mDouaa = itemView.findViewById(R.id.douaa);
            mTimes = itemView.findViewById(R.id.times);

        }
    }

    /**
     * Copies title, body and call-to-action text into the ad view. A missing icon or advertiser is
     * set to INVISIBLE rather than GONE, so it keeps its space and the rest of the layout does not
     * shift.
     */
    private void populateNativeAdView(final MaxNativeAd nativeAd, final MaxNativeAdView adView)
    {
        // Set the title
        adView.getTitleTextView().setText(nativeAd.getTitle());

        // Set the body
        adView.getBodyTextView().setText(nativeAd.getBody());

        // Set the call to action button
        adView.getCallToActionButton().setText(nativeAd.getCallToAction());

        final MaxNativeAd.MaxNativeAdImage icon = nativeAd.getIcon();
        if (icon == null)
        {
            adView.getIconImageView().setVisibility(View.INVISIBLE);
        }
        else
        {
            adView.getIconImageView().setImageDrawable(icon.getDrawable());
            adView.getIconImageView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null)
        {
            adView.getAdvertiserTextView().setVisibility(View.INVISIBLE);
        }
        else
        {
            adView.getAdvertiserTextView().setText(nativeAd.getAdvertiser());
            adView.getAdvertiserTextView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to view for click handling
        nativeAd.setNativeAdView( adView );
    }

    /**
     * An inner, non-static class, so its constructor can write the adapter's nativeAdContainer
     * field.
     */
    private class PostHolderMax extends RecyclerView.ViewHolder {
        PostHolderMax(View itemView){
            super(itemView);
            // Each new ad holder sets the adapter-wide container reference; a bind sets it again.
            nativeAdContainer = (FrameLayout) itemView.findViewById(R.id.native_ad_layout);
        }
    }

    /**
     * Looks up the two TextViews once per holder so that binding only sets their text.
     */
    private class PostHolder extends RecyclerView.ViewHolder {
        TextView mTimes;
        TextView mDouaa;
        PostHolder(View itemView) {
            super(itemView);
            mTimes = (TextView) itemView.findViewById(R.id.times);
            mDouaa = (TextView) itemView.findViewById(R.id.douaa);
        }
    }

}
