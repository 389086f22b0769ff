/*
 * Binds a list of TipCategory objects to a RecyclerView of image items, with an optional header
 * view at adapter position 0. With a header, each data index is the adapter position minus one,
 * and view type 0 marks the header while 1 marks category rows. Tapping a category either opens
 * the premium screen, when the category is premium and the user is not, or replaces the main
 * layout with a TipsFragment given the category's list index.
 */
package lesson.tips;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.lesson.PremiumActivity;
import com.galrifen.lesson.R;

import java.util.List;

import util.AppUtils;

public class TipCategoryAdapter extends RecyclerView.Adapter {
    private List categories;
    private int defaultItemLimit = 100;
    private Activity activity;
    /**
     * Maps a holder's layout position to an index in categories, subtracting one when the header
     * occupies position 0; e.g. position 3 with a header gives index 2.
     */
    public int getDataPosition(RecyclerView.ViewHolder holder) {
                                    int pos = holder.getLayoutPosition();
                                    if(headerView != null){
                                        pos--;
                                    }
                                    return pos;
                                }
    private View headerView;
    public void setHeaderView(View headerView) {
        this.headerView = headerView;

        // Notifies an insertion at 0 because the header pushes every category down one position
        // and raises getItemCount by one.
        notifyItemInserted(0);
    }
    public TipCategoryAdapter(Activity activity, List categories) {
        this.activity = activity;
        this.categories = categories;
    }
    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the single header view instead of inflating a layout.
        if (headerView != null && viewType == 0) {
            return new CategoryViewHolder(headerView);
        }
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_item, parent, false);

        return new CategoryViewHolder(v);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // The header has no data to bind.
        if (viewType == 0) {
            return;
        }

                            // Computed from the holder's layout position rather than the position
                            // argument.
                            final int dataPosition = getDataPosition(holder);
        final TipCategory category = (TipCategory) categories.get(dataPosition);
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder h = (CategoryViewHolder) holder;

            // The image depends on the category's premium flag and the user's status, both read at
            // bind time.
            h.icon.setImageResource(category.getImageResource());
            h.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.logEvent("Category_Clicked", "category", category.getIdString());

                    // Locked premium categories send the user to PremiumActivity instead of
                    // opening tips, logging both the click and the promo view.
                    if (category.isPremium() && !AppUtils.isPremiumUser()) {
                        AppUtils.logEvent("Premium_Category_Clicked");
                        Intent i = new Intent(activity, PremiumActivity.class);
                        activity.startActivity(i);
                        AppUtils.logEvent("Premium_Promote_View_Shown");
                    } else {

                        Fragment f = new TipsFragment();
                        Bundle args = new Bundle();
                        // The argument is the position in categories captured at bind time, not
                        // the category id.
                        args.putInt("category_index", dataPosition);
                        f.setArguments(args);
                        // inject fragment
                        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
                        ft.setCustomAnimations(R.animator.slide_right_in,
                                R.animator.slide_left_out,
                                R.animator.slide_left_in,
                                R.animator.slide_right_out);
                        // Replaces the view in mainLayout and adds the transaction to the back
                        // stack, so back navigation returns to this list; commitAllowingStateLoss
                        // lets the commit proceed even after the activity state has been saved.
                        ft.replace(R.id.mainLayout, f);
                        ft.addToBackStack("Question");
                        ft.commitAllowingStateLoss();
                    }
                }
            });
            
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the header when present.
        return headerView == null ? categories.size() : categories.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(headerView == null){
            return 1;
        }
        // Without a header, every position is a category row.
        return position == 0 ? 0 : 1;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // For the header holder the lookup is skipped and icon stays null; onBindViewHolder
            // returns before using it for view type 0.
            if(itemView == headerView){
                return;
            }
            icon = itemView.findViewById(R.id.bg);
        }
    }
}
